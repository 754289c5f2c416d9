/*
 * One-footed stomp attack. It can start on a 1-in-40 chance when the target is in front within 5
 * blocks and the body is idle. On start it picks the foot on the target's side, sets the stomp
 * state for that side, stops moving and builds one block wave at ground level there. For 48 ticks
 * it faces the target's starting point. From tick 30 the wave advances and hits each new living
 * entity once. Reset clears the stomp state and lifts the body one block.
 */
package com.evravan.nightmarecraft.entities.goals.brachiosaurus;

import com.evravan.nightmarecraft.entities.effects.ImpactBlockWave;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.BrachiosaurusEntity;
import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;
import com.evravan.nightmarecraft.init.ModEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class BrachiosaurusStompGoal extends Goal {
    private BrachiosaurusEntity entity;
    private World world;
    private Random rand;

    private int ANIMATION_DURATION = 48;
    private int ANIMATION_KEY = 30;
    private int ANIMATION_TIMER = 0;

    /**
     * Set at start and passed unchanged to reset, so the same side's stomp state is cleared.
     */
    private EntityHelper.SIDE side = EntityHelper.SIDE.LEFT;
    private ImpactBlockWave wave;
    private Vector3d targetPos;

    protected List<Entity> alreadyHit = new ArrayList<>();

    public BrachiosaurusStompGoal(BrachiosaurusEntity entity) {
        super();
        this.entity = entity;
        world = entity.field_70170_p;
        rand = world.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = entity.func_70638_az();
        if (target == null) {
            return false;
        }

        if (entity.isDoingStuff()) return false;

        // A 1-in-40 chance per check, much more frequent than the mega stomp.
        if (rand.nextInt(40) != 0) {
            return false;
        } else {
            if (EntityHelper.getFrontOrBack(entity, target) == EntityHelper.SIDE.FRONT) {
                double distSq = entity.func_70068_e(target);
                return distSq < 25f;
            } else {
                return false;
            }
        }
    }

    @Override
    public void func_75249_e() {
        ANIMATION_TIMER = 0;
        alreadyHit.clear();
        LivingEntity target = entity.func_70638_az();
        targetPos = target.func_213303_ch();

        // The foot side follows where the target stands relative to the body.
        side = EntityHelper.getLeftOrRight(entity, target);
        entity.setStomp(true, side);
        entity.func_70661_as().func_75499_g();

        // The X offset is mirrored by side; the Y offsets also differ (-1 versus 5) before the
        // surface lookup.
        Vector3d offset =
                (side == EntityHelper.SIDE.LEFT
                        ? new Vector3d(1.5D, -1D, 1.5D)
                        : new Vector3d(-1.5D, 5D, 1.5D));
        Vector3d stompPos = EntityHelper.getSurfaceLevel(world, EntityHelper.getOffsetPosFromRot(entity, offset))
                .func_72441_c(0D, -1D, 0D);

        wave = new ImpactBlockWave(world, new BlockPos(stompPos), 5, 1, 0.3F, entity);
    }

    @Override
    public void func_75246_d() {
        EntityHelper.faceVec(entity, targetPos, 30, 30);

        // Cleared every tick so the body stays put during the animation.
        entity.func_70661_as().func_75499_g();

        ANIMATION_TIMER++;

        // The wave first advances on tick 30 and keeps advancing each tick until the goal ends at
        // 48.
        if (ANIMATION_TIMER >= ANIMATION_KEY) {
            List<Entity> entities = wave.update();
            for (Entity e : entities) {
                // The list is kept per run, so a victim the wave reports again on later ticks is
                // not hit twice.
                if (!alreadyHit.contains(e) && !(e instanceof SubHitboxEntity)) {
                    alreadyHit.add(e);
                    if (e instanceof LivingEntity && !e.equals(entity)) {
                        attack((LivingEntity) e);
                    }
                }
            }
        }
    }

    private void attack(LivingEntity e) {
        // 8000 damage and immobility for 1200 ticks, the same as the mega stomp.
        e.func_70097_a(DamageSource.func_76358_a(entity), 8000);
        e.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 1200, 0));
    }

    @Override
    public boolean func_75253_b() {
        return ANIMATION_TIMER < ANIMATION_DURATION;
    }

    @Override
    public void func_75251_c() {
        entity.setStomp(false, side);
        // After the stomp the body is moved up by exactly one block from its current position.
        entity.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1, entity.func_226281_cx_());
    }
}
