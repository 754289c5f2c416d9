/*
 * Defines a fuel item whose burn time is fixed per item instance by the constructor argument. It
 * also adds a grey tooltip line whose translation key is built from the item's registry name.
 */
package com.evravan.nightmarecraft.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class GenericFuelItem extends Item
{
	private int burn_time;
	
	public GenericFuelItem(Properties properties, int in_burn_time)
	{
		super(properties);
		
		burn_time = in_burn_time;
	}
	
	/**
	 * Every stack of this item gets the same burn time; the stack argument is not read.
	 */
	public int getBurnTime(ItemStack itemStack) 
	{
		return this.burn_time;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) 
	{
		// The key combines "description" with the registry name, so each registered fuel needs its
		// own translation entry.
		tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", this.getRegistryName()))
				.func_240699_a_(TextFormatting.GRAY));
		
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
}
