/*
 * Base recipe that only keeps a recipe type and an id and returns them. Every other override
 * answers with false, ItemStack.field_190927_a or null, so a subclass must override whatever it
 * needs.
 */
package com.evravan.nightmarecraft.recipes;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class AbstractRecipes implements IRecipe<IInventory> {

	protected final IRecipeType<?> type;
	protected final ResourceLocation id;

	public AbstractRecipes(IRecipeType<?> type, ResourceLocation id) {
		this.type = type;
		this.id = id;
	}

	@Override
	public ResourceLocation func_199560_c() {
		return id;
	}

	@Override
	public IRecipeType<?> func_222127_g() {
		return type;
	}

	@Override
	public boolean func_77569_a(IInventory inv, World worldIn) {
		return false;
	}

	@Override
	public ItemStack func_77572_b(IInventory inv) {
		return ItemStack.field_190927_a;
	}

	@Override
	public boolean func_194133_a(int width, int height) {
		return false;
	}

	@Override
	public ItemStack func_77571_b() {
		return ItemStack.field_190927_a;
	}

	@Override
	public IRecipeSerializer<?> func_199559_b() {
		return null;
	}
}
