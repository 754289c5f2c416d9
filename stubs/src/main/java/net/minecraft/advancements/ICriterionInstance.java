// Stand-in for Minecraft 1.16.5: ICriterionInstance (one configured criterion of a trigger).
package net.minecraft.advancements;

import com.google.gson.JsonObject;

import net.minecraft.loot.ConditionArraySerializer;
import net.minecraft.util.ResourceLocation;

public interface ICriterionInstance {
	/** getId: the trigger's id */
	ResourceLocation func_192244_a();

	/** serialize */
	JsonObject func_230240_a_(ConditionArraySerializer conditions);
}
