/*
 * Drives the mace minion's swing. The start check waits until the entity is free and its idle
 * sound has finished. setAttack toggles the swing state with two sounds, and onAttack either deals
 * the hit or wears down the target's raised item. Ending the goal restarts the idle sound; the
 * base class decides when these hooks run.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.maseminion;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionMaceEntity;
import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;

/*
 * This goal is responsible for the mace swing of the SkeletonMinionMaceEntity
 */
public class SkeletonMinionMaceSwingGoal extends BasicAttackGoal {

   protected SkeletonMinionMaceEntity entity;

   public SkeletonMinionMaceSwingGoal(SkeletonMinionMaceEntity entity, int animationKey, int animationLength) {
      super(entity, animationKey, animationLength, 3);

      this.entity = entity;
      this.dist = 6.0F;

      this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
   }

   @Override
   public boolean func_75250_a() {
      // Refuses while the entity is busy with another action. If the base check passes but the
      // idle sound is still going, that sound is stopped and false is returned, so the attack can
      // start on a later check once isIdleSoundDone reports true.
      if (entity.isDoingThing()) return false;

      if (super.func_75250_a()) {
         if (entity.isIdleSoundDone()) return true;

         entity.stopIdleSound();
      }

      return false;
   }

   @Override
   public void setAttack(boolean flag) {
      // Only a true flag plays the swing effect and the voice line, each at the entity's volume
      // with a random pitch; clearing the flag is silent.
      entity.setSwing(flag);

      if (flag) {
         entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_mace_swing_sfx"),
               entity.func_70599_aP(), Helpers.getRandomPitch());
         entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_mace_swing_voc"),
               entity.func_70599_aP(), Helpers.getRandomPitch());
      }
   }

   @Override
   public void onAttack(LivingEntity target) {
      // A blocking target takes no damage; 10 durability comes off the target's active item
      // instead, with a break animation if it breaks.
      if (!target.func_184585_cz())
         target.func_70097_a(DamageSource.func_76358_a(this.entity), 10.0f);
      else {
         target.func_184607_cu().func_222118_a(10, target,
               (playerIn) -> {
                  playerIn.func_213334_d(target.func_184600_cs());
               });
      }
   }

   @Override
   public void playSound() {
      // Overwriting because this entity doesn't use generic attacking sfx
   }

   @Override
   public void func_75251_c() {
      // Restarting the idle sound here balances the stopIdleSound call made in the start check.
      entity.startIdleSound();

      super.func_75251_c();
   }
}
