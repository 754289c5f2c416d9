/*
 * Bow that accepts only one mod arrow type, adds 4.0 damage before the multiplier, fires at up to
 * 4.5 velocity, and loops a spin animation on a controller named spin.
 */
package com.evravan.nightmarecraft.items.equipment;

import com.evravan.nightmarecraft.init.ModItems;

import java.util.function.Predicate;

import net.minecraft.enchantment.IVanishable;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EternityLongBowItem extends BowBase implements IVanishable, IAnimatable {
	private static final String CONTROLLER_NAME = "spin";
	AnimationFactory factory = new AnimationFactory(this);

	public EternityLongBowItem(Item.Properties builder) {
		super(builder);
	}
	
	   /**
	    * Hides BowBase.ACCEPTABLE_AMMO; only the override below makes the bow actually use it.
	    */
	   public static final Predicate<ItemStack> ACCEPTABLE_AMMO = (itemStack) -> {
	      return itemStack.func_77973_b() == ModItems.MICHEAL_ARROW.get().getItem();
	   };
	   
	   @Override
	   public Predicate<ItemStack> func_220004_b() {
	      return ACCEPTABLE_AMMO;
	   }

	@Override
	public void registerControllers(AnimationData data) {
		// Twenty transition ticks blend the controller into the spin animation.
		AnimationController<EternityLongBowItem> controller = new AnimationController<>(this, CONTROLLER_NAME, 20, this::predicate);
		data.addAnimationController(controller);
	}
	
	@Override
	protected float getExtraDamage() {
		// Added to arrow damage before BowBase applies damageMultiplier.
		return 4.0f;
	}
	
	@Override
	protected float getArrowVelocityMultiplier() {
		return 4.5f;
	}

	@Override
	protected <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        AnimationController<?> controller = event.getController();
		controller.setAnimation(new AnimationBuilder()
				.addAnimation("animation.eternity_bow.spin", true));
		 return PlayState.CONTINUE;
	}

}
