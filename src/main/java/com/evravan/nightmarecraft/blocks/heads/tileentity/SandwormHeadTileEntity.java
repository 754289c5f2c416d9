package com.evravan.nightmarecraft.blocks.heads.tileentity;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Tile entity of the bottom part of a mob head block; it only carries the head's animation, drawn
 * by its Geo block renderer.
 */
public class SandwormHeadTileEntity extends TileEntity implements IAnimatable {
	private final AnimationFactory factory = new AnimationFactory(this);

	public SandwormHeadTileEntity() {
		super(ModTileEntityTypes.SANDWORM_HEAD.get());
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	private PlayState predicate(AnimationEvent<SandwormHeadTileEntity> event) {
		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
