/*
 * Two-footed stomp attack. It can start by rare random chance when the target stands in front
 * within 5 blocks and the brachiosaurus is idle. On start it sets the mega-stomp state, stops
 * moving and builds two block waves at ground level ahead of each side. For 100 ticks it turns
 * toward the target's starting position. From tick 60 both waves advance every tick, and each
 * newly reported living entity other than the brachiosaurus and sub-hitboxes takes damage and
 * immobility once. Reset clears the stomp state.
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

public class BrachiosaurusMegaStompGoal extends Goal {
    private BrachiosaurusEntity entity;
    private World world;
    private Random rand;

    /**
     * Total ticks the goal runs; the continue check fails once the timer reaches it.
     */
    private int ANIMATION_DURATION = 100;
    /**
     * First tick on which the waves advance and can hit.
     */
    private int ANIMATION_KEY = 60;
    private int ANIMATION_TIMER = 0;

    private ImpactBlockWave waveL;
    private ImpactBlockWave waveR;
    private Vector3d targetPos;

    /**
     * Entities already handled in this run, so each is hit only once even if both waves or several
     * ticks report it; cleared on start.
     */
    protected List<Entity> alreadyHit = new ArrayList<>();

    public BrachiosaurusMegaStompGoal(BrachiosaurusEntity entity) {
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

        // There is a 1-in-500 chance per check, and then the target must be on the front side with
        // squared distance under 25, that is within 5 blocks.
        if (rand.nextInt(500) != 0) {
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
        // Captured once, so the tick keeps turning toward this fixed point even if the target
        // moves.
        targetPos = target.func_213303_ch();

        entity.setMegaStomp(true);
        entity.func_70661_as().func_75499_g();

        // The offsets are mirrored in X and turned by the body's rotation, giving one stomp point
        // on each side ahead of the body.
        Vector3d offset1 = new Vector3d(1.5D, -1D, 1.5D);
        Vector3d offset2 = new Vector3d(-1.5D, -1D, 1.5D);

        // The position is taken at surface level, then moved one block down, so the wave starts at
        // the block under the surface.
        Vector3d stompPos1 = EntityHelper.getSurfaceLevel(world, EntityHelper.getOffsetPosFromRot(entity, offset1))
                .func_72441_c(0D, -1D, 0D);
        Vector3d stompPos2 = EntityHelper.getSurfaceLevel(world, EntityHelper.getOffsetPosFromRot(entity, offset2))
                .func_72441_c(0D, -1D, 0D);

        waveL = new ImpactBlockWave(world, new BlockPos(stompPos1), 7, 1, 0.5D, entity);
        waveR = new ImpactBlockWave(world, new BlockPos(stompPos2), 7, 1, 0.5D, entity);
    }

    @Override
    public void func_75246_d() {
        EntityHelper.faceVec(entity, targetPos, 30, 30);

        // The path is cleared every tick so that navigation cannot move the body during the stomp.
        entity.func_70661_as().func_75499_g();

        ANIMATION_TIMER++;

        if (ANIMATION_TIMER >= ANIMATION_KEY) {
            List<Entity> entities = new ArrayList<>();
            entities.addAll(waveL.update());
            entities.addAll(waveR.update());
            for (Entity e : entities) {
                // Sub-hitboxes are skipped outright. Non-living entities are still recorded so
                // that later ticks pass over them quickly.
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
        // 8000 damage, then immobility for 1200 ticks at amplifier 0.
        e.func_70097_a(DamageSource.func_76358_a(entity), 8000);
        e.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 1200, 0));
    }

    @Override
    public boolean func_75253_b() {
        return ANIMATION_TIMER < ANIMATION_DURATION;
    }

    @Override
    public void func_75251_c() {
        entity.setMegaStomp(false);
    }
}
