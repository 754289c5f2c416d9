// Stand-in for Minecraft 1.16.5: IRecipeType (a kind of recipe, by name).
package net.minecraft.item.crafting;

import java.util.Optional;

import net.minecraft.inventory.IInventory;
import net.minecraft.world.World;

public interface IRecipeType<T extends IRecipe<?>> {
	/** CRAFTING */
	IRecipeType<ICraftingRecipe> field_222149_a = func_222147_a("crafting");
	/** SMELTING */
	IRecipeType<FurnaceRecipe> field_222150_b = func_222147_a("smelting");
	/** BLASTING */
	IRecipeType<AbstractCookingRecipe> field_222151_c = func_222147_a("blasting");
	/** SMOKING */
	IRecipeType<SmokingRecipe> field_222152_d = func_222147_a("smoking");
	/** CAMPFIRE_COOKING */
	IRecipeType<AbstractCookingRecipe> field_222153_e = func_222147_a("campfire_cooking");

	/** register: a type named key */
	static <T extends IRecipe<?>> IRecipeType<T> func_222147_a(final String key) {
		// The type goes into no registry here, unlike Minecraft, which registers it under the key.
		return new IRecipeType<T>() {
			@Override
			public String toString() {
				return key;
			}
		};
	}

	/** matches */
	@SuppressWarnings("unchecked")
	default <C extends IInventory> Optional<T> func_222148_a(IRecipe<C> recipe, World worldIn, C inv) {
		return recipe.func_77569_a(inv, worldIn) ? Optional.of((T) recipe) : Optional.empty();
	}
}
