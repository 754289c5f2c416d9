/*
 * Runs the evil totem's tracking beam: after a charge of CHARGE_DURATION ticks the beam's aim
 * point crawls toward the target each tick and is pinned to the ground while the totem turns to
 * face it. func_75250_a allows it in the TRACKING phase with the target in range and a clear ray,
 * using the same queue handshake as the super beam goal. func_75249_e seeds the aim point at the
 * target's position, rolls the duration and builds the magic circle effect; func_75246_d advances
 * timer, effect and sounds; func_75251_c removes the effect and moves the totem to its next phase.
 * func_75249_e must precede the first tick, since magicCircleEffect is created there and used
 * unguarded.
 */
package com.evravan.nightmarecraft.entities.goals.eviltotem;

import com.evravan.nightmarecraft.entities.effects.MagicCircleEffect;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.laser.LaserParticlesData;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.TotemAttackPhase;
import com.evravan.nightmarecraft.entities.sounds.LoopingSound;
import com.evravan.nightmarecraft.entities.sounds.Sound;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;

public class EvilTotemTrackingBeamGoal extends EvilTotemBaseGoal {
    private static int CHARGE_DURATION = 40;
    private final int BASE_DURATION = 3;
    private final int BEAM_DAMAGE = 10;

    /**
     * Aim point that steps toward the target each tick rather than jumping to it, so a moving
     * target can stay ahead of the beam.
     */
    private Vector3d laserTarget;
    private Vector3d motion;
    private int duration = 0;
    private int animationTimer = 0;
    /**
     * Scale applied to the step from EntityHelper.normalizeDist on each beaming tick.
     */
    private float speed = 0.25f;

    private MagicCircleEffect magicCircleEffect;

    private LaserParticlesData data = new LaserParticlesData(4, 1, LaserParticlesData.LASER_SIZE.BIG);
    private LoopingSound beamSound = new LoopingSound(
            new Sound(10, SoundInit.soundMap.get("evil_totem_beam_start"), SoundCategory.HOSTILE),
            new Sound(42, SoundInit.soundMap.get("evil_totem_beam_loop"), SoundCategory.HOSTILE),
            new Sound(14, SoundInit.soundMap.get("evil_totem_beam_end"), SoundCategory.HOSTILE));
    private LoopingSound fireSound = new LoopingSound(
            new Sound(10, SoundInit.soundMap.get("evil_totem_firecracking_start"), SoundCategory.HOSTILE),
            new Sound(48, SoundInit.soundMap.get("evil_totem_firecracking_loop"), SoundCategory.HOSTILE),
            new Sound(45, SoundInit.soundMap.get("evil_totem_firecracking_end"), SoundCategory.HOSTILE));

    public EvilTotemTrackingBeamGoal(EyeEvilTotemEntity totem) {
        super(totem);
    }

