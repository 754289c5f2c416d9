// Stand-in for Minecraft 1.16.5: AlternativesLootEntry (the first child entry whose conditions hold).
package net.minecraft.loot;

import java.util.List;
import java.util.function.Consumer;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;

public class AlternativesLootEntry extends LootEntry {
	private final LootEntry[] children;

	AlternativesLootEntry(LootEntry[] children, ILootCondition[] conditions) {
		super(conditions);
		this.children = children;
	}

	@Override
	public void generate(Consumer<ItemStack> consumer, LootContext context) {
		if (!this.func_216140_a(context)) {
			return;
		}
		for (LootEntry child : this.children) {
			// A child is chosen as soon as its own conditions hold. In Minecraft a child is chosen
			// only when its expansion succeeds, so a nested group that yields nothing lets the
			// next child run there but ends the search here.
			if (child.func_216140_a(context)) {
				child.generate(consumer, context);
				return;
			}
		}
	}

	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:alternatives");
		JsonArray array = new JsonArray();
		for (LootEntry child : this.children) {
			array.add(child.toJson());
		}
		json.add("children", array);
		this.writeConditions(json);
		return json;
	}

	public static class Builder extends LootEntry.Builder<AlternativesLootEntry.Builder> {
		private final List<LootEntry> entries = Lists.newArrayList();

		public Builder(LootEntry.Builder<?>... builders) {
			for (LootEntry.Builder<?> b : builders) {
				this.entries.add(b.func_216081_b());
			}
		}

		@Override
		protected AlternativesLootEntry.Builder func_212845_d_() {
			return this;
		}

		@Override
		public AlternativesLootEntry.Builder func_216080_a(LootEntry.Builder<?> builder) {
			this.entries.add(builder.func_216081_b());
			return this;
		}

		@Override
		public LootEntry func_216081_b() {
			return new AlternativesLootEntry(this.entries.toArray(new LootEntry[0]), this.func_216079_f());
		}
	}
}
