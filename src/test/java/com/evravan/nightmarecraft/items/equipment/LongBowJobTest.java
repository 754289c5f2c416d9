/*
 * Checks the dragon longbow on the server: drawing it for 25 ticks and releasing must add exactly
 * one arrow with 600 base damage and take one arrow from the off-hand stack. Arrows already within
 * 8 blocks are counted first, so only the new one is compared.
 */
package com.evravan.nightmarecraft.items.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A fully drawn dragon longbow shoots one arrow with (2 + 4 extra) x 100 damage and uses up one arrow. */
class LongBowJobTest {

	@Test
	void aFullyDrawnDragonLongbowShootsAHeavyArrow() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			// Arrows are searched in this world, while the player is looked up separately from the
			// player list.
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ItemStack bow = new ItemStack(ModItems.DRAGON_LONGBOW.get());
			ItemStack arrows = new ItemStack(Items.field_151032_g, 2);
			player.func_184611_a(Hand.MAIN_HAND, bow);
			player.func_184611_a(Hand.OFF_HAND, arrows);
			// Arrows are counted within 8 blocks of the player's box, both before and after the
			// shot.
			AxisAlignedBB around = player.func_174813_aQ().func_186662_g(8);
			int before = world.func_217357_a(AbstractArrowEntity.class, around).size();

			// The player draws for 25 ticks, then lets go of the use key.
			bow.func_77957_a(world, player, Hand.MAIN_HAND);
			// 25 ticks of drawing; the bow counts this as a full draw.
			GameStart.game().tick(25);
			player.func_184597_cx();

			List<AbstractArrowEntity> shot = world.func_217357_a(AbstractArrowEntity.class, around);
			// One arrow more than before; older arrows in range are in the count but not checked.
			assertEquals(before + 1, shot.size());
			// The newest arrow is taken as the last in the list; its damage is (2 + 4) x 100 =
			// 600.
			assertEquals(600.0, shot.get(shot.size() - 1).func_70242_d(), 1e-6);
			// The same off-hand stack object is read, so its count drops from 2 to 1.
			assertEquals(1, arrows.func_190916_E(), "one arrow is used up");
			player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			player.func_184611_a(Hand.OFF_HAND, ItemStack.field_190927_a);
			shot.forEach(a -> a.func_70106_y());
		}
	}
}
