/*
 * Builds the cooker menu over a CookerMasterTileEntity and the player's inventory, and decides
 * where shift-clicked stacks go. Container slots 0-35 are the player's, 36-44 are tile outputs
 * 0-8, 45 is the spawner slot (tile 9), 46-48 are cooking inputs (tile 10-12) and 49-51 are
 * cooking outputs (tile 13-15). The menu stays usable only while the tile exists and the player is
 * near it.
 */
package com.evravan.nightmarecraft.containers;

import com.evravan.nightmarecraft.blocks.AnimalSpawnerBlock;
import com.evravan.nightmarecraft.containers.slot.CookerSlot;
import com.evravan.nightmarecraft.containers.slot.OutputSlot;
import com.evravan.nightmarecraft.containers.slot.SpawnerSlot;
import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.tileentities.mulitblock.cooker.CookerMasterTileEntity;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

public class CookerContainer extends Container {
  CookerMasterTileEntity tile;

  public CookerContainer(int id, PlayerInventory playerInv, PacketBuffer data) {
    // Client-side form: reads a block position from the buffer and casts the tile entity there, so
    // the server must write that position first.
    this(id, playerInv, (CookerMasterTileEntity) playerInv.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c()));
  }

  public CookerContainer(int id, PlayerInventory playerInv, CookerMasterTileEntity tile) {
    super(MachineRegistry.COOKER_CONTAINER.get(), id);

    this.tile = tile;

    for (int row = 0; row < 3; row++) {
      for (int column = 0; column < 9; column++) {
        // Player inventory indices 9-35 are the main grid; indices 0-8 are the hotbar, added next.
        this.func_75146_a(new Slot(playerInv, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
      }
    }

    for (int column = 0; column < 9; column++) {
      this.func_75146_a(new Slot(playerInv, column, 8 + column * 18, 142));
    }

    for (int column = 0; column < 9; column++) {
      this.func_75146_a(new OutputSlot(tile, column, 8 + column * 18, 53));
    }

    // spawner slot
    this.func_75146_a(new SpawnerSlot(tile, 9, 35, 18));

    // cooking slots
    for (int i = 0; i < 3; i++) {
      this.func_75146_a(new CookerSlot(tile.func_145831_w(), tile, 10 + i, 98 + i * 18, 8));
    }

    // cooking output slots
    for (int i = 0; i < 3; i++) {
      this.func_75146_a(new OutputSlot(tile, 13 + i, 98 + i * 18, 31));
    }
  }

  @Override
  public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
    Slot slot = field_75151_b.get(index);
    ItemStack itemstack = slot.func_75211_c();
    // Any tile slot (index 36 and above) is merged back into player slots 0-35; the end index 36
    // is exclusive.
    if (index > 35) {
      if (!this.func_75135_a(slot.func_75211_c(), 0, 36, false)) {
        return ItemStack.field_190927_a;
      }
    } else {
      Slot foodSlot = this.func_75139_a(46);
      // Items that cooking slot 46 accepts go into slots 46-48, since end index 49 is exclusive.
      if (foodSlot.func_75214_a(itemstack) && !this.func_75135_a(itemstack, 46, 49, false)) {
        return ItemStack.field_190927_a;
      } else if ((Block.func_149634_a(slot.func_75211_c().func_77973_b()) instanceof AnimalSpawnerBlock)
          && field_75151_b.get(45).func_75211_c().func_190926_b()) {
        // Moves exactly one spawner into empty slot 45 and shrinks the source, so a stack of 3
        // leaves 2.
        ItemStack spawner = slot.func_75211_c().func_77946_l();
        spawner.func_190920_e(1);
        field_75151_b.get(45).func_75215_d(spawner);

        slot.func_75211_c().func_190918_g(1);

        return itemstack;
      }
    }

    // Every path except the spawner move returns empty, including a successful merge.
    return ItemStack.field_190927_a;
  }

  @Override
  public boolean func_94530_a(ItemStack stack, Slot slotIn) {
    // Returning false stops double-click collection from pulling items out of any slot in this
    // menu.
    return false;
  }

  @Override
  public boolean func_75145_c(PlayerEntity playerIn) {
    if (tile == null || tile.func_145837_r()) {
      return false;
    }

    // The squared distance from the block centre must be at most 64, i.e. within 8 blocks.
    return playerIn.func_70092_e((double) tile.func_174877_v().func_177958_n() + 0.5D,
        (double) tile.func_174877_v().func_177956_o() + 0.5D,
        (double) tile.func_174877_v().func_177952_p() + 0.5D) <= 64.0D;
  }

  public CookerMasterTileEntity getTile() {
    return tile;
  }
}
