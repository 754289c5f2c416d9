/*
 * Tail sweep at something behind the brachiosaurus. The start check takes the attack target or,
 * failing that, the first fitting living entity in a box behind the body. With a 1-in-1000 chance
 * it starts if that entity is behind and 4 to 17 blocks away. Start stores a point 10 blocks ahead
 * to keep facing, picks the target's side and sets the tail state. On ticks 26 to 33 an arc of
 * rays sweeps 80 degrees around a heading 200 degrees from the body's yaw. Each entity hit takes
 * knockback, damage and an effect once. The goal runs 42 ticks, and reset clears the tail state.
 */
package com.evravan.nightmarecraft.entities.goals.brachiosaurus;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.entities.hostile.BrachiosaurusEntity;
import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class BrachiosaurusTailGoal extends Goal {
    private BrachiosaurusEntity entity;
    private World world;
    private Random rand;

    private int ANIMATION_DURATION = 42;
    private int ATTACK_START = 25;
    private int ATTACK_END = 34;
    private int ANIMATION_TIMER = 0;

    private EntityHelper.SIDE side = EntityHelper.SIDE.LEFT;
    /**
     * Outer reach in blocks; compared squared, so 17 becomes 289.
     */
    private int maxDist = 17;
    private Vector3d targetPos;
    private LivingEntity target;

    protected List<LivingEntity> alreadyHit = new ArrayList<>();

    public BrachiosaurusTailGoal(BrachiosaurusEntity entity) {
        super();
        this.entity = entity;
        world = entity.field_70170_p;
        rand = world.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
        // The result is kept in the field because the start hook reads it to choose the side.
        target = getTarget();
        if (target == null) {
            return false;
        }

        if (entity.isDoingStuff()) return false;

        if (rand.nextInt(1000) != 0) {
            return false;
        } else {
            if (EntityHelper.getFrontOrBack(entity, target) == EntityHelper.SIDE.BACK) {
                double distSq = entity.func_70068_e(target);
                // Squared distance must lie strictly between 16 and 289, so the target is more
                // than 4 and less than 17 blocks away.
                return distSq > 4 * 4 && distSq < maxDist * maxDist;
            } else {
                return false;
            }
        }
    }

    // Current target, or else the first suitable entity in an area behind the brachiosaurus
    private LivingEntity getTarget() {
        target = entity.func_70638_az();
        if (target != null) return target;
        // The box centre is 10 blocks opposite the look direction. The box spans 20 blocks across
        // and runs from 3 below to 10 above that centre.
        Vector3d areaPos = entity.func_213303_ch().func_178787_e(entity.func_70040_Z().func_216371_e().func_186678_a(10));
        AxisAlignedBB box = new AxisAlignedBB(
                areaPos.func_72441_c(-10, -3, -10),
                areaPos.func_72441_c(10, 10, 10)
        );

        // The first entity in query order that passes is returned, not the nearest.
        for (LivingEntity e : world.func_217357_a(LivingEntity.class, box)) {
            if (!(e instanceof SubHitboxEntity)
                    && !e.equals(entity)
                    && !(e instanceof BrachiosaurusEntity)) {
                double distSq = entity.func_70068_e(e);
                if (distSq > 4 * 4 && distSq < maxDist * maxDist) {
                    return e;
                }
            }
        }

        return null;
    }

    @Override
    public void func_75249_e() {
        ANIMATION_TIMER = 0;
        // The facing point is 10 blocks ahead, so the body keeps looking forward while the tail
        // swings behind.
        targetPos = entity.func_213303_ch().func_178787_e(entity.func_70040_Z().func_186678_a(10));
        side = EntityHelper.getLeftOrRight(entity, target);

        entity.setTail(true, side);
        alreadyHit.clear();
        entity.func_70661_as().func_75499_g();
    }

    // Yaw of the tail sweep at the given progress (0..1) through the attack window
    private float calculateAngle(float percent) {
        // For LEFT with yaw 0: rotation is 200, the start is 160, and percent 0.5 gives 200. For
        // RIGHT the signs flip: rotation -200, start -160, and the sweep runs toward -240.
        float mul = (side == EntityHelper.SIDE.RIGHT ? -1 : 1);
        float angle = 80 * mul;
        float offset = (side == EntityHelper.SIDE.RIGHT ? -200 : 200);
        float rotation = entity.field_70177_z + offset;
        float startRotation = rotation - angle / 2;
        return startRotation + angle * percent;
    }

    private void updateRayTrace() {
        // The tick runs this only on ticks 26 to 33, so the progress is (tick - 25) / 9, from 1/9
        // up to 8/9.
        float timer = ANIMATION_TIMER - ATTACK_START;
        float duration = ATTACK_END - ATTACK_START;

        float currentRotation = calculateAngle(timer / duration);

        int step = 2;
        int marge = 3;

        // Rays are cast at offsets -3, -1, 1 and 3 degrees, giving a band 6 degrees wide.
        for (int i = -marge; i <= marge; i += step) {
            applyRayTrace(currentRotation + i);
        }
    }

    private void applyRayTrace(float angle) {
        Vector3d startPos = entity.func_213303_ch();
        // The end point lies 16 blocks out along the given yaw at zero pitch, raised by one block.
        Vector3d endPos = startPos.func_178787_e(
                Vector3d.func_189986_a(0, angle).func_186678_a(16)
                        .func_72441_c(0D, 1D, 0D));

        EntityHelper.spawnParticles(world,
                ParticleTypes.field_197622_o,
                endPos,
                EntityHelper.normalizeDist(startPos, endPos).func_186678_a(0.5D),
                new Vector3d(rand.nextDouble() - 0.5D, rand.nextDouble() - 0.5D, rand.nextDouble() - 0.5D),
                Vector3d.field_186680_a, 15);

        EntityHelper.spawnParticles(world,
                ParticleTypes.field_197613_f,
                endPos,
                EntityHelper.normalizeDist(startPos, endPos).func_186678_a(0.5D),
                new Vector3d((rand.nextDouble() - 0.5D) / 10, (rand.nextDouble() - 0.5D) / 10, (rand.nextDouble() - 0.5D) / 10),
                Vector3d.field_186680_a, 1);

        // Two rays are cast per angle: one from start to end, and one from a point a block higher
        // to a point a block lower, crossing the first.
        for (int i = 0; i < 2; i++) {
            List<Vector3d> laser = RayTraceHelper.getRayTracePoints(
                    world,
                    startPos.func_72441_c(0D, i, 0D),
                    endPos.func_72441_c(0D, -i, 0D),
                    15D, true);

            List<LivingEntity> hit = RayTraceHelper.hitEntityInRay(entity, laser, null);

            for (LivingEntity e : hit) {
                // The list spans the whole sweep, so an entity caught by several rays or ticks is
                // hit once.
                if (!alreadyHit.contains(e) && !(e instanceof SubHitboxEntity)) {
                    alreadyHit.add(e);

                    attack(e);
                }
            }
        }
    }

    private void attack(LivingEntity e) {
        // The brachiosaurus itself is filtered here rather than in the loop, so it may still be
        // added to the list.
        if (!e.equals(entity)) {
            EntityHelper.knockBackEntityFromOtherEntity(entity, e, 6, 2D);
            e.func_70097_a(DamageSource.func_76358_a(entity), 6000);
            // The vanilla effect lasts 3600 ticks at amplifier 3.
            e.func_195064_c(new EffectInstance(Effects.field_76421_d, 3600, 3));
        }
    }

    @Override
    public void func_75251_c() {
        entity.setTail(false, side);
    }

    @Override
    public void func_75246_d() {
        EntityHelper.faceVec(entity, targetPos, 30, 30);

        entity.func_70661_as().func_75499_g();

        ANIMATION_TIMER++;

        // Strict bounds: with start 25 and end 34, the rays run on ticks 26 through 33.
        if (ANIMATION_TIMER > ATTACK_START && ANIMATION_TIMER < ATTACK_END) {
            updateRayTrace();
        }
    }

    @Override
    public boolean func_75253_b() {
        // The goal ends at tick 42, leaving 8 ticks after the sweep for the animation to finish.
        return ANIMATION_TIMER < ANIMATION_DURATION;
    }
}
