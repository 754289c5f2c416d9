/*
 * A heavy swing goal for the tall skeleton. Its start checks match the stab goal (a target under 4
 * away and not already attacking), plus a coin flip that refuses half the time. The swing resolves
 * on tick 20 of 40, and only against a target still within 4. If func_184585_cz is false, the
 * target takes 24 damage and, when wither is set, field_82731_v for 60 ticks. Otherwise no damage
 * is dealt.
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

public class TSAttackTargetGoal extends Goal {

  private static final int ATTACK_KEY = 20;
  private BaseTallSkeletonEntity skeleton;
  private int timer = 0;
  private int maxTimer = 40;
  private boolean wither;

  public TSAttackTargetGoal(BaseTallSkeletonEntity skeleton, boolean wither) {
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

    // The coin flip splits eligible starts between this goal and any other close-range goal that
    // passes the same checks.
    if (skeleton.field_70170_p.field_73012_v.nextBoolean()) {
      return false;
    }

    LivingEntity target = skeleton.func_70638_az();
    return skeleton.func_70032_d(target) < 4.0f;
  }

  @Override
  public void func_75249_e() {
    this.timer = 0;
    skeleton.setSwing(true);
    skeleton.func_70661_as().func_75499_g();
    skeleton.field_70170_p.func_184133_a(null, skeleton.func_233580_cy_(), SoundInit.soundMap.get("tall_skeleton_swing"), skeleton.func_184176_by(), 1.0f, Helpers.getRandomPitch());
  }

  @Override
  public void func_75251_c() {
    skeleton.setSwing(false);
  }

  @Override
  public void func_75246_d() {
    timer += 1;
    LivingEntity target = skeleton.func_70638_az();
    if (target != null) {
      EntityHelper.faceEntity(skeleton, target, 180.0f, 180.0f);
      // The result is decided once, at the exact key tick. A target that moves out of range or
      // disappears before tick 20 takes nothing.
      if (timer == ATTACK_KEY && skeleton.func_70032_d(target) < 4.0f) {
        if (!target.func_184585_cz()) {
          target.func_70097_a(DamageSource.func_76358_a(skeleton), 24.0f);
          if (wither) {
            target.func_195064_c(new EffectInstance(Effects.field_82731_v, 60, 0));
          }
        } else {
          // A blocked swing damages the item being held up instead
          target.func_184607_cu().func_222118_a(80, target, (playerIn) -> {
            playerIn.func_213334_d(target.func_184600_cs());
          });
        }
      }
    }
  }

  @Override
  public boolean func_75253_b() {
    return timer < maxTimer;
  }
}
