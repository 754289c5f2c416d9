/*
 * Swaps a shooting entity's weapon state as the target's distance crosses a threshold, inside
 * func_75250_a, which always returns false. It calls switchToWeapon(false) when closer while
 * holding a weapon and switchToWeapon(true) when farther without one.
 */
package com.evravan.nightmarecraft.entities.goals.global.shooting;

import com.evravan.nightmarecraft.entities.helpers.ShootingData;
import com.evravan.nightmarecraft.entities.hostile.ShootingEntity;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public class SwitchGoal extends Goal {
  protected ShootingEntity entity;
  private World world;
  private Random rand;

  public SwitchGoal(ShootingEntity entity) {
    this.entity = entity;
    this.world = entity.field_70170_p;
    this.rand = world.field_73012_v;
  }

  @Override
  public boolean func_75250_a() {
    if (entity.func_70638_az() == null) {
      return false;
    }

    LivingEntity target = entity.func_70638_az();
    ShootingData shootingData = entity.getShootingData();
    // Capped at 15, e.g. distance 20 gives 15 and 8 gives 8; exactly at dist neither branch runs.
    double dist = shootingData == null ? 15 : Math.min(shootingData.distance, 15);

    if (entity.func_70032_d(target) < dist && entity.hasWeaponInHand()) {
      entity.switchToWeapon(false);
    } else if (entity.func_70032_d(target) > dist && !entity.hasWeaponInHand()) {
      entity.switchToWeapon(true);
    }

    return false;
  }
}
