/*
 * Runs the evil totem's charged super beam as a timed attack. func_75250_a allows it only in the
 * CHARGE phase, with a target in range and a ray that no block interrupts. func_75249_e rolls the
 * beam length and primes four looping sounds, then func_75246_d advances animation_timer once per
 * tick: the first CHARGE_DURATION ticks spawn stacked magic circles with their own sounds, and
 * after that the beam fires each tick at a point fixed when charging ends. func_75249_e must run
 * before the first tick, since it sets beamDuration, which bounds the run through
 * totalAnimationDuration; func_75251_c clears the totem's flags, advances its phase and removes
 * the circles.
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
import net.minecraft.util.math.vector.Vector3d;

public class EvilTotemSuperBeamGoal extends EvilTotemBaseGoal {
    /**
     * Ticks of charging before the beam fires; the circle spacing below is derived from it when
     * the goal is constructed.
     */
    private static int CHARGE_DURATION = 45;
    private int magicCircleNb = 4;
    /**
     * Integer division: 45 / 4 gives 11, so during the charge circles spawn at timer 0, 11, 22, 33
     * and 44, five in all.
     */
    private int magicCircleTime = CHARGE_DURATION / magicCircleNb;
    private final int BEAM_DURATION_BASE = 2;
    private final int BEAM_DAMAGE = 10;
    private int beamDuration = 0;

    private int animation_timer = 0;
    private float offsetY = 0;
    /**
     * Height added before each circle is placed, so the five circles sit 0.5, 1.0, 1.5, 2.0 and
     * 2.5 above the laser eye.
     */
    private float offsetSteps = 0.5f;
    private float colorOffset = 0;
    /**
     * Red value added after each circle: 0.25, giving the spawned circles red values 0, 0.25, 0.5,
     * 0.75 and 1.0.
     */
    private float colorStep = 1f / magicCircleNb;
    /**
     * Kept index-aligned with circlesSound: both gain one entry per spawned circle and are cleared
     * together, which the per-tick sound loop relies on.
     */
    private List<MagicCircleEntity> magicCircleEntities = new ArrayList<>();
    private List<LoopingSound> circlesSound = new ArrayList<>();
    private LaserParticlesData data = new LaserParticlesData(4, 1, LaserParticlesData.LASER_SIZE.BIG);
    /**
     * Chosen once when charging ends and never updated afterwards, so the super beam does not
     * follow a target that moves during the beam.
     */
    private Vector3d currentLaserEnd;

    private LoopingSound beamSound = new LoopingSound(
            new Sound(40, SoundInit.soundMap.get("evil_totem_superbeam_start"), SoundCategory.HOSTILE),
            new Sound(42, SoundInit.soundMap.get("evil_totem_superbeam_loop"), SoundCategory.HOSTILE),
            new Sound(18, SoundInit.soundMap.get("evil_totem_superbeam_end"), SoundCategory.HOSTILE), CHARGE_DURATION);
    private LoopingSound vocSound = new LoopingSound(null, new Sound(46, SoundInit.soundMap.get("evil_totem_superbeam_voc"), SoundCategory.HOSTILE), null);
    private LoopingSound chargeSound = new LoopingSound(null, new Sound(42, SoundInit.soundMap.get("evil_totem_chargeup"), SoundCategory.HOSTILE), null, 42);
    private LoopingSound fireSound = new LoopingSound(
            new Sound(10, SoundInit.soundMap.get("evil_totem_firecracking_start"), SoundCategory.HOSTILE),
            new Sound(48, SoundInit.soundMap.get("evil_totem_firecracking_loop"), SoundCategory.HOSTILE),
            new Sound(45, SoundInit.soundMap.get("evil_totem_firecracking_end"), SoundCategory.HOSTILE));

    public EvilTotemSuperBeamGoal(EyeEvilTotemEntity totem) {
        super(totem);
    }

    @Override
    public boolean func_75250_a() {
        // All four cheap checks must pass before a ray trace is spent on line of sight.
        if (this.totem.func_70638_az() != null && !this.totem.isDoingThing() && this.totem.getPhase() == TotemAttackPhase.CHARGE &&
        this.totem.isEyeFacingTarget()) {
            LivingEntity target = this.totem.func_70638_az();
            List<Vector3d> points = RayTraceHelper
                    .getRayTracePoints(this.world, this.totem.getLaserEyePos(),
                            target.func_213303_ch().func_72441_c(0, target.func_70047_e(), 0), 15, false);
            if (!RayTraceHelper.isBlockBlocking(this.world, points) && this.totem.isInAttackRange(target)) {
                // A first success only queues the CHARGE phase and returns false; a later call
                // that finds it already queued starts the goal only if the totem can process its
                // queue.
                if (this.totem.getQueuePhase() == TotemAttackPhase.CHARGE) {
                    return this.totem.canProcessQueue();
                }
                this.totem.setQueuePhase(TotemAttackPhase.CHARGE);
            }
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        this.beamSound.reset();
        this.vocSound.reset();
        this.chargeSound.reset();
        this.fireSound.reset();
        // nextInt(2) yields 0 or 1, plus 2, so the beam lasts two or three loop lengths; with a
        // 42-tick loop that is 84 or 126 ticks.
        this.beamDuration = (rand.nextInt(BEAM_DURATION_BASE)+BEAM_DURATION_BASE)*this.beamSound.getSoundLoop().getSoundLength();
        this.beamSound.setDuration(beamDuration);
        this.vocSound.setDuration(beamDuration);
        this.fireSound.setDuration(beamDuration);
        // give correct duration for animation timer
        beamDuration += this.beamSound.getSoundIn().getSoundLength()+this.beamSound.getSoundOut().getSoundLength();
        this.beamSound.setVolume(this.totem.func_70599_aP()*1.5f);
        this.beamSound.setPitch(Helpers.getRandomPitch());
        this.beamSound.setPos(this.totem.func_213303_ch());
        this.vocSound.setVolume(this.totem.func_70599_aP()*3.4f);
        this.vocSound.setPitch(Helpers.getRandomPitch());
        this.vocSound.setPos(this.totem.func_213303_ch());
        this.chargeSound.setVolume(this.totem.func_70599_aP()*2.5f);
        this.chargeSound.setPitch(Helpers.getRandomPitch());
        this.chargeSound.setPos(this.totem.func_213303_ch());
        this.fireSound.setVolume(this.totem.func_70599_aP());
        this.fireSound.setPitch(Helpers.getRandomPitch());
        this.fireSound.setPos(this.totem.func_213303_ch());
        // These fields outlive a run, so each start zeroes them; otherwise a second run would
        // begin mid-animation with shifted circle heights and colors.
        this.animation_timer = 0;
        this.offsetY = 0;
        this.colorOffset = 0;
        this.totem.setSuperBeaming(true);
    }

    @Override
    public void func_75251_c() {
        this.totem.setSuperBeaming(false);
        this.totem.nextPhase();
        this.totem.setHeadLock(false);
        this.totem.startIdleSound();
        // Each circle spawned this run has func_241204_bJ_ called on it before both lists are
        // emptied, so the next run starts with none.
        for (MagicCircleEntity circle : this.magicCircleEntities) {
            circle.func_241204_bJ_();
        }
        this.magicCircleEntities.clear();
        this.circlesSound.clear();
    }

    private int totalAnimationDuration() {
        // Example: an 84-tick loop plus 40- and 18-tick start and end parts gives beamDuration
        // 142, so the whole run lasts 187 ticks.
        return CHARGE_DURATION+this.beamDuration;
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = this.totem.func_70638_az();
        // When func_70089_S returns false, the fire and voice loops are switched to their ending
        // part instead of continuing.
        if (!this.totem.func_70089_S()) {
            this.fireSound.setPhase(this.world, LoopingSound.SOUND_PHASE.OUT);
            this.vocSound.setPhase(this.world, LoopingSound.SOUND_PHASE.OUT);
        }
        // The fire sound runs from the very first tick, whether or not there is a target, and is
        // given the ticks still remaining.
        if (this.fireSound.shouldContinueToPlay(this.totalAnimationDuration()-this.animation_timer)) {
            this.fireSound.update(this.world);
        }
        // Without a target the timer does not advance; func_75253_b ends the goal in that case
        // anyway.
        if (target == null) { return; }
        // At exactly timer 45 the head locks and the beam end is fixed through
        // EntityHelper.getSurfaceLevel; this tick still takes the charging branch, so beaming
        // starts at 46.
        if (this.animation_timer == CHARGE_DURATION) {
            this.totem.setHeadLock(true);
            this.currentLaserEnd = EntityHelper
                    .getSurfaceLevel(this.world, this.totem.getTargetLaserPos(target, 2.5f));
        }
        if (this.animation_timer > CHARGE_DURATION)
        {
            // we beaming !
            if (!this.beamSound.isDone()) {
                this.beamSound.update(this.world);
            }
            if (this.vocSound.shouldContinueToPlay(this.totalAnimationDuration()-this.animation_timer)) {
                this.vocSound.update(this.world);
            }
            // Fired every beaming tick from the laser eye toward the fixed end with BEAM_DAMAGE,
            // and the entity filter accepts every entity it meets.
            RayTraceHelper
                    .fireLaser(this.totem, this.totem.getLaserEyePos(),
                            this.currentLaserEnd, 15, false, BEAM_DAMAGE, true, 1,
                            this.data, new Vector3d(1, 0, 0), hitEntity -> true);
        }
        else {
            if (!this.chargeSound.isDone()) {
                this.chargeSound.update(this.world);
            }
            // do magic circles
            if (this.animation_timer % this.magicCircleTime == 0) {
                MagicCircleEntity circle = new MagicCircleEntity(ModEntityTypes.MAGIC_CIRCLE.get(), this.world);
                this.offsetY += this.offsetSteps;
                circle.func_70634_a(this.totem.func_226277_ct_(),
                        this.totem.getLaserEyePos().field_72448_b+this.offsetY, this.totem.func_226281_cx_());
                circle.setSize((rand.nextFloat()+0.5f)*this.totem.getPercentSize());
                circle.setColor(new Vector3d(colorOffset, 0, 0));
                circle.setOwner(this.totem);
                this.world.func_217376_c(circle);
                this.magicCircleEntities.add(circle);
                this.circlesSound.add(EyeEvilTotemEntity.generateCircleSound());
                this.colorOffset += this.colorStep;
            }
        }
        // Relies on both lists having equal length, so each circle sound follows the position of
        // the circle created alongside it.
        for (int i = 0; i < this.circlesSound.size(); i++) {
            if (this.circlesSound.get(i).shouldContinueToPlay(this.totalAnimationDuration() - this.animation_timer)) {
                this.circlesSound.get(i)
                        .setPos(this.magicCircleEntities.get(i).func_213303_ch());
                this.circlesSound.get(i).update(this.world);
            }
        }
        // Incremented last, so the first tick sees 0 and spawns a circle immediately.
        this.animation_timer++;
    }

    @Override
    public boolean func_75253_b() {
        // Ends once totalAnimationDuration ticks have passed or as soon as the totem has no
        // target.
        return this.animation_timer < this.totalAnimationDuration() && this.totem.func_70638_az() != null;
    }
}
