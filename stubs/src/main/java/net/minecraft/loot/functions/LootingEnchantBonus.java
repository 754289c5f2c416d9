// Stand-in for Minecraft 1.16.5: LootingEnchantBonus (extra items per level of Looting of the killer).
package net.minecraft.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootSerializers;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.conditions.ILootCondition;

public class LootingEnchantBonus extends LootFunction {
	static final LootFunctionType TYPE = LootSerializers.registerFunction("looting_enchant", new LootFunction.Serializer<LootingEnchantBonus>() {
		@Override
		public void func_230424_a_(JsonObject json, LootingEnchantBonus value, JsonSerializationContext context) {
			super.func_230424_a_(json, value, context);
			json.add("count", LootSerializers.rangeToJson(value.count));
			if (value.limit > 0) {
				json.addProperty("limit", value.limit);
			}
		}

		@Override
		public LootingEnchantBonus func_186530_b(JsonObject object, JsonDeserializationContext context, ILootCondition[] conditionsIn) {
			return new LootingEnchantBonus(conditionsIn, LootSerializers.floatRangeFromJson(object.get("count")), object.has("limit") ? object.get("limit").getAsInt() : 0);
		}
	});
	private final RandomValueRange count;
	private final int limit;

	private LootingEnchantBonus(ILootCondition[] conditions, RandomValueRange countIn, int limitIn) {
		super(conditions);
		this.count = countIn;
		this.limit = limitIn;
	}

	@Override
	public LootFunctionType func_230425_b_() {
		return TYPE;
	}

	/**
	 * This class does not override func_215855_a, while Minecraft's version declares the killer
	 * entity parameter as required.
	 */
	@Override
	public ItemStack func_215859_a(ItemStack stack, LootContext context) {
		Entity killer = context.func_216031_c(LootParameters.field_216284_d);
		if (killer instanceof LivingEntity) {
			int looting = EnchantmentHelper.func_185284_a(net.minecraft.enchantment.Enchantments.field_185304_p, (LivingEntity) killer);
			if (looting == 0) {
				return stack;
			}
			float f = (float) looting * this.count.func_186507_b(context.func_216032_b());
			stack.func_190917_f(Math.round(f));
			if (this.limit > 0 && stack.func_190916_E() > this.limit) {
				stack.func_190920_e(this.limit);
			}
		}
		return stack;
	}

	/** builder */
	public static LootingEnchantBonus.Builder func_215915_a(RandomValueRange countIn) {
		return new LootingEnchantBonus.Builder(countIn);
	}

	public static class Builder extends LootFunction.Builder<LootingEnchantBonus.Builder> {
		private final RandomValueRange count;
		private int limit = 0;

		public Builder(RandomValueRange countIn) {
			this.count = countIn;
		}

		@Override
		protected LootingEnchantBonus.Builder func_212826_d_() {
			return this;
		}

		/** limit */
		public LootingEnchantBonus.Builder func_216072_a(int limitIn) {
			this.limit = limitIn;
			return this;
		}

		@Override
		public ILootFunction func_216052_b() {
			return new LootingEnchantBonus(this.func_216053_g(), this.count, this.limit);
		}
	}
}
