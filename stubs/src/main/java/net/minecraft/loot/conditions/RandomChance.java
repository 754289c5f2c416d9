// Stand-in for Minecraft 1.16.5: RandomChance (passes with a fixed chance).
package net.minecraft.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootSerializers;

public class RandomChance implements ILootCondition {
	static final LootConditionType TYPE = LootSerializers.registerCondition("random_chance", new ILootSerializer<RandomChance>() {
		public void func_230424_a_(JsonObject json, RandomChance value, JsonSerializationContext context) {
			json.addProperty("chance", value.chance);
		}

		public RandomChance func_230423_a_(JsonObject json, JsonDeserializationContext context) {
			return new RandomChance(json.get("chance").getAsFloat());
		}
	});
	private final float chance;

	private RandomChance(float chanceIn) {
		this.chance = chanceIn;
	}

	@Override
	public LootConditionType func_230419_b_() {
		return TYPE;
	}

	@Override
	public boolean test(LootContext context) {
		return context.func_216032_b().nextFloat() < this.chance;
	}

	/** builder */
	public static ILootCondition.IBuilder func_216004_a(float chanceIn) {
		// Every build call returns this one instance. Minecraft's builder makes a new RandomChance
		// on each build; with the chance final, the two differ only in identity.
		RandomChance c = new RandomChance(chanceIn);
		return () -> c;
	}
}
