// Stand-in for Minecraft 1.16.5: Criterion (holds one criterion instance of an advancement).
package net.minecraft.advancements;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.loot.ConditionArraySerializer;

public class Criterion {
	@Nullable
	private final ICriterionInstance criterionInstance;

	public Criterion(ICriterionInstance criterionInstanceIn) {
		this.criterionInstance = criterionInstanceIn;
	}

	public Criterion() {
		this.criterionInstance = null;
	}

	/** getCriterionInstance */
	@Nullable
	public ICriterionInstance func_192143_a() {
		return this.criterionInstance;
	}

	/** deserialize: the trigger named by "trigger" reads the "conditions" */
	public static Criterion deserialize(JsonObject json, net.minecraft.loot.ConditionArrayParser conditionParser) {
		net.minecraft.util.ResourceLocation id = new net.minecraft.util.ResourceLocation(json.get("trigger").getAsString());
		ICriterionTrigger<?> trigger = CriteriaTriggers.func_192119_a(id);
		if (trigger == null) {
			throw new com.google.gson.JsonSyntaxException("Invalid criterion trigger: " + id);
		}
		JsonObject conditions = json.has("conditions") ? json.getAsJsonObject("conditions") : new JsonObject();
		return new Criterion(trigger.func_230307_a_(conditions, conditionParser));
	}

	/** serialize */
	public JsonObject func_200088_a() {
		JsonObject json = new JsonObject();
		// With no instance this writes an empty object, where Minecraft throws a JSON syntax error
		// for a missing trigger.
		if (this.criterionInstance != null) {
			json.addProperty("trigger", this.criterionInstance.func_192244_a().toString());
			JsonObject conditions = this.criterionInstance.func_230240_a_(ConditionArraySerializer.field_235679_a_);
			if (conditions.size() != 0) {
				json.add("conditions", conditions);
			}
		}
		return json;
	}
}
