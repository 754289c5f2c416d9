// Stand-in for Minecraft 1.16.5: ILootFunction (changes a dropped stack).
package net.minecraft.loot.functions;

import java.util.Collections;
import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.LootParameter;

public interface ILootFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
	/** getFunctionType */
	LootFunctionType func_230425_b_();

	/** getRequiredParameters */
	default Set<LootParameter<?>> func_215855_a() {
		return Collections.emptySet();
	}

	public interface IBuilder {
		/** build */
		ILootFunction func_216052_b();
	}
}
