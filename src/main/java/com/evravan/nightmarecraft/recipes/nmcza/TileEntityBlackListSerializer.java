/*
 * Builds black-list recipes from a data-pack JSON and moves them over the network as one item
 * stack. Writing and reading the buffer each handle only that stack.
 */
package com.evravan.nightmarecraft.recipes.nmcza;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityBlackListSerializer extends ForgeRegistryEntry<IRecipeSerializer<?>>
		implements IRecipeSerializer<TileEntityBlackListRecipe> {

	@Override
	public TileEntityBlackListRecipe func_199425_a_(ResourceLocation recipeId, JsonObject json) {
		// Only the object under "result" is read and turned into the stack; any other key in the
		// JSON is ignored.
		final ItemStack itemOut = ShapedRecipe.func_199798_a(JSONUtils.func_152754_s(json, "result"));
		return new TileEntityBlackListRecipe(recipeId, itemOut);
	}

	@Nullable
	@Override
	public TileEntityBlackListRecipe func_199426_a_(ResourceLocation recipeId, PacketBuffer buffer) {
		// Reads back exactly what func_199427_a_ writes, so a new field must be added to both
		// sides in the same order.
		final ItemStack itemOut = buffer.func_150791_c();
		return new TileEntityBlackListRecipe(recipeId, itemOut);
	}

	@Override
	public void func_199427_a_(PacketBuffer buffer, TileEntityBlackListRecipe recipe) {
		buffer.func_150788_a(recipe.getOutput());
	}
}
