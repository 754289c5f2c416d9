// Stand-in for Minecraft 1.16.5: LootTable (pools and functions; rolls stacks; JSON for the data run).
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.functions.ILootFunction;

public class LootTable {
	/** EMPTY_LOOT_TABLE */
	public static final LootTable field_186464_a = new LootTable(LootParameterSets.field_216266_g, new LootPool[0], new ILootFunction[0]);
	/** DEFAULT_PARAMETER_SET */
	public static final LootParameterSet field_216126_a = LootParameterSets.field_216266_g;
	private final LootParameterSet parameterSet;
	private final List<LootPool> pools;
	private final ILootFunction[] functions;

	private LootTable(LootParameterSet parameterSetIn, LootPool[] poolsIn, ILootFunction[] functionsIn) {
		this.parameterSet = parameterSetIn;
		this.pools = Lists.newArrayList(poolsIn);
		this.functions = functionsIn;
	}

	/** generate */
	public List<ItemStack> func_216113_a(LootContext context) {
		List<ItemStack> list = new ArrayList<>();
		for (LootPool pool : this.pools) {
			pool.func_216091_a((stack) -> {
				ItemStack s = stack;
				for (ILootFunction f : this.functions) {
					s = f.apply(s, context);
				}
				if (!s.func_190926_b()) {
					list.add(s);
				}
			}, context);
		}
		// Unlike Minecraft's table, this stub neither splits stacks larger than their maximum
		// stack size nor guards against a table that includes itself.
		return net.minecraftforge.common.ForgeHooks.modifyLoot(list, context);
	}

	/** getParameterSet */
	public LootParameterSet func_216122_a() {
		return this.parameterSet;
	}

	public LootPool getPool(String name) {
		for (LootPool pool : this.pools) {
			if (name.equals(pool.getName())) {
				return pool;
			}
		}
		return null;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		ResourceLocationHolder.writeType(json, this.parameterSet);
		JsonArray pools = new JsonArray();
		for (LootPool pool : this.pools) {
			pools.add(pool.toJson());
		}
		if (pools.size() > 0) {
			json.add("pools", pools);
		}
		if (this.functions.length > 0) {
			json.add("functions", LootSerializers.functionsToJson(this.functions));
		}
		return json;
	}

	/** builder */
	public static LootTable.Builder func_216119_b() {
		return new LootTable.Builder();
	}

	private static final class ResourceLocationHolder {
		static void writeType(JsonObject json, LootParameterSet set) {
			net.minecraft.util.ResourceLocation id = LootParameterSets.func_216263_a(set);
			if (id != null) {
				json.addProperty("type", id.toString());
			}
		}
	}

	public static class Builder implements ILootFunctionConsumer<LootTable.Builder> {
		private final List<LootPool> lootPools = Lists.newArrayList();
		private final List<ILootFunction> functions = Lists.newArrayList();
		private LootParameterSet parameterSet = LootTable.field_216126_a;

		/** addLootPool */
		public LootTable.Builder func_216040_a(LootPool.Builder lootPool) {
			this.lootPools.add(lootPool.func_216044_b());
			return this;
		}

		/** setParameterSet */
		public LootTable.Builder func_216039_a(LootParameterSet parameterSet) {
			this.parameterSet = parameterSet;
			return this;
		}

		@Override
		public LootTable.Builder func_212841_b_(ILootFunction.IBuilder functionBuilder) {
			this.functions.add(functionBuilder.func_216052_b());
			return this;
		}

		@Override
		public LootTable.Builder func_212842_b_() {
			return this;
		}

		/** build */
		public LootTable func_216038_b() {
			return new LootTable(this.parameterSet, this.lootPools.toArray(new LootPool[0]), this.functions.toArray(new ILootFunction[0]));
		}
	}
}
