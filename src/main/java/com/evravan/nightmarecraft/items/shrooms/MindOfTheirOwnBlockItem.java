/*
 * For a player entity, calls func_70436_m on the inventory when func_191420_l returns false, then
 * defers to super; other entities get only the super behaviour.
 */
package com.evravan.nightmarecraft.items.shrooms;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class MindOfTheirOwnBlockItem extends BlockItem {
  public MindOfTheirOwnBlockItem(Block blockIn, Properties builder) {
    super(blockIn, builder);
  }

  @Override
  public ItemStack func_77654_b(
    ItemStack stack,
    World worldIn,
    LivingEntity entityLiving
  ) {
    if (entityLiving instanceof PlayerEntity) {
      PlayerEntity player = (PlayerEntity) entityLiving;

      // This step comes before super, so super sees the inventory after func_70436_m has run.
      if (!player.field_71071_by.func_191420_l()) {
        player.field_71071_by.func_70436_m();
      }
    }

    return super.func_77654_b(stack, worldIn, entityLiving);
  }
}
