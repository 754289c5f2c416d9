package com.evravan.nightmarecraft.machines;

import com.google.common.collect.ImmutableList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

/**
 * Recipe of ordered inputs and ordered outputs. Each output has a chance from 0 to 1 of being
 * produced.
 */
public class MachineRecipe
{
    private final ImmutableList<Ingredient> inputs;
    /**
     * LinkedHashMap keeps insertion order, and outputAt relies on that to map an index to an
     * output.
     */
    private final Map<Ingredient, Double> outputs = new LinkedHashMap<>();

    MachineRecipe(List<ItemStack> countedInputs, Map<ItemStack, Double> countedOutputs)
    {
        ImmutableList.Builder<Ingredient> inBuilder = ImmutableList.builder();
        countedInputs.forEach(stack -> inBuilder.add(Ingredient.func_193369_a(stack)));
        inputs = inBuilder.build();

        countedOutputs.keySet().forEach(stack -> outputs.put(Ingredient.func_193369_a(stack), countedOutputs.get(stack)));
    }

    /**
     * Check if the given stacks match the recipe, without any positional requirements.
     *
     * @param stacks non-empty list of stacks to match against.
     * @return {@code true} if the stacks could produce output.
     */
    public boolean matchesShapeless(List<ItemStack> stacks)
    {
        // Only the count and membership are checked. One ingredient may satisfy several stacks,
        // and two empty lists match.
        if (stacks.size() != inputs.size())
            return false;

        for (ItemStack value : stacks)
        {
            if (inputs.stream().noneMatch(ingredient -> ingredient.test(value)))
                return false;
        }

        return true;
    }

    /**
     * Check if the given stacks match the recipe.
     *
     * @param group non-empty array of stacks to match against.
     * @return {@code true} if the stacks could produce output.
     */
    public boolean matches(ItemStack[] group)
    {
        if (group.length != inputs.size())
            return false;
        else
        {
            for (int index = 0; index < inputs.size(); index++)
            {
                // Position matters here: group[i] must match inputs[i].
                if (!inputs.get(index).test(group[index]))
                    return false;
            }
            return true;
        }
    }

    /**
     * Get the ItemStack at a position in the table of items, to be outputted by a crafting machine.
     *
     * @param index location in the recipe to search for.
     * @return result ItemStack, empty if the chance roll fails, or null if there is none.
     */
    @Nullable
    public ItemStack outputAt(int index)
    {
        // A negative index passes this check and runs through the loop, giving an empty stack
        // rather than null.
        if (outputs.size() <= index)
            return null;

        ItemStack stack = ItemStack.field_190927_a.func_77946_l();

        int scan = 0;
        for (Ingredient ing : outputs.keySet()) {
            if (scan == index)
            {
                // The roll succeeds when Math.random() is below the chance, so 1.0 always yields
                // and 0.2 yields about one time in five. On success, the ingredient's first stack
                // is copied.
                stack = Math.random() < outputs.get(ing) ? ing.func_193365_a()[0].func_77946_l() : stack;
                break;
            }
            scan++;
        }

        return stack;
    }

    /**
     * Get the input ItemStack at a position in the recipe.
     *
     * @param index location in the recipe to search for.
     * @return result ItemStack, or null if there is none.
     */
    @Nullable
    public ItemStack inputAt(int index)
    {
        // A negative index also runs through the loop and returns null.
        if (inputs.size() <= index)
            return null;

        int scan = 0;
        for (Ingredient ing : inputs)
        {
            if (scan == index)
                return ing.func_193365_a()[0];
            scan++;
        }

        return null;
    }
}