    @Override
    public boolean func_75250_a() {
        if (this.totem.func_70638_az() != null && !this.totem.isDoingThing() && this.totem.getPhase() == TotemAttackPhase.TRACKING && this.totem.isEyeFacingTarget()) {
            LivingEntity target = this.totem.func_70638_az();
            List<Vector3d> points = RayTraceHelper
                    .getRayTracePoints(this.world, this.totem.getLaserEyePos(),
                            target.func_213303_ch().func_72441_c(0, target.func_70047_e(), 0), 15, false);
            if (!RayTraceHelper.isBlockBlocking(this.world, points)){
                if (this.totem.isInAttackRange(this.totem.func_70638_az())) {
                    // A first success only queues the TRACKING phase and returns false; a later
                    // call that finds it queued starts the goal only if the totem can process its
                    // queue.
                    if (this.totem.getQueuePhase() == TotemAttackPhase.TRACKING) {
                        return this.totem.canProcessQueue();
                    }
                    this.totem.setQueuePhase(TotemAttackPhase.TRACKING);
                }
            }
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        LivingEntity target = this.totem.func_70638_az();
        // The aim starts at the target's position when the goal starts, so the first beaming ticks
        // sweep from there toward the laser aim position.
        this.laserTarget = target.func_213303_ch();
        this.initDuration();
        this.animationTimer = 0;
        this.totem.setTrackingBeaming(true);
        this.magicCircleEffect = new MagicCircleEffect(
                this.world,
                this.totem,
                new Vector3d(this.totem.func_226277_ct_(), this.totem.func_226280_cw_(), this.totem.func_226281_cx_()),
                5,
                0.3f*this.totem.getPercentSize(), 0.15f,
                new Vector3d(1, 0, 0.2f));
        this.magicCircleEffect.setRadius(this.totem.getPercentSize());
    }

    private void initDuration() {
        this.beamSound.reset();
        this.fireSound.reset();
        // Three or four loop lengths; with a 42-tick loop that is 126 or 168 ticks before the
        // start and end parts are added so the timer covers the whole sound.
        this.duration = (rand.nextInt(2)+BASE_DURATION)*this.beamSound.getSoundLoop().getSoundLength();
        this.beamSound.setDuration(duration);
        this.fireSound.setDuration(duration);
        // give correct duration for animation timer
        this.duration += this.beamSound.getSoundIn()
                .getSoundLength() + this.beamSound.getSoundOut().getSoundLength();
        this.beamSound.setVolume(this.totem.func_70599_aP()*1.5f);
        this.beamSound.setPitch(Helpers.getRandomPitch());
        this.beamSound.setPos(this.totem.func_213303_ch());
        this.fireSound.setVolume(this.totem.func_70599_aP());
        this.fireSound.setPitch(Helpers.getRandomPitch());
        this.fireSound.setPos(this.totem.func_213303_ch());
    }

    private int totalDuration() {
        // Example: 126 loop ticks plus 10- and 14-tick start and end parts make duration 150, so
        // the run lasts 190 ticks.
        return this.duration+CHARGE_DURATION;
    }

    @Override
    public void func_75246_d() {
        // Incremented first, so the first tick sees 1 and beaming starts at timer 41; the effect
        // and fire sound still advance on ticks with no target.
        this.animationTimer++;
        this.magicCircleEffect.update(this.totalDuration()-this.animationTimer);
        if (this.fireSound.shouldContinueToPlay(this.totalDuration()-this.animationTimer)) {
            this.fireSound.update(this.world);
        }
        LivingEntity target = this.totem.func_70638_az();
        if (target == null) { return; }

        if (this.animationTimer > CHARGE_DURATION) {
            Vector3d toGo = this.totem.getTargetLaserPos(target, 2.5f);
            // Step from the current aim point toward the laser aim position, scaled by speed.
            this.motion = EntityHelper.normalizeDist(this.laserTarget, toGo).func_186678_a(this.speed);
            // Out of attack range the aim point stops moving, but the beam keeps firing at its
            // last spot.
            if (this.totem.isInAttackRange(target)) { this.laserTarget = this.laserTarget.func_178787_e(this.motion); }
            // The surface is searched from 3 above the aim point and only its height is kept, so
            // the aim follows terrain while x and z come from the step.
            BlockPos surfacePos = EntityHelper
                    .getSurfaceLevel(this.world, new BlockPos(this.laserTarget.func_72441_c(0, 3, 0)));
            this.laserTarget = new Vector3d(this.laserTarget.field_72450_a, surfacePos.func_177956_o(),
                    this.laserTarget.field_72449_c);
            double dx = this.totem.func_226277_ct_() - this.laserTarget.func_82615_a();
            double dz = this.totem.func_226281_cx_() - this.laserTarget.func_82616_c();
            // Yaw toward the aim point: the angle from func_181159_b of dz and dx is converted to
            // degrees by 180/π and shifted by 90, so a result of π/2 gives 180.
            float targetAngle = (float) (MathHelper.func_181159_b(dz, dx)*(180f/(float)Math.PI))+90f;
            this.totem.setTargetAngle(targetAngle);

            if (!this.beamSound.isDone()) {
                this.beamSound.update(this.world);
            }
            RayTraceHelper
                    .fireLaser(this.totem, this.totem.getLaserEyePos(),
                            this.laserTarget.func_72441_c(0, 0.1f, 0), 15, false, BEAM_DAMAGE, true, 1,
                            this.data, new Vector3d(1, 0, 0), hitEntity -> true);
        }
    }

    @Override
    public void func_75251_c() {
        this.totem.setTrackingBeaming(false);
        this.magicCircleEffect.remove();
        this.totem.nextPhase();
        this.totem.startIdleSound();
    }

    @Override
    public boolean func_75253_b() {
        // Ends once totalDuration ticks have passed or as soon as the totem has no target.
        return this.animationTimer < this.totalDuration() && this.totem.func_70638_az() != null;
    }
}
