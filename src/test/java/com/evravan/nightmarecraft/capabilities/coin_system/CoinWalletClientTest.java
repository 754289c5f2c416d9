/*
 * Checks on the client that coin wallet syncs sent for a second player do not overwrite the local
 * player's wallet. The test gives 5 gold by command, waits a tick and runs AlphaJoins, and in a
 * finally block removes the same 5 gold. AlphaJoins compares the local player's server-side gold
 * with the client copy three times: before a second player joins, after the join and after that
 * player's wallet changes. It then removes the second player.
 */
package com.evravan.nightmarecraft.capabilities.coin_system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.util.Helpers;

import host.boot.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** With a second player: the wallet synced to player_alpha (at his login and at each change) is not Dev's on Dev's client. */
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
			// Reads the client player's capability; resolve().get() throws if the capability is
			// absent, which fails the test.
			return Minecraft.func_71410_x().field_71439_g.getCapability(ModCapabilities.COIN).resolve().get().get(CoinCapability.Type.GOLD);
		}

		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerPlayerEntity dev = server.func_184103_al().func_152612_a("Dev");
			// The server-side value is the reference that every later client read must keep
			// matching.
			int gold = CoinCapability.get(dev, CoinCapability.Type.GOLD);
			assertEquals(gold, clientGold(), "Dev's client has his wallet");
			ServerWorld world = dev.func_71121_q();
			// The second player joins in the same world, offset by 2.0 on the first coordinate
			// from the local player.
			ServerPlayerEntity alpha = GameStart.joinAlpha(world, dev.func_226277_ct_() + 2.0D, dev.func_226278_cu_(), dev.func_226281_cx_(), 90.0F);
			try {
				// One client tick, so the login sync for the new player has arrived before the
				// comparison.
				GameStart.client().tick(1);
				assertEquals(gold, clientGold(), "alpha's wallet, synced to him at his login, is not Dev's");
				// The 70 gold goes only to the second player; the local player's client total must
				// stay at the earlier value.
				CoinCapability.add(alpha, CoinCapability.Type.GOLD, 70);
				GameStart.client().tick(1);
				assertEquals(gold, clientGold(), "nor is his new total");
			} finally {
				// Cleanup clears the second player's advancements and removes him from the player
				// list, then ticks so the client sees the change.
				Helpers.wipeAdvancements(alpha);
				server.func_184103_al().func_72367_e(alpha);
				GameStart.client().tick(1);
			}
		}
	}
}
