/*
 * Holds the opening-animation state for the EMP block. triggerOpen starts a 20-tick countdown, and
 * each tick lowers it; when it reaches zero the block is marked open and stays open. The GeckoLib
 * predicate reads the same two fields to choose between the looping "open" animation and none.
 * Both fields are saved to and loaded from NBT, so the state survives a reload.
 */
package com.evravan.nightmarecraft.blocks.bombs.emp.tile;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EMPTileEntity extends TileEntity implements IAnimatable, ITickableTileEntity {
    AnimationFactory factory = new AnimationFactory(this);

    boolean open = false;
    /**
     * -1 means no countdown is running; the tick only acts while this value is above zero.
     */
    int openTime = -1;

    public EMPTileEntity() {
        super(ModTileEntityTypes.EMP_BLOCK.get());
    }

    public void triggerOpen() {
        openTime = 20;
    }

    @Override
    public void func_73660_a() {
        // Counting down from 20 reaches 0 on the twentieth tick, the only tick that sets open.
        // After that openTime stays at 0.
        if (openTime > 0) {
            openTime--;
            if (openTime == 0) {
                open = true;
            }
        }
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(
                new AnimationController<EMPTileEntity>(this, "movementController", 0, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // A running countdown and a finished open state loop the same "open" animation. Only a
        // block that was never triggered, or one loaded with time 0 and open false, gets no
        // animation.
        if (openTime > 0) {
            event.getController()
                    .setAnimation(new AnimationBuilder().addAnimation("open", true));
        } else if (open) {
            event.getController()
                    .setAnimation(new AnimationBuilder().addAnimation("open", true));
        } else {
            event.getController().setAnimation(null);
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_74768_a("time", openTime);
        compound.func_74757_a("open", open);
        return super.func_189515_b(compound);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        // Missing keys read as 0 and false, so an entity saved without them loads as not open with
        // no countdown.
        this.open = nbt.func_74767_n("open");
        this.openTime = nbt.func_74762_e("time");
        super.func_230337_a_(state, nbt);
    }
}
