/*
 * Slave part of the sorter whose sided inventory refuses every insertion and extraction on any
 * slot and side, so sided transfers, such as those made by the insertion helper, cannot move items
 * through it.
 */
package com.evravan.nightmarecraft.tileentities.mulitblock.sorter;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.tileentities.mulitblock.SlaveTileEntity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;

public class SorterSlaveTileEntity extends SlaveTileEntity {
  public SorterSlaveTileEntity() {
    super(ModTileEntityTypes.SORTER_SLAVE.get());
  }

  @Override
  public boolean func_180462_a(int slot, ItemStack stack, Direction dir) {
    return false;
  }

  @Override
  public boolean func_180461_b(int slot, ItemStack stack, Direction dir) {
    return false;
  }
}
