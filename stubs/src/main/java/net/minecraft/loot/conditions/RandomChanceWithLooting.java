// Stand-in for Minecraft 1.16.5: RandomChanceWithLooting (passes with a chance raised by each level of the killer's Looting).
package net.minecraft.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootSerializers;

public class RandomChanceWithLooting implements ILootCondition {
	static final LootConditionType TYPE = LootSerializers.registerCondition("random_chance_with_looting", new ILootSerializer<RandomChanceWithLooting>() {
		public void func_230424_a_(JsonObject json, RandomChanceWithLooting value, JsonSerializationContext context) {
			json.addProperty("chance", value.chance);
			json.addProperty("looting_multiplier", value.lootingMultiplier);
		}

		public RandomChanceWithLooting func_230423_a_(JsonObject json, JsonDeserializationContext context) {
			return new RandomChanceWithLooting(json.get("chance").getAsFloat(), json.get("looting_multiplier").getAsFloat());
		}
	});
	private final float chance;
	private final float lootingMultiplier;

	private RandomChanceWithLooting(float chanceIn, float lootingMultiplierIn) {
		this.chance = chanceIn;
		this.lootingMultiplier = lootingMultiplierIn;
	}

	@Override
	public LootConditionType func_230419_b_() {
		return TYPE;
	}

	/**
	 * This class does not override func_215855_a, while Minecraft's version declares the killer
	 * entity parameter as required.
	 */
	@Override
	public boolean test(LootContext context) {
		Entity killer = context.func_216031_c(LootParameters.field_216284_d);
		int looting = killer instanceof LivingEntity ? EnchantmentHelper.func_185284_a(Enchantments.field_185304_p, (LivingEntity) killer) : 0;
		return context.func_216032_b().nextFloat() < this.chance + (float) looting * this.lootingMultiplier;
	}
}
