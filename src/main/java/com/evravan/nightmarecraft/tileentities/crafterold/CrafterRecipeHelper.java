package com.evravan.nightmarecraft.tileentities.crafterold;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.item.crafting.ShapelessRecipe;

/**
 * Recipe checks of the old crafter controller. It matches its nine inputs exactly like the
 * multiblock crafter, so both checks hand over to that crafter's helper.
 */
public class CrafterRecipeHelper {

	public static boolean checkShapedRecipe(List<ItemStack> inputs, ShapedRecipe recipe) {
		return com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterRecipeHelper.checkShapedRecipe(inputs, recipe);
	}

	public static boolean checkShapelessRecipe(List<ItemStack> inputs, ShapelessRecipe recipe) {
		return com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterRecipeHelper.checkShapelessRecipe(inputs, recipe);
	}
}
