// Stand-in for Minecraft 1.16.5: LootEntry (one entry of a pool, with conditions) and its Builder.
package net.minecraft.loot;

import java.util.List;
import java.util.function.Consumer;

import com.google.common.collect.Lists;
import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;

public abstract class LootEntry {
	/** conditions */
	protected final ILootCondition[] field_216144_d;

	protected LootEntry(ILootCondition[] conditionsIn) {
		this.field_216144_d = conditionsIn;
	}

	/** test */
	protected final boolean func_216140_a(LootContext context) {
		for (ILootCondition condition : this.field_216144_d) {
			if (!condition.test(context)) {
				return false;
			}
		}
		return true;
	}

	/** adds the stacks this entry gives to the consumer */
	public abstract void generate(Consumer<ItemStack> consumer, LootContext context);

	/** weight of this entry in its pool */
	public int weight(float luck) {
		return 1;
	}

	/** writes this entry's JSON */
	public abstract JsonObject toJson();

	protected void writeConditions(JsonObject json) {
		if (this.field_216144_d.length > 0) {
			json.add("conditions", LootSerializers.conditionsToJson(this.field_216144_d));
		}
	}

	public abstract static class Builder<T extends LootEntry.Builder<T>> implements ILootConditionConsumer<T> {
		private final List<ILootCondition> conditions = Lists.newArrayList();

		/** getSelf */
		protected abstract T func_212845_d_();

		@Override
		public T func_212840_b_(ILootCondition.IBuilder conditionBuilder) {
			this.conditions.add(conditionBuilder.build());
			return this.func_212845_d_();
		}

		@Override
		public final T func_212843_d_() {
			return this.func_212845_d_();
		}

		/** getConditions */
		protected ILootCondition[] func_216079_f() {
			return this.conditions.toArray(new ILootCondition[0]);
		}

		/** alternatively */
		public AlternativesLootEntry.Builder func_216080_a(LootEntry.Builder<?> builder) {
			return new AlternativesLootEntry.Builder(this, builder);
		}

		/** build */
		public abstract LootEntry func_216081_b();
	}
}
