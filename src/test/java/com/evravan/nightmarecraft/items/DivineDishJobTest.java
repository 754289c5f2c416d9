/*
 * Eats a Divine Dish in game and checks maximum health 36 while health boost lasts, then removes
 * that effect and checks maximum and current health both fall back to 20. Use is started and
 * finished directly and the active hand then stopped, so no eating ticks pass.
 */
package com.evravan.nightmarecraft.items;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** Eating a tier-1 Divine Dish gives health boost IV, 16 more maximum health; when the effect ends, health above 20 is cut back. */
class DivineDishJobTest {

	@Test
	void theDishsHealthBoostRaisesTheMaximumHealthUntilItEnds() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ItemStack dish = new ItemStack(ModItems.DIVINE_DISH.get());
			player.func_184611_a(Hand.MAIN_HAND, dish);
			try {
				dish.func_77957_a(player.field_70170_p, player, Hand.MAIN_HAND);
				dish.func_77950_b(player.field_70170_p, player);
				player.func_184597_cx();
				assertEquals(36.0F, player.func_110138_aP(), "health boost IV: 4 a level");
				// Health set to the raised maximum, so the cut when the effect ends can be seen.
				player.func_70606_j(36.0F);
				player.func_195063_d(Effects.field_180152_w);
				assertEquals(20.0F, player.func_110138_aP());
				assertEquals(20.0F, player.func_110143_aJ(), "health above the maximum is cut to it");
			} finally {
				// Another effect is removed and the hand emptied whether or not the checks passed.
				player.func_195063_d(Effects.field_76420_g);
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			}
		}
	}
}
