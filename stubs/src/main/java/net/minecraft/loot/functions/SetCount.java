// Stand-in for Minecraft 1.16.5: SetCount (sets the stack size from a random range).
package net.minecraft.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.ConstantRange;
import net.minecraft.loot.IRandomRange;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.LootSerializers;
import net.minecraft.loot.conditions.ILootCondition;

public class SetCount extends LootFunction {
	/**
	 * This stub registers the type when SetCount initialises. Minecraft keeps it as a
	 * LootFunctionManager constant.
	 */
	static final LootFunctionType TYPE = LootSerializers.registerFunction("set_count", new LootFunction.Serializer<SetCount>() {
		@Override
		public void func_230424_a_(JsonObject json, SetCount value, JsonSerializationContext context) {
			super.func_230424_a_(json, value, context);
			json.add("count", LootSerializers.rangeToJson(value.countRange));
		}

		@Override
		public SetCount func_186530_b(JsonObject object, JsonDeserializationContext context, ILootCondition[] conditionsIn) {
			return new SetCount(conditionsIn, LootSerializers.rangeFromJson(object.get("count")));
		}
	});
	private final IRandomRange countRange;

	private SetCount(ILootCondition[] conditionsIn, IRandomRange countRangeIn) {
		super(conditionsIn);
		this.countRange = countRangeIn;
	}

	@Override
	public LootFunctionType func_230425_b_() {
		return TYPE;
	}

	@Override
	public ItemStack func_215859_a(ItemStack stack, LootContext context) {
		stack.func_190920_e(this.countRange.func_186511_a(context.func_216032_b()));
		return stack;
	}

	/** builder */
	public static LootFunction.Builder<?> func_215932_a(IRandomRange countRangeIn) {
		return func_215860_a((conditions) -> new SetCount(conditions, countRangeIn));
	}
}
