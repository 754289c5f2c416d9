/*
 * Base for machine containers: it keeps the machine tile entity, lays out the 36 player inventory
 * slots, limits use to players near the still-present machine block, and moves stacks between
 * machine and player slots on shift-click. Subclasses must add their machine slots first and call
 * addPlayerSlots afterwards, because func_82846_b treats every slot before the final
 * player-inventory-sized block as a machine slot. The static getTileEntity resolves the tile from
 * the block position in the opening packet.
 */
package com.evravan.nightmarecraft.machines;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IWorldPosCallable;

public class MachineContainer extends Container {
    private final MachineTileEntity tileEntity;
    private final IWorldPosCallable interactionCallable;

    protected MachineContainer(@Nullable ContainerType<?> type, int windowID, PlayerInventory inventory, MachineTileEntity tileEntity) {
        super(type, windowID);

        this.tileEntity = tileEntity;

        // Captures world and position once so func_75145_c can check that the block at pos is
        // still the tile's block and that the player is close enough.
        this.interactionCallable = IWorldPosCallable.func_221488_a(tileEntity.func_145831_w(), tileEntity.func_174877_v());
    }

    protected void addPlayerSlots(PlayerInventory playerInventory) {
        // Slots for the main inventory.
        int x, y;
        int inventoryStartX = 8;
        int inventoryStartY = 84;
        int spacing = 18; // 18 pixels between slots

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                x = inventoryStartX + col * spacing;
                y = inventoryStartY + row * spacing;

                // Main inventory uses player indices 9 to 35; row 1, column 2 is index 9 + 9 + 2 =
                // 20, drawn at (8 + 36, 84 + 18) = (44, 102).
                this.func_75146_a(new Slot(playerInventory, 9 + (row * 9) + col, x, y));
            }
        }

        // 84 + 3 × 18 = 138, plus a 4-pixel gap that sets the hotbar (player indices 0 to 8)
        // apart.
        int hotbarY = 142;

        // Slots for the hotbar.
        for (x = 0; x < 9; ++x) {
            this.func_75146_a(new Slot(playerInventory, x, inventoryStartX + x * spacing, hotbarY));
        }
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return func_216963_a(interactionCallable, player, tileEntity.func_195044_w().func_177230_c());
    }

    protected static MachineTileEntity getTileEntity(PlayerInventory playerInventory, PacketBuffer data) {
        Objects.requireNonNull(playerInventory, "playerInventory cannot be null!");
        Objects.requireNonNull(data, "data cannot be null!");

        // The position was written by NetworkHooks.openGui in MachineBlock; a missing tile or a
        // tile of another type at that position ends in the exception below.
        final TileEntity tileAtPos = playerInventory.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c());

        if (tileAtPos instanceof MachineTileEntity) {
            return (MachineTileEntity) tileAtPos;
        }

        throw new IllegalStateException("Tile entity is not correct! " + tileAtPos);
    }

    public MachineTileEntity getTileEntity() {
        return this.tileEntity;
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        ItemStack returnStack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {
            ItemStack slotStack = slot.func_75211_c();
            returnStack = slotStack.func_77946_l();

            // With 2 machine slots and 38 slots in total, this gives 38 − 36 = 2, so indexes 0 and
            // 1 are machine slots.
            int containerSlots = this.field_75151_b.size() - player.field_71071_by.field_70462_a.size();

            if (index < containerSlots) {
                // Moves from machine to player starting at the last slot, so the hotbar, added
                // last, is filled first.
                if (!func_75135_a(slotStack, containerSlots, this.field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }
            } else if (!func_75135_a(slotStack, 0, containerSlots, false)) {
                return ItemStack.field_190927_a;
            }

            if (slotStack.func_190916_E() == 0) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            // An unchanged count means nothing was moved, which is reported by returning an empty
            // stack.
            if (slotStack.func_190916_E() == returnStack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            slot.func_190901_a(player, slotStack);
        }

        return returnStack;
    }
}
