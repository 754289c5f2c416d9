/*
 * Runs the scythe minion's high swing as a multi-step static attack. It waits until the minion is
 * free and its idle sound ends, then toggles the top-swing state with its sound. On each attack it
 * damages the non-boss entities in a box placed at the inherited targetPos rather than at the
 * minion, and ending the goal restarts the idle sound.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.scytheminion;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.ISkeletonBoss;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionScytheEntity;
import com.evravan.nightmarecraft.entities.goals.global.MultipleStaticAttackGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;

/*
 * This goal is responsible for the SkeletonMinionScytheEntity's above swing
 */
public class SkeletonMinionScytheSwingTopGoal extends MultipleStaticAttackGoal {
   SkeletonMinionScytheEntity entity;

   public SkeletonMinionScytheSwingTopGoal(SkeletonMinionScytheEntity entity, int[] animationKey,
                                           int animationLength, int nbAttack) {
      super(entity, animationKey, animationLength, nbAttack);

      this.dist = 4.0f;
      this.entity = entity;

      this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
   }

   @Override
   public boolean func_75250_a() {
      // A busy minion or an unfinished idle sound blocks the start; in the second case the idle
      // sound is stopped so a later check can pass.
      if (entity.isDoingThing()) return false;

      if (super.func_75250_a()) {
         if (entity.isIdleSoundDone()) return true;

         entity.stopIdleSound();
      }

      return false;
   }

   @Override
   public void setAttack(boolean flag) {
      entity.setSwingTop(flag);

      if (flag) {
         entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_scythe_updownswing_sfx"),
               entity.func_70599_aP(), Helpers.getRandomPitch());
      }
   }

   @Override
   public void playSound() {
      // This attack has it's own sound, so we don't play these ones
   }

   @Override
   public void onAttack() {
      // Anchoring the box on targetPos makes the blow land around that position: with targetPos at
      // (20, 64, 20) the box spans (17, 63, 20) to (25, 69, 25).
      AxisAlignedBB box = new AxisAlignedBB(this.targetPos.func_72441_c(-3, -1, 0),
            this.targetPos.func_72441_c(5, 5, 5));

      for (LivingEntity target : this.world.func_217357_a(LivingEntity.class, box)) {
         // Damage equals nbAttack; ISkeletonBoss entities are skipped.
         if (!(target instanceof ISkeletonBoss)) target.func_70097_a(DamageSource.func_76358_a(this.entity), this.nbAttack);
      }
   }

   @Override
   public void func_75251_c() {
      entity.startIdleSound();

      super.func_75251_c();
   }
}
