/*
 * Builds the wave beam from a list of ground points. After charging, one point is added each tick
 * along an arc in front of the totem. Every tick the laser fires from just above the eye to each
 * stored point. Later the points are pulled toward the totem's x and z as a share of the
 * retraction time. Starting fixes the arc radius and the height used for ground lookups, spawns an
 * orange magic circle at the totem's eye height and prepares three looping sounds. Stopping clears
 * the flags, moves to the next phase and removes the circle.
 */
package com.evravan.nightmarecraft.entities.goals.eviltotem;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.laser.LaserParticlesData;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.TotemAttackPhase;
import com.evravan.nightmarecraft.entities.other.MagicCircleEntity;
import com.evravan.nightmarecraft.entities.sounds.LoopingSound;
import com.evravan.nightmarecraft.entities.sounds.Sound;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Way to sweep the wave beam of the evil totem sideways across the ground, then retract it towards the totem
 */
public class EvilTotemSideWayBeamGoal extends EvilTotemBaseGoal {

    private final int BEAM_DAMAGE = 10;

    /**
     * Timeline in ticks: charging up to 19, points added on ticks 20 to 29, beams held until 44,
     * then 100 ticks of retraction, for 144 ticks in all.
     */
    private int CHARGING = 19;

    private int END_ATTACK = 30;

    private int ANIMATION_DURATION = 44;

    private int RETRACTATION_DURATION = 100;

    private int MOTION_ANGLE = 30;

    private int timer = 0;

    private float currentAngle = 0.0F;

    private float dist = 0;

    private float height = 0;

    private MagicCircleEntity magicCircleEntity;

    private List<Vector3d> allPos = new ArrayList<>();

    private LaserParticlesData data = new LaserParticlesData(4.0F, 1, LaserParticlesData.LASER_SIZE.BIG);

    /**
     * Its length is 44 + 100 - 19 = 125 ticks, the span from the end of charging to the end of the
     * goal.
     */
    private LoopingSound beamSound = new LoopingSound(
            new Sound(21, SoundInit.soundMap.get("evil_totem_wavebeam_start"), SoundCategory.HOSTILE),
            new Sound(21, SoundInit.soundMap.get("evil_totem_wavebeam_loop"), SoundCategory.HOSTILE),
            new Sound(13, SoundInit.soundMap.get("evil_totem_wavebeam_end"), SoundCategory.HOSTILE),
            ANIMATION_DURATION + RETRACTATION_DURATION - CHARGING);

    private LoopingSound vocSound = new LoopingSound(null,
            new Sound(50, SoundInit.soundMap.get("evil_totem_wavebeam_voc"), SoundCategory.HOSTILE), null,
            ANIMATION_DURATION + RETRACTATION_DURATION);

    private LoopingSound magicCircleSound = EyeEvilTotemEntity.generateCircleSound();

    public EvilTotemSideWayBeamGoal(final EyeEvilTotemEntity totem) {
        super(totem);
    }

