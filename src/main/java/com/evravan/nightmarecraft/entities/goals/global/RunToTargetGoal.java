/*
 * Sends the monster along a path to where its attack target stands when the goal starts, and keeps
 * the goal alive while navigation's func_226337_n_ reports true. No per-tick method is overridden,
 * so the path is not recomputed if the target moves.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;

public class RunToTargetGoal extends Goal {
  protected MonsterEntity entity;
  private double speed;

  public RunToTargetGoal(MonsterEntity e, double speed) {
    entity = e;
    this.speed = speed;
  }

  @Override
  public boolean func_75250_a() {
    if (entity.func_70638_az() == null)
      return false;
    return true;
  }

  @Override
  public void func_75249_e() {
    entity.func_70661_as().func_75492_a(entity.func_70638_az().func_226277_ct_(), entity.func_70638_az().func_226278_cu_(),
        entity.func_70638_az().func_226281_cx_(), speed);
  }

  @Override
  public boolean func_75253_b() {
    return entity.func_70661_as().func_226337_n_();
  }
}
