/*
 * Eating this item also runs func_77654_b of another item chosen by Helpers.randomShroom, on a
 * fresh one-item stack, before its own super behaviour runs on the real stack.
 */
package com.evravan.nightmarecraft.items.shrooms;

import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class LuckyShroomItem extends BlockItem {
  public LuckyShroomItem(Block blockIn, Properties builder) {
    super(blockIn, builder);
  }

  @Override
  public ItemStack func_77654_b(
    final ItemStack stack,
    final World worldIn,
    final LivingEntity entityLiving
  ) {
    Item item = Helpers.randomShroom();
    // The fresh stack's result is discarded, so only the chosen item's side effects matter; if the
    // chosen item is this class, the call picks again.
    item.func_77654_b(
      new ItemStack(item),
      worldIn,
      entityLiving
    );

    return super.func_77654_b(stack, worldIn, entityLiving);
  }
}
