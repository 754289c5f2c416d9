/*
 * Runs the scythe minion's low swing as a multi-step static attack. The start check waits for the
 * entity to be free and its idle sound to end, and setAttack toggles the low-swing state with its
 * sound. Each onAttack call damages everything in a box around the minion except skeleton-boss
 * entities, and ending the goal restarts the idle sound.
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
 * This goal is responsible for the SkeletonMinionScytheEntity's below swing
 */
public class SkeletonMinionScytheSwingBottomGoal extends MultipleStaticAttackGoal {
   SkeletonMinionScytheEntity entity;

   public SkeletonMinionScytheSwingBottomGoal(SkeletonMinionScytheEntity entity, int[] animationKey,
                                              int animationLength, int nbAttack) {
      super(entity, animationKey, animationLength, nbAttack);

      this.dist = 4.0f;
      this.entity = entity;

      this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
   }

   @Override
   public boolean func_75250_a() {
      if (entity.isDoingThing()) return false;

      if (super.func_75250_a()) {
         if (entity.isIdleSoundDone()) return true;

         entity.stopIdleSound();
      }

      return false;
   }

   @Override
   public void setAttack(boolean flag) {
      entity.setSwingBottom(flag);

      if (flag) {
         entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_scythe_belowaboveswing_sfx"),
               entity.func_70599_aP(), Helpers.getRandomPitch());
      }
   }

   @Override
   public void playSound() {
      // This attack has it's own sound, so we don't play these ones
   }

   @Override
   public void onAttack() {
      // The box is offset from the minion's own position, not centred: for a minion at (10, 64,
      // 10) it spans (7, 63, 10) to (15, 69, 15), reaching 3 blocks back on x but none back on z,
      // whichever way the minion faces.
      AxisAlignedBB box = new AxisAlignedBB(entity.func_213303_ch().func_72441_c(-3, -1, 0),
            entity.func_213303_ch().func_72441_c(5, 5, 5));

      for (LivingEntity target : this.world.func_217357_a(LivingEntity.class, box)) {
         // Damage equals nbAttack, and any entity implementing ISkeletonBoss is spared.
         if (!(target instanceof ISkeletonBoss)) target.func_70097_a(DamageSource.func_76358_a(entity), this.nbAttack);
      }
   }

   @Override
   public void func_75251_c() {
      entity.startIdleSound();

      super.func_75251_c();
   }
}
