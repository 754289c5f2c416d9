// Stand-in for Minecraft 1.16.5: CookingRecipeBuilder (smelting, blasting, smoking... recipes to JSON).
package net.minecraft.data;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.ICriterionInstance;
import net.minecraft.advancements.IRequirementsStrategy;
import net.minecraft.advancements.criterion.RecipeUnlockedTrigger;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

public class CookingRecipeBuilder {
	private final Item result;
	private final Ingredient ingredient;
	private final float experience;
	private final int cookingTime;
	private final Advancement.Builder advancementBuilder = Advancement.Builder.func_200278_a();
	private String group;
	private final IRecipeSerializer<?> recipeSerializer;

	private CookingRecipeBuilder(IItemProvider resultIn, Ingredient ingredientIn, float experienceIn, int cookingTimeIn, IRecipeSerializer<?> serializer) {
		this.result = resultIn.func_199767_j();
		this.ingredient = ingredientIn;
		this.experience = experienceIn;
		this.cookingTime = cookingTimeIn;
		this.recipeSerializer = serializer;
	}

	/** cookingRecipe */
	public static CookingRecipeBuilder func_218631_a(Ingredient ingredientIn, IItemProvider resultIn, float experienceIn, int cookingTimeIn, IRecipeSerializer<?> serializer) {
		return new CookingRecipeBuilder(resultIn, ingredientIn, experienceIn, cookingTimeIn, serializer);
	}

	/** blastingRecipe */
	public static CookingRecipeBuilder func_218633_b(Ingredient ingredientIn, IItemProvider resultIn, float experienceIn, int cookingTimeIn) {
		return func_218631_a(ingredientIn, resultIn, experienceIn, cookingTimeIn, IRecipeSerializer.field_222172_p);
	}

	/** smeltingRecipe */
	public static CookingRecipeBuilder func_218629_c(Ingredient ingredientIn, IItemProvider resultIn, float experienceIn, int cookingTimeIn) {
		return func_218631_a(ingredientIn, resultIn, experienceIn, cookingTimeIn, IRecipeSerializer.field_222171_o);
	}

	/** addCriterion */
	public CookingRecipeBuilder func_218628_a(String name, ICriterionInstance criterionIn) {
		this.advancementBuilder.func_200275_a(name, criterionIn);
		return this;
	}

	/** build */
	public void func_218630_a(Consumer<IFinishedRecipe> consumerIn) {
		this.func_218635_a(consumerIn, this.result.getRegistryName());
	}

	/** build with a save name */
	public void func_218632_a(Consumer<IFinishedRecipe> consumerIn, String save) {
		ResourceLocation resultId = this.result.getRegistryName();
		ResourceLocation id = new ResourceLocation(save);
		if (id.equals(resultId)) {
			throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument");
		}
		this.func_218635_a(consumerIn, id);
	}

	/** build with an id */
	public void func_218635_a(Consumer<IFinishedRecipe> consumerIn, ResourceLocation id) {
		if (this.advancementBuilder.func_200277_c().isEmpty()) {
			throw new IllegalStateException("No way of obtaining recipe " + id);
		}
		this.advancementBuilder.func_200272_a(new ResourceLocation("recipes/root")).func_200275_a("has_the_recipe", RecipeUnlockedTrigger.func_235675_a_(id)).func_200271_a(AdvancementRewards.Builder.func_200280_c(id)).func_200270_a(IRequirementsStrategy.field_223215_b_);
		// An item with no creative tab gives an empty folder here, so the advancement id reads
		// recipes//<path>; Minecraft reads the tab with no null check and fails instead.
		String groupName = this.result.func_77640_w() == null ? "" : this.result.func_77640_w().func_200300_c();
		consumerIn.accept(new CookingRecipeBuilder.Result(id, this.group == null ? "" : this.group, this.ingredient, this.result, this.experience, this.cookingTime, this.advancementBuilder, new ResourceLocation(id.func_110624_b(), "recipes/" + groupName + "/" + id.func_110623_a()), this.recipeSerializer));
	}

	public static class Result implements IFinishedRecipe {
		private final ResourceLocation id;
		private final String group;
		private final Ingredient ingredient;
		private final Item result;
		private final float experience;
		private final int cookingTime;
		private final Advancement.Builder advancementBuilder;
		private final ResourceLocation advancementId;
		private final IRecipeSerializer<?> serializer;

		public Result(ResourceLocation idIn, String groupIn, Ingredient ingredientIn, Item resultIn, float experienceIn, int cookingTimeIn, Advancement.Builder advancementBuilderIn, ResourceLocation advancementIdIn, IRecipeSerializer<?> serializerIn) {
			this.id = idIn;
			this.group = groupIn;
			this.ingredient = ingredientIn;
			this.result = resultIn;
			this.experience = experienceIn;
			this.cookingTime = cookingTimeIn;
			this.advancementBuilder = advancementBuilderIn;
			this.advancementId = advancementIdIn;
			this.serializer = serializerIn;
		}

		@Override
		public void func_218610_a(JsonObject json) {
			if (!this.group.isEmpty()) {
				json.addProperty("group", this.group);
			}
			json.add("ingredient", this.ingredient.func_200304_c());
			json.addProperty("result", String.valueOf(this.result.getRegistryName()));
			json.addProperty("experience", this.experience);
			json.addProperty("cookingtime", this.cookingTime);
		}

		@Override
		public IRecipeSerializer<?> func_218609_c() {
			return this.serializer;
		}

		@Override
		public ResourceLocation func_200442_b() {
			return this.id;
		}

		@Nullable
		@Override
		public JsonObject func_200440_c() {
			return this.advancementBuilder.func_200273_b();
		}

		@Nullable
		@Override
		public ResourceLocation func_200443_d() {
			return this.advancementId;
		}
	}
}
