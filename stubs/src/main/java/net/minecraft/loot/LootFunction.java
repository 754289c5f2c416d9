// Stand-in for Minecraft 1.16.5: LootFunction (a loot function with conditions; Builder and Serializer).
package net.minecraft.loot;

import java.util.List;
import java.util.function.Function;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;

public abstract class LootFunction implements ILootFunction {
	/** conditions */
	protected final ILootCondition[] field_186555_a;

	protected LootFunction(ILootCondition[] conditionsIn) {
		this.field_186555_a = conditionsIn;
	}

	@Override
	public final ItemStack apply(ItemStack stack, LootContext context) {
		for (ILootCondition condition : this.field_186555_a) {
			if (!condition.test(context)) {
				return stack;
			}
		}
		return this.func_215859_a(stack, context);
	}

	/** doApply */
	protected abstract ItemStack func_215859_a(ItemStack stack, LootContext context);

	/** builder from a factory of the conditions */
	public static LootFunction.Builder<?> func_215860_a(Function<ILootCondition[], ILootFunction> function) {
		return new LootFunction.SimpleBuilder(function);
	}

	public abstract static class Builder<T extends LootFunction.Builder<T>> implements ILootFunction.IBuilder, ILootConditionConsumer<T> {
		private final List<ILootCondition> conditions = Lists.newArrayList();

		@Override
		public T func_212840_b_(ILootCondition.IBuilder conditionBuilder) {
			this.conditions.add(conditionBuilder.build());
			return this.func_212826_d_();
		}

		@Override
		public final T func_212843_d_() {
			return this.func_212826_d_();
		}

		/** doCast */
		protected abstract T func_212826_d_();

		/** getConditions */
		protected ILootCondition[] func_216053_g() {
			return this.conditions.toArray(new ILootCondition[0]);
		}
	}

	static final class SimpleBuilder extends LootFunction.Builder<LootFunction.SimpleBuilder> {
		private final Function<ILootCondition[], ILootFunction> function;

		SimpleBuilder(Function<ILootCondition[], ILootFunction> functionIn) {
			this.function = functionIn;
		}

		@Override
		protected LootFunction.SimpleBuilder func_212826_d_() {
			return this;
		}

		@Override
		public ILootFunction func_216052_b() {
			return this.function.apply(this.func_216053_g());
		}
	}

	public abstract static class Serializer<T extends LootFunction> implements ILootSerializer<T> {
		@Override
		public void func_230424_a_(JsonObject json, T value, JsonSerializationContext context) {
			if (value.field_186555_a.length != 0) {
				json.add("conditions", LootSerializers.conditionsToJson(value.field_186555_a));
			}
		}

		@Override
		public final T func_230423_a_(JsonObject json, JsonDeserializationContext context) {
			return this.func_186530_b(json, context, LootSerializers.conditionsOf(json));
		}

		/** deserialize with conditions */
		public abstract T func_186530_b(JsonObject object, JsonDeserializationContext deserializationContext, ILootCondition[] conditionsIn);
	}
}
