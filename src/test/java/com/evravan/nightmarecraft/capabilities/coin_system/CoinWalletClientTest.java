package com.evravan.nightmarecraft.capabilities.coin_system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.authlib.GameProfile;

import host.boot.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J47 with a second player: the wallet synced to player_alpha (at his login and at each change) is not Dev's on Dev's client. */
class CoinWalletClientTest {

	@Test
	void anotherPlayersWalletDoesNotOverwriteDevsOnDevsClient() {
		Game game = GameStart.client();
		game.command("/nightmarecraft coins give gold 5");
		try {
			game.tick(1);
			game.run(AlphaJoins.class.getName());
		} finally {
			game.command("/nightmarecraft coins remove gold 5");
			game.tick(1);
		}
	}

	public static class AlphaJoins implements Runnable {
		static int clientGold() {
			return Minecraft.func_71410_x().field_71439_g.getCapability(ModCapabilities.COIN).resolve().get().get(CoinCapability.Type.GOLD);
		}

		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerPlayerEntity dev = server.func_184103_al().func_152612_a("Dev");
			int gold = CoinCapability.get(dev, CoinCapability.Type.GOLD);
			assertEquals(gold, clientGold(), "Dev's client has his wallet");
			ServerWorld world = dev.func_71121_q();
			ServerPlayerEntity alpha = new ServerPlayerEntity(server, world, new GameProfile(UUID.nameUUIDFromBytes("player_alpha".getBytes()), "player_alpha"), new PlayerInteractionManager(world));
			alpha.func_70012_b(dev.func_226277_ct_() + 2.0D, dev.func_226278_cu_(), dev.func_226281_cx_(), 90.0F, 0.0F);
			new ServerPlayNetHandler(server, new NetworkManager(), alpha);
			server.func_184103_al().func_72355_a(null, alpha);
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(alpha));
			try {
				GameStart.client().tick(1);
				assertEquals(gold, clientGold(), "alpha's wallet, synced to him at his login, is not Dev's");
				CoinCapability.add(alpha, CoinCapability.Type.GOLD, 70);
				GameStart.client().tick(1);
				assertEquals(gold, clientGold(), "nor is his new total");
			} finally {
				Helpers.wipeAdvancements(alpha);
				server.func_184103_al().func_72367_e(alpha);
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(alpha));
				GameStart.client().tick(1);
			}
		}
	}
}
