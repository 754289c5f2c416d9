/*
 * Trading menu with no slots of its own, only the customer's 36 inventory slots, plus tiers of
 * VendorItem lists that VendorData builds for that customer. The buffer constructor reads a vendor
 * tag string and delegates to the main constructor. The main constructor looks up VendorData by
 * that tag and builds tiers, and refreshTrades rebuilds them on demand. func_75145_c accepts only
 * the player the menu was built for.
 */
package com.evravan.nightmarecraft.containers;

import com.evravan.nightmarecraft.init.ModContainerTypes;
import com.evravan.nightmarecraft.trade_system.VendorData;
import com.evravan.nightmarecraft.trade_system.vendor_menu.VendorItem;

import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

public class VendorContainer extends Container {
    public final PlayerEntity customer;
    public final VendorData data;
    public Map<Integer, List<VendorItem>> tiers;

    public VendorContainer(int id, PlayerInventory playerInv, PacketBuffer data) {
        this(id, playerInv, data.func_218666_n());
    }

    public VendorContainer(int id, PlayerInventory playerInv, String vendorTag) {
        super(ModContainerTypes.VENDOR_CONTAINER.get(), id);

        this.customer = playerInv.field_70458_d;
        this.data = VendorData.get(vendorTag);
        this.tiers = this.data.buildItems(this.customer);

        // Player inventory
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Main inventory indices run from 9 to 35, with row i and column j mapped to j +
                // i*9 + 9; for example, i=1, j=2 gives slot 20 at x=144, y=102.
                this.func_75146_a(new Slot(playerInv, j + i * 9 + 9, 108 + j * 18, 84 + i * 18));
            }
        }

        // Player Hotbar
        for (int k = 0; k < 9; k++) {
            // Hotbar indices 0 to 8 sit in a single row at y=142, below the three main rows, which
            // end at y=120.
            this.func_75146_a(new Slot(playerInv, k, 108 + k * 18, 142));
        }
    }

    /**
     * Replaces tiers with a fresh build from the same data and customer, so the old map is
     * discarded rather than merged.
     */
    public void refreshTrades() {
        this.tiers = this.data.buildItems(this.customer);
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        // Returns ItemStack.field_190927_a for every index, so no stack is ever moved through this
        // path.
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_75145_c(PlayerEntity playerIn) {
        return this.customer == playerIn;
    }

    @Override
    public ContainerType<?> func_216957_a() {
        return ModContainerTypes.VENDOR_CONTAINER.get();
    }
}
