/*
 * Builds a furnace-style menu registered under MUD_OVEN_CONTAINER, and each of its three
 * constructors passes recipe type field_222150_b to AbstractFurnaceContainer. The two protected
 * constructors take a recipe book category from the caller. One of them also takes a backing
 * inventory and an int data array, while the other leaves both out. The public constructor fixes
 * the category to FURNACE.
 */
package com.evravan.nightmarecraft.containers;

import com.evravan.nightmarecraft.init.ModContainerTypes;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.AbstractFurnaceContainer;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.RecipeBookCategory;
import net.minecraft.util.IIntArray;

public class MudOvenContainer extends AbstractFurnaceContainer {
    protected MudOvenContainer(RecipeBookCategory category, int id, PlayerInventory inv) {
        super(ModContainerTypes.MUD_OVEN_CONTAINER.get(), IRecipeType.field_222150_b, category, id, inv);
    }

    protected MudOvenContainer(RecipeBookCategory category, int id, PlayerInventory inv, IInventory furnaceInventory, IIntArray furnaceData) {
        super(ModContainerTypes.MUD_OVEN_CONTAINER.get(), IRecipeType.field_222150_b, category, id, inv, furnaceInventory, furnaceData);
    }

    public MudOvenContainer(int id, PlayerInventory inventory) {
        super(ModContainerTypes.MUD_OVEN_CONTAINER.get(), IRecipeType.field_222150_b, RecipeBookCategory.FURNACE, id, inventory);
    }
}
