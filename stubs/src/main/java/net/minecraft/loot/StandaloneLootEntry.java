// Stand-in for Minecraft 1.16.5: StandaloneLootEntry (an entry with weight, quality and functions).
package net.minecraft.loot;

import java.util.List;
import java.util.function.Consumer;

import com.google.common.collect.Lists;
import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;

public abstract class StandaloneLootEntry extends LootEntry {
	/** weight */
	protected final int field_216158_e;
	/** quality */
	protected final int field_216159_f;
	/** functions */
	protected final ILootFunction[] field_216160_g;

	protected StandaloneLootEntry(int weightIn, int qualityIn, ILootCondition[] conditionsIn, ILootFunction[] functionsIn) {
		super(conditionsIn);
		this.field_216158_e = weightIn;
		this.field_216159_f = qualityIn;
		this.field_216160_g = functionsIn;
	}

	/** func_216154_a: the stacks before functions */
	protected abstract void func_216154_a(Consumer<ItemStack> stackConsumer, LootContext context);

	@Override
	public void generate(Consumer<ItemStack> consumer, LootContext context) {
		if (!this.func_216140_a(context)) {
			return;
		}
		this.func_216154_a((stack) -> {
			ItemStack s = stack;
			for (ILootFunction f : this.field_216160_g) {
				s = f.apply(s, context);
			}
			consumer.accept(s);
		}, context);
	}

	@Override
	public int weight(float luck) {
		return Math.max((int) Math.floor((float) this.field_216158_e + (float) this.field_216159_f * luck), 0);
	}

	protected void writeCommon(JsonObject json) {
		if (this.field_216158_e != 1) {
			json.addProperty("weight", this.field_216158_e);
		}
		if (this.field_216159_f != 0) {
			json.addProperty("quality", this.field_216159_f);
		}
		if (this.field_216160_g.length > 0) {
			json.add("functions", LootSerializers.functionsToJson(this.field_216160_g));
		}
		this.writeConditions(json);
	}

	public abstract static class Builder<T extends StandaloneLootEntry.Builder<T>> extends LootEntry.Builder<T> implements ILootFunctionConsumer<T> {
		protected int field_216089_a = 1;
		protected int field_216090_b = 0;
		private final List<ILootFunction> functions = Lists.newArrayList();

		@Override
		public T func_212841_b_(ILootFunction.IBuilder functionBuilder) {
			this.functions.add(functionBuilder.func_216052_b());
			return this.func_212845_d_();
		}

		@Override
		public final T func_212842_b_() {
			return this.func_212845_d_();
		}

		/** getFunctions */
		protected ILootFunction[] func_216084_a() {
			return this.functions.toArray(new ILootFunction[0]);
		}

		/** weight */
		public T func_216086_a(int weightIn) {
			this.field_216089_a = weightIn;
			return this.func_212845_d_();
		}

		/** quality */
		public T func_216085_b(int qualityIn) {
			this.field_216090_b = qualityIn;
			return this.func_212845_d_();
		}
	}
}
