// Stand-in for Minecraft 1.16.5: Alternative (passes when any of its conditions passes).
package net.minecraft.loot.conditions;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootSerializers;

public class Alternative implements ILootCondition {
	/**
	 * This stub creates and registers the type when Alternative is first initialised. In Minecraft
	 * the type is a constant declared in LootConditionManager.
	 */
	static final LootConditionType TYPE = LootSerializers.registerCondition("alternative", new ILootSerializer<Alternative>() {
		public void func_230424_a_(JsonObject json, Alternative value, JsonSerializationContext context) {
			json.add("terms", LootSerializers.conditionsToJson(value.terms));
		}

		public Alternative func_230423_a_(JsonObject json, JsonDeserializationContext context) {
			return new Alternative(LootSerializers.conditionsFromJson(json.getAsJsonArray("terms")));
		}
	});
	private final ILootCondition[] terms;

	Alternative(ILootCondition[] terms) {
		this.terms = terms;
	}

	@Override
	public LootConditionType func_230419_b_() {
		return TYPE;
	}

	@Override
	public boolean test(LootContext context) {
		for (ILootCondition term : this.terms) {
			if (term.test(context)) {
				return true;
			}
		}
		return false;
	}

	/** builder */
	public static Alternative.Builder func_215960_a(ILootCondition.IBuilder... builders) {
		return new Alternative.Builder(builders);
	}

	public static class Builder implements ILootCondition.IBuilder {
		private final List<ILootCondition> terms = new ArrayList<>();

		public Builder(ILootCondition.IBuilder... builders) {
			for (ILootCondition.IBuilder b : builders) {
				this.terms.add(b.build());
			}
		}

		@Override
		public Alternative.Builder func_225580_a_(ILootCondition.IBuilder other) {
			this.terms.add(other.build());
			return this;
		}

		@Override
		public ILootCondition build() {
			return new Alternative(this.terms.toArray(new ILootCondition[0]));
		}
	}
}
