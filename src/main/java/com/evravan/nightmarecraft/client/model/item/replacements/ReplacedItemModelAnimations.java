package com.evravan.nightmarecraft.client.model.item.replacements;

import java.util.function.Supplier;

import net.minecraft.item.Item;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * The one animatable shared by every stack of an item drawn by ReplacedGeoItemRenderer. The item
 * comes from itemSupplier (the renderer's model fetcher finds the renderer by it); the model's
 * "idle" animation loops.
 */
public class ReplacedItemModelAnimations implements IAnimatable {
	public final Supplier<Item> itemSupplier;
	private final AnimationFactory factory = new AnimationFactory(this);

	public ReplacedItemModelAnimations(Supplier<Item> itemSupplier) {
		this.itemSupplier = itemSupplier;
	}

	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
}
