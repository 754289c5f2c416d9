/*
 * A close-range stab goal for the tall skeleton. It may start only when the target is under 4 away
 * and the skeleton is not already attacking. On start it sets the stab flag, clears movement and
 * plays the stab sound. The skeleton faces the target every tick, and the blow lands on tick 24 of
 * 44, and only if the target is still in range. The blow deals 12 damage, knocks the target back
 * and applies an effect for 100 ticks. If wither is set, it also applies field_82731_v for 60
 * ticks.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.tall;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.skeletons.BaseTallSkeletonEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

public class TSAttackStabGoal extends Goal {

  private static final int ATTACK_KEY = 24;
  private BaseTallSkeletonEntity skeleton;
  private int timer = 0;
  private int maxTimer = 44;
  /**
   * Set per instance by the constructor, so stab goals with and without the extra effect can share
   * this class.
   */
  private boolean wither;

  public TSAttackStabGoal(BaseTallSkeletonEntity skeleton, boolean wither) {
    this.skeleton = skeleton;
    this.wither = wither;
  }

  @Override
  public boolean func_75250_a() {
    if (skeleton.func_70638_az() == null) {
      return false;
    }

    if (skeleton.isAttacking()) {
      return false;
    }

    LivingEntity target = skeleton.func_70638_az();
    return skeleton.func_70032_d(target) < 4.0f;
  }

  @Override
  public void func_75249_e() {
    this.timer = 0;
    skeleton.setStab(true);
    skeleton.func_70661_as().func_75499_g();
    skeleton.field_70170_p.func_184133_a(null, skeleton.func_233580_cy_(), SoundInit.soundMap.get("tall_skeleton_stab"), skeleton.func_184176_by(), 1.0f, Helpers.getRandomPitch());
  }

  @Override
  public void func_75251_c() {
    skeleton.setStab(false);
  }

  @Override
  public void func_75246_d() {
    timer += 1;
    LivingEntity target = skeleton.func_70638_az();
    if (target != null) {
      EntityHelper.faceEntity(skeleton, target, 180.0f, 180.0f);
      // The exact tick match gives a single hit per run. The distance is checked again here, so a
      // target that backed off during the 24-tick windup takes nothing. If no target exists on
      // that tick, the hit is skipped.
      if (timer == ATTACK_KEY && skeleton.func_70032_d(target) < 4.0f) {
        target.func_70097_a(DamageSource.func_76358_a(skeleton), 12.0f);
        EntityHelper.knockBackEntityFromOtherEntity(skeleton, target, 1.0D, 0.4F);
        target.func_195064_c(new EffectInstance(Effects.field_76440_q, 100, 0));
        if (wither) {
          target.func_195064_c(new EffectInstance(Effects.field_82731_v, 60, 0));
        }
      }
    }
  }

  @Override
  public boolean func_75253_b() {
    return timer < maxTimer;
  }
}
