/*
 * Defines a rideable, animated mountain goat on top of AbstractMountableEntity, adding movement
 * goals, base attributes, GeckoLib clip selection and its own sounds. Every frame, the animation
 * predicate reads state kept by the parent (eating counter, jump flag, saddle) together with
 * field_70721_aZ and picks one looping or one-shot clip. Taming goes through setTamed, which moves
 * the MAX_HEALTH base between an untamed 8 and a tamed 16. setTamedBy and tameFailed play a sound
 * before handing control to the parent. Every sound here is looked up in SoundInit.soundMap under
 * a key starting with mountain_goat_.
 */
package com.evravan.nightmarecraft.entities.passive.mountables;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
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

public class MountainGoatEntity extends AbstractMountableEntity implements IAnimatable {
   /**
    * One factory per entity, built with this entity and returned unchanged by getFactory on every
    * call.
    */
   AnimationFactory factory = new AnimationFactory(this);

   public MountainGoatEntity(EntityType<? extends AbstractMountableEntity> type, World worldIn) {
      super(type, worldIn);
      
      // Assigned after the parent constructor has run, so it replaces any value the parent gave
      // field_70138_W.
      field_70138_W = 1.0f;
   }
   
   @Override
   protected void func_184651_r() {
      // Goals are added under the numbers 2, 6 and 7, and lower numbers take precedence in the
      // goal selector. The walk avoids water at speed factor 1, and the look goal targets players
      // within 6 blocks. The parent's goals are added after these.
      field_70714_bg.func_75776_a(2, new WaterAvoidingRandomWalkingGoal(this, 1d));
      field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6f));
      field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
      
      super.func_184651_r();
   }
   
   /**
    * Starts from the mob defaults and overrides three attributes. The MAX_HEALTH of 8 is the same
    * value setTamed restores when the goat is untamed.
    */
   public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
      return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 8D) // MAX_HEALTH
            .func_233815_a_(Attributes.field_233821_d_, 0.18F) // MOVEMENT_SPEED
            .func_233815_a_(Attributes.field_233830_m_, 0.40F); // JUMP_STRENGTH
   }
   
   @Override
   protected void func_70088_a() {
      super.func_70088_a();
   }
   
   @Override
   public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
      return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
   }
   
   @Override
   public void setTamed(boolean tamed) {
      super.setTamed(tamed);
      
      // Taming doubles the MAX_HEALTH base from 8 to 16 and also passes 16 to func_70606_j. The
      // untamed branch only resets the base to 8 and makes no second call. The parent's handling
      // of the flag runs before either branch.
      if (tamed) {
         this.func_110148_a(Attributes.field_233818_a_).func_111128_a(16.0D);
         this.func_70606_j(16.0f);
      }
      else {
         this.func_110148_a(Attributes.field_233818_a_).func_111128_a(8.0D);
      }
   }

   @Nullable
   @Override
   public AgeableEntity func_241840_a(ServerWorld serverWorld, AgeableEntity ageableEntity) {
      // Returns null for every pair of arguments, as the @Nullable annotation permits.
      return null;
   }
   
   @Override
   public void registerControllers(AnimationData animationData) {
      // A single controller named movementController, with a transition length of 0 ticks, driven
      // by predicate.
      animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
   }

   /**
    * Picks one clip in fixed precedence. Eating beats everything. Next, while field_70721_aZ lies
    * strictly between -0.05 and 0.05, the jump flag gives a one-shot jump and otherwise a looping
    * idle plays. Any other value gives run or walk. For example, 0.03 counts as still and gives
    * idle unless the goat is jumping, while exactly 0.05 fails the strict bound and falls through
    * to run or walk.
    */
   private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
      // This check comes before any entity state is read, so while it holds no clip is chosen and
      // the controller stops.
      if (Minecraft.func_71410_x().func_147113_T()) return PlayState.STOP;

      if (getEatingCounter() > 0) {
         // Built without a loop flag, unlike idle, run2 and walk, which all pass true.
         event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mountain_goat.eat"));
         return PlayState.CONTINUE;
      }
      
      if (field_70721_aZ > -0.05f && field_70721_aZ < 0.05f) { // Barely moving
         if (isHorseJumping()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mountain_goat.jump", false));
            return PlayState.CONTINUE;
         }
         
         event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mountain_goat.idle", true));
         return PlayState.CONTINUE;
      }
      
      // The run2 clip needs both func_184207_aI() and a saddle; if either is missing while moving,
      // walk plays instead.
      if (func_184207_aI() && isHorseSaddled())
         event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mountain_goat.run2", true));
      else
         event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mountain_goat.walk", true));
      
      return PlayState.CONTINUE;
   }
   
   @Override
   public AnimationFactory getFactory() {
      return factory;
   }

   @Override
   protected Item getSaddleItem() {
      return ModItems.MOUNTAIN_GOAT_SADDLE.get();
   }
   
   @Override
   public double func_70042_X() {
      // Scales func_213302_cg() by 0.9; for a value of 1.2 this returns 1.08.
      return this.func_213302_cg() * 0.9D;
   }

   @Override
   public void setTamedBy(PlayerEntity player) {
      // The success sound plays before the parent's taming logic runs.
      func_184185_a(SoundInit.soundMap.get("mountain_goat_tame_success"), func_70599_aP(), func_70647_i());
      super.setTamedBy(player);
   }

   @Override
   public void tameFailed() {
      func_184185_a(SoundInit.soundMap.get("mountain_goat_tame_fail"), func_70599_aP(), func_70647_i());
      super.tameFailed();
   }

   @Override
   public void func_70636_d() {
      // Tested before the parent call, so the sound keys off field_70773_bE as it stood when this
      // call began, and fires only on the exact value 10.
      if (field_70773_bE == 10)
         func_184185_a(SoundInit.soundMap.get("mountain_goat_jump"), func_70599_aP(), func_70647_i());
      super.func_70636_d();
   }

   @Override
   public void setEatingCounter(int eatingCounter) {
      // The eat sound plays on every call, whatever counter value is passed, before the parent
      // stores it.
      func_184185_a(SoundInit.soundMap.get("mountain_goat_eat"), func_70599_aP(), func_70647_i());
      super.setEatingCounter(eatingCounter);
   }

   @Override
   protected SoundEvent func_184639_G() {
      return SoundInit.soundMap.get("mountain_goat_idle");
   }

   @Override
   public SoundEvent func_184615_bR() {
      return SoundInit.soundMap.get("mountain_goat_death");
   }

   @Override
   protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
      return SoundInit.soundMap.get("mountain_goat_hurt");
   }

   @Override
   protected void func_180429_a(BlockPos pos, BlockState blockIn) {
      // Uses the same condition as the run2 clip. Both branches scale the fixed 1.0 from
      // func_70599_aP by 0.3, so each step plays at 0.3.
      if (func_184207_aI() && isHorseSaddled())
         func_184185_a(SoundInit.soundMap.get("mountain_goat_run"), this.func_70599_aP() * 0.3f, this.func_70647_i());
      else
         func_184185_a(SoundInit.soundMap.get("mountain_goat_footstep"), this.func_70599_aP() * 0.3f, this.func_70647_i());
   }
   
   @Override
   public float func_70599_aP() {
      // Fixed at 1.0, so every sound call in this class that passes this value, directly or
      // scaled, starts from a constant base.
      return 1.0f;
   }
}
