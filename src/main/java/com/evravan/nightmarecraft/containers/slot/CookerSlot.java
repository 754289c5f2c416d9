/*
 * Slot that accepts an item only if it matches some ingredient of a recipe of type field_222152_d,
 * fetched through the slot's world as SmokingRecipe objects.
 */
package com.evravan.nightmarecraft.containers.slot;

import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.SmokingRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class CookerSlot extends Slot {
    private World world;
    public CookerSlot(World world, IInventory inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
        this.world = world;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // The recipe list is fetched again on every check and nothing is cached, so the result
        // follows the recipes present at the time of the call.
        List<SmokingRecipe> recipies = world.func_199532_z().func_241447_a_(IRecipeType.field_222152_d);

        for (SmokingRecipe recipe : recipies) {
            NonNullList<Ingredient> input = recipe.func_192400_c();
            for (Ingredient ingredient : input) {
                // Returns on the first ingredient that tests true; an empty recipe list, or no
                // matching ingredient in any recipe, falls through to false.
                if (ingredient.test(stack)) {
                    return true;
                }
            }
        }

        return false;
    }
}
