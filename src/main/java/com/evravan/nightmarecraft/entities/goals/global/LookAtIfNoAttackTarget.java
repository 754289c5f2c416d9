/*
 * Wraps the library look-at goal so the mob only starts looking at nearby entities of
 * watchTargetClass while it has no attack target; everything else comes from the superclass.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.LookAtGoal;

public class LookAtIfNoAttackTarget extends LookAtGoal {
  public LookAtIfNoAttackTarget(MobEntity entityIn, Class<? extends LivingEntity> watchTargetClass, float maxDistance) {
    super(entityIn, watchTargetClass, maxDistance);
  }

  public LookAtIfNoAttackTarget(MobEntity entityIn, Class<? extends LivingEntity> watchTargetClass, float maxDistance,
      float chanceIn) {
    super(entityIn, watchTargetClass, maxDistance, chanceIn);
  }

  @Override
  public boolean func_75250_a() {
    return field_75332_b.func_70638_az() == null && super.func_75250_a();
  }
}
