/*
 * Fires the totem's simple beam at a target that is on the ground, in range and in clear view.
 * Starting locks the head and puts a purple magic circle on the ground under the target's laser
 * point. It also fixes a hit box around where the target stood. Ticks then follow a fixed
 * schedule: charging, the start sound, and a short burst in which players in that box are
 * immobilised and the laser fires at the circle. Stopping clears the beam and head lock, removes
 * the circle and moves the totem to its next attack phase.
 */
package com.evravan.nightmarecraft.entities.goals.eviltotem;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.laser.LaserParticlesData;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.TotemAttackPhase;
import com.evravan.nightmarecraft.entities.other.MagicCircleEntity;
import com.evravan.nightmarecraft.entities.sounds.LoopingSound;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;

public class EvilTotemBasicBeamGoal extends EvilTotemBaseGoal {

    private final int BEAM_DAMAGE = 10;

    private int CHARGING_TIME = 10;

    private int ANIMATION_TIME = 20;

    private int ENDING = 55;

    private int animationTimer = 0;

    private Vector3d targetPos;

    private Vector3d playerPos;

    private AxisAlignedBB box;

    private MagicCircleEntity magicCircleEntity;

    private LoopingSound magicCircleSound = EyeEvilTotemEntity.generateCircleSound();

    private LaserParticlesData data = new LaserParticlesData(2.0F, 15, LaserParticlesData.LASER_SIZE.NORMAL);

    public EvilTotemBasicBeamGoal(final EyeEvilTotemEntity totem) {
        super(totem);
        magicCircleSound.setVolume(0.3F);
    }

    /**
     * 10 + 20 + 55 = 85 ticks, the length of one beam attack, which also sets how long the
     * immobility lasts.
     */
    private int getTotalDuration() {
        return CHARGING_TIME + ANIMATION_TIME + ENDING;
    }

    @Override
    public boolean func_75250_a() {
        if (totem.func_70638_az() != null && !totem.isDoingThing() && totem.getPhase() == TotemAttackPhase.SIMPLE
                && totem.isEyeFacingTarget()) {
            LivingEntity target = totem.func_70638_az();
            List<Vector3d> points = RayTraceHelper.getRayTracePoints(
                    world,
                    totem.getLaserEyePos(),
                    target.func_213303_ch().func_72441_c(0, target.func_70047_e(), 0),
                    15.0F,
                    false);
            // The ray from the eye to the target's eye height, up to 15 blocks, must have no block
            // in the way.
            if (!RayTraceHelper.isBlockBlocking(world, points)) {
                if (target.func_233570_aj_() && totem.isInAttackRange(target)) {
                    // The first passing check only queues the SIMPLE phase and returns false. A
                    // later check, with that phase already queued, starts the goal once the
                    // totem's queue allows it.
                    if (totem.getQueuePhase() == TotemAttackPhase.SIMPLE) {
                        return totem.canProcessQueue();
                    }
                    totem.setQueuePhase(TotemAttackPhase.SIMPLE);
                }
            }
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        magicCircleSound.reset();

        LivingEntity target = totem.func_70638_az();
        playerPos = target.func_213303_ch();
        // Taken at surface level, so both the circle and the beam's end rest on the ground.
        targetPos = EntityHelper.getSurfaceLevel(world, totem.getTargetLaserPos(target, target.func_213302_cg()));
        animationTimer = 0;
        totem.setHeadLock(true);

        // The box is centred on the target's position at start and never moves. For example, a 0.6
        // by 1.8 target gives half sizes of 0.4 and 1.2, so the box is 0.8 wide and 2.4 tall.
        float boxWidth = target.func_213311_cf() / 1.5F;
        float boxHeight = target.func_213302_cg() / 1.5F;
        this.box = new AxisAlignedBB(playerPos.func_72441_c(-boxWidth, -boxHeight, -boxWidth),
                playerPos.func_72441_c(boxWidth, boxHeight, boxWidth));
        magicCircleEntity = new MagicCircleEntity(ModEntityTypes.MAGIC_CIRCLE.get(), world);
        magicCircleEntity.setOwner(totem);
        magicCircleEntity.setSize(boxWidth);
        magicCircleEntity.func_70107_b(targetPos.func_82615_a(), targetPos.func_82617_b() + 0.1d, targetPos.func_82616_c());
        magicCircleEntity.setColor(new Vector3d(0.65d, 0, 1));
        world.func_217376_c(magicCircleEntity);

        magicCircleSound.setPos(magicCircleEntity.func_213303_ch());
        magicCircleSound.update(world);
    }

    @Override
    public void func_75246_d() {
        animationTimer++;

        // Charging ends at tick 10, when the beaming flag is set, and the start sound follows at
        // tick 20. Both steps run even without a target.
        if (animationTimer == CHARGING_TIME) {
            totem.setBasicBeaming(true);
        }

        if (animationTimer == CHARGING_TIME + 10) {
            world.func_184133_a(null, this.totem.func_233580_cy_(), SoundInit.soundMap.get("evil_totem_beam_start"),
                    totem.func_184176_by(), totem.func_70599_aP() * 1.5f, Helpers.getRandomPitch());
        }

        // Without a target the tick ends before anyone is hurt, and the continue check then stops
        // the goal.
        LivingEntity target = totem.func_70638_az();
        if (target == null) {
            return;
        }

        // The damage window is ticks 21 to 25. On each of those ticks, players in the box are
        // immobilised for the rest of the attack (85 - 21 = 64 ticks on the first). The laser also
        // fires from the eye at the fixed circle spot, not at where the target is now.
        if (animationTimer > (CHARGING_TIME + 10.0D) && animationTimer < CHARGING_TIME + 16.0D) {
            List<PlayerEntity> entities = world.func_217357_a(PlayerEntity.class, box);
            for (PlayerEntity entity : entities) {
                entity.func_195064_c(
                        new EffectInstance(ModEffects.IMMOBILITY.get(), this.getTotalDuration() - animationTimer, 0));
            }

            RayTraceHelper.fireLaser(totem, totem.getLaserEyePos(), targetPos, 15.0F, false, BEAM_DAMAGE, true, 1,
                    data, new Vector3d(1, 0, 0), hitEntity -> true);
        }
    }

    @Override
    public void func_75251_c() {
        totem.setBasicBeaming(false);
        totem.setHeadLock(false);
        // The circle was spawned when the goal started, so stopping expects it to exist.
        magicCircleEntity.func_241204_bJ_();
        totem.nextPhase();
        totem.startIdleSound();
    }

    @Override
    public boolean func_75253_b() {
        return animationTimer < getTotalDuration() && totem.func_70638_az() != null;
    }
}
