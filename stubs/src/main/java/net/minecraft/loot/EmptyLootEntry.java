// Stand-in for Minecraft 1.16.5: EmptyLootEntry (drops nothing).
package net.minecraft.loot;

import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;

public class EmptyLootEntry extends StandaloneLootEntry {
	private EmptyLootEntry(int weightIn, int qualityIn, ILootCondition[] conditionsIn, ILootFunction[] functionsIn) {
		super(weightIn, qualityIn, conditionsIn, functionsIn);
	}

	@Override
	public void func_216154_a(Consumer<ItemStack> stackConsumer, LootContext context) {
	}

	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:empty");
		this.writeCommon(json);
		return json;
	}

	/** func_216167_a: builder */
	public static StandaloneLootEntry.Builder<?> func_216167_a() {
		return new EmptyBuilder();
	}

	static final class EmptyBuilder extends StandaloneLootEntry.Builder<EmptyBuilder> {
		@Override
		protected EmptyBuilder func_212845_d_() {
			return this;
		}

		@Override
		public LootEntry func_216081_b() {
			return new EmptyLootEntry(this.field_216089_a, this.field_216090_b, this.func_216079_f(), this.func_216084_a());
		}
	}
}
