package com.evravan.nightmarecraft.items.shrooms;

import java.net.URI;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Util;
import net.minecraft.world.World;

public class URLBlockItem extends BlockItem {
  private final String url;

  public URLBlockItem(Block block, Item.Properties properties, String url) {
    super(block, properties);
    this.url = url;
  }

  @Override
  public ItemStack func_77654_b(
    ItemStack stack,
    World worldIn,
    LivingEntity entityLiving
  ) {
    // When field_72995_K is true the URI opens; super eats the shroom on both sides. A malformed url
    // makes URI.create throw.
    if (worldIn.field_72995_K) {
      Util.func_110647_a().func_195642_a(URI.create(url));
    }

    return super.func_77654_b(stack, worldIn, entityLiving);
  }
}
