/*
 * Defines an arrow item that fires a FireArrowEntity, and both constructors place the item in the
 * main creative tab.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.entities.projectile.FireArrowEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class FireArrowItem extends GeoArrowItem
{
	public FireArrowItem()
	{
		super((new Properties()).func_200916_a(ModItemGroup.MAIN_TAB));
	}

	public FireArrowItem(Properties builder)
	{
		super(builder.func_200916_a(ModItemGroup.MAIN_TAB));
	}

	/**
	 * The stack is ignored, so every fire arrow produces the same entity regardless of its NBT.
	 */
	public AbstractArrowEntity func_200887_a(World worldIn, ItemStack stack, LivingEntity shooter)
	{
		return new FireArrowEntity(worldIn, shooter);
	}
}
