package com.evravan.nightmarecraft.items.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.BattleAxeItem;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * A battle axe charged for 20 ticks hits the cow in front of the player, within the player's reach, on release, and
 * knocks it back; held, it adds its attack damage to the player's hits.
 */
class BattleAxeJobTest {

	@Test
	void aChargedBattleAxeHitsWhatThePlayerLooksAtOnRelease() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			Vector3d at = player.func_213303_ch();
			player.func_70012_b(at.field_72450_a, at.field_72448_b, at.field_72449_c, 0.0F, 0.0F); // looking south, along +z
			CowEntity cow = EntityType.field_200796_j.func_200721_a(world);
			cow.func_70107_b(at.field_72450_a, at.field_72448_b + 0.5, at.field_72449_c + 3);
			cow.func_189654_d(true); // it hangs in front of the player's eyes
			world.func_217376_c(cow);
			ItemStack axe = new ItemStack(ModItems.IRON_BATTLEAXE.get());
			player.func_184611_a(Hand.MAIN_HAND, axe);
			try {
				// The player holds the use key for 20 ticks, then lets go.
				axe.func_77957_a(world, player, Hand.MAIN_HAND);
				GameStart.game().tick(20);
				player.func_184597_cx();
				assertTrue(cow.func_110143_aJ() < cow.func_110138_aP(), "the released axe hit the cow");
				GameStart.game().tick(3);
				assertTrue(cow.func_226281_cx_() > at.field_72449_c + 3.2, "the hit knocked the cow back, away from the player");
			} finally {
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				cow.func_70106_y();
			}
		}
	}

	@Test
	void aBattleAxeInHandHitsWithItsAttackDamage() {
		GameStart.game().run(Melee.class.getName());
	}

	public static class Melee implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			CowEntity cow = EntityType.field_200796_j.func_200721_a(world);
			cow.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_() + 2);
			cow.func_189654_d(true);
			cow.func_110148_a(Attributes.field_233818_a_).func_111128_a(40); // a cow that outlives the hit
			cow.func_70606_j(40);
			world.func_217376_c(cow);
			ItemStack axe = new ItemStack(ModItems.IRON_BATTLEAXE.get());
			player.func_184611_a(Hand.MAIN_HAND, axe);
			try {
				GameStart.game().tick(1); // the server takes up the new main-hand item's modifiers
				player.func_71059_n(cow);
				float damage = 1 + ((BattleAxeItem) axe.func_77973_b()).func_200894_d();
				assertEquals(cow.func_110138_aP() - damage, cow.func_110143_aJ(), 1e-4f, "the fist's 1 and the axe's attack damage");
			} finally {
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				cow.func_70106_y();
			}
		}
	}
}
