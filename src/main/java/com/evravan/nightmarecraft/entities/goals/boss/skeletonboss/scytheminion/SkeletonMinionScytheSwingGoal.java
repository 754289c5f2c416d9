/*
 * Runs the scythe minion's horizontal swing with a reach of 10. After the usual busy and
 * idle-sound checks, setAttack toggles the swing state with its sound, and each attack damages
 * every non-boss entity in a box around the minion. Ending the goal restarts the idle sound.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.scytheminion;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.ISkeletonBoss;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionScytheEntity;
import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;

/*
 * This goal is responsible for the horizontal swing of the SkeletonMinionScytheEntity
 */
public class SkeletonMinionScytheSwingGoal extends BasicAttackGoal {
   SkeletonMinionScytheEntity entity;

   public SkeletonMinionScytheSwingGoal(SkeletonMinionScytheEntity entity, int animationKey, int animationLength, int nbAttack) {
      super(entity, animationKey, animationLength, nbAttack);

      this.dist = 10.0f;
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
      entity.setSwing(flag);

      if (flag) {
         entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_scythe_swing_sfx"),
               entity.func_70599_aP(), Helpers.getRandomPitch());
      }
   }

   @Override
   public void playSound() {
      // This attack has it's own sound, so we don't play these ones
   }

   @Override
   protected void onAttack(LivingEntity target) {
      // The target passed in is not used; the hit covers the box from the minion's position minus
      // (3, 1, 0) to plus (5, 5, 5), so a minion at (0, 70, 0) hits within (-3, 69, 0) to (5, 75,
      // 5).
      AxisAlignedBB box = new AxisAlignedBB(entity.func_213303_ch().func_72441_c(-3, -1, 0),
            entity.func_213303_ch().func_72441_c(5, 5, 5));

      for (LivingEntity targets : this.world.func_217357_a(LivingEntity.class, box)) {
         // Each entity in the box that is not an ISkeletonBoss takes damage equal to nbAttack.
         if (!(targets instanceof ISkeletonBoss)) targets.func_70097_a(DamageSource.func_76358_a(entity), this.nbAttack);
      }
   }

   @Override
   public void func_75251_c() {
      entity.startIdleSound();

      super.func_75251_c();
   }
}
