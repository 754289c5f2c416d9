/*
 * Base for the blocks of the older crafter line. Each one holds a single item slot and the
 * position of a controller. A null controller means the block is unbound. Binding is set from
 * outside through setController, and sendUnbindSignal asks the controller to clear the binding
 * along the whole line. Both the item and the controller position are written to NBT and read
 * back.
 */
package com.evravan.nightmarecraft.tileentities.crafterold;

import com.evravan.nightmarecraft.blocks.crafterold.CrafterBaseBlock;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;

public abstract class CrafterBaseTileEntity extends TileEntity implements IInventory, ITickableTileEntity {
    private NonNullList<ItemStack> content = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    /**
     * Null means unbound, and isBind depends on that.
     */
    private BlockPos controller;

    public CrafterBaseTileEntity(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }


    public BlockPos getController() {
        return controller;
    }

    public void setController(BlockPos controller) {
        this.controller = controller;
    }

    /**
     * Has no effect when unbound, or when the tile at the stored position is not a controller.
     * Otherwise the controller's bindStructure(false) clears the controller on every crafter tile
     * in its line, this one included.
     */
    public void sendUnbindSignal(){
        if (!isBind()) {
            return;
        }

        TileEntity tile = this.field_145850_b.func_175625_s(getController());
        if ( tile instanceof CrafterControlerTileEntity) {
            ((CrafterControlerTileEntity) tile).bindStructure(false);
        }
    }

    @Override public void func_174888_l() { content.clear(); }
    /**
     * Only index 0 is backed by storage. Every accessor below treats a higher index as an empty
     * slot.
     */
    @Override public int func_70302_i_() { return 1; }
    @Override public boolean func_191420_l() { return false; }

    @Override
    public ItemStack func_70301_a(int index) {
        if(index > 0) return ItemStack.field_190927_a;
        return content.get(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        if(index > 0) return ItemStack.field_190927_a;
        ItemStack stack = content.get(index);

        // Taking the whole count or more empties the slot and returns a copy. Otherwise the stored
        // stack shrinks and the part taken is returned with its tag.
        if (count >= stack.func_190916_E()){
            return func_70304_b(index);
        }else{
            // For example, with 10 items stored and a count of 3, the slot keeps 7 and the call
            // returns a stack of 3.
            return stack.func_77979_a(count);
        }
    }

    @Override
    public ItemStack func_70304_b(int index) {
        if(index > 0) return ItemStack.field_190927_a;
        // The caller gets a copy, and the slot is then set empty, so the returned stack and the
        // slot share nothing.
        ItemStack stack = content.get(index).func_77946_l();
        content.set(index, ItemStack.field_190927_a);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if(index > 0) return;
        // The given stack is stored as is, with no copy. Later changes to that object show up in
        // the slot.
        content.set(index, stack);
    }

    @Override
    public boolean func_70300_a(PlayerEntity player) {
        // Use fails once this tile no longer sits at its own position, for example after the block
        // is replaced.
        if (this.field_145850_b.func_175625_s(this.field_174879_c) != this) {
            return false;
        } else {
            // 64 is a squared distance, so the player must stand within 8 blocks of the block's
            // centre.
            return !(player.func_70092_e((double)this.field_174879_c.func_177958_n() + 0.5D, (double)this.field_174879_c.func_177956_o() + 0.5D, (double)this.field_174879_c.func_177952_p() + 0.5D) > 64.0D);
        }
    }

    public boolean isBind(){
        return controller != null;
    }

    public Direction getDirection(){
        return func_195044_w().func_177229_b(CrafterBaseBlock.FACING);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        ItemStackHelper.func_191282_a(compound, this.content);
        //Controller data

        compound.func_74757_a("isBind", isBind());
        if (isBind()){
            compound.func_74780_a("controlerX", getController().func_177958_n());
            compound.func_74780_a("controlerY", getController().func_177956_o());
            compound.func_74780_a("controlerZ", getController().func_177952_p());
        }
        //Controller data end

        return super.func_189515_b(compound);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT compound) {
        super.func_230337_a_(state, compound);
        ItemStackHelper.func_191283_b(compound, this.content);
        //Controller data
        if (compound.func_74767_n("isBind")){
            double x = compound.func_74769_h("controlerX");
            double y = compound.func_74769_h("controlerY");
            double z = compound.func_74769_h("controlerZ");

           // The stored values are whole numbers, so building the BlockPos from doubles gives back
           // the same coordinates.
           setController(new BlockPos(x,y,z));
        }
        //Controller data end
    }
}
