// Stand-in for Minecraft 1.16.5: ShapelessRecipeBuilder (ingredients and unlock criteria to recipe JSON).
package net.minecraft.data;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.ICriterionInstance;
import net.minecraft.advancements.IRequirementsStrategy;
import net.minecraft.advancements.criterion.RecipeUnlockedTrigger;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.tags.ITag;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

public class ShapelessRecipeBuilder {
	private final Item result;
	private final int count;
	private final List<Ingredient> ingredients = Lists.newArrayList();
	private final Advancement.Builder advancementBuilder = Advancement.Builder.func_200278_a();
	private String group;

	public ShapelessRecipeBuilder(IItemProvider resultIn, int countIn) {
		this.result = resultIn.func_199767_j();
		this.count = countIn;
	}

	/** shapelessRecipe */
	public static ShapelessRecipeBuilder func_200486_a(IItemProvider resultIn) {
		return new ShapelessRecipeBuilder(resultIn, 1);
	}

	/** shapelessRecipe with count */
	public static ShapelessRecipeBuilder func_200488_a(IItemProvider resultIn, int countIn) {
		return new ShapelessRecipeBuilder(resultIn, countIn);
	}

	/** addIngredient(tag) */
	public ShapelessRecipeBuilder func_203221_a(ITag<Item> tagIn) {
		return this.func_200489_a(Ingredient.func_199805_a(tagIn));
	}

	/** addIngredient(item) */
	public ShapelessRecipeBuilder func_200487_b(IItemProvider itemIn) {
		return this.func_200491_b(itemIn, 1);
	}

	/** addIngredient(item, quantity) */
	public ShapelessRecipeBuilder func_200491_b(IItemProvider itemIn, int quantity) {
		for (int i = 0; i < quantity; ++i) {
			this.func_200489_a(Ingredient.func_199804_a(itemIn));
		}
		return this;
	}

	/** addIngredient(ingredient) */
	public ShapelessRecipeBuilder func_200489_a(Ingredient ingredientIn) {
		return this.func_200492_a(ingredientIn, 1);
	}

	/** addIngredient(ingredient, quantity) */
	public ShapelessRecipeBuilder func_200492_a(Ingredient ingredientIn, int quantity) {
		for (int i = 0; i < quantity; ++i) {
			this.ingredients.add(ingredientIn);
		}
		return this;
	}

	/** addCriterion */
	public ShapelessRecipeBuilder func_200483_a(String name, ICriterionInstance criterionIn) {
		this.advancementBuilder.func_200275_a(name, criterionIn);
		return this;
	}

	/** setGroup */
	public ShapelessRecipeBuilder func_200490_a(String groupIn) {
		this.group = groupIn;
		return this;
	}

	/** build */
	public void func_200482_a(Consumer<IFinishedRecipe> consumerIn) {
		this.func_200485_a(consumerIn, this.result.getRegistryName());
	}

	/** build with a save name */
	public void func_200484_a(Consumer<IFinishedRecipe> consumerIn, String save) {
		ResourceLocation resultId = this.result.getRegistryName();
		if (new ResourceLocation(save).equals(resultId)) {
			throw new IllegalStateException("Shapeless Recipe " + save + " should remove its 'save' argument");
		}
		this.func_200485_a(consumerIn, new ResourceLocation(save));
	}

	/** build with an id */
	public void func_200485_a(Consumer<IFinishedRecipe> consumerIn, ResourceLocation id) {
		if (this.advancementBuilder.func_200277_c().isEmpty()) {
			throw new IllegalStateException("No way of obtaining recipe " + id);
		}
		this.advancementBuilder.func_200272_a(new ResourceLocation("recipes/root")).func_200275_a("has_the_recipe", RecipeUnlockedTrigger.func_235675_a_(id)).func_200271_a(AdvancementRewards.Builder.func_200280_c(id)).func_200270_a(IRequirementsStrategy.field_223215_b_);
		// An item with no creative tab gives an empty folder here, so the advancement id reads
		// recipes//<path>; Minecraft reads the tab with no null check and fails instead.
		String groupName = this.result.func_77640_w() == null ? "" : this.result.func_77640_w().func_200300_c();
		consumerIn.accept(new ShapelessRecipeBuilder.Result(id, this.result, this.count, this.group == null ? "" : this.group, this.ingredients, this.advancementBuilder, new ResourceLocation(id.func_110624_b(), "recipes/" + groupName + "/" + id.func_110623_a())));
	}

	public static class Result implements IFinishedRecipe {
		private final ResourceLocation id;
		private final Item result;
		private final int count;
		private final String group;
		private final List<Ingredient> ingredients;
		private final Advancement.Builder advancementBuilder;
		private final ResourceLocation advancementId;

		public Result(ResourceLocation idIn, Item resultIn, int countIn, String groupIn, List<Ingredient> ingredientsIn, Advancement.Builder advancementBuilderIn, ResourceLocation advancementIdIn) {
			this.id = idIn;
			this.result = resultIn;
			this.count = countIn;
			this.group = groupIn;
			this.ingredients = ingredientsIn;
			this.advancementBuilder = advancementBuilderIn;
			this.advancementId = advancementIdIn;
		}

		@Override
		public void func_218610_a(JsonObject json) {
			if (!this.group.isEmpty()) {
				json.addProperty("group", this.group);
			}
			JsonArray array = new JsonArray();
			for (Ingredient ingredient : this.ingredients) {
				array.add(ingredient.func_200304_c());
			}
			json.add("ingredients", array);
			JsonObject resultJson = new JsonObject();
			resultJson.addProperty("item", String.valueOf(this.result.getRegistryName()));
			if (this.count > 1) {
				resultJson.addProperty("count", this.count);
			}
			json.add("result", resultJson);
		}

		@Override
		public IRecipeSerializer<?> func_218609_c() {
			return IRecipeSerializer.field_222158_b;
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
