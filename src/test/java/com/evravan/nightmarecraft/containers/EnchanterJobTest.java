package com.evravan.nightmarecraft.containers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J62: the enchanter moves a book's enchantment onto a pickaxe, but never Fortune, which the mod bans. */
class EnchanterJobTest {

	@Test
	void theEnchanterAppliesEfficiencyButNotFortune() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			assertEquals(1, EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, result(Enchantments.field_185305_q)));
			assertTrue(result(Enchantments.field_185308_t).func_190926_b(), "a Fortune book gives no result");
		}

		/** The result slot once a pickaxe, lapis and a level I book are put in, with the shelves' power the server sends. */
		static ItemStack result(Enchantment enchantment) {
			EnchanterContainer enchanter = new EnchanterContainer(0, ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0).field_71071_by);
			enchanter.setCurrent(75);
			enchanter.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151046_w));
			enchanter.func_75139_a(2).func_75215_d(new ItemStack(Items.field_196128_bn, 3));
			enchanter.func_75139_a(0).func_75215_d(EnchantedBookItem.func_92111_a(new EnchantmentData(enchantment, 1)));
			return enchanter.func_75139_a(3).func_75211_c();
		}
	}
}
