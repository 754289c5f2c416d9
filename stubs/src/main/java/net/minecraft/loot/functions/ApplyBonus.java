// Stand-in for Minecraft 1.16.5: ApplyBonus (more drops per level of an enchantment on the tool).
package net.minecraft.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootSerializers;
import net.minecraft.loot.conditions.ILootCondition;

public class ApplyBonus extends LootFunction {
	static final LootFunctionType TYPE = LootSerializers.registerFunction("apply_bonus", new LootFunction.Serializer<ApplyBonus>() {
		@Override
		public void func_230424_a_(JsonObject json, ApplyBonus value, JsonSerializationContext context) {
			super.func_230424_a_(json, value, context);
			json.addProperty("enchantment", String.valueOf(value.enchantment.getRegistryName()));
			json.addProperty("formula", value.formula);
			if (value.formula.equals("minecraft:binomial_with_bonus_count")) {
				JsonObject params = new JsonObject();
				params.addProperty("extra", value.extra);
				params.addProperty("probability", value.probability);
				json.add("parameters", params);
			} else if (value.formula.equals("minecraft:uniform_bonus_count")) {
				JsonObject params = new JsonObject();
				params.addProperty("bonusMultiplier", value.extra);
				json.add("parameters", params);
			}
		}

		@Override
		public ApplyBonus func_186530_b(JsonObject object, JsonDeserializationContext context, ILootCondition[] conditionsIn) {
			Enchantment enchantment = net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.getValue(new net.minecraft.util.ResourceLocation(object.get("enchantment").getAsString()));
			// Any formula string is accepted here, and one other than the two named ones later
			// acts as ore drops; Minecraft throws a JsonParseException for an unknown formula id.
			String formula = object.get("formula").getAsString();
			JsonObject params = object.has("parameters") ? object.getAsJsonObject("parameters") : new JsonObject();
			// Missing parameters default to 0 here, and either key fills extra for any formula;
			// Minecraft's binomial reader requires extra and probability, and its uniform reader
			// requires bonusMultiplier.
			int extra = params.has("extra") ? params.get("extra").getAsInt() : params.has("bonusMultiplier") ? params.get("bonusMultiplier").getAsInt() : 0;
			float probability = params.has("probability") ? params.get("probability").getAsFloat() : 0.0F;
			return new ApplyBonus(conditionsIn, enchantment, formula, extra, probability);
		}
	});
	private final Enchantment enchantment;
	private final String formula;
	private final int extra;
	private final float probability;

	private ApplyBonus(ILootCondition[] conditions, Enchantment enchantment, String formula, int extra, float probability) {
		super(conditions);
		this.enchantment = enchantment;
		this.formula = formula;
		this.extra = extra;
		this.probability = probability;
	}

	@Override
	public LootFunctionType func_230425_b_() {
		return TYPE;
	}

	/**
	 * This class does not override func_215855_a, while Minecraft's ApplyBonus declares the tool
	 * parameter as required.
	 */
	@Override
	public ItemStack func_215859_a(ItemStack stack, LootContext context) {
		ItemStack tool = context.func_216031_c(LootParameters.field_216289_i);
		if (tool != null) {
			int level = EnchantmentHelper.func_77506_a(this.enchantment, tool);
			int count = stack.func_190916_E();
			if (this.formula.equals("minecraft:binomial_with_bonus_count")) {
				for (int i = 0; i < level + this.extra; ++i) {
					if (context.func_216032_b().nextFloat() < this.probability) {
						++count;
					}
				}
			} else if (this.formula.equals("minecraft:uniform_bonus_count")) {
				if (level > 0) {
					count += context.func_216032_b().nextInt(this.extra * level + 1);
				}
			} else if (level > 0) {
				int i = context.func_216032_b().nextInt(level + 2) - 1;
				count *= Math.max(0, i) + 1;
			}
			stack.func_190920_e(count);
		}
		return stack;
	}

	/** binomialWithBonusCount */
	public static LootFunction.Builder<?> func_215870_a(Enchantment enchantment, float probability, int extra) {
		return func_215860_a((conditions) -> new ApplyBonus(conditions, enchantment, "minecraft:binomial_with_bonus_count", extra, probability));
	}

	/** oreDrops */
	public static LootFunction.Builder<?> func_215869_a(Enchantment enchantment) {
		return func_215860_a((conditions) -> new ApplyBonus(conditions, enchantment, "minecraft:ore_drops", 0, 0.0F));
	}

	/** uniformBonusCount */
	public static LootFunction.Builder<?> func_215871_b(Enchantment enchantment) {
		return func_215860_a((conditions) -> new ApplyBonus(conditions, enchantment, "minecraft:uniform_bonus_count", 1, 0.0F));
	}

	/** uniformBonusCount with multiplier */
	public static LootFunction.Builder<?> func_215865_a(Enchantment enchantment, int multiplier) {
		return func_215860_a((conditions) -> new ApplyBonus(conditions, enchantment, "minecraft:uniform_bonus_count", multiplier, 0.0F));
	}
}
