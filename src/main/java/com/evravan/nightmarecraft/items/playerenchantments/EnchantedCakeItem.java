/*
 * Base item for cakes that carry a tier. Its tooltip adds an aqua description line whose
 * translation key Util.func_200697_a builds from "description" and the item's registry name, then
 * appends the base Item's lines.
 */
package com.evravan.nightmarecraft.items.playerenchantments;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class EnchantedCakeItem extends Item
{

    /**
     * Read by subclasses: the holy shield cake maps it to a shield tier, and the enhancement cake
     * fixes it at 1.
     */
    protected final int tier;

    public EnchantedCakeItem(Properties properties, int tier)
    {
        super(properties);
        this.tier = tier;
    }

    @Override
    public void func_77624_a(
            ItemStack stack,
            World worldIn,
            List<ITextComponent> tooltip,
            ITooltipFlag flagIn
    )
    {
        // Added before the base call, so the description comes first in the tooltip.
        tooltip.add(
                new TranslationTextComponent(Util.func_200697_a(
                        "description",
                        this.getRegistryName()
                )).func_240699_a_(TextFormatting.AQUA)
        );
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
}
