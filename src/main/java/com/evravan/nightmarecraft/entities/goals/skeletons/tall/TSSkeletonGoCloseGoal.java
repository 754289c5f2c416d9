/*
 * Approach behaviour for the tall skeleton, built on GoCloseGoal with a stricter start check.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.tall;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.skeletons.BaseTallSkeletonEntity;

import net.minecraft.entity.LivingEntity;

public class TSSkeletonGoCloseGoal extends GoCloseGoal {

  protected BaseTallSkeletonEntity creature;

  public TSSkeletonGoCloseGoal(BaseTallSkeletonEntity tall, double speed) {
    super(tall, speed);
    this.creature = tall;
  }

  @Override
  public boolean func_75250_a() {
    // Refuses while func_226337_n_ holds on the navigator.
    if (creature.func_70661_as().func_226337_n_()) {
      return false;
    }

    if (creature.func_70638_az() == null) {
      return false;
    }

    if (creature.isAttacking()) {
      return false;
    }

    LivingEntity target = creature.func_70638_az();
    // The start check itself issues the move order toward the target's coordinates at the
    // inherited speed. The goal starts only if func_75492_a accepts that path, so running this
    // check has a side effect.
    return creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
  }
}
