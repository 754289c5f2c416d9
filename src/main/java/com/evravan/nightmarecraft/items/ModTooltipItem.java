package com.evravan.nightmarecraft.items;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

/**
 * #Nightmarecraft - ModTooltipItem
 * <p>
 * Item class that activates tool-tips for the item. The tips are
 * looked up by the item's "description" translation key.
 */
public class ModTooltipItem extends Item
{

    /**
     * @param properties ItemProperties for item.
     */
    public ModTooltipItem(Properties properties)
    {
        super(properties);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The key is "description." plus the registry namespace and path, e.g. "modid:name" gives
        // "description.modid.name". The line is gray and comes before anything the parent adds.
        tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", this.getRegistryName())).func_240699_a_(TextFormatting.GRAY));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
}
