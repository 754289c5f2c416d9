/*
 * Exposes a fixed-size ItemStackHandler as the item handler capability, and saves and restores its
 * contents in NBT under the "stackhandler" key.
 */
package com.evravan.nightmarecraft.items.firearms.cap;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class InventoryCapProvider implements ICapabilitySerializable<CompoundNBT> {

    private final ItemStackHandler stackHandler;
    private final LazyOptional<IItemHandler> itemHander;

    public InventoryCapProvider(int size) {
        stackHandler = new ItemStackHandler(size);
        // The LazyOptional hands out this same handler, so every capability query and every
        // serialization call sees one set of stacks.
        itemHander = LazyOptional.of(() -> stackHandler);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Any capability other than the item handler, on any side, yields an empty optional.
        return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? itemHander.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundNBT serializeNBT() {
        CompoundNBT compound = new CompoundNBT();
        compound.func_218657_a("stackhandler", stackHandler.serializeNBT());
        return compound;
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        // Reads the nested compound under the same key that serializeNBT writes, so the two key
        // strings must stay equal.
        stackHandler.deserializeNBT(nbt.func_74775_l("stackhandler"));
    }
}
