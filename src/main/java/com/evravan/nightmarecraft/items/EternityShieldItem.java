/*
 * Defines a shield item that always counts as a shield and plays an endless spinning animation
 * through GeckoLib. The library calls registerControllers once to attach a single controller, then
 * runs its predicate every animation tick. The predicate always returns the same looping
 * animation. The factory holds this item's animation state.
 */
package com.evravan.nightmarecraft.items;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EternityShieldItem extends ShieldItem implements IAnimatable
{
	private static final String CONTROLLER_NAME = "spin";

	AnimationFactory factory = new AnimationFactory(this);

	public EternityShieldItem(Properties builder)
	{
		super(builder);
	}

	@Override
	public boolean isShield(ItemStack stack, @Nullable LivingEntity entity)
	{
		return true;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// The 20 is the controller's transition length, used when blending into the animation.
		AnimationController<EternityShieldItem> controller = new AnimationController<>(this, CONTROLLER_NAME, 20, this::predicate);
		data.addAnimationController(controller);
	}

	protected <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
	{
		// The loop flag keeps the spin running, and returning CONTINUE means the controller never
		// stops it.
		event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.heavens_gate.spin", true));

		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
