/*
 * Recipe of the black-list type that holds one item stack. It inherits the non-matching behaviour
 * and only adds the stack and its registered serializer.
 */
package com.evravan.nightmarecraft.recipes.nmcza;

import com.evravan.nightmarecraft.init.ModRecipesInit;
import com.evravan.nightmarecraft.recipes.AbstractRecipes;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.util.ResourceLocation;

public class TileEntityBlackListRecipe extends AbstractRecipes {

	public final ItemStack blockIn;

	public TileEntityBlackListRecipe(ResourceLocation id, ItemStack blockIn) {
		super(ModRecipesInit.TILEENTITY_BLACKLIST_TYPE, id);
		this.blockIn = blockIn;
	}

	/**
	 * Returns the field itself, not a copy, so changing the returned stack changes the recipe.
	 */
	public ItemStack getOutput() {
		return blockIn;
	}

	@Override
	public IRecipeSerializer<?> func_199559_b() {
		return ModRecipesInit.TILEENTITY_BLACKLIST_SERIALIZER.get();
	}
}
