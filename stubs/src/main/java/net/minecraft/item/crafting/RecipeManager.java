// Stand-in for Minecraft 1.16.5: RecipeManager (the loaded recipes by type and id).
package net.minecraft.item.crafting;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class RecipeManager {
	private final Map<IRecipeType<?>, Map<ResourceLocation, IRecipe<?>>> recipes = new HashMap<>();

	/** Adds (or replaces) a recipe. */
	public void addRecipe(IRecipe<?> recipe) {
		// Minecraft's manager has no such method and fills its maps from loaded data. Here recipes
		// enter only through this call, and a recipe with an existing type and id replaces the
		// earlier one.
		this.recipes.computeIfAbsent(recipe.func_222127_g(), k -> new LinkedHashMap<>()).put(recipe.func_199560_c(), recipe);
	}

	/** getRecipe: the first recipe of the type that matches the inventory */
	@SuppressWarnings("unchecked")
	public <C extends IInventory, T extends IRecipe<C>> Optional<T> func_215371_a(IRecipeType<T> recipeTypeIn, C inventoryIn, World worldIn) {
		for (IRecipe<?> recipe : this.getRecipes(recipeTypeIn).values()) {
			Optional<T> match = recipeTypeIn.func_222148_a((IRecipe<C>) recipe, worldIn, inventoryIn);
			if (match.isPresent()) {
				return match;
			}
		}
		return Optional.empty();
	}

	/** getRecipesForType */
	@SuppressWarnings("unchecked")
	public <C extends IInventory, T extends IRecipe<C>> List<T> func_241447_a_(IRecipeType<T> recipeType) {
		return this.getRecipes(recipeType).values().stream().map((recipe) -> (T) recipe).collect(Collectors.toList());
	}

	/** getRecipes matching, in id order */
	@SuppressWarnings("unchecked")
	public <C extends IInventory, T extends IRecipe<C>> List<T> func_215370_b(IRecipeType<T> recipeTypeIn, C inventoryIn, World worldIn) {
		// Matches come back in the order the recipes were added, unlike Minecraft, which sorts
		// them by the description id of their result item.
		return this.getRecipes(recipeTypeIn).values().stream().flatMap((recipe) -> {
			Optional<T> o = recipeTypeIn.func_222148_a((IRecipe<C>) recipe, worldIn, inventoryIn);
			return o.isPresent() ? java.util.stream.Stream.of(o.get()) : java.util.stream.Stream.empty();
		}).collect(Collectors.toList());
	}

	private Map<ResourceLocation, IRecipe<?>> getRecipes(IRecipeType<?> recipeType) {
		Map<ResourceLocation, IRecipe<?>> map = this.recipes.get(recipeType);
		return map == null ? new HashMap<>() : map;
	}

	/** getRecipe by id */
	public Optional<? extends IRecipe<?>> func_215367_a(ResourceLocation recipeId) {
		for (Map<ResourceLocation, IRecipe<?>> map : this.recipes.values()) {
			IRecipe<?> recipe = map.get(recipeId);
			if (recipe != null) {
				return Optional.of(recipe);
			}
		}
		return Optional.empty();
	}

	/** getRecipes */
	public Collection<IRecipe<?>> func_199510_b() {
		return this.recipes.values().stream().flatMap((map) -> map.values().stream()).collect(Collectors.toSet());
	}

	/** getKeys */
	public java.util.stream.Stream<ResourceLocation> func_199511_d() {
		return this.recipes.values().stream().flatMap((map) -> map.keySet().stream());
	}
}
