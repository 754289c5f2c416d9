// Stand-in for Minecraft 1.16.5: SetDamage (sets remaining durability as a fraction).
package net.minecraft.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.LootSerializers;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.conditions.ILootCondition;

public class SetDamage extends LootFunction {
	static final LootFunctionType TYPE = LootSerializers.registerFunction("set_damage", new LootFunction.Serializer<SetDamage>() {
		@Override
		public void func_230424_a_(JsonObject json, SetDamage value, JsonSerializationContext context) {
			super.func_230424_a_(json, value, context);
			json.add("damage", LootSerializers.rangeToJson(value.damageRange));
		}

		@Override
		public SetDamage func_186530_b(JsonObject object, JsonDeserializationContext context, ILootCondition[] conditionsIn) {
			return new SetDamage(conditionsIn, LootSerializers.floatRangeFromJson(object.get("damage")));
		}
	});
	private final RandomValueRange damageRange;

	private SetDamage(ILootCondition[] conditionsIn, RandomValueRange damageRangeIn) {
		super(conditionsIn);
		this.damageRange = damageRangeIn;
	}

	@Override
	public LootFunctionType func_230425_b_() {
		return TYPE;
	}

	@Override
	public ItemStack func_215859_a(ItemStack stack, LootContext context) {
		if (stack.func_77984_f()) {
			float f = 1.0F - this.damageRange.func_186507_b(context.func_216032_b());
			// This rounds to the nearest value where Minecraft floors: with max damage 250 and a
			// drawn 0.297, f * 250 is 175.75, giving 176 here but 175 in Minecraft.
			stack.func_196085_b(Math.round(f * (float) stack.func_77958_k()));
		}
		return stack;
	}

	/** builder */
	public static LootFunction.Builder<?> func_215931_a(RandomValueRange damageRangeIn) {
		return func_215860_a((conditions) -> new SetDamage(conditions, damageRangeIn));
	}
}
