// Stand-in for Minecraft 1.16.5: ILootFunctionConsumer (a builder that takes loot functions).
package net.minecraft.loot;

import net.minecraft.loot.functions.ILootFunction;

public interface ILootFunctionConsumer<T> {
	/** acceptFunction */
	T func_212841_b_(ILootFunction.IBuilder functionBuilder);

	/** cast */
	T func_212842_b_();
}
