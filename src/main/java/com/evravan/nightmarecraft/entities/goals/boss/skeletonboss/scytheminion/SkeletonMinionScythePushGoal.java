/*
 * Runs the scythe minion's push. It starts only when the entity is free and its idle sound is
 * done, and setAttack flips the push state and plays its sound. Each hit knocks the target away
 * instead of damaging it, and ending the goal restarts the idle sound that the start check
 * stopped.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.scytheminion;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionScytheEntity;
import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

/*
 * This goal is responsible for the push attack of the SkeletonMinionScythe
 */
public class SkeletonMinionScythePushGoal extends BasicAttackGoal {
   SkeletonMinionScytheEntity entity;

   public SkeletonMinionScythePushGoal(SkeletonMinionScytheEntity entity, int animationKey, int animationLength, int nbAttack) {
      super(entity, animationKey, animationLength, nbAttack);

      this.entity = entity;
      this.dist = 4.0f;

      this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
   }

   @Override
   public boolean func_75250_a() {
      // If the base check passes while the idle sound still plays, the sound is stopped and false
      // is returned; a later check can then succeed.
      if (entity.isDoingThing()) return false;

      if (super.func_75250_a()) {
         if (entity.isIdleSoundDone()) return true;

         entity.stopIdleSound();
      }

      return false;
   }

   @Override
   protected void setAttack(boolean flag) {
      entity.setPush(flag);

      if (flag)
         entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_scythe_push_sfx"),
               entity.func_70599_aP(), Helpers.getRandomPitch());
   }

   @Override
   protected void onAttack(LivingEntity target) {
      // No damage is applied; the target is only pushed away from this entity with the two given
      // strengths.
      EntityHelper.knockBackEntityFromOtherEntity(this.entity, target, 2.0d, 0.6d);
   }

   @Override
   protected void playSound() {
      // Overwriting this method because Skeleton Minion's attack all have custom attack sounds
   }

   @Override
   public void func_75251_c() {
      entity.startIdleSound();

      super.func_75251_c();
   }
}
