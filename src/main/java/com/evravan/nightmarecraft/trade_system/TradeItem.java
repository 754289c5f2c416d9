/*
 * Describes one side of a trade as an item stack plus a quantity. The stack comes from a supplier
 * so that items can be resolved lazily, and stack() hands out copies, leaving the stored stack
 * unchanged.
 */
package com.evravan.nightmarecraft.trade_system;

import com.evravan.nightmarecraft.items.CoinItem;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class TradeItem {
  private final Supplier<ItemStack> item;
  public final int quantity;

  public TradeItem(ItemStack stack) {
    this.item = () -> stack;
    this.quantity = stack.func_190916_E();
  }

  public TradeItem(IItemProvider item) {
    this(item::func_199767_j, 1);
  }

  public TradeItem(Item item, int quantity) {
    this(item::func_199767_j, quantity);
  }

  /**
   * The quantity is 1 here, whatever count the supplied stack has.
   */
  public TradeItem(Supplier<ItemStack> itemSupplier) {
    this.item = itemSupplier;
    this.quantity = 1;
  }

  public TradeItem(Supplier<Item> itemSupplier, int quantity) {
    // Builds the stack once, on first use, with count 1. For a coin, the quantity is written onto
    // the stack through CoinItem instead of into the count.
    this.item = new Supplier<ItemStack>() {
      private ItemStack cachedStack;

      @Override
      public ItemStack get() {
        if (cachedStack == null) {
          Item item = itemSupplier.get();
          cachedStack = new ItemStack(item, 1);
          if (item instanceof CoinItem) {
            CoinItem.setAmount(cachedStack, quantity);
          }
        }
        return cachedStack;
      }
    };
    this.quantity = quantity;
  }

  public Item item() {
    return item.get().func_77973_b();
  }

  public ItemStack stack() {
    return item.get().func_77946_l();
  }

  private int hash = -1;

  @Override
  public int hashCode() {
    // Computed once and cached, with -1 marking a hash not yet computed.
    if (hash == -1) {
      final int prime = 31;
      hash = 1;
      hash = prime * hash + this.item.hashCode();
      hash = prime * hash + (this.quantity ^ (this.quantity >>> 32));
    }
    return hash;
  }
}
