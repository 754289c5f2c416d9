/*
 * Raises a monster out of the ground beneath a target point, for a world that is a ServerWorld.
 * init places the monster under the point, turns on func_184224_h and field_70145_X, and gives it
 * the target. Each update call, until hasSummon() holds, pushes it upward at speed without
 * gravity. Once Helpers.isEntityCollidingWithBlocks reports false, update restores those flags and
 * marks it summoned. While it rises, update also keeps the monster still and at full health, faces
 * it toward its target, and sprays block particles at the point.
 */
package com.evravan.nightmarecraft.entities.helpers;

import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class SummonEntityFromGound {

  private Vector3d pos;
  private boolean hasSummon = false;
  private World world;
  private MonsterEntity monster;
  private double speed = 0.07;

  public SummonEntityFromGound(World world, Vector3d pos, MonsterEntity entity, LivingEntity target) {
    this.pos = pos;
    this.world = world;
    monster = entity;
    init(target);
  }

  public void setSpeed(double speed) {
    this.speed = speed;
  }

  private void init(LivingEntity target) {
    // Sinks the monster by 1.1 times func_213302_cg(), but never lower than y 0.5. With pos y 64
    // and a value of 2, it starts at 61.8.
    double posY = Math.max(pos.func_82617_b() - monster.func_213302_cg() * 1.1, 0.5);
    monster.func_70107_b(pos.func_82615_a() + 0.5, posY, pos.func_82616_c() + 0.5);
    monster.func_184224_h(true);
    monster.func_70624_b(target);
    monster.field_70145_X = true;
  }

  public void update() {
    if (!hasSummon()) {
      monster.func_189654_d(true);
      monster.func_213293_j(0, speed, 0);

      // Finishes as soon as no block overlaps the monster, and still applies this tick's remaining
      // steps.
      if (!shouldContinue()) {
        monster.func_184224_h(false);
        hasSummon = true;
        monster.field_70145_X = false;
        monster.func_189654_d(false);
      }

      monster.func_70661_as().func_75499_g();        // Clear all navigation
      monster.func_70606_j(monster.func_110138_aP());  // Heal full Health
      // Face to target
      if (monster.func_70638_az() != null) EntityHelper.faceEntity(monster, monster.func_70638_az(), 2, 2);
      // Particles use the block just below pos, and 4 are spawned at pos's height under the
      // monster.
      BlockParticleData data = new BlockParticleData(ParticleTypes.field_197611_d,
              world.func_180495_p(new BlockPos(pos).func_177977_b()));
      ((ServerWorld) world).func_195598_a(data,
              monster.func_226277_ct_(), pos.func_82617_b(), monster.func_226281_cx_(), 4,
              0.3F, 0.0D, 0.3F, 0.3F);
    }
  }

  private boolean shouldContinue() {
    return Helpers.isEntityCollidingWithBlocks(monster);
  }

  public MonsterEntity getMonster() {
    return monster;
  }

  public boolean hasSummon() {
    // Also counts as done when the monster is missing or func_70089_S() is false, so a killed
    // monster stops the rise.
    return hasSummon || monster == null || !monster.func_70089_S();
  }
}
