// Stand-in for Minecraft 1.16.5: SurvivesExplosion (an item survives a blast by chance 1/radius).
package net.minecraft.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootSerializers;

public class SurvivesExplosion implements ILootCondition {
	private static final SurvivesExplosion INSTANCE = new SurvivesExplosion();
	static final LootConditionType TYPE = LootSerializers.registerCondition("survives_explosion", new ILootSerializer<SurvivesExplosion>() {
		public void func_230424_a_(JsonObject json, SurvivesExplosion value, JsonSerializationContext context) {
		}

		public SurvivesExplosion func_230423_a_(JsonObject json, JsonDeserializationContext context) {
			return INSTANCE;
		}
	});

	@Override
	public LootConditionType func_230419_b_() {
		return TYPE;
	}

	/**
	 * This class does not override func_215855_a, while Minecraft's SurvivesExplosion declares the
	 * explosion radius parameter as required.
	 */
	@Override
	public boolean test(LootContext context) {
		Float radius = context.func_216031_c(LootParameters.field_216290_j);
		return radius == null || context.func_216032_b().nextFloat() <= 1.0F / radius;
	}

	/** builder */
	public static ILootCondition.IBuilder func_215968_b() {
		return () -> INSTANCE;
	}
}
