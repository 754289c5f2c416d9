// Stand-in for Minecraft 1.16.5: LootPool (rolls, entries, conditions and functions) and its Builder.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;

public class LootPool {
	private final String name;
	private final LootEntry[] lootEntries;
	private final ILootCondition[] conditions;
	private final ILootFunction[] functions;
	private final IRandomRange rolls;
	private final RandomValueRange bonusRolls;

	private LootPool(LootEntry[] lootEntries, ILootCondition[] conditions, ILootFunction[] functions, IRandomRange rolls, RandomValueRange bonusRolls, String name) {
		this.name = name;
		this.lootEntries = lootEntries;
		this.conditions = conditions;
		this.functions = functions;
		this.rolls = rolls;
		this.bonusRolls = bonusRolls;
	}

	/** generate: picks weighted entries for each roll */
	public void func_216091_a(Consumer<ItemStack> stackConsumer, LootContext context) {
		for (ILootCondition c : this.conditions) {
			if (!c.test(context)) {
				return;
			}
		}
		Consumer<ItemStack> withFunctions = (stack) -> {
			ItemStack s = stack;
			for (ILootFunction f : this.functions) {
				s = f.apply(s, context);
			}
			stackConsumer.accept(s);
		};
		Random random = context.func_216032_b();
		int rolls = this.rolls.func_186511_a(random) + (int) Math.floor(this.bonusRolls.func_186507_b(random) * context.func_186491_f());
		for (int i = 0; i < rolls; ++i) {
			List<LootEntry> candidates = new ArrayList<>();
			int total = 0;
			for (LootEntry entry : this.lootEntries) {
				// Each entry that passes its own conditions becomes a candidate as a whole,
				// weighed once; Minecraft instead has each entry expand into the generators it
				// yields, so the children of alternatives, groups and sequences become separate
				// weighted candidates there but not in this stub.
				if (entry.func_216140_a(context)) {
					int w = entry.weight(context.func_186491_f());
					if (w > 0) {
						candidates.add(entry);
						total += w;
					}
				}
			}
			if (candidates.isEmpty()) {
				continue;
			}
			if (candidates.size() == 1) {
				candidates.get(0).generate(withFunctions, context);
				continue;
			}
			int pick = random.nextInt(total);
			for (LootEntry entry : candidates) {
				pick -= entry.weight(context.func_186491_f());
				if (pick < 0) {
					entry.generate(withFunctions, context);
					break;
				}
			}
		}
	}

	public String getName() {
		return this.name;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (this.name != null && !this.name.startsWith("custom#")) {
			json.addProperty("name", this.name);
		}
		json.add("rolls", LootSerializers.rangeToJson(this.rolls));
		if (this.bonusRolls.func_186509_a() != 0.0F || this.bonusRolls.func_186512_b() != 0.0F) {
			json.add("bonus_rolls", LootSerializers.rangeToJson(this.bonusRolls));
		}
		JsonArray entries = new JsonArray();
		for (LootEntry entry : this.lootEntries) {
			entries.add(entry.toJson());
		}
		json.add("entries", entries);
		if (this.conditions.length > 0) {
			json.add("conditions", LootSerializers.conditionsToJson(this.conditions));
		}
		if (this.functions.length > 0) {
			json.add("functions", LootSerializers.functionsToJson(this.functions));
		}
		return json;
	}

	/** builder */
	public static LootPool.Builder func_216096_a() {
		return new LootPool.Builder();
	}

	public static class Builder implements ILootFunctionConsumer<LootPool.Builder>, ILootConditionConsumer<LootPool.Builder> {
		private final List<LootEntry> lootEntries = Lists.newArrayList();
		private final List<ILootCondition> conditions = Lists.newArrayList();
		private final List<ILootFunction> functions = Lists.newArrayList();
		private IRandomRange rolls = new RandomValueRange(1.0F);
		private RandomValueRange bonusRolls = new RandomValueRange(0.0F, 0.0F);
		private String name;

		/** rolls */
		public LootPool.Builder func_216046_a(IRandomRange rollsIn) {
			this.rolls = rollsIn;
			return this;
		}

		/** bonusRolls */
		public LootPool.Builder func_216042_a(RandomValueRange bonusRollsIn) {
			this.bonusRolls = bonusRollsIn;
			return this;
		}

		@Override
		public LootPool.Builder func_212842_b_() {
			return this;
		}

		@Override
		public LootPool.Builder func_212843_d_() {
			return this;
		}

		/** addEntry */
		public LootPool.Builder func_216045_a(LootEntry.Builder<?> entriesBuilder) {
			this.lootEntries.add(entriesBuilder.func_216081_b());
			return this;
		}

		@Override
		public LootPool.Builder func_212840_b_(ILootCondition.IBuilder conditionBuilder) {
			this.conditions.add(conditionBuilder.build());
			return this;
		}

		@Override
		public LootPool.Builder func_212841_b_(ILootFunction.IBuilder functionBuilder) {
			this.functions.add(functionBuilder.func_216052_b());
			return this;
		}

		/** adds an already built entry */
		LootPool.Builder addEntry(LootEntry entry) {
			this.lootEntries.add(entry);
			return this;
		}

		public LootPool.Builder name(String name) {
			this.name = name;
			return this;
		}

		/** build */
		public LootPool func_216044_b() {
			if (this.rolls == null) {
				throw new IllegalArgumentException("Rolls not set");
			}
			return new LootPool(this.lootEntries.toArray(new LootEntry[0]), this.conditions.toArray(new ILootCondition[0]), this.functions.toArray(new ILootFunction[0]), this.rolls, this.bonusRolls, this.name);
		}
	}
}
