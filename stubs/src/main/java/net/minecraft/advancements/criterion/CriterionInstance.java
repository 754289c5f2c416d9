// Stand-in for Minecraft 1.16.5: CriterionInstance (a criterion with its trigger id and player conditions).
package net.minecraft.advancements.criterion;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.advancements.ICriterionInstance;
import net.minecraft.loot.ConditionArraySerializer;
import net.minecraft.util.ResourceLocation;

public abstract class CriterionInstance implements ICriterionInstance {
	private final ResourceLocation criterion;
	private final EntityPredicate.AndPredicate playerCondition;

	public CriterionInstance(ResourceLocation criterion, EntityPredicate.AndPredicate playerCondition) {
		this.criterion = criterion;
		this.playerCondition = playerCondition;
	}

	@Override
	public ResourceLocation func_192244_a() {
		return this.criterion;
	}

	/** getPlayerCondition */
	protected EntityPredicate.AndPredicate func_235810_b_() {
		return this.playerCondition;
	}

	@Override
	public JsonObject func_230240_a_(ConditionArraySerializer conditions) {
		JsonObject json = new JsonObject();
		JsonElement player = this.playerCondition.func_234586_a_(conditions);
		// A player condition that serializes to JSON null adds no "player" key in this stub;
		// Minecraft always adds it, holding JSON null.
		if (!player.isJsonNull()) {
			json.add("player", player);
		}
		return json;
	}

	@Override
	public String toString() {
		return "AbstractCriterionInstance{criterion=" + this.criterion + '}';
	}
}
