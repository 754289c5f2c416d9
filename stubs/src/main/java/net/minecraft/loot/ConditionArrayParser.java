// Stand-in for Minecraft 1.16.5: ConditionArrayParser (reads criteria loot conditions; keeps the advancement id).
package net.minecraft.loot;

import com.google.gson.JsonArray;

import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;

public class ConditionArrayParser {
	private final ResourceLocation field_234045_a_;

	public ConditionArrayParser(ResourceLocation id, Object conditionManager) {
		this.field_234045_a_ = id;
	}

	/** getId */
	public ResourceLocation func_234046_a_() {
		return this.field_234045_a_;
	}

	/** parse: conditions are not evaluated by the stand-in, so none are returned */
	public ILootCondition[] func_234050_a_(JsonArray array, String name, LootParameterSet set) {
		return new ILootCondition[0];
	}
}
