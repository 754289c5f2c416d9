/*
 * Keeps the mob's attack target inside a fixed region built around where the mob stood on the
 * first check. func_75250_a does all the work and always returns false: it clears a target that
 * has left the region, then, when none is set, picks the nearest entity of targetType inside the
 * region's box other than the mob itself.
 */
package com.evravan.nightmarecraft.entities.goals.global.shooting;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.TargetGoal;

public class RegionTargetGoal extends TargetGoal {
  private final Class<? extends LivingEntity> targetType;
  private Region3d targetRegion;
  private boolean init = false;

  public RegionTargetGoal(MobEntity mobIn, Class<? extends LivingEntity> targetType, boolean checkSight) {
    super(mobIn, checkSight);
    this.targetType = targetType;
  }

  @Override
  protected boolean func_220777_a(@Nullable LivingEntity potentialTarget, EntityPredicate targetPredicate) {
    return targetRegion.isInside(potentialTarget);
  }

  @Override
  public boolean func_75250_a() {
    if (!init) {
      // Built once with size value 10, so the region stays put even if the mob moves later.
      targetRegion = new Region3d(Helpers.getWorldKey(this.field_75299_d.field_70170_p), this.field_75299_d.func_213303_ch(), 10);
      init = true;
    }

    LivingEntity target = this.field_75299_d.func_70638_az();

    if (target != null) {
      if (!targetRegion.isInside(target)) {
        this.field_75299_d.func_70624_b(null);
      }
    }

    target = this.field_75299_d.func_70638_az();

    if (target == null) {
      List<LivingEntity> potentialTargets = this.field_75299_d.field_70170_p.func_217357_a(this.targetType,
          Helpers.region3dToAxisAligned(targetRegion));

      target = potentialTargets.stream().filter(e -> e != this.field_75299_d)
          .reduce((e1, e2) -> Helpers.getDistanceSq(field_75299_d, e1) < Helpers.getDistanceSq(field_75299_d, e2) ? e1 : e2)
          .orElse(null);

      this.field_75299_d.func_70624_b(target);
    }
    return false;
  }
}
