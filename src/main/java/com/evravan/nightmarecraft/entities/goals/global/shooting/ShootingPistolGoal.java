/*
 * Abstract base for aiming and firing a pistol at the attack target in two phases. It starts only
 * when the target is within the shooting data's distance and the entity can shoot with a weapon in
 * hand. While shoot is false, ticks turn toward the target and give up when aimTimer reaches
 * maxAimTimer; once facing with no block in between, toAim is fixed and the shooting phase fires
 * at animationKeyShoot and ends at animationTime. Subclasses react through setShooting.
 */
package com.evravan.nightmarecraft.entities.goals.global.shooting;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.ShootingData;
import com.evravan.nightmarecraft.entities.hostile.ShootingEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ShootingPistolGoal extends Goal {
  protected ShootingEntity entity;
  protected World world;
  protected Random rand;
  protected boolean shouldContinue;
  protected boolean shoot;
  protected int aimTimer = 0;
  protected int maxAimTimer;
  protected int animationTimer = 0;
  protected int animationTime;
  protected int animationKeyShoot;
  protected BlockPos toAim;

  public ShootingPistolGoal(ShootingEntity entity, int animationTime, int keyShoot, int aimTime) {
    this.entity = entity;
    this.world = entity.field_70170_p;
    this.rand = world.field_73012_v;
    this.animationTime = animationTime;
    this.animationKeyShoot = keyShoot;
    this.maxAimTimer = aimTime;
    func_220684_a(EnumSet.of(Goal.Flag.TARGET));
  }

  @Override
  public boolean func_75250_a() {
    LivingEntity target = entity.func_70638_az();

    if (target == null) {
      return false;
    }

    ShootingData shootingData = entity.getShootingData();

    // Compared squared, e.g. a distance of 12 allows up to 144; missing shooting data blocks the
    // start.
    if (shootingData == null || entity.func_70068_e(target) > shootingData.distance * shootingData.distance) {
      return false;
    }

    return entity.canShoot() && entity.hasWeaponInHand();
  }

  @Override
  public void func_75249_e() {
    shouldContinue = true;
    shoot = false;
    aimTimer = 0;
    animationTimer = 0;
    toAim = null;
    entity.func_70661_as().func_75499_g();
    setShooting(true);
  }

  @Override
  public void func_75246_d() {
    aimTimer++;

    // Equality, so this triggers on one exact tick and is skipped once shoot is set.
    if (!shoot && aimTimer == maxAimTimer) {
      shouldContinue = false;
    }

    if (shoot) {
      updateShooting();
    } else {
      updateAim();
    }
  }

  private void updateShooting() {
    entity.func_70661_as().func_75499_g();
    EntityHelper.faceBlock(entity, toAim, 120, 120);

    animationTimer++;

    // animationTimer is raised first, so a key of 1 fires on the first shooting tick.
    if (animationTimer == animationKeyShoot) {
      entity.shoot(false);
    }

    if (animationTimer == animationTime) {
      shouldContinue = false;
    }
  }

  @Override
  public void func_75251_c() {
    setShooting(false);
  }

  private void updateAim() {
    LivingEntity target = entity.func_70638_az();

    if (target != null && !shoot) {
      if (EntityHelper.isFacingEntity(entity, target, 10)) {
        shoot = true;

        Vector3d eyeVector1 = entity.func_213303_ch().func_72441_c(0, entity.func_70047_e(), 0);
        Vector3d eyeVector2 = target.func_213303_ch().func_72441_c(0, target.func_70047_e(), 0);

        // direct line of sight
        BlockRayTraceResult blockResult = world
            .func_217299_a(new RayTraceContext(eyeVector1, eyeVector2, RayTraceContext.BlockMode.COLLIDER,
                RayTraceContext.FluidMode.NONE, null));
        // A block between the eyes ends the goal before any shot, calling func_75251_c directly so
        // setShooting(false) runs here.
        if (blockResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
          shouldContinue = false;

          func_75251_c();
          return;
        }

        // Aim point is two below the target's eye; an eye at y 65.6 gives 63.6, which becomes
        // block row 63.
        toAim = new BlockPos(eyeVector2.func_72441_c(0, -2, 0));
        setShooting(true);
      }

      // Runs on every aiming tick, including the one that switched to shooting.
      EntityHelper.faceEntity(entity, target, 20, 20);
    }
  }

  @Override
  public boolean func_75253_b() {
    return shouldContinue;
  }

  protected abstract void setShooting(boolean shooting);
}
