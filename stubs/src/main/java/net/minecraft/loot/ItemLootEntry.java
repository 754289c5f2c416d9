// Stand-in for Minecraft 1.16.5: ItemLootEntry (drops one of an item).
package net.minecraft.loot;

import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;
import net.minecraft.util.IItemProvider;

public class ItemLootEntry extends StandaloneLootEntry {
	private final Item item;

	private ItemLootEntry(Item itemIn, int weightIn, int qualityIn, ILootCondition[] conditionsIn, ILootFunction[] functionsIn) {
		super(weightIn, qualityIn, conditionsIn, functionsIn);
		this.item = itemIn;
	}

	@Override
	public void func_216154_a(Consumer<ItemStack> stackConsumer, LootContext context) {
		stackConsumer.accept(new ItemStack(this.item));
	}

	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:item");
		json.addProperty("name", String.valueOf(this.item.getRegistryName()));
		this.writeCommon(json);
		return json;
	}

	/** builder */
	public static StandaloneLootEntry.Builder<?> func_216168_a(IItemProvider itemIn) {
		return new ItemBuilder(itemIn.func_199767_j());
	}

	/** The builder func_216168_a returns. */
	static final class ItemBuilder extends StandaloneLootEntry.Builder<ItemBuilder> {
		private final Item item;

		ItemBuilder(Item item) {
			this.item = item;
		}

		@Override
		protected ItemBuilder func_212845_d_() {
			return this;
		}

		@Override
		public LootEntry func_216081_b() {
			return new ItemLootEntry(this.item, this.field_216089_a, this.field_216090_b, this.func_216079_f(), this.func_216084_a());
		}
	}
}
