/*
 * Pairs the player's 36 inventory slots with one extra ItemStackHandler slot at the ATM block and
 * keeps three synced ints plus an optional owner entity. addStacks fills that slot from matching
 * player stacks up to the item's max stack size, and shift-clicks move stacks between the hotbar
 * and the rest. Closing the menu hands the ATM slot's contents back to the player, or drops them
 * if the player cannot take them.
 */
package com.evravan.nightmarecraft.containers;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModContainerTypes;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IIntArray;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.IntArray;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class DivineDishATMContainer extends Container {
  private final IWorldPosCallable worldPosCallable;
  public final IIntArray intArray;
  public final BlockPos pos;
  public final ItemStackHandler handler;

  @Nullable
  public final Entity owner;

  /**
   * Client-side form: reads a block position, then an entity id, which must match the server's
   * write order; the entity lookup may give null, so owner is nullable.
   */
  public DivineDishATMContainer(int id, PlayerInventory inv, PacketBuffer data) {
    //noinspection ConstantConditions
    this(id, inv, new IntArray(3), IWorldPosCallable.field_221489_a,
        data.func_179259_c(), inv.field_70458_d.field_70170_p.func_73045_a(data.readInt()));
  }

  public DivineDishATMContainer(int id, PlayerInventory inv, IIntArray toSync,
                                IWorldPosCallable worldPosCallable, BlockPos pos, Entity owner) {
    super(ModContainerTypes.DIVINE_DISH_ATM_CONTAINER.get(), id);

    this.worldPosCallable = worldPosCallable;
    this.pos = pos;
    // Registers the three ints for syncing to the client; intArray keeps the same instance for
    // reading.
    func_216961_a(toSync);
    intArray = toSync;

    int slotIndex = 0;

    // Container slots 0-8 are the hotbar and 9-35 the main grid, since slotIndex runs on from the
    // first loop; the ATM slot becomes container slot 36.
    for (int column = 0; column < 9; column++) {
      this.func_75146_a(new Slot(inv, slotIndex++, 108 + column * 18, 142));
    }

    for (int row = 0; row < 3; row++) {
      for (int column = 0; column < 9; column++) {
        this.func_75146_a(new Slot(inv, slotIndex++, 108 + column * 18, 84 + row * 18));
      }
    }

    handler = new ItemStackHandler(1);
    func_75146_a(new SlotItemHandler(handler, 0, 126, 57));

    this.owner = owner;
  }

  @Override
  public boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
    // Redeclared public so outside callers can merge stacks into this menu; behaviour is the
    // inherited one.
    return super.func_75135_a(stack, startIndex, endIndex, reverseDirection);
  }

  public void addStacks(Item item) {
    ItemStack existingStack = handler.getStackInSlot(0);

    for (int i = 0; i < 36; i++) {
      ItemStack slotStack = this.func_75139_a(i).func_75211_c();
      if (slotStack.func_77973_b() == item) {
        // Example with max stack 64: handler holds 10 and a player slot 60, so amountToMove is 54,
        // newCount 64, the player keeps 6, and the loop stops.
        int count = existingStack.func_190926_b() ? 0 : existingStack.func_190916_E();
        int amountToMove = Math.min(item.func_77639_j() - count, slotStack.func_190916_E());

        // The handler stack is copied from the player's stack, so it takes that stack's tag along
        // with the new count.
        ItemStack movingStack = slotStack.func_77946_l();
        int newCount = count + amountToMove;

        slotStack.func_190918_g(amountToMove);
        movingStack.func_190920_e(newCount);

        handler.setStackInSlot(0, movingStack);
        existingStack = movingStack;

        if (newCount >= item.func_77639_j()) {
          break;
        }
      }
    }
  }

  @Override
  public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
    ItemStack outputStack = ItemStack.field_190927_a;
    Slot slot = field_75151_b.get(index);
    if (slot != null && slot.func_75216_d()) {
      ItemStack slotStack = slot.func_75211_c();
      outputStack = slotStack.func_77946_l();
      if (index < 9) {
        // Hotbar stacks go to slots 9-36 in reverse, so the ATM slot 36 is tried before the main
        // grid.
        if (!this.func_75135_a(slotStack, 9, 37, true)) {
          return ItemStack.field_190927_a;
        }
      } else if (!this.func_75135_a(slotStack, 0, 9, false)) {
        return ItemStack.field_190927_a;
      }

      if (slotStack.func_190926_b()) {
        slot.func_75215_d(ItemStack.field_190927_a);
      } else {
        slot.func_75218_e();
      }

      // If nothing moved, empty is returned so the move is not repeated.
      if (slotStack.func_190916_E() == outputStack.func_190916_E()) {
        return ItemStack.field_190927_a;
      }

      slot.func_190901_a(playerIn, slotStack);
    }

    return outputStack;
  }

  @Override
  public void func_75134_a(PlayerEntity playerIn) {
    super.func_75134_a(playerIn);

    // Runs after super so the ATM slot's stack is handed back once the menu has closed.
    clearContainer(playerIn, playerIn.field_70170_p, this.handler);
  }

  /**
   * Vanilla's container-clearing logic, but for an {@link IItemHandler}.
   */
  protected void clearContainer(PlayerEntity playerIn, World worldIn, IItemHandler inventoryIn) {
    // A living player who has not disconnected gets each extracted stack put back into inventory;
    // otherwise each is dropped as an item.
    if (playerIn.func_70089_S() && (!(playerIn instanceof ServerPlayerEntity) || !((ServerPlayerEntity) playerIn).func_193105_t())) {
      for (int i = 0; i < inventoryIn.getSlots(); ++i) {
        playerIn.field_71071_by.func_191975_a(worldIn, inventoryIn.extractItem(i, inventoryIn.getSlotLimit(i), false));
      }
    } else {
      for (int j = 0; j < inventoryIn.getSlots(); ++j) {
        playerIn.func_71019_a(inventoryIn.extractItem(j, inventoryIn.getSlotLimit(j), false), false);
      }
    }
  }

  @Override
  public boolean func_75145_c(PlayerEntity playerIn) {
    // Needs the block at pos to still be the ATM and the player to be in reach; with the
    // world-less callable from the client form this yields true.
    return func_216963_a(this.worldPosCallable, playerIn, ModBlocks.DIVINE_DISH_ATM.get());
  }
}
