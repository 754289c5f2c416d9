/*
 * Recipe that never matches any crafting grid, never fits any size and yields
 * ItemStack.field_190927_a, and its serializer DISABLED builds instances from an id alone.
 * func_77569_a and func_77572_b delegate to the plain matches and getCraftingResult methods, so
 * changing those two methods changes both paths.
 */
package com.evravan.nightmarecraft.crafting;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.SpecialRecipe;
import net.minecraft.item.crafting.SpecialRecipeSerializer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class DisabledRecipe extends SpecialRecipe {
    /**
     * Single shared serializer, returned by func_199559_b, that constructs a DisabledRecipe from
     * just the recipe id.
     */
    public static final IRecipeSerializer<SpecialRecipe> DISABLED = new SpecialRecipeSerializer<>(DisabledRecipe::new);

    public DisabledRecipe(ResourceLocation idIn) {
        super(idIn);
    }

    public boolean matches(CraftingInventory inv, World worldIn) {
        return false;
    }

    public ItemStack getCraftingResult(CraftingInventory inv) {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return false;
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return DISABLED;
    }

    @Override
    public ItemStack func_77572_b(CraftingInventory inventory) {
        return getCraftingResult(inventory);
    }

    @Override
    public boolean func_77569_a(CraftingInventory inventory, World world) {
        return matches(inventory, world);
    }
}
