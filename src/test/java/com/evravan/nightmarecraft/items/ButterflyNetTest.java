/*
 * Tests the butterfly net on the server alone: butterflyBesideArmed spawns a fresh butterfly one
 * block along x from the first player and arms that player, and Catch attacks it directly, then
 * checks the butterfly is dead, the off-hand jar spent and a filled jar in the inventory. The
 * helper is shared with ButterflyNetClientTest, which drives the same setup from the client.
 */
package com.evravan.nightmarecraft.items;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.passive.ButterFlyEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A left click with the butterfly net catches a butterfly into the empty jar held in the off hand. */
class ButterflyNetTest {

	@Test
	void aLeftClickWithTheNetPutsTheButterflyInAJar() {
		GameStart.game().run(Catch.class.getName());
	}

	/** A butterfly a block from the player, who holds the net with an empty jar in the off hand and nothing else. */
	static ButterFlyEntity butterflyBesideArmed(ServerPlayerEntity player) {
		ServerWorld world = player.func_71121_q();
		// The inventory is emptied first, so any jar with a butterfly found afterwards can only
		// come from the catch.
		player.field_71071_by.func_174888_l();
		ButterFlyEntity butterfly = ModEntityTypes.BUTTERFLY.get().func_200721_a(world);
		// One block along x at the player's height, close enough for a melee hit.
		butterfly.func_70107_b(player.func_226277_ct_() + 1, player.func_226278_cu_(), player.func_226281_cx_());
		world.func_217376_c(butterfly);
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.BUTTERFLY_NET.get()));
		player.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.EMPTY_JAR.get()));
		return butterfly;
	}

	public static class Catch implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			ButterFlyEntity butterfly = butterflyBesideArmed(player);
			try {
				// The attack is made on the server directly, with no client click involved.
				player.func_71059_n(butterfly);
				assertFalse(butterfly.func_70089_S(), "caught");
				assertTrue(player.func_184592_cb().func_190926_b(), "the empty jar is used up");
				assertTrue(Helpers.hasItem(player, ModItems.JAR_WITH_BUTTERFLY.get(), 1), "the jar with the butterfly is in the inventory");
			} finally {
				// Removes the butterfly even if the catch failed, so it does not stay in the world
				// for other tests.
				butterfly.func_70106_y();
				player.field_71071_by.func_174888_l();
			}
		}
	}
}
