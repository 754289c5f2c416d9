/*
 * A goal that lets the captain skeleton heal itself. It may start only when the captain is not
 * busy, canHeal() is true, its hand is empty and func_110143_aJ is below half of func_110138_aP.
 * On start it sets the heal flag, clears pending movement, plays the drink sound and splits the
 * missing amount evenly across maxTimer ticks, one share per tick.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.pirates.captain;

import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.ai.goal.Goal;

public class CaptainPirateSkeletonHealGoal extends Goal {

  private CaptainPirateSkeletonEntity skeleton;
  private int timer = 0;
  private int maxTimer = 40;
  /**
   * Set on start from the missing amount. For example, 100 and 40 with maxTimer 40 give 60 / 40 =
   * 1.5 per tick, which restores 60 over 40 ticks.
   */
  private float healPerTick = 0.0f;

  public CaptainPirateSkeletonHealGoal(CaptainPirateSkeletonEntity skeleton) {
    this.skeleton = skeleton;

    this.timer = 0;
    this.func_220684_a(EnumSet.of(Flag.TARGET));
  }

  @Override
  public boolean func_75250_a() {
    if (skeleton.isDoingThing()) {
      return false;
    }

    if (!skeleton.canHeal()) {
      return false;
    }

    if (skeleton.hasWeaponInHand()) {
      return false;
    }

    return skeleton.func_110143_aJ() < skeleton.func_110138_aP() / 2.0f;
  }

  @Override
  public void func_75249_e() {
    skeleton.setHeal(true);
    skeleton.func_70661_as().func_75499_g();
    // Spread the missing health evenly over the duration of the goal
    healPerTick = (skeleton.func_110138_aP() - skeleton.func_110143_aJ()) / maxTimer;
    skeleton.func_184185_a(SoundInit.soundMap.get("pirate_captain_bottle_drink"), 1.0f, Helpers.getRandomPitch());
  }

  @Override
  public void func_75251_c() {
    skeleton.setHeal(false);
    // The timer is reset here rather than on start, so the next run begins from zero.
    timer = 0;
  }

  @Override
  public void func_75246_d() {
    timer += 1;
    skeleton.func_70691_i(healPerTick);
  }

  @Override
  public boolean func_75253_b() {
    return timer < maxTimer;
  }
}
