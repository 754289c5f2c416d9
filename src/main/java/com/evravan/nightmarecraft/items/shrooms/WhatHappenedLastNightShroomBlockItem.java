/*
 * After super finishes with the stack, applies ModEffects.WHAT_HAPPENED_LAST_NIGHT to the eater
 * for 1200 ticks and returns super's stack.
 */
package com.evravan.nightmarecraft.items.shrooms;

import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class WhatHappenedLastNightShroomBlockItem extends BlockItem {
  public WhatHappenedLastNightShroomBlockItem(Block blockIn, Properties builder) {
    super(blockIn, builder);
  }

  @Override
  public ItemStack func_77654_b(
    ItemStack stack,
    World worldIn,
    LivingEntity entityLiving
  ) {
    ItemStack stack1 = super.func_77654_b(stack, worldIn, entityLiving);

    // This runs on both sides, with no field_72995_K check; 1200 ticks at 20 ticks per second is
    // 60 seconds.
    entityLiving.func_195064_c(new EffectInstance(ModEffects.WHAT_HAPPENED_LAST_NIGHT.get(), 1200));

    return stack1;
  }
}
