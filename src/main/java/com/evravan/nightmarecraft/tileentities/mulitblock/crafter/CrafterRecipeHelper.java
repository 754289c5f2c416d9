package com.evravan.nightmarecraft.tileentities.mulitblock.crafter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraft.util.NonNullList;

/**
 * Matches the crafter's 3x3 pattern (nine stacks, row by row) against crafting recipes, the way a
 * crafting table would: a shaped recipe may sit anywhere in the grid and may be mirrored, with
 * every cell outside it empty; a shapeless recipe needs each ingredient met by a different stack
 * and no stack left over. Neither check changes the list or its stacks.
 */
public class CrafterRecipeHelper {
	private static final int GRID = 3;

	public static boolean checkShapedRecipe(List<ItemStack> grid, ShapedRecipe recipe) {
		int width = recipe.func_192403_f();
		int height = recipe.func_192404_g();
		NonNullList<Ingredient> ingredients = recipe.func_192400_c();
		for (int offsetX = 0; offsetX + width <= GRID; offsetX++) {
			for (int offsetY = 0; offsetY + height <= GRID; offsetY++) {
				if (matchesAt(grid, ingredients, width, height, offsetX, offsetY, false)
						|| matchesAt(grid, ingredients, width, height, offsetX, offsetY, true)) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean matchesAt(List<ItemStack> grid, NonNullList<Ingredient> ingredients, int width, int height, int offsetX, int offsetY, boolean mirrored) {
		for (int x = 0; x < GRID; x++) {
			for (int y = 0; y < GRID; y++) {
				ItemStack stack = stackAt(grid, x, y);
				int rx = x - offsetX;
				int ry = y - offsetY;
				if (rx < 0 || ry < 0 || rx >= width || ry >= height) {
					if (!stack.func_190926_b()) {
						return false;
					}
					continue;
				}
				int column = mirrored ? width - rx - 1 : rx;
				Ingredient ingredient = ingredients.get(column + ry * width);
				if (!ingredient.test(stack)) {
					return false;
				}
			}
		}
		return true;
	}

	public static boolean checkShapelessRecipe(List<ItemStack> grid, ShapelessRecipe recipe) {
		List<ItemStack> stacks = new ArrayList<>();
		for (ItemStack stack : grid) {
			if (stack != null && !stack.func_190926_b()) {
				stacks.add(stack);
			}
		}
		NonNullList<Ingredient> ingredients = recipe.func_192400_c();
		if (stacks.size() != ingredients.size()) {
			return false;
		}
		return assign(ingredients, 0, stacks, new boolean[stacks.size()]);
	}

	/**
	 * Gives ingredient i and the ones after it each a stack not used yet, trying every choice.
	 */
	private static boolean assign(List<Ingredient> ingredients, int i, List<ItemStack> stacks, boolean[] used) {
		if (i == ingredients.size()) {
			return true;
		}
		for (int s = 0; s < stacks.size(); s++) {
			if (!used[s] && ingredients.get(i).test(stacks.get(s))) {
				used[s] = true;
				if (assign(ingredients, i + 1, stacks, used)) {
					return true;
				}
				used[s] = false;
			}
		}
		return false;
	}

	private static ItemStack stackAt(List<ItemStack> grid, int x, int y) {
		int index = x + y * GRID;
		ItemStack stack = index < grid.size() ? grid.get(index) : null;
		return stack == null ? ItemStack.field_190927_a : stack;
	}
}
