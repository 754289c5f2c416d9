package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldCapability;
import com.evravan.nightmarecraft.init.ModCapabilities;

import host.boot.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.DeathScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** From the client: a survival death, the death screen's respawn button, and the respawned player's shield refilled on both sides (his experience lost: the HUD's Lv. is 0). */
class HolyShieldJobClientTest {

	@Test
	void theDeathScreensRespawnOnASurvivalMapRefillsTheShield() {
		Game game = GameStart.client();
		game.command("/nightmarecraft MapType set SURVIVAL");
		try {
			game.run(Die.class.getName());
			game.tick(1);
			game.run(Respawn.class.getName());
		} finally {
			game.run(PutBack.class.getName());
			game.command("/nightmarecraft MapType set NOT_SET");
		}
	}

	static PlayerList players() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList();
	}

	static HolyShieldCapability shield(PlayerEntity player) {
		return player.getCapability(ModCapabilities.HOLY_SHIELD).orElseThrow(IllegalStateException::new);
	}

	/** The server player the client joined as, and his game mode. */
	static ServerPlayerEntity dev;
	static GameType mode;

	public static class Die implements Runnable {
		@Override
		public void run() {
			dev = players().func_181057_v().get(0);
			mode = dev.field_71134_c.func_73081_b();
			dev.func_71033_a(GameType.SURVIVAL); // a spectator's experience is kept
			shield(dev).setBaseAmount(20);
			shield(dev).setAmount(5, false);
			dev.func_195068_e(60); // level 5
			dev.func_70606_j(0);
		}
	}

	public static class Respawn implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			assertTrue(mc.field_71462_r instanceof DeathScreen, String.valueOf(mc.field_71462_r));
			assertEquals(5, shield(mc.field_71439_g).getAmount(), 0.5, "the client holds the shield the player died with (a tick's regeneration aside)");
			// Respawn is clicked after the death's 20 ticks, when the client has removed its dead player.
			GameStart.client().tick(30);
			((Button) mc.field_71462_r.func_231039_at__().get(0)).func_230930_b_();
			assertNull(mc.field_71462_r);
			ServerPlayerEntity respawned = players().func_177451_a(dev.func_110124_au());
			assertNotSame(dev, respawned, "the player list respawned the player");
			assertEquals(20, shield(respawned).getAmount(), "refilled to its maximum");
			assertEquals(0, respawned.field_71068_ca, "a death's experience is lost");
			GameStart.client().tick(1);
			assertEquals(20, shield(mc.field_71439_g).getAmount(), "the client is sent the refilled shield");
			assertEquals(0, mc.field_71439_g.field_71068_ca, "the HUD's Lv.");
		}
	}

	/** The server player the client joined as is the one in the game again, alive, with no shield. */
	public static class PutBack implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity now = players().func_177451_a(dev.func_110124_au());
			if (now != dev) {
				players().func_72367_e(now);
				dev.revive();
				players().func_72355_a(null, dev);
				dev.field_71135_a.field_147369_b = dev;
			}
			dev.func_70606_j(20);
			dev.field_70725_aQ = 0;
			dev.field_71068_ca = dev.field_71067_cb = 0;
			dev.field_71106_cc = 0;
			dev.func_71033_a(mode);
			shield(dev).setBaseAmount(0);
			shield(dev).setAmount(0, false);
			Minecraft.func_71410_x().func_147108_a(null);
		}
	}
}
