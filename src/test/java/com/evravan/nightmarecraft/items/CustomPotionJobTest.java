/*
 * Checks in game that drinking healing potion II heals and fills the holy shield: the shield gets
 * base 50 and amount 0, health is set to 10, and one of a stack of three potions is started and
 * finished by hand. With 230 healing, 10 lifts health to 20 and the remaining 220 exceeds the
 * shield's cap, so the shield ends full.
 */
package com.evravan.nightmarecraft.items;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldCapability;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** Drinking a healing potion II heals the player to full and pours the rest of its 230 into the holy shield. */
class CustomPotionJobTest {

	@Test
	void aHealingPotionHealsAndTopsUpTheShieldWithTheRest() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			HolyShieldCapability shield = player.getCapability(ModCapabilities.HOLY_SHIELD).orElseThrow(IllegalStateException::new);
			shield.setBaseAmount(50);
			shield.setAmount(0, false);
			// Health 10 leaves room for exactly 10 of the healing before the rest goes to the
			// shield.
			player.func_70606_j(10);
			ItemStack potions = new ItemStack(ModItems.HEALING_POTION_2.get(), 3);
			player.func_184611_a(Hand.MAIN_HAND, potions);

			potions.func_77957_a(player.field_70170_p, player, Hand.MAIN_HAND);
			potions.func_77950_b(player.field_70170_p, player);
			// Starting use, finishing it and then stopping the active hand drinks the potion
			// without waiting for the use ticks.
			player.func_184597_cx();

			assertEquals(20, player.func_110143_aJ());
			assertEquals(shield.getMaxAmount(), shield.getAmount(), "220 left over fills the shield to its cap");
			assertEquals(2, potions.func_190916_E(), "one potion is drunk");

			player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			// The shield goes back to zero so later tests start without it.
			shield.setBaseAmount(0);
			shield.setAmount(0, false);
		}
	}
}
