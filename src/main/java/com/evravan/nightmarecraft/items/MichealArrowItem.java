/*
 * Arrow item placed in the main creative tab; firing it produces a MichealArrowEntity instead of a
 * plain arrow.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.entities.projectile.MichealArrowEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * #Nightmarecraft - MichealArrowItem
 * <p>
 * Arrow item that fires a MichealArrowEntity.
 */
public class MichealArrowItem extends ArrowItem{

    public MichealArrowItem() {
        super(new Properties().func_200916_a(ModItemGroup.MAIN_TAB));
    }

    public MichealArrowItem(Properties builder) {
        // The main tab is set on whatever properties the caller passes, replacing any group set on
        // them earlier.
        super(builder.func_200916_a(ModItemGroup.MAIN_TAB));
    }

    @Override
    public AbstractArrowEntity func_200887_a(World worldIn, ItemStack stack, LivingEntity shooter) {
        // The shooter is handed to the entity's constructor; the stack is not used.
        return new MichealArrowEntity(worldIn, shooter);
    }
}
