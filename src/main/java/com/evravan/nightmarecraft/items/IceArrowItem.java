/*
 * Arrow item in the main tab whose fired projectile is always an IceArrowEntity created for the
 * shooter; the no-argument constructor starts from fresh default properties.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.entities.projectile.IceArrowEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class IceArrowItem extends GeoArrowItem {
	public IceArrowItem() {
		this(new Item.Properties());
	}

	/**
	 * @param builder properties
	 */
	public IceArrowItem(Item.Properties builder) {
		super(builder.func_200916_a(ModItemGroup.MAIN_TAB));
	}

	@Override
	public AbstractArrowEntity func_200887_a(World worldIn, ItemStack stack, LivingEntity shooter) {
		// The stack is ignored, so the projectile carries no data from the arrow stack.
		return new IceArrowEntity(worldIn, shooter);
	}
}
