/*
 * Checks what happens to a player's coins across a simulated respawn without killing the player.
 * respawn builds a new player entity with the old one's identity and posts the Clone event with
 * the death flag set, so any handlers that copy or tax coins on death run against that pair. One
 * test checks that diamonds are copied unchanged. The other switches the map type to zombie
 * apocalypse, checks that a tenth of the counter is taken, rounded up, and restores the map type
 * it queried.
 */
package com.evravan.nightmarecraft.capabilities.coin_system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.coins.CoinsCap;
import com.mojang.authlib.GameProfile;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class CoinWalletTest {

	@Test
	void theWalletIsCarriedOverWhenThePlayerDiesAndRespawns() {
		Game game = GameStart.game();
		// Guarantees at least 7 diamonds, which SurvivalDeath asserts before comparing.
		game.command("/nightmarecraft coins give diamond 7");
		game.run(SurvivalDeath.class.getName());
	}

	@Test
	void inTheZombieApocalypseTheZaCounterPaysATenPercentDeathTaxRoundedUp() {
		Game game = GameStart.game();
		// The query's reply is kept and fed back unchanged to the set command in finally, so the
		// map type is restored even if a check fails.
		String mapType = game.command("/nightmarecraft MapType query");
		game.command("/nightmarecraft MapType set ZOMBIE_APOCALYPSE");
		try {
			game.run(ZaDeath.class.getName());
		} finally {
			game.command("/nightmarecraft MapType set " + mapType);
		}
	}

	static ServerPlayerEntity player() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
	}

	/** The fresh player the host builds on respawn, with the Clone event it fires for it. */
	static ServerPlayerEntity respawn(ServerPlayerEntity old) {
		ServerWorld world = old.func_71121_q();
		ServerPlayerEntity fresh = new ServerPlayerEntity(old.func_184102_h(), world,
				new GameProfile(old.func_110124_au(), old.func_146103_bH().getName()), new PlayerInteractionManager(world));
		// true marks the clone as coming from a death; the event is posted directly, so no real
		// respawn happens and the old entity stays the server's player.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
		return fresh;
	}

	public static class SurvivalDeath implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity old = player();
			int diamonds = CoinCapability.get(old, CoinCapability.Type.DIAMOND);
			assertEquals(true, diamonds >= 7);
			assertEquals(diamonds, CoinCapability.get(respawn(old), CoinCapability.Type.DIAMOND));
		}
	}

	public static class ZaDeath implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity old = player();
			CoinsCap.setCoins(old, 25);
			// 25 coins give a tax of 2.5, which rounds up to 3 and leaves 22.
			assertEquals(22, CoinsCap.getCoins(respawn(old)), "25 - ceil(2.5)");
			CoinsCap.setCoins(old, 0);
			// With 0 coins the tax is 0, so the new entity also starts with 0.
			assertEquals(0, CoinsCap.getCoins(respawn(old)), "nothing to tax");
		}
	}
}
