/*
 * Runs the butterfly catch through a real client: ButterflyNetTest's helper sets up the butterfly
 * and the armed server player, the client's controller attacks the entity as the client sees it,
 * and the server's state is then checked. Single ticks between steps let the spawn reach the
 * client and the attack reach the server. Cleanup kills the butterfly, clears the inventory and
 * ticks once more so the client catches up.
 */
package com.evravan.nightmarecraft.items;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.passive.ButterFlyEntity;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** From the client: the client's left click on a butterfly with the net reaches the server, which fills the jar. */
class ButterflyNetClientTest {

	@Test
	void theClientsLeftClickWithTheNetPutsTheButterflyInAJarOnTheServer() {
		GameStart.client().run(Catch.class.getName());
	}

	public static class Catch implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			ButterFlyEntity butterfly = ButterflyNetTest.butterflyBesideArmed(player);
			try {
				// One tick so the new butterfly exists in the client's world before it is looked
				// up by id.
				GameStart.client().tick(1);
				Entity seen = mc.field_71441_e.func_73045_a(butterfly.func_145782_y());
				// The attack is made on the client's copy, found by the server entity's id, so the
				// catch only happens if it reaches the server.
				mc.field_71442_b.func_78764_a(mc.field_71439_g, seen);
				GameStart.client().tick(1);
				assertFalse(butterfly.func_70089_S(), "caught on the server");
				assertTrue(Helpers.hasItem(player, ModItems.JAR_WITH_BUTTERFLY.get(), 1), "the jar with the butterfly is in the server player's inventory");
				assertNull(mc.field_71441_e.func_73045_a(butterfly.func_145782_y()), "and gone from the client's world");
			} finally {
				butterfly.func_70106_y();
				player.field_71071_by.func_174888_l();
				GameStart.client().tick(1);
			}
		}
	}
}
