// Stand-in for Minecraft 1.16.5: ExplosionDecay (each item survives a blast by chance 1/radius).
package net.minecraft.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootSerializers;
import net.minecraft.loot.conditions.ILootCondition;

public class ExplosionDecay extends LootFunction {
	/**
	 * This stub registers the function type when the class initialises. Minecraft declares it as a
	 * constant in LootFunctionManager.
	 */
	static final LootFunctionType TYPE = LootSerializers.registerFunction("explosion_decay", new LootFunction.Serializer<ExplosionDecay>() {
		@Override
		public ExplosionDecay func_186530_b(JsonObject object, JsonDeserializationContext context, ILootCondition[] conditionsIn) {
			return new ExplosionDecay(conditionsIn);
		}
	});

	private ExplosionDecay(ILootCondition[] conditionsIn) {
		super(conditionsIn);
	}

	@Override
	public LootFunctionType func_230425_b_() {
		return TYPE;
	}

	@Override
	public ItemStack func_215859_a(ItemStack stack, LootContext context) {
		Float radius = context.func_216031_c(LootParameters.field_216290_j);
		if (radius != null) {
			float chance = 1.0F / radius;
			int kept = 0;
			for (int i = 0; i < stack.func_190916_E(); ++i) {
				if (context.func_216032_b().nextFloat() <= chance) {
					++kept;
				}
			}
			stack.func_190920_e(kept);
		}
		return stack;
	}

	/** builder */
	public static LootFunction.Builder<?> func_215863_b() {
		return func_215860_a(ExplosionDecay::new);
	}
}
