/*
 * Coin item whose value is an integer kept under the AMOUNT key in the stack's NBT and shown in
 * grey in its tooltip.
 */
package com.evravan.nightmarecraft.items;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.world.World;

public class CoinItem extends Item {

    public static String AMOUNT_TAG = "AMOUNT";

    public static void setAmount(ItemStack stack, int amount) {
        // Creates the tag if it is missing, so this also works on a bare stack.
        CompoundNBT tag = stack.func_196082_o();
        tag.func_74768_a(AMOUNT_TAG, amount);

        stack.func_77982_d(tag);
    }

    public static int getAmount(ItemStack stack) {
        // Also creates an empty tag on a bare stack; a missing key reads as 0.
        return stack.func_196082_o().func_74762_e(AMOUNT_TAG);
    }

    public CoinItem() {
        super(new Properties());
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);

        // The amount is shown as a bare number in grey (0xAAAAAA), after any base tooltip lines.
        ITextComponent amountTooltip = new StringTextComponent(String.valueOf(getAmount(stack)))
                .func_230530_a_(Style.field_240709_b_.func_240718_a_(Color.func_240743_a_(0xAAAAAA)));

        tooltip.add(amountTooltip);
    }

}
