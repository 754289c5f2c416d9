/*
 * Runs a six-row chest menu as a shop: container slots 0-53 hold the station's goods and slots
 * 54-89 are the player's inventory. Every click passes through func_184996_a, which uses vanilla
 * handling when player.func_195070_dx() is true and otherwise uses onSlotClick. In onSlotClick
 * only server-side shift-clicks reach buySellStackInSlot. There, buying spends CoinsCap coins on a
 * copy of a station stack, and selling pays coins, or adds a boss token for the golden ticket,
 * then empties the player's slot.
 */
package com.evravan.nightmarecraft.containers;

import com.evravan.nightmarecraft.capabilities.coins.CoinsCap;
import com.evravan.nightmarecraft.config.BuyStationConfig;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.nmc_za.NMCZAContainerTypes;
import com.evravan.nightmarecraft.world.data.PersistentData;

import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.crash.ReportedException;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public class BuyStationContainer extends ChestContainer {
  private static final int NUM_ROWS = 6;

  public BuyStationContainer(int id, PlayerInventory playerInventory, IInventory buyStationInventory) {
    super(NMCZAContainerTypes.BUY_STATION_CONTAINER_TYPE, id, playerInventory, buyStationInventory, NUM_ROWS);
  }

  public BuyStationContainer(int id, PlayerInventory playerInventory) {
    super(NMCZAContainerTypes.BUY_STATION_CONTAINER_TYPE, id, playerInventory, new Inventory(54), NUM_ROWS);
  }

  @Override
  public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, PlayerEntity player) {
    try {
      return player.func_195070_dx() ?
          super.func_184996_a(slotId, dragType, clickTypeIn, player) :
          onSlotClick(slotId, dragType, clickTypeIn, player);
    } catch (Exception exception) {
      // On any exception, records the menu class, slot count, clicked slot, button and click type,
      // then rethrows as a ReportedException.
      CrashReport crashreport = CrashReport.func_85055_a(exception, "Container click");
      CrashReportCategory crashreportcategory = crashreport.func_85058_a("Click info");
      crashreportcategory.func_189529_a("Menu Class", () -> getClass().getCanonicalName());
      crashreportcategory.func_71507_a("Slot Count", field_75151_b.size());
      crashreportcategory.func_71507_a("Slot", slotId);
      crashreportcategory.func_71507_a("Button", dragType);
      crashreportcategory.func_71507_a("Type", clickTypeIn);
      throw new ReportedException(crashreport);
    }
  }

  private ItemStack onSlotClick(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
    // Normal clicks, negative slot ids and client-side clicks all return this empty stack, so
    // outside the vanilla path nothing can be picked up or dragged here.
    ItemStack result = ItemStack.field_190927_a;

    // Only shift-clicks on the server side buy or sell
    if (clickType == ClickType.QUICK_MOVE && slotId >= 0 && !player.field_70170_p.field_72995_K) {
      Slot slot = field_75151_b.get(slotId);

      if (slot == null || !slot.func_82869_a(player)) {
        return result;
      }

      ItemStack itemstack = buySellStackInSlot(player, slotId);
      // Returns a further copy, so the caller never holds the stack that was placed in the
      // player's slot.
      result = itemstack.func_77946_l();
    }

    return result;
  }

  public ItemStack buySellStackInSlot(PlayerEntity playerIn, int index) {
    ItemStack itemstack = ItemStack.field_190927_a;
    Slot slot = this.field_75151_b.get(index);
    if (slot != null && slot.func_75216_d()) {
      ItemStack itemstack1 = slot.func_75211_c();
      // The copy is what gets priced and given on a buy, and the station slot is never emptied, so
      // buying never depletes the shop's stock.
      itemstack = itemstack1.func_77946_l();

      // If it's a buy slot
      if (index < 54) {
        // Get the buy price
        int price = BuyStationConfig.getBuyPrice(itemstack);

        // If the item is not buyable
        if (price <= 0) {
          return ItemStack.field_190927_a;
        }

        // Find the first available player slot
        Slot destination = field_75151_b.get(54);
        // Searches the player's slots 54-89 and stops at the first empty one; if all are full,
        // destination ends on occupied slot 89 and the check below refuses the buy.
        for (int i = 54; i < 90; i++) {
          destination = field_75151_b.get(i);

          if (!destination.func_75216_d()) {
            break;
          }
        }

        // If the player's inventory is full
        if (destination.func_75216_d()) {
          return ItemStack.field_190927_a;
        }

        // If you don't have enough coins
        if (CoinsCap.getCoins(playerIn) < price) {
          return ItemStack.field_190927_a;
        }

        // Take the coins and put the item in the next available slot
        CoinsCap.removeCoins(playerIn, price);
        // The whole stack is given for one price: a station stack of 16 priced at 5 costs 5 coins
        // and gives 16 items.
        destination.func_75215_d(itemstack);
      } else {
        // If it's the golden ticket then increase the boss token count otherwise increase coins
        if (ModItems.GOLDEN_TICKET.get().equals(itemstack.func_77973_b())) {
          // incrementBossTokenCount is called once per click, however many tickets the stack
          // holds, and the whole stack is then removed.
          PersistentData.getDefaultInstance().incrementBossTokenCount();
        } else {
          // Get the sell price
          int price = BuyStationConfig.getSellPrice(itemstack);

          // If the item is not sellable
          if (price == 0) {
            return ItemStack.field_190927_a;
          }

          CoinsCap.addCoins(playerIn, price);
        }

        // Remove the selected item
        slot.func_75215_d(ItemStack.field_190927_a);
      }
    }

    return itemstack;
  }
}
