/*
 * Pushes one item of a stack into the inventory of the block at a position, shrinking the passed
 * stack by whatever moved. The public method resolves the block's inventory, then runs a sided or
 * a plain slot scan. Each scan stops at the first slot that takes an item, and insertItem does the
 * one-item transfer, so a call moves at most one item.
 */
package com.evravan.nightmarecraft.tileentities.mulitblock.helper;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ChestBlock;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
  public static void sendItemToInventory(World world, BlockPos pos, ItemStack item, Direction dir) {

    TileEntity te = world.func_175625_s(pos);
    BlockState state = world.func_180495_p(pos);

    if (!(te instanceof IInventory)) {
      return;
    }

    IInventory inventory = (IInventory) te;

    if (item.func_190926_b()) {
      return;
    }

    // A chest is resolved again through ChestBlock so both halves of a double chest count as one
    // inventory.
    if (state.func_177230_c() == Blocks.field_150486_ae) {
      inventory = ChestBlock.func_226916_a_((ChestBlock) state.func_177230_c(), state, world, pos, true);
    }

    if (inventory instanceof ISidedInventory) {
      sendSideItemToInventory(item, (ISidedInventory) inventory, dir);
    } else {
      sendItemToInventory(item, inventory);
    }
  }

  private static void sendSideItemToInventory(ItemStack item, ISidedInventory inventory, Direction dir) {
    int[] slots = inventory.func_180463_a(dir);

    // Only slots the inventory exposes on dir, and that accept this stack from that side, are
    // tried, in the order the inventory lists them.
    for (int slot : slots) {
      if (inventory.func_180462_a(slot, item, dir)) {
        if (insertItem(item, inventory, slot)) {
          return;
        }
      }
    }
  }

  private static void sendItemToInventory(ItemStack item, IInventory inventory) {
    for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
      if (insertItem(item, inventory, slot)) {
        return;
      }
    }
  }

  /**
   * Returns true only after moving one item. An empty slot gets a copy with count 1. A slot
   * holding the same item and tag grows by one while below its max size, e.g. 63 of 64 becomes 64.
   */
  private static boolean insertItem(ItemStack item, IInventory inventory, int slot) {
    ItemStack inv = inventory.func_70301_a(slot);
    if (inv.func_190926_b()) {
      ItemStack one = item.func_77946_l();
      one.func_190920_e(1);
      inventory.func_70299_a(slot, one);
      item.func_190918_g(1);
      return true;
    } else if (inv.func_77969_a(item) && ItemStack.func_77970_a(inv, item) && inv.func_190916_E() < inv.func_77976_d()) {
      inv.func_190917_f(1);
      item.func_190918_g(1);
      return true;
    }
    return false;
  }
}
