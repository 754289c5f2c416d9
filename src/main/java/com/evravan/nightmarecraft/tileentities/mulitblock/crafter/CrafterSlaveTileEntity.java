/*
 * Serves as one part of the crafter multiblock that exposes a single input slot to automation: the
 * slot is index plus 9, so indexes 0–8 map to input slots 9–17. Insertion is allowed only when the
 * part is flagged as an input and the slot lies in 9–17, and extraction is never allowed. The flag
 * and index are saved and read with the block.
 */
package com.evravan.nightmarecraft.tileentities.mulitblock.crafter;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.tileentities.mulitblock.SlaveTileEntity;

import net.minecraft.block.BlockState;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;

public class CrafterSlaveTileEntity extends SlaveTileEntity implements ISidedInventory {
    private boolean isInput = false;
    private int index = 0;

    public CrafterSlaveTileEntity() {
        super(ModTileEntityTypes.CRAFTER_INPUT.get());
    }

    public boolean isInput() {
        return isInput;
    }

    public void setInput(boolean isInput) {
        this.isInput = isInput;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_74757_a("isInput", this.isInput);
        compound.func_74768_a("index", this.index);
        return super.func_189515_b(compound);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        this.isInput = nbt.func_74767_n("isInput");
        this.index = nbt.func_74762_e("index");
        super.func_230337_a_(state, nbt);
    }

    @Override
    public int[] func_180463_a(Direction side) {
        // Example: a part with index 4 exposes slot 13.
        return new int[] {index + 9};
    }

    @Override
    public boolean func_180462_a(int index, ItemStack itemStackIn, Direction direction) {
        // The parameter index shadows the field, so this checks the requested slot, not this
        // part's own index.
        return this.isInput() && index >= 9 && index < 18;
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, Direction direction) {
        return false;
    }
}
