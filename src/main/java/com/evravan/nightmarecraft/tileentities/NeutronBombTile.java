/*
 * Block entity for the neutron bomb that runs a 20-tick opening countdown and turns it into both
 * an animation choice and a render offset. triggerOpen starts the countdown and the tick override
 * counts it down, latching open when it hits zero. predicate reads those same two fields to pick
 * the opening, open idle or closed idle loop, and getOffset maps the countdown to a 0..1 value.
 * Both fields go into NBT so a half-opened or opened bomb keeps its state across reloads.
 */
package com.evravan.nightmarecraft.tileentities;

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

public class NeutronBombTile extends TileEntity implements IAnimatable, ITickableTileEntity {

    private final AnimationFactory factory = new AnimationFactory(this);
    /**
     * Latches to true once the countdown finishes; nothing in this class sets it back to false.
     */
    private boolean open = false;
    /**
     * -1 means no countdown has started, values above zero are ticks remaining, and zero means
     * finished.
     */
    private int openTime = -1;

    public NeutronBombTile() {
        super(ModTileEntityTypes.NEUTRON_BOMB.get());
    }

    public void triggerOpen() {
        openTime = 20;
    }

    /**
     * Returns 0 while openTime is 20 down to 10, then rises linearly to 1; e.g. openTime 9 gives 1
     * - 9/9 = 0, openTime 3 gives about 0.667, and openTime 0 or -1 gives 1.
     */
    public float getOffset() {
        if (openTime <= 0) {
            return 1.0F;
        } else if (openTime > 9) {
            return 0.0F;
        }

        return 1.0F - ((float) openTime / 9.0F);
    }

    @Override
    public void func_73660_a() {
        if (openTime > 0) {
            --openTime;
            // Only the tick that brings the counter to exactly zero sets open; the initial -1
            // never enters this branch.
            if (openTime == 0) {
                open = true;
            }
        }
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {

        // The countdown is checked before open, so a bomb triggered again plays the opening loop
        // even after open is already true.
        if (openTime > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("neutronbomb.opening", true));

        } else if (open) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("neutronbomb.open.idle", true));

        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("neutronbomb.closed.idle", true));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_74768_a("time", this.openTime);
        compound.func_74757_a("open", this.open);

        return super.func_189515_b(compound);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        this.open = nbt.func_74767_n("open");
        this.openTime = nbt.func_74762_e("time");

        super.func_230337_a_(state, nbt);
    }
}
