/*
 * Backs the screen for editing a zone key item. Two slots show the first two blocks of the key's
 * zone id as item stacks, followed by the player's 27 main-inventory slots and 9 hotbar slots.
 * Whenever the two-slot inventory changes, the key's zone id is rebuilt from the blocks in those
 * slots and written straight into the key's capability.
 */
package com.evravan.nightmarecraft.game_maker.containers;

import com.evravan.nightmarecraft.game_maker.capabilities.IZoneEntity;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.evravan.nightmarecraft.game_maker.containers.slots.ZoneKeySlot;
import com.evravan.nightmarecraft.init.ModContainerTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.IInventoryChangedListener;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;

/*
 * This is the server-side backend for the Zone Key GUI.
 */
public class ZoneKeyContainer extends Container implements IInventoryChangedListener {

    /**
     * The key stack being edited. Changes go into its capability directly rather than into a copy.
     */
    protected ItemStack key;
    protected final Inventory handler = new Inventory(2);

    public ZoneKeyContainer(int id, ItemStack stack, PlayerInventory playerInventory) {
        super(ModContainerTypes.ZONE_KEY_CONTAINER.get(), id);

        key = stack;
        List<Block> zoneId = ZoneEntityCapability.getZoneId(key);
        // Only the first two zone-id entries are shown, so any further entries are lost the next
        // time the slots change.
        if (!zoneId.isEmpty()) {
            handler.func_70299_a(0, new ItemStack(zoneId.get(0)));
            if (zoneId.size() > 1)
                handler.func_70299_a(1, new ItemStack(zoneId.get(1)));
        }

        this.func_75146_a(new ZoneKeySlot(handler, 0, 26, 34));
        this.func_75146_a(new ZoneKeySlot(handler, 1, 52, 34));

        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Inventory indices 9 to 35 are the main rows, laid out on an 18-pixel grid below
                // the key slots.
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (int k = 0; k < 9; ++k) {
            this.func_75146_a(new Slot(playerInventory, k, 8 + k * 18, 142));
        }

        // Registered after the slots are filled, so the initial fill does not rewrite the key's
        // zone id.
        this.handler.func_110134_a(this);
    }

    public boolean func_75145_c(PlayerEntity playerIn) {
        return true;
    }

    /**
     * Shift-clicking moves nothing.
     */
    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        return ItemStack.field_190927_a;
    }

    public void func_76316_a(IInventory inventory) {
        // Update ZoneId of key
        LazyOptional<IZoneEntity> zoneCap = key.getCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY);
        zoneCap.ifPresent((zoneEntity) -> {
            List<Block> zoneId = new ArrayList<>();

            ItemStack stack0 = inventory.func_70301_a(0);
            // Items that are not blocks map to air and are skipped.
            Block block0 = Block.func_149634_a(stack0.func_77973_b());
            if (block0 != null && block0 != Blocks.field_150350_a) {
                zoneId.add(block0);

                // Slot 1 counts only when slot 0 holds a block. For example, slot 0 empty with
                // stone in slot 1 gives an empty zone id.
                ItemStack stack1 = inventory.func_70301_a(1);
                Block block1 = Block.func_149634_a(stack1.func_77973_b());
                if (block1 != null && block1 != Blocks.field_150350_a)
                    zoneId.add(block1);
            }

            zoneEntity.setZoneId(zoneId);
        });
    }
}
