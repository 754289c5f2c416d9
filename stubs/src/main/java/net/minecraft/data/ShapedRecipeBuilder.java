// Stand-in for Minecraft 1.16.5: ShapedRecipeBuilder (pattern, keys and unlock criteria to recipe JSON).
package net.minecraft.data;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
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

public class ShapedRecipeBuilder {
	private final Item result;
	private final int count;
	private final List<String> pattern = Lists.newArrayList();
	private final Map<Character, Ingredient> key = Maps.newLinkedHashMap();
	private final Advancement.Builder advancementBuilder = Advancement.Builder.func_200278_a();
	private String group;

	public ShapedRecipeBuilder(IItemProvider resultIn, int countIn) {
		this.result = resultIn.func_199767_j();
		this.count = countIn;
	}

	/** shapedRecipe */
	public static ShapedRecipeBuilder func_200470_a(IItemProvider resultIn) {
		return func_200468_a(resultIn, 1);
	}

	/** shapedRecipe with count */
	public static ShapedRecipeBuilder func_200468_a(IItemProvider resultIn, int countIn) {
		return new ShapedRecipeBuilder(resultIn, countIn);
	}

	/** key(tag) */
	public ShapedRecipeBuilder func_200469_a(Character symbol, ITag<Item> tagIn) {
		return this.func_200471_a(symbol, Ingredient.func_199805_a(tagIn));
	}

	/** key(item) */
	public ShapedRecipeBuilder func_200462_a(Character symbol, IItemProvider itemIn) {
		return this.func_200471_a(symbol, Ingredient.func_199804_a(itemIn));
	}

	/** key(ingredient) */
	public ShapedRecipeBuilder func_200471_a(Character symbol, Ingredient ingredientIn) {
		if (this.key.containsKey(symbol)) {
			throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
		} else if (symbol == ' ') {
			throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
		}
		this.key.put(symbol, ingredientIn);
		return this;
	}

	/** patternLine */
	public ShapedRecipeBuilder func_200472_a(String patternIn) {
		if (!this.pattern.isEmpty() && patternIn.length() != this.pattern.get(0).length()) {
			throw new IllegalArgumentException("Pattern must be the same width on every line!");
		}
		this.pattern.add(patternIn);
		return this;
	}

	/** addCriterion */
	public ShapedRecipeBuilder func_200465_a(String name, ICriterionInstance criterionIn) {
		this.advancementBuilder.func_200275_a(name, criterionIn);
		return this;
	}

	/** setGroup */
	public ShapedRecipeBuilder func_200473_b(String groupIn) {
		this.group = groupIn;
		return this;
	}

	/** build (id from the result) */
	public void func_200464_a(Consumer<IFinishedRecipe> consumerIn) {
		this.func_200467_a(consumerIn, this.result.getRegistryName());
	}

	/** build with a save name */
	public void func_200466_a(Consumer<IFinishedRecipe> consumerIn, String save) {
		ResourceLocation resultId = this.result.getRegistryName();
		if (new ResourceLocation(save).equals(resultId)) {
			throw new IllegalStateException("Shaped Recipe " + save + " should remove its 'save' argument");
		}
		this.func_200467_a(consumerIn, new ResourceLocation(save));
	}

	/** build with an id */
	public void func_200467_a(Consumer<IFinishedRecipe> consumerIn, ResourceLocation id) {
		this.validate(id);
		this.advancementBuilder.func_200272_a(new ResourceLocation("recipes/root")).func_200275_a("has_the_recipe", RecipeUnlockedTrigger.func_235675_a_(id)).func_200271_a(AdvancementRewards.Builder.func_200280_c(id)).func_200270_a(IRequirementsStrategy.field_223215_b_);
		// An item with no creative tab gives an empty folder here, so the advancement id reads
		// recipes//<path>; Minecraft reads the tab with no null check and fails instead.
		String groupName = this.result.func_77640_w() == null ? "" : this.result.func_77640_w().func_200300_c();
		consumerIn.accept(new ShapedRecipeBuilder.Result(id, this.result, this.count, this.group == null ? "" : this.group, this.pattern, this.key, this.advancementBuilder, new ResourceLocation(id.func_110624_b(), "recipes/" + groupName + "/" + id.func_110623_a())));
	}

	private void validate(ResourceLocation id) {
		if (this.pattern.isEmpty()) {
			throw new IllegalStateException("No pattern is defined for shaped recipe " + id + "!");
		}
		Set<Character> unused = Sets.newHashSet(this.key.keySet());
		unused.remove(' ');
		for (String line : this.pattern) {
			for (int i = 0; i < line.length(); ++i) {
				char c = line.charAt(i);
				if (!this.key.containsKey(c) && c != ' ') {
					throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + c + "'");
				}
				unused.remove(c);
			}
		}
		if (!unused.isEmpty()) {
			throw new IllegalStateException("Ingredients are defined but not used in pattern for recipe " + id);
		}
		if (this.pattern.size() == 1 && this.pattern.get(0).length() == 1) {
			throw new IllegalStateException("Shaped recipe " + id + " only takes in a single item - should it be a shapeless recipe instead?");
		}
		if (this.advancementBuilder.func_200277_c().isEmpty()) {
			throw new IllegalStateException("No way of obtaining recipe " + id);
		}
	}

	public class Result implements IFinishedRecipe {
		private final ResourceLocation id;
		private final Item result;
		private final int count;
		private final String group;
		private final List<String> pattern;
		private final Map<Character, Ingredient> key;
		private final Advancement.Builder advancementBuilder;
		private final ResourceLocation advancementId;

		public Result(ResourceLocation idIn, Item resultIn, int countIn, String groupIn, List<String> patternIn, Map<Character, Ingredient> keyIn, Advancement.Builder advancementBuilderIn, ResourceLocation advancementIdIn) {
			this.id = idIn;
			this.result = resultIn;
			this.count = countIn;
			this.group = groupIn;
			this.pattern = patternIn;
			this.key = keyIn;
			this.advancementBuilder = advancementBuilderIn;
			this.advancementId = advancementIdIn;
		}

		@Override
		public void func_218610_a(JsonObject json) {
			if (!this.group.isEmpty()) {
				json.addProperty("group", this.group);
			}
			JsonArray patternJson = new JsonArray();
			for (String s : this.pattern) {
				patternJson.add(s);
			}
			json.add("pattern", patternJson);
			JsonObject keyJson = new JsonObject();
			for (Map.Entry<Character, Ingredient> entry : this.key.entrySet()) {
				keyJson.add(String.valueOf(entry.getKey()), entry.getValue().func_200304_c());
			}
			json.add("key", keyJson);
			JsonObject resultJson = new JsonObject();
			resultJson.addProperty("item", String.valueOf(this.result.getRegistryName()));
			if (this.count > 1) {
				resultJson.addProperty("count", this.count);
			}
			json.add("result", resultJson);
		}

		@Override
		public IRecipeSerializer<?> func_218609_c() {
			return IRecipeSerializer.field_222157_a;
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
