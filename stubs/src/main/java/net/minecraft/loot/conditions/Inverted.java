// Stand-in for Minecraft 1.16.5: Inverted (passes when its condition fails).
package net.minecraft.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootSerializers;

public class Inverted implements ILootCondition {
	static final LootConditionType TYPE = LootSerializers.registerCondition("inverted", new ILootSerializer<Inverted>() {
		public void func_230424_a_(JsonObject json, Inverted value, JsonSerializationContext context) {
			json.add("term", LootSerializers.conditionToJson(value.term));
		}

		public Inverted func_230423_a_(JsonObject json, JsonDeserializationContext context) {
			return new Inverted(LootSerializers.conditionFromJson(json.get("term")));
		}
	});
	private final ILootCondition term;

	Inverted(ILootCondition term) {
		this.term = term;
	}

	@Override
	public LootConditionType func_230419_b_() {
		return TYPE;
	}

	/**
	 * This class does not override func_215855_a, so the term's required parameters are not
	 * reported; Minecraft's Inverted returns those of its term.
	 */
	@Override
	public boolean test(LootContext context) {
		return !this.term.test(context);
	}

	/** builder */
	public static ILootCondition.IBuilder func_215979_a(ILootCondition.IBuilder builder) {
		Inverted inverted = new Inverted(builder.build());
		return () -> inverted;
	}
}
