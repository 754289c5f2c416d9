// Stand-in for Minecraft 1.16.5: FurnaceContainer.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.RecipeBookCategory;
import net.minecraft.util.IIntArray;

public class FurnaceContainer extends AbstractFurnaceContainer {
	public FurnaceContainer(int id, PlayerInventory playerInventoryIn) {
		super(ContainerType.field_221516_n, IRecipeType.field_222150_b, RecipeBookCategory.FURNACE, id, playerInventoryIn);
	}

	public FurnaceContainer(int id, PlayerInventory playerInventoryIn, IInventory furnaceInventoryIn, IIntArray data) {
		super(ContainerType.field_221516_n, IRecipeType.field_222150_b, RecipeBookCategory.FURNACE, id, playerInventoryIn, furnaceInventoryIn, data);
	}
}
