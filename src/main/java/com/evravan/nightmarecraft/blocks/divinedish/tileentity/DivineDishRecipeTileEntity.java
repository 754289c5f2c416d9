/*
 * Tile entity that exists only to hold GeckoLib animation state for the divine dish recipe block.
 * It registers one controller whose predicate keeps running, and hands back the same factory on
 * every call so that the state persists across frames.
 */
package com.evravan.nightmarecraft.blocks.divinedish.tileentity;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Tile entity of the bottom half of the divine dish recipe block; it only carries the animation,
 * drawn by DivineDishBlockRenderer.
 */
public class DivineDishRecipeTileEntity extends TileEntity implements IAnimatable {
	/**
	 * Created once per tile entity and bound to it, so each placed block animates on its own.
	 */
	private final AnimationFactory factory = new AnimationFactory(this);

	public DivineDishRecipeTileEntity() {
		super(ModTileEntityTypes.DIVINE_DISH_RECIPE_BLOCK.get());
	}

	@Override
	public void registerControllers(AnimationData data) {
		// A transition length of 0 switches animations with no blending. The name "controller" is
		// how this controller is found in the animation data.
		data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	private PlayState predicate(AnimationEvent<DivineDishRecipeTileEntity> event) {
		// Always CONTINUE and never picks an animation, so the controller never stops itself.
		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
