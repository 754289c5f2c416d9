// Stand-in for Minecraft 1.16.5: ILootCondition (a test on the loot context).
package net.minecraft.loot.conditions;

import java.util.Collections;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameter;

public interface ILootCondition extends Predicate<LootContext> {
	/** getConditionType */
	LootConditionType func_230419_b_();

	/** getRequiredParameters */
	default Set<LootParameter<?>> func_215855_a() {
		return Collections.emptySet();
	}

	@FunctionalInterface
	public interface IBuilder {
		/** build */
		ILootCondition build();

		/** inverted */
		default ILootCondition.IBuilder func_215986_a() {
			return Inverted.func_215979_a(this);
		}

		/** alternative */
		default Alternative.Builder func_225580_a_(ILootCondition.IBuilder other) {
			return Alternative.func_215960_a(this, other);
		}
	}
}
