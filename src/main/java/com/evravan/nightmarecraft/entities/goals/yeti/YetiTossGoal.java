/*
 * A yeti AI goal for when its func_70638_az() target is close: it slams the ground at the spot
 * where the target stood. func_75249_e sets smashing, resets the timer and records the target's
 * block position in toHit. Each tick, func_75246_d turns the yeti toward that block. On tick
 * HIT_KEY it launches and damages nearby living entities and throws nearby surface blocks upward
 * as falling blocks. func_75253_b lets the goal run until attackTimer reaches attackDuration, and
 * func_75251_c then clears smashing.
 */
package com.evravan.nightmarecraft.entities.goals.yeti;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.yeti.YetiEntity;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class YetiTossGoal extends Goal {
  private YetiEntity yeti;
  private World world;
  private Random random;
  private int attackTimer = 0;
  private int attackDuration = 23;
  private static final int HIT_KEY = 20;
  private BlockPos toHit;
  private float percent;

  public YetiTossGoal(YetiEntity yeti, int percent) {
    this.yeti = yeti;
    world = yeti.field_70170_p;
    random = world.field_73012_v;
    // The constructor takes a whole-number chance, so 25 becomes 0.25, and a nextFloat() roll
    // above that fails about three checks in four.
    this.percent = percent / 100f;
  }

  @Override
  public boolean func_75250_a() {
    // Fails without a target, while the yeti isDoingStuff(), or when the chance roll misses; the
    // target only qualifies when func_70032_d is below 3.
    if (yeti.func_70638_az() == null || yeti.isDoingStuff() || random.nextFloat() > percent) return false;
    LivingEntity target = yeti.func_70638_az();

    if (yeti.func_70032_d(target) < 3) {
      return true;
    }
    return false;
  }

  @Override
  public void func_75249_e() {
    yeti.setSmashing(true);
    attackTimer = 0;
    toHit = yeti.func_70638_az().func_233580_cy_();
  }

  @Override
  public void func_75251_c() {
    yeti.setSmashing(false);
  }

  @Override
  public void func_75246_d() {
    attackTimer++;

    EntityHelper.faceBlock(yeti, toHit, 80f, 80f);

    if (attackTimer == HIT_KEY) {
      // Entities are collected around the block recorded at start, not the target's current spot,
      // so a target that moved away is not hit.
      AxisAlignedBB hitBox = new AxisAlignedBB(toHit).func_186662_g(2);
      // One vertical speed in the range 0 to 2 is rolled per hit and shared by every entity
      // caught.
      double vy = random.nextDouble() * 2;
      for (LivingEntity entity : world.func_217357_a(LivingEntity.class, hitBox)) {
        if (!entity.equals(yeti)) {
          // Players are also moved 10 blocks up before the shared motion and the 44 damage are
          // applied.
          if (entity instanceof PlayerEntity) entity.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_() + 10d,
                  entity.func_226281_cx_());
          EntityHelper.setEntityMotion(entity, 0, vy, 0);
          entity.func_230245_c_(false);
          entity.field_70133_I = true;
          entity.field_70143_R = 0f;
          entity.func_70097_a(DamageSource.func_76358_a(yeti), 44f);
        }
      }

      // Covers the 3 by 3 columns centred on toHit, each with a one-in-two chance. The surface is
      // looked up starting 5 blocks above.
      for (int i = -1; i < 2; i++)
        for (int j = -1; j < 2; j++) {
          if (random.nextBoolean()) {
            BlockPos p = EntityHelper.getSurfaceLevel(world, toHit.func_177981_b(5).func_177982_a(i, 0, j));
            spawnBlock(p, random.nextFloat() / 10, random.nextFloat() * 2.5f, random.nextFloat() / 10);
          }
        }

    }

  }

  /**
   * Removes the block at pos with func_217377_a and spawns a falling block of its former state at
   * the block centre, 0.1 above its base, with the given velocity. It returns true in every case.
   */
  private boolean spawnBlock(BlockPos pos, float x, float y, float z) {
    BlockState block = world.func_180495_p(pos);
    world.func_217377_a(pos, false);
    FallingBlockEntity e = new FallingBlockEntity(world, pos.func_177958_n() + 0.5F,
            pos.func_177956_o() + 0.1F, pos.func_177952_p() + 0.5F, block);
    e.field_145812_b = -100;
    e.func_184530_a(e.func_233580_cy_());
    e.func_70016_h(x, y, z);
    world.func_217376_c(e);
    return true;
  }

  @Override
  public boolean func_75253_b() {
    // attackTimer starts at 0 and rises by one per tick, so the goal ends after 23 ticks, three
    // ticks after the hit.
    return attackTimer != attackDuration;
  }
}
