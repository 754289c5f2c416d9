// Stand-in for Minecraft 1.16.5: RecipeUnlockedTrigger (the player has a recipe).
package net.minecraft.advancements.criterion;

import com.google.gson.JsonObject;

import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.loot.ConditionArraySerializer;
import net.minecraft.util.ResourceLocation;

public class RecipeUnlockedTrigger extends AbstractCriterionTrigger<RecipeUnlockedTrigger.Instance> {
	private static final ResourceLocation ID = new ResourceLocation("recipe_unlocked");

	@Override
	public ResourceLocation func_192163_a() {
		return ID;
	}

	@Override
	public RecipeUnlockedTrigger.Instance func_230241_b_(JsonObject json, EntityPredicate.AndPredicate entityPredicate, ConditionArrayParser conditionsParser) {
		// A missing "recipe" key throws NullPointerException here, where the game throws a
		// JsonSyntaxException.
		return new RecipeUnlockedTrigger.Instance(entityPredicate, new ResourceLocation(json.get("recipe").getAsString()));
	}

	/** create */
	public static RecipeUnlockedTrigger.Instance func_235675_a_(ResourceLocation recipe) {
		return new RecipeUnlockedTrigger.Instance(EntityPredicate.AndPredicate.field_234582_a_, recipe);
	}

	public static class Instance extends CriterionInstance {
		private final ResourceLocation recipe;

		public Instance(EntityPredicate.AndPredicate player, ResourceLocation recipe) {
			super(RecipeUnlockedTrigger.ID, player);
			this.recipe = recipe;
		}

		@Override
		public JsonObject func_230240_a_(ConditionArraySerializer conditions) {
			JsonObject json = super.func_230240_a_(conditions);
			json.addProperty("recipe", this.recipe.toString());
			return json;
		}
	}
}
