/*
 * Picks a random spot roughly ahead of the creature and paths there at a set speed. It starts only
 * when navigation's func_75500_f is true and a 1-in-10 roll succeeds, and lasts while
 * func_226337_n_ stays true.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

// wander goal with speed
public class WanderWithSpeedGoal extends Goal {
  protected CreatureEntity creature;
  protected World world;
  protected Random rand;
  protected double speed;

  public WanderWithSpeedGoal(CreatureEntity creature, double speed) {
    this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    this.creature = creature;
    this.world = creature.field_70170_p;
    this.rand = world.func_201674_k();
    this.speed = speed;
  }

  @Override
  public boolean func_75250_a() {
    return this.creature.func_70661_as().func_75500_f() && rand.nextInt(10) == 0;
  }

  @Override
  public boolean func_75253_b() {
    return this.creature.func_70661_as().func_226337_n_();
  }

  @Override
  public void func_75249_e() {
    Vector3d lookVec = getRandomLocation();
    // When neither generator finds a spot, navigation is left unchanged.
    if (lookVec != null)
      this.creature.func_70661_as().func_75484_a(this.creature.func_70661_as().func_179680_a(new BlockPos(lookVec), 1),
          speed);
  }

  @Override
  public void func_75246_d() {
    if (this.creature.field_70123_F)
      this.creature.func_70683_ar().func_75660_a();
  }

  protected Vector3d getRandomLocation() {
    // Both tries share the look vector and a range of 8; the second runs only when the first
    // returns null, and may itself return null.
    Vector3d lookVec = this.creature.func_70676_i(0);
    int range = 8;

    Vector3d randomPos = RandomPositionGenerator.func_226340_a_(this.creature, range, 7, lookVec, ((float) Math.PI / 2F),
        2, 1);

    return randomPos != null ? randomPos
        : RandomPositionGenerator.func_226338_a_(this.creature, range, 4, -2, lookVec, (double) ((float) Math.PI / 2F));
  }
}
