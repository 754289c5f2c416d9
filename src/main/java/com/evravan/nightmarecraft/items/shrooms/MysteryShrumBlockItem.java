/*
 * When func_201670_d is false, each use flips a coin from the world's field_73012_v. One branch
 * sets the eater's health to half its current func_110143_aJ; the other spawns a cow named
 * Surprise at the eater's coordinates. Either way super runs afterwards and supplies the return
 * value.
 */
package com.evravan.nightmarecraft.items.shrooms;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class MysteryShrumBlockItem extends BlockItem {
  public MysteryShrumBlockItem(Block blockIn, Properties builder) {
    super(blockIn, builder);
  }

  @Override
  public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entityLiving) {
    if (!world.func_201670_d()) {
      if (world.field_73012_v.nextBoolean()) {
        // Halving uses float division, e.g. 20.0 becomes 10.0 and 1.0 becomes 0.5, so repeated
        // uses keep shrinking it without reaching zero by this path.
        entityLiving.func_70606_j(entityLiving.func_110143_aJ() / 2);
      } else {
        CowEntity cow = new CowEntity(EntityType.field_200796_j, world);

        cow.func_200203_b(new StringTextComponent("Surprise"));

        // func_110163_bv is applied to the cow before func_217376_c adds it to the world.
        cow.func_110163_bv();

        cow.func_70634_a(
          entityLiving.func_226277_ct_(),
          entityLiving.func_226278_cu_(),
          entityLiving.func_226281_cx_()
        );

        world.func_217376_c(cow);
      }
    }

    return super.func_77654_b(stack, world, entityLiving);
  }
}
