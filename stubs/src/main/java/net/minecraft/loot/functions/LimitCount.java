// Stand-in for Minecraft 1.16.5: LimitCount (clamps the stack size).
package net.minecraft.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.IntClamper;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.LootSerializers;
import net.minecraft.loot.conditions.ILootCondition;

public class LimitCount extends LootFunction {
	/**
	 * As in ExplosionDecay, this stub registers the type at class initialisation. In Minecraft it
	 * is a LootFunctionManager constant.
	 */
	static final LootFunctionType TYPE = LootSerializers.registerFunction("limit_count", new LootFunction.Serializer<LimitCount>() {
		@Override
		public void func_230424_a_(JsonObject json, LimitCount value, JsonSerializationContext context) {
			super.func_230424_a_(json, value, context);
			json.add("limit", value.limiter.toJson());
		}

		@Override
		public LimitCount func_186530_b(JsonObject object, JsonDeserializationContext context, ILootCondition[] conditionsIn) {
			return new LimitCount(conditionsIn, IntClamper.fromJson(object.getAsJsonObject("limit")));
		}
	});
	private final IntClamper limiter;

	private LimitCount(ILootCondition[] conditionsIn, IntClamper limiterIn) {
		super(conditionsIn);
		this.limiter = limiterIn;
	}

	@Override
	public LootFunctionType func_230425_b_() {
		return TYPE;
	}

	@Override
	public ItemStack func_215859_a(ItemStack stack, LootContext context) {
		stack.func_190920_e(this.limiter.applyAsInt(stack.func_190916_E()));
		return stack;
	}

	/** builder */
	public static LootFunction.Builder<?> func_215911_a(IntClamper limiterIn) {
		return func_215860_a((conditions) -> new LimitCount(conditions, limiterIn));
	}
}
