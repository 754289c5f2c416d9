/*
 * A goal in which the captain stops and orders the pirate skeletons around it. It may start only
 * when the captain has a target more than 4 away, is not busy and canOrder() is true. The goal
 * then runs for maxTimer ticks with the order flag set, and it switches the boost on for every
 * pirate in range on each tick. The boost is only ever set to true here, and nothing in this goal
 * turns it off again.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.pirates.captain;

import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class CaptainPirateSkeletonOrderGoal extends Goal {

  private CaptainPirateSkeletonEntity skeleton;
  private World world;
  private int timer = 0;
  private int maxTimer = 40;
  /**
   * Horizontal half-width of the search box. Its vertical half-height is radius / 2, which is 5
   * under integer division.
   */
  private int radius = 10;

  public CaptainPirateSkeletonOrderGoal(CaptainPirateSkeletonEntity skeleton) {
    this.skeleton = skeleton;
    this.world = skeleton.field_70170_p;

    this.func_220684_a(EnumSet.of(Flag.TARGET));
  }

  @Override
  public boolean func_75250_a() {
    if (skeleton.func_70638_az() == null) {
      return false;
    }

    if (skeleton.isDoingThing()) {
      return false;
    }

    if (!skeleton.canOrder()) {
      return false;
    }

    LivingEntity target = skeleton.func_70638_az();
    return skeleton.func_70032_d(target) > 4.0f;
  }

  @Override
  public void func_75249_e() {
    // The timer is reset at the start of each run, so a run that was cut short does not shorten
    // the next one.
    this.timer = 0;
    skeleton.setOrder(true);
    skeleton.func_70661_as().func_75499_g();
  }

  @Override
  public void func_75251_c() {
    skeleton.setOrder(false);
  }

  @Override
  public void func_75246_d() {
    timer += 1;

    // Boost every pirate skeleton around the captain
    AxisAlignedBB box = new AxisAlignedBB(skeleton.func_233580_cy_().func_177982_a(-radius, -radius / 2, -radius), skeleton.func_233580_cy_().func_177982_a(radius, radius / 2, radius));
    List<PirateSkeletonBaseEntity> pirates = world.func_225317_b(PirateSkeletonBaseEntity.class, box);
    for (PirateSkeletonBaseEntity pirate : pirates) {
      pirate.setBoost(true);
    }
  }

  @Override
  public boolean func_75253_b() {
    return this.timer < this.maxTimer;
  }
}