    @Override
    public boolean func_75250_a() {
        if (totem.func_70638_az() != null && !totem.isDoingThing() && totem.getPhase() == TotemAttackPhase.WAVE
                && totem.isEyeFacingTarget()) {
            LivingEntity target = totem.func_70638_az();
            List<Vector3d> points = RayTraceHelper.getRayTracePoints(
                    world,
                    totem.getLaserEyePos(),
                    target.func_213303_ch().func_72441_c(0, target.func_70047_e(), 0),
                    15.0F,
                    false);
            if (!RayTraceHelper.isBlockBlocking(world, points)) {
                if (target.func_233570_aj_() && totem.isInAttackRange(target)) {
                    // As with the simple beam, the first passing check only queues TRACKING and
                    // returns false. A later check starts the goal when the queue allows it.
                    if (totem.getQueuePhase() == TotemAttackPhase.TRACKING) {
                        return totem.canProcessQueue();
                    }
                    totem.setQueuePhase(TotemAttackPhase.TRACKING);
                }
            }
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        LivingEntity target = totem.func_70638_az();
        timer = 0;
        currentAngle = MOTION_ANGLE;
        beamSound.reset();
        vocSound.reset();
        magicCircleSound.reset();
        // The arc radius is 1.5 times the distance from the totem to the target's laser point, so
        // a point 8 blocks away gives 12.
        this.dist = MathHelper.func_76133_a(totem.func_195048_a(totem.getTargetLaserPos(target, target.func_213302_cg()))) * 1.5F;
        totem.setHeadLock(true);
        totem.setWaveBeaming(true);
        // This is the target's mid-height, and every ground lookup starts from this y rather than
        // from a point's own y.
        height = (float) (target.func_226278_cu_() + target.func_213302_cg() / 2.0f);

        magicCircleEntity = new MagicCircleEntity(ModEntityTypes.MAGIC_CIRCLE.get(), world);
        magicCircleEntity.setOwner(totem);
        magicCircleEntity.setSize(totem.getPercentSize());
        magicCircleEntity.func_70107_b(totem.func_226277_ct_(), totem.getLaserEyePos().field_72448_b,
                totem.func_226281_cx_());
        magicCircleEntity.setColor(new Vector3d(0.95d, 0.30d, 0.0d));
        world.func_217376_c(magicCircleEntity);

        beamSound.setVolume(totem.func_70599_aP() * 1.5f);
        beamSound.setPitch(Helpers.getRandomPitch());
        beamSound.setPos(totem.func_213303_ch());

        vocSound.setVolume(totem.func_70599_aP() * 3.4f);
        vocSound.setPitch(Helpers.getRandomPitch());
        vocSound.setPos(totem.func_213303_ch());

        magicCircleSound.setPitch(Helpers.getRandomPitch());

        // Clearing drops the points left from any earlier run.
        this.allPos.clear();
    }

    @Override
    public void func_75246_d() {
        this.timer++;

        // The beam origin, 0.185 above the laser eye, is recomputed each tick so it follows the
        // totem.
        Vector3d pos1 = totem.getLaserEyePos().func_72441_c(0, 0.185D, 0);

        if (timer > CHARGING && timer < END_ATTACK) {
            // The angle falls by 60 / 11 ≈ 5.45 degrees per tick over ten ticks, so the points run
            // from about 24.5 to about -24.5 degrees around the head rotation.
            float steps = MOTION_ANGLE * 2.0F / (END_ATTACK - CHARGING);
            currentAngle -= steps;
            float angle = totem.getHeadRotation() + currentAngle;

            // Each point lies in a level direction (pitch 0) at the arc radius from the origin and
            // is snapped to the ground, giving one point per tick and ten in all.
            Vector3d pos2 = pos1.func_178787_e(Vector3d.func_189986_a(0.0F, angle).func_186678_a(dist));
            pos2 = getSurfacePos(pos2);
            this.allPos.add(pos2);
        }

        if (timer > this.ANIMATION_DURATION) {
            for (Vector3d pos : this.allPos) {
                // Each point moves this share of the way to the totem's x and z. At tick 94, for
                // example, the share is 0.5, so the point is halfway in.
                float percent = (float) (timer - this.ANIMATION_DURATION) / this.RETRACTATION_DURATION;
                double dx = totem.func_226277_ct_() - pos.field_72450_a;
                double dz = totem.func_226281_cx_() - pos.field_72449_c;
                double mx = dx * percent;
                double mz = dz * percent;

                // The y of 0 here has no effect, because getSurfacePos always searches from the
                // stored height.
                Vector3d pos2 = getSurfacePos(new Vector3d(pos.field_72450_a, 0, pos.field_72449_c).func_72441_c(mx, 0,
                        mz));
                RayTraceHelper.fireLaser(totem, pos1, pos2, 15.0F, false, BEAM_DAMAGE, true, 1, this.data,
                        new Vector3d(1, 0, 0), hitEntity -> true);
            }
        } else {
            for (Vector3d pos : this.allPos) {
                Vector3d pos2 = pos;
                RayTraceHelper.fireLaser(totem, pos1, pos2, 15.0F, false, BEAM_DAMAGE, true, 1, this.data,
                        new Vector3d(1, 0, 0), hitEntity -> true);
            }
        }

        // The beam and voice sounds play only after charging. Each is given the ticks left in the
        // goal, 144 - timer.
        if (timer > CHARGING) {
            if (!beamSound.isDone()) {
                beamSound.update(world);
            }

            if (vocSound.shouldContinueToPlay(this.totalAnimationDuration() - timer)) {
                vocSound.update(world);
            }
        }

        if (magicCircleSound.shouldContinueToPlay(this.totalAnimationDuration() - timer)) {
            // The circle sound is moved to the circle's position each tick before it updates.
            magicCircleSound.setPos(this.magicCircleEntity.func_213303_ch());
            magicCircleSound.update(world);
        }
    }

    private Vector3d getSurfacePos(final Vector3d pos) {
        BlockPos surface = EntityHelper.getSurfaceLevel(world, new BlockPos(pos.field_72450_a, height, pos.field_72449_c));
        // The result keeps the point's x and z and sits one block above the surface block found.
        return new Vector3d(pos.field_72450_a, surface.func_177956_o() + 1, pos.field_72449_c);
    }

    @Override
    public void func_75251_c() {
        totem.setHeadLock(false);
        totem.setWaveBeaming(false);
        totem.nextPhase();
        totem.startIdleSound();
        // The circle spawned at start is removed here.
        magicCircleEntity.func_241204_bJ_();
    }

    private int totalAnimationDuration() {
        return this.ANIMATION_DURATION + this.RETRACTATION_DURATION;
    }

    @Override
    public boolean func_75253_b() {
        return timer < totalAnimationDuration();
    }
}
