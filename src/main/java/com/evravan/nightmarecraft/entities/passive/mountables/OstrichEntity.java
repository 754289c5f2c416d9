/*
 * Defines a rideable, animated ostrich on AbstractMountableEntity. It has movement goals, base
 * attributes, a taming health bonus, a rider offset and a GeckoLib predicate that chooses among
 * eat, jump, idle, run and walk clips. It overrides no sound methods, so all of its sounds come
 * from the parent. Taming moves the MAX_HEALTH base between 12 and 26.
 */
package com.evravan.nightmarecraft.entities.passive.mountables;

import com.evravan.nightmarecraft.init.ModItems;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class OstrichEntity extends AbstractMountableEntity implements IAnimatable {
   /**
    * Created once per entity and returned by getFactory on every call.
    */
   AnimationFactory factory = new AnimationFactory(this);

   public OstrichEntity(EntityType<? extends AbstractMountableEntity> type, World worldIn) {
      super(type, worldIn);
      
      // Set after the parent constructor, so it replaces any value the parent gave field_70138_W.
      field_70138_W = 1.0f;
   }
   
   @Override
   protected void func_184651_r() {
      // Goals are added under the numbers 2, 6 and 7, with lower numbers taking precedence. The
      // look goal targets players within 6 blocks, and the parent's goals follow these.
      field_70714_bg.func_75776_a(2, new WaterAvoidingRandomWalkingGoal(this, 1d));
      field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6f));
      field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
      
      super.func_184651_r();
   }
   
   /**
    * Health 12 is the value setTamed restores when the ostrich is untamed. Of the three mounts
    * here, it has the highest health and jump and the lowest speed.
    */
   public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
      return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 12D) // MAX_HEALTH
            .func_233815_a_(Attributes.field_233821_d_, 0.16F) // MOVEMENT_SPEED
            .func_233815_a_(Attributes.field_233830_m_, 0.45F); // JUMP_STRENGTH
   }

   @Override
   protected void func_70088_a() {
      super.func_70088_a();
   }

   @Override
   public double func_70042_X() {
      // Scales func_213302_cg() by 0.83; a value of 1.2 gives 0.996.
      return this.func_213302_cg() * 0.83D;
   }
   
   @Override
   public double getMountedZOffset() {
      // A constant -0.4 in every state; the goat and ram do not override this method.
      return -0.4D;
   }
   
   @Override
   public void setTamed(boolean tamed) {
      super.setTamed(tamed);
      
      // Tamed, the base rises from 12 to 26, and 26 is also passed to func_70606_j. Untamed, only
      // the base is reset to 12.
      if (tamed) {
         this.func_110148_a(Attributes.field_233818_a_).func_111128_a(26.0D);
         this.func_70606_j(26.0f);
      }
      else {
         this.func_110148_a(Attributes.field_233818_a_).func_111128_a(12.0D);
      }
   }
   
   @Override
   public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
      return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
   }

   @Nullable
   @Override
   public AgeableEntity func_241840_a(ServerWorld serverWorld, AgeableEntity ageableEntity) {
      // Returns null for any arguments, as the @Nullable annotation allows.
      return null;
   }
   
   @Override
   public void registerControllers(AnimationData animationData) {
      // One controller named movementController with a 0-tick transition, driven by predicate.
      animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
   }

   /**
    * Same precedence as the other mounts: eat first, then a jump or idle clip while field_70721_aZ
    * is strictly inside (-0.05, 0.05), otherwise run or walk. A value of -0.05 is not inside the
    * range and counts as moving.
    */
   private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
      // Checked before any entity state, so while it holds the controller stops without a clip
      // being chosen.
      if (Minecraft.func_71410_x().func_147113_T()) return PlayState.STOP;

      if (getEatingCounter() > 0) {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.ostrich.eat"));
         return PlayState.CONTINUE;
      }
      
      if (field_70721_aZ > -0.05f && field_70721_aZ < 0.05f) { // Barely moving
         if (isHorseJumping()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.ostrich.jump", false));
            return PlayState.CONTINUE;
         }
         
         event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.ostrich.idle", true));
         return PlayState.CONTINUE;
      }
      
      // The run clip needs both func_184207_aI() and a saddle; otherwise a moving ostrich walks.
      if (func_184207_aI() && isHorseSaddled())
         event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.ostrich.run", true));
      else
         event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.ostrich.walk", true));
      
      return PlayState.CONTINUE;
   }

   @Override
   public AnimationFactory getFactory() {
      return factory;
   }

   @Override
   protected Item getSaddleItem() {
      // The mount-specific saddle from ModItems, fetched through its get() at each call.
      return ModItems.OSTRICH_SADDLE.get();
   }
}
