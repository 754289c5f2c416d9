/*
 * Holds each vendor's trade menu and settings, kept in a static map by name. Vendors are made
 * through Builder, whose build() stores the data in the map and registers every
 * AbstractVendorTrade under the vendor's name. Later lookups go through get or isRegistered. Menu
 * items are grouped by integer tier keys, and buildItems narrows them for each player. openGui
 * opens a VendorContainer and writes the vendor name into the extra data Forge sends with the open
 * request.
 */
package com.evravan.nightmarecraft.trade_system;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.containers.VendorContainer;
import com.evravan.nightmarecraft.trade_system.trades.AbstractVendorTrade;
import com.evravan.nightmarecraft.trade_system.vendor_menu.VendorItem;
import com.evravan.nightmarecraft.trade_system.vendor_menu.VendorReturnItem;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.TriConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.network.NetworkHooks;

public class VendorData {
  private static final Map<String, VendorData> VENDORS = new HashMap<>();

  public static boolean isRegistered(String name) {
    return VENDORS.containsKey(name);
  }

  /**
   * Throws for an unknown name rather than returning null.
   */
  public static VendorData get(String name) {
    if (!isRegistered(name))
      throw new RuntimeException("Tried to get an unregistered vendor: " + name);

    return VENDORS.get(name);
  }

  public static Builder builder(String name) {
    return new Builder(name);
  }

  private final String name;
  private boolean requiresSupremacy = false;
  public final Map<Integer, List<VendorItem>> items= new HashMap<>();
  /**
   * Advancement id granted by giveFreeItems; null turns the grant off.
   */
  private ResourceLocation freeItems = null;

  private TriConsumer<ServerPlayerEntity, AbstractVendorTrade, VendorData> onTrade = (player, trade, data) -> {};

  private VendorData(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public boolean requiresSupremacy() {
    return requiresSupremacy;
  }

  public void giveFreeItems(ServerPlayerEntity player) {
    if (freeItems == null) return;
    // The grant happens once per player, because a player who already has the advancement is
    // skipped.
    if (!Helpers.hasAdvancement(player, freeItems)) {
      Helpers.grantAdvancement(player, freeItems);
    }
  }

  /**
   * Copies each tier's list, keeping only the items available to player, then drops tiers left
   * empty. E.g. a tier of [a, b] where only b is unavailable becomes [a], and a tier whose items
   * are all unavailable is left out of the result.
   */
  public Map<Integer, List<VendorItem>> buildItems(PlayerEntity player) {
    return items.entrySet().stream().collect(Collectors.toMap(
        Map.Entry::getKey,
        e -> e.getValue().stream().filter(item -> item.available(player)).collect(Collectors.toList())
    )).entrySet().stream().filter(
        entry -> !entry.getValue().isEmpty()
    ).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
  }

  public void onTrade(ServerPlayerEntity player, AbstractVendorTrade trade) {
    onTrade.accept(player, trade, this);
  }

  public void openGui(ServerPlayerEntity player, EntityType<?> entityType) {
    openGui(player, entityType.func_212546_e());
  }

  public void openGui(ServerPlayerEntity player, ITextComponent entityName) {
    // The buffer writer sends the vendor name along with the open request for the client-side
    // container.
    NetworkHooks.openGui(player, new INamedContainerProvider() {
      @Override
      public Container createMenu(int id, PlayerInventory playerInv, PlayerEntity player) {
        return new VendorContainer(id, playerInv, getName());
      }

      @Override
      public ITextComponent func_145748_c_() {
        return entityName;
      }
    }, buf -> buf.func_180714_a(getName()));
  }

  public static class Builder {
    public final VendorData data;

    private Builder(String name) {
      this.data = new VendorData(name);
    }

    public Builder requiresSupremacy() {
      this.data.requiresSupremacy = true;
      return this;
    }

    /**
     * Lets shared setup code be applied to this builder inside a call chain.
     */
    public Builder consume(Consumer<Builder> consumer) {
      consumer.accept(this);
      return this;
    }

    public Builder addItems(VendorItem... items) {
      return addItems(Arrays.asList(items));
    }

    public Builder addItems(Supplier<List<VendorItem>> items) {
      return addItems(items.get());
    }

    public Builder addItems(List<VendorItem> items) {
      return addItems(0, items);
    }

    public Builder addItems(String tier, VendorItem... items) {
      return addItems(tier, Arrays.asList(items));
    }

    public Builder addItems(String tier, List<VendorItem> items) {
      return addItems(tier.hashCode(), items);
    }

    /**
     * A tier list is created on first use, and a non-zero tier starts with a VendorReturnItem;
     * later calls with the same key append after it. A tier name hashing to 0 lands in the
     * untiered list, and two names with the same hash share one list.
     */
    private Builder addItems(int tier, List<VendorItem> items) {
      if (!this.data.items.containsKey(tier)) {
        this.data.items.put(tier, new ArrayList<>());
        if (tier != 0) this.data.items.get(tier).add(new VendorReturnItem());
      }
      this.data.items.get(tier).addAll(items);
      return this;
    }

    public Builder addItemsIf(Predicate<PlayerEntity> pred, VendorItem... items) {
      return this.addItemsIf(pred, Arrays.asList(items));
    }

    /**
     * Sets pred on each item object itself, then adds the items untiered, so the same item
     * instance used elsewhere carries this predicate too.
     */
    public Builder addItemsIf(Predicate<PlayerEntity> pred, List<VendorItem> items) {
      for (VendorItem item : items) item.setAvailable(pred);
      return this.addItems(items);
    }

    public Builder addItemsIf(String tier, Predicate<PlayerEntity> pred, VendorItem... items) {
      return this.addItemsIf(tier, pred, Arrays.asList(items));
    }

    public Builder addItemsIf(String tier, Predicate<PlayerEntity> pred, List<VendorItem> items) {
      for (VendorItem item : items) item.setAvailable(pred);
      return this.addItems(tier.hashCode(), items);
    }

    public Builder freeItems(ResourceLocation freeItems) {
      this.data.freeItems = freeItems;
      return this;
    }

    public Builder onTrade(TriConsumer<ServerPlayerEntity, AbstractVendorTrade, VendorData> listener) {
      this.data.onTrade = listener;
      return this;
    }

    public VendorData build() {
      String name = data.name;
      NightmareCraft.LOGGER.debug("Registering Vendor Data for " + name);

      // A duplicate name replaces the earlier entry after a warning, and its trades are then
      // registered under the name again.
      if (VENDORS.containsKey(name))
        NightmareCraft.LOGGER.warn("Conflicting vendor id: " + name);
      VENDORS.put(name, data);

      NightmareCraft.LOGGER.debug("Registering Vendor Trades for " + name);
      data.items.forEach((tier, items) -> items.forEach(item -> {
        if (item instanceof AbstractVendorTrade) {
          ((AbstractVendorTrade) item).register(name);
        }
      }));

      return this.data;
    }
  }
}
