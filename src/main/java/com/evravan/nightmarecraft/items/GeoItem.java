package com.evravan.nightmarecraft.items;

import net.minecraft.item.Item;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Item drawn by a GeckoLib item renderer (given through Properties.setISTER). It owns one
 * animation factory, which subclasses may reach as factory, and one controller that keeps
 * whatever the model's animation file plays running.
 */
public class GeoItem extends Item implements IAnimatable {
	protected AnimationFactory factory = new AnimationFactory(this);

	public GeoItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
