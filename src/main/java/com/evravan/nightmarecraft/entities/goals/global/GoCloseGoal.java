/*
 * Steers the creature toward its func_70638_az target and stops navigation once it is close, the
 * target is gone or a countdown runs out. func_75249_e has to run first: it sets timer to 500,
 * which func_75246_d lowers by one per call and func_75253_b requires to stay positive, so an
 * active run lasts at most 500 ticks. Each tick reads the destination back from the navigation
 * object and re-paths only when the target has drifted away from it.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GoCloseGoal extends Goal {
  protected CreatureEntity creature;
  protected World world;
  protected Random random;
  protected BlockPos targetDest;
  protected int timer;
  protected double speed;
  protected Path path;

  public GoCloseGoal(CreatureEntity creature, double speed) {
    timer = 0;
    this.speed = 0;
    this.creature = creature;
    this.world = creature.field_70170_p;
    this.random = this.world.field_73012_v;
    this.speed = speed;
    func_220684_a(EnumSet.of(Goal.Flag.MOVE));
  }

  @Override
  public boolean func_75250_a() {
    return false;
  }

  @Override
  public void func_75249_e() {
    LivingEntity target = creature.func_70638_az();

    if (target != null) {
      targetDest = new BlockPos(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
    }

    timer = 500;
  }

  @Override
  public void func_75251_c() {
    creature.func_70661_as().func_75499_g();
  }

  @Override
  public void func_75246_d() {
    --timer;

    // Replaces the targetDest set at start with the navigation's current destination, which can be
    // null; a null value falls to the else branch and clears navigation.
    targetDest = this.creature.func_70661_as().func_208485_j();
    LivingEntity target = creature.func_70638_az();

    if (creature.field_70123_F) {
      creature.func_70683_ar().func_75660_a();
    }

    if (target != null && targetDest != null) {
      // Re-paths when the target's distance value from the destination exceeds func_213311_cf
      // squared, e.g. a width of 0.6 gives a limit of 0.36.
      if (target.func_70092_e(targetDest.func_177958_n(), targetDest.func_177956_o(), targetDest.func_177952_p()) > creature.func_213311_cf() * creature.func_213311_cf()) {
        this.creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
      }

      // Clears the path when the creature is within func_213311_cf of the destination block's
      // centre or the 500-tick budget is spent.
      if (creature.func_70092_e(targetDest.func_177958_n() + 0.5f, targetDest.func_177956_o() + 0.5, targetDest.func_177952_p() + 0.5) < creature.func_213311_cf() || timer <= 0) {
        creature.func_70661_as().func_75499_g();
      }

      if (creature.func_70032_d(target) < 1f) {
        creature.func_70661_as().func_75499_g();
      }
    } else {
      creature.func_70661_as().func_75499_g();
    }
  }

  @Override
  public boolean func_75253_b() {
    return this.creature.func_70661_as().func_226337_n_() && timer > 0;
  }
}
