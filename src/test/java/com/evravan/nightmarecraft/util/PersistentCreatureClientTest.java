/*
 * Checks that a client-side attack leaves a Mike made by Helpers.spawnPersistentCreature unhurt,
 * both on the server and in the client's copy. The test method only names HitMike, and HitMike
 * does the work inside a client game started by GameStart. HitMike takes the first player,
 * switches them to survival and puts an item in their hand. It then attacks from the client,
 * ticks, and compares both entities' health values. Its finally block undoes the spawn, the held
 * item and the mode change.
 */
package com.evravan.nightmarecraft.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.hostile.MikeEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A persistent creature (a town's unique NPC) is invulnerable: Dev's attack from the client hurts it on neither side. */
class PersistentCreatureClientTest {

	@Test
	void devsAttackLeavesTheInvulnerableMikeWholeOnTheClientToo() {
		GameStart.client().run(HitMike.class.getName());
	}

	public static class HitMike implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			// Saved so the finally block can give the player back the mode they had before.
			GameType mode = player.field_71134_c.func_73081_b();
			MikeEntity mike = Helpers.spawnPersistentCreature(player.func_71121_q(), ModEntityTypes.MIKE.get(), new PosAndRotation(player.func_226277_ct_() + 1.5, player.func_226278_cu_(), player.func_226281_cx_()), "mike");
			mike.func_94061_f(true);
			player.func_71033_a(GameType.SURVIVAL);
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151055_y)); // the mod cancels an empty hand's attack
			try {
				// One tick lets the client catch up, and then the client's copy is looked up by
				// the server entity's id.
				GameStart.client().tick(1);
				LivingEntity copy = (LivingEntity) mc.field_71441_e.func_73045_a(mike.func_145782_y());
				mc.field_71442_b.func_78764_a(mc.field_71439_g, copy);
				// A second tick carries the attack through before either copy is checked.
				GameStart.client().tick(1);
				assertEquals(mike.func_110138_aP(), mike.func_110143_aJ(), "the server's Mike is unhurt");
				assertEquals(mike.func_110138_aP(), copy.func_110143_aJ(), "and so is his copy on the client");
				assertTrue(copy.func_70089_S() && copy.field_70737_aN == 0, "alive, and not flashing red");
			} finally {
				// Runs even when an assert fails, then ticks once so the client also sees the
				// undo.
				mike.func_70106_y();
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				player.func_71033_a(mode);
				GameStart.client().tick(1);
			}
		}
	}
}
