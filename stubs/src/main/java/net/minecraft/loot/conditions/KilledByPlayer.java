// Stand-in for Minecraft 1.16.5: KilledByPlayer (a player dealt the killing damage).
package net.minecraft.loot.conditions;

import java.util.Set;

import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameter;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootSerializers;

public class KilledByPlayer implements ILootCondition {
	private static final KilledByPlayer INSTANCE = new KilledByPlayer();
	/**
	 * As in Alternative, this stub registers the type when the class initialises. Minecraft
	 * declares it as a LootConditionManager constant.
	 */
	static final LootConditionType TYPE = LootSerializers.registerCondition("killed_by_player", new ILootSerializer<KilledByPlayer>() {
		public void func_230424_a_(JsonObject json, KilledByPlayer value, JsonSerializationContext context) {
		}

		public KilledByPlayer func_230423_a_(JsonObject json, JsonDeserializationContext context) {
			return INSTANCE;
		}
	});

	@Override
	public LootConditionType func_230419_b_() {
		return TYPE;
	}

	@Override
	public Set<LootParameter<?>> func_215855_a() {
		return ImmutableSet.of(LootParameters.field_216282_b);
	}

	@Override
	public boolean test(LootContext context) {
		return context.func_216033_a(LootParameters.field_216282_b);
	}

	/** builder */
	public static ILootCondition.IBuilder func_215994_b() {
		return () -> INSTANCE;
	}
}
