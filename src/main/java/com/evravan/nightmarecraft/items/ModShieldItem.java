package com.evravan.nightmarecraft.items;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * The mod's shields (iron, diamond, dragon, holy, hoby): vanilla shield behaviour with the
 * durability from shieldProps, drawn by the GeckoLib item renderer shieldProps sets. Repaired with
 * the vanilla shield rule (planks); some shields add their own material.
 */
public class ModShieldItem extends ShieldItem implements IAnimatable {
	private final AnimationFactory factory = new AnimationFactory(this);

	public ModShieldItem(Item.Properties builder) {
		super(builder);
	}

	@Override
	public boolean isShield(ItemStack stack, @Nullable LivingEntity entity) {
		return true;
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
