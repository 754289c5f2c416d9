/*
 * Keeps an unlock flag and a tick counter for a door block, saving both to disk and sending them
 * to clients. func_189515_b and func_230337_a_ write and read the two values for saving.
 * func_189517_E_ builds the same tag for syncing, and func_189518_D_ wraps it in a packet. On the
 * receiving side, onDataPacket and handleUpdateTag copy it back into the fields. The counter
 * changes only when a caller invokes runDurationTick or setDurationTick, because the tick hook
 * does nothing.
 */
package com.evravan.nightmarecraft.blocks.doors.tileEntity;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;

public class LockableDoorTileEntity extends TileEntity implements ITickableTileEntity {

    public boolean isUnlock;
    public int durationTick;
    /**
     * Declared final but not static, so every instance holds its own copy of 24000.
     */
    public final int DAY_TICK = 24000;

    public LockableDoorTileEntity() {
        super(ModTileEntityTypes.LOCKABLEDOOR.get());
    }

    public boolean isUnlock() {
        return isUnlock;
    }

    public void setUnlock(boolean unlock) {
        isUnlock = unlock;
    }

    /**
     * Adds one per call with no upper limit, so an int that reaches its maximum wraps to a
     * negative value.
     */
    public void runDurationTick() {
        durationTick++;
    }

    public int getDurationTick() {
        return durationTick;
    }

    public void setDurationTick(int durationTick) {
        this.durationTick = durationTick;
    }

    /**
     * The ITickableTileEntity hook is empty, so nothing here advances durationTick on its own.
     */
    @Override
    public void func_73660_a() {
    }

    /**
     * Compares the block of this tile's current state by identity against four registered door
     * blocks, so any other block using this tile entity reports false.
     */
    public boolean isRentalDoor() {
        Block getter = this.func_195044_w().func_177230_c();
        return (getter == ModBlocks.SMALL_ROOM_DOOR.get() || getter == ModBlocks.MEDIUM_ROOM_DOOR.get() || getter == ModBlocks.LARGE_ROOM_DOOR.get() || getter == ModBlocks.PENTHOUSE_ROOM_DOOR.get());
    }

    @Override
    public void func_230337_a_(BlockState p_230337_1_, CompoundNBT nbt) {
        super.func_230337_a_(p_230337_1_, nbt);
        // A tag without these keys leaves durationTick at 0 and isUnlock at false.
        this.durationTick = nbt.func_74762_e("durationTick");
        this.isUnlock = nbt.func_74767_n("isUnlock");
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        compound.func_74757_a("isUnlock", this.isUnlock);
        compound.func_74768_a("durationTick", this.durationTick);
        return compound;
    }

    @Override
    public CompoundNBT func_189517_E_() {
        CompoundNBT compoundNBT = super.func_189517_E_();
        // The same two keys are written in func_189515_b and read in func_230337_a_ and handleUpdateTag,
        // so a renamed key must change in all four places.
        compoundNBT.func_74757_a("isUnlock", this.isUnlock);
        compoundNBT.func_74768_a("durationTick", this.durationTick);
        return compoundNBT;
    }

    @Override
    public void handleUpdateTag(BlockState p_230337_1_, CompoundNBT tag) {
        this.isUnlock = tag.func_74767_n("isUnlock");
        this.durationTick = tag.func_74762_e("durationTick");
    }

    public SUpdateTileEntityPacket func_189518_D_() {
        // The packet carries the whole tag from func_189517_E_, so it holds both synced keys.
        return new SUpdateTileEntityPacket(func_174877_v(), 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {
        // The state argument is null, which handleUpdateTag accepts because it reads only the two
        // keys from the tag.
        this.handleUpdateTag(null, packet.func_148857_g());
    }
}
