/*
 * Sword with a looping spin animation that, while in a player's inventory, swaps itself for an
 * item stack stored in its own tag under nightmarecraft:replace once the player lacks the STEROIDS
 * effect. Each inventory tick checks the tag, builds the replacement from the stored compound,
 * writes it to the off hand or the ticking slot, and then drops the key.
 */
package com.evravan.nightmarecraft.items.equipment;

import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EternitySwordItem extends SwordItem implements IAnimatable {
	   private static final String CONTROLLER_NAME = "spin";
	   AnimationFactory factory = new AnimationFactory(this);

	   public EternitySwordItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties builder) {
	      super(tier, attackDamage, attackSpeed, builder);
	   }

	   @Override
	   public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
	      // The tag must exist and hold the key, and the holder must be a player; otherwise the
	      // tick does nothing.
	      if (stack.func_77942_o() && stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("nightmarecraft:replace") && entity instanceof PlayerEntity) {
	         PlayerEntity player = (PlayerEntity) entity;

	         // A null lookup means the effect is not active, and only then does the swap happen.
	         if (player.func_70660_b(ModEffects.STEROIDS.get()) == null) {
	            ItemStack replacement = ItemStack.func_199557_a(stack.func_77978_p().func_74775_l("nightmarecraft:replace"));
	            // This is an identity comparison: only the exact off-hand stack object goes back
	            // to the off hand, and any other stack is written to the slot index the tick
	            // reported.
	            if (player.func_184592_cb() == stack) {
	               player.func_184611_a(Hand.OFF_HAND, replacement);
	            } else {
	               player.field_71071_by.func_70299_a(itemSlot, replacement);
	            }
	            // Removing the key stops this old stack from qualifying on any later tick.
	            stack.func_77978_p().func_82580_o("nightmarecraft:replace");
	         }
	      }
	   }


	   @Override
	   public void registerControllers(AnimationData data) {
	      AnimationController<EternitySwordItem> controller = new AnimationController<>(this, CONTROLLER_NAME, 20, this::predicate);
	      data.addAnimationController(controller);
	   }

	   protected <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
	      AnimationController<?> controller = event.getController();
	      controller.setAnimation(new AnimationBuilder().addAnimation("animation.sword_of_truth.spin", true));
	      return PlayState.CONTINUE;
	   }

	   @Override
	   public AnimationFactory getFactory() {
	      return this.factory;
	   }
}
