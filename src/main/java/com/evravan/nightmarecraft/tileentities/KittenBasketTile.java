/*
 * Block entity for the kitten basket, animated through GeckoLib. It registers one controller named
 * "dummy" with zero transition ticks, whose predicate keeps running without queueing any
 * animation, and it hands GeckoLib the factory it keeps per instance.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class KittenBasketTile extends TileEntity implements IAnimatable {
    AnimationFactory factory = new AnimationFactory(this);

    public KittenBasketTile() {
        super(ModTileEntityTypes.KITTEN_BASKET.get());
    }

    @Override
    public void registerControllers(AnimationData data) {
        // dummy controller
        data.addAnimationController(new AnimationController<>(this, "dummy", 0, this::predicate));
    }

    /**
     * Returning CONTINUE keeps the controller active each frame even though this predicate never
     * sets an animation.
     */
    private PlayState predicate(AnimationEvent<KittenBasketTile> event) {

        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
