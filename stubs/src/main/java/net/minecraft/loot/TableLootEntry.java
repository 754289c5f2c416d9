// Stand-in for Minecraft 1.16.5: TableLootEntry (rolls another loot table).
package net.minecraft.loot;

import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;
import net.minecraft.util.ResourceLocation;

public class TableLootEntry extends StandaloneLootEntry {
	private final ResourceLocation table;

	private TableLootEntry(ResourceLocation tableIn, int weightIn, int qualityIn, ILootCondition[] conditionsIn, ILootFunction[] functionsIn) {
		super(weightIn, qualityIn, conditionsIn, functionsIn);
		this.table = tableIn;
	}

	@Override
	public void func_216154_a(Consumer<ItemStack> stackConsumer, LootContext context) {
		// Calls the nested table's full generate, with its Forge loot modifiers, where Minecraft
		// calls recursiveGenerate, which skips them and stops a table loop.
		context.getLootTable(this.table).func_216113_a(context).forEach(stackConsumer);
	}

	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:loot_table");
		json.addProperty("name", this.table.toString());
		this.writeCommon(json);
		return json;
	}

	/** builder */
	public static StandaloneLootEntry.Builder<?> func_216171_a(ResourceLocation tableIn) {
		return new TableBuilder(tableIn);
	}

	static final class TableBuilder extends StandaloneLootEntry.Builder<TableBuilder> {
		private final ResourceLocation table;

		TableBuilder(ResourceLocation table) {
			this.table = table;
		}

		@Override
		protected TableBuilder func_212845_d_() {
			return this;
		}

		@Override
		public LootEntry func_216081_b() {
			return new TableLootEntry(this.table, this.field_216089_a, this.field_216090_b, this.func_216079_f(), this.func_216084_a());
		}
	}
}
