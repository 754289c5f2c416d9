// Stand-in for Minecraft Forge 1.16.5: LootModifier, a global loot modifier that applies when all its conditions hold.
package net.minecraftforge.common.loot;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;

public abstract class LootModifier implements IGlobalLootModifier {
	protected final ILootCondition[] conditions;

	/**
	 * Null becomes an empty array, so the modifier always applies; Forge keeps the array as given.
	 */
	protected LootModifier(ILootCondition[] conditionsIn) {
		this.conditions = conditionsIn == null ? new ILootCondition[0] : conditionsIn;
	}

	@Nonnull
	@Override
	public final List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context) {
		for (ILootCondition c : conditions) {
			if (c instanceof Predicate && !((Predicate<LootContext>) (Predicate<?>) c).test(context)) {
				return generatedLoot;
			}
		}
		return doApply(generatedLoot, context);
	}

	@Nonnull
	protected abstract List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context);
}
