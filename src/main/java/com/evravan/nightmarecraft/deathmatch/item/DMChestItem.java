/*
 * Block item for the chest block that passes the block and properties straight to GeoBlockItem and
 * adds nothing of its own.
 */
package com.evravan.nightmarecraft.deathmatch.item;

import com.evravan.nightmarecraft.items.GeoBlockItem;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class DMChestItem extends GeoBlockItem {

  public DMChestItem(Block blockIn, Item.Properties builder) {
    super(blockIn, builder);
  }

}
