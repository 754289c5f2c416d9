// Stand-in for Minecraft 1.16.5: ILootConditionConsumer (a builder that takes loot conditions).
package net.minecraft.loot;

import net.minecraft.loot.conditions.ILootCondition;

public interface ILootConditionConsumer<T> {
	/** acceptCondition */
	T func_212840_b_(ILootCondition.IBuilder conditionBuilder);

	/** cast */
	T func_212843_d_();
}
