/*
 * An Ingredient whose match result is fixed when it is built. ALWAYS_TRUE accepts every stack,
 * null included, and lists no stacks of its own.
 */
package com.evravan.nightmarecraft.util;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class AbsoluteIngredient extends Ingredient {
    private final boolean always;
    public static final Ingredient ALWAYS_TRUE = new AbsoluteIngredient(true);

    private AbsoluteIngredient (boolean always) {
        // The superclass gets an empty stream, so any matching is done by the overridden test
        // alone.
        super(Stream.of());

        this.always = always;
    }

    @Override
    public ItemStack[] func_193365_a() { return new ItemStack[0]; }

    @Override
    public boolean test(@Nullable ItemStack stack) { return always; }
}
