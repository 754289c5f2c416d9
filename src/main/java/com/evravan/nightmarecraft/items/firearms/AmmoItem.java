/*
 * Ammo item whose round count lives in an integer under the "amount" key of each stack's tag, not
 * in the stack size, with the cap taken from its AmmoType's normalMax. The static accessors read
 * and write that tag, createStack builds a stack through them, and the creative-tab filler and
 * tooltip both read the count back with getAmount.
 */
package com.evravan.nightmarecraft.items.firearms;

import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class AmmoItem extends Item {
    
    /**
     * Supplies normalMax, which sets the top fill level in the creative tab and is the second
     * value passed to the tooltip.
     */
    public final AmmoType type;

    private static final String AMOUNT = "amount";

    public AmmoItem(AmmoType type, Properties properties)
    {
        super(properties);
        this.type = type;
    }

    /**
     * Returns the amount of ammo in the given stack.
     */
    public static int getAmount(ItemStack stack)
    {
        // The tag is created when missing, and a stack that never had the key reads as 0.
        return stack.func_196082_o().func_74762_e(AMOUNT);
    }

    /**
     * Sets the amount of ammo in the given stack.
     */
    public static ItemStack setAmount(ItemStack stack, int amount)
    {
        stack.func_196082_o().func_74768_a(AMOUNT, amount);
        return stack;
    }

    /**
     * Creates a stack with the amount of ammo provided. {@link #setAmount(ItemStack, int)}
     */
    public ItemStack createStack(int amount)
    {
        ItemStack stack = new ItemStack(this);
        setAmount(stack, amount);
        return stack;
    }

    /**
     * Returning false keeps ammo stacks from being enchanted.
     */
    @Override
    public boolean func_77616_k(ItemStack stack)
    {
        return false;
    }

    @Override
    public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items)
    {
        // Four fill levels come from integer division: with normalMax 30 the stacks hold 1, 7, 15
        // and 30, and a normalMax below 4 yields a stack holding 0.
        if (func_194125_a(tab))
        {
            int max = this.type.normalMax;

            items.add(this.createStack(1));
            items.add(this.createStack(max / 4));
            items.add(this.createStack(max / 2));
            items.add(this.createStack(max));
        }
    }
    
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> text, ITooltipFlag flag)
    {
        // The ammo line is added ahead of anything the superclass appends.
        text.add(new TranslationTextComponent("tooltip.nightmarecraft.ammo", AmmoItem.getAmount(stack), this.type.normalMax));
        super.func_77624_a(stack, world, text, flag);
    }
}
