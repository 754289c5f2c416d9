/*
 * Defines a large hostile mini-boss built on NCBossMonsterEntity, animated with GeckoLib, whose AI
 * goals drive it by flipping synced boolean action flags on this entity. The goals set flags such
 * as bite, swipe, leap, eat or blood lust through the public setters. The server tick then stops
 * pathing while any flag is up and advances the blood-smell and blood-lust cooldown counters. The
 * client tick and the two animation predicates read the same synced flags to pick particles and
 * animations. A low-health killer mode sets the entity on fire and keeps a speed effect on it.
 * Eaten prey is held as a passenger in front of the jaws.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.controller.pathfinder.GroundPathNavigatorLeavesBlock;
import com.evravan.nightmarecraft.entities.goals.direwerewolf.BiteDireWereWolfGoal;
import com.evravan.nightmarecraft.entities.goals.direwerewolf.BloodLustGoal;
import com.evravan.nightmarecraft.entities.goals.direwerewolf.DireWereWoflLeapGoal;
import com.evravan.nightmarecraft.entities.goals.direwerewolf.DireWereWolfGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.direwerewolf.EatDireWereWolfGoal;
import com.evravan.nightmarecraft.entities.goals.direwerewolf.HitDireWereWolfGoal;
import com.evravan.nightmarecraft.entities.goals.direwerewolf.HowlDireWolfGoal;
import com.evravan.nightmarecraft.entities.goals.direwerewolf.RelentlessGoal;
import com.evravan.nightmarecraft.entities.goals.direwerewolf.SmellBloodGoal;
import com.evravan.nightmarecraft.entities.goals.direwerewolf.StampDireWereWolfGoal;
import com.evravan.nightmarecraft.entities.goals.direwerewolf.SwipeDireWereWolfGoal;
import com.evravan.nightmarecraft.entities.goals.direwerewolf.TransformDireWereWolfGoal;
import com.evravan.nightmarecraft.entities.goals.global.WanderWithSpeedGoal;
import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.sounds.AmbientSound;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.SoundKeyframeEvent;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Action state lives in data-manager parameters so the client animation predicates see what the
 * server-side goals set; the cooldown counters are plain fields and exist only on the side that
 * ticks them.
 */
public class DireWereWolfEntity extends NCBossMonsterEntity{

    AnimationFactory factory = new AnimationFactory(this);

    /**
     * Chooses the skin variant: 0 by default, and 1 on a rare spawn roll in the spawn-setup
     * override.
     */
    protected static final DataParameter<Integer> TEXTURE_TYPE = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187192_b);
    protected static final DataParameter<Boolean> KILLER_MODE = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> TRANSFORMATION = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> SMELL = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> EAT = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> BOOSTED = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> HOWL = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> BLOOD_LUST = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    /**
     * BLOOD_LUST only marks the blood-lust animation, while BLOOD_LUST_ON is the timed buff that
     * heals, ignites targets and shows particles; the two are cleared at different times.
     */
    protected static final DataParameter<Boolean> BLOOD_LUST_ON = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    /**
     * Ticks the current eat has lasted, stepped by updateEat; passenger placement raises the held
     * entity in proportion to it.
     */
    private static final DataParameter<Integer> EAT_TIME = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187192_b);
    protected static final DataParameter<Boolean> BITE = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> HIT = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> SWIPE = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> RELENTLESS = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> STOMP = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> LEAP_START = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> LEAP_AIR = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> LEAP_FINISH = EntityDataManager.func_187226_a(DireWereWolfEntity.class, DataSerializers.field_187198_h);

    public int ATTACK_AMOUNT = 5;
    public boolean forceRelentless = false;

    /**
     * Times are in ticks at 20 per second, so smell has a 45 s cooldown, lust a 60 s cooldown and
     * a 45 s active duration.
     */
    private int BLOOD_SMELL_MAXTIME = 20*45;
    /**
     * Starts at the maximum, so blood smell is available as soon as the entity exists.
     */
    private int BLOOD_SMELL_COOLDOWN = BLOOD_SMELL_MAXTIME;
    private int BLOOD_LUST_MAXTIME = 20*60;
    private int BLOOD_LUST_DURATION = 20*45;
    private int BLOOD_LUST_COOLDOWN = BLOOD_LUST_MAXTIME;
    /**
     * Counts ticks of the active blood-lust buff and returns to 0 when the buff ends.
     */
    private int BLOOD_LUST_TIMER = 0;

    /**
     * Plain idle sound, updated only outside killer mode; the two fire sounds below are updated
     * only inside it.
     */
    private AmbientSound idleSound = new AmbientSound(this,20*11, SoundInit.soundMap.get("direwerwolf_idle"), 15);
    private AmbientSound idleSoundFire = new AmbientSound(this, 20 * 5, SoundInit.soundMap.get("direwerwolf_fire_growl"), 15);
    private AmbientSound onFireSound = new AmbientSound(this, 20 * 5, SoundInit.soundMap.get("direwerwolf_on_fire"), 0);

    /**
     * Applied to all three ambient sounds in the constructor, so it must be changed before
     * construction to matter.
     */
    public float soundVolume = 1.5F;

    public DireWereWolfEntity(EntityType<? extends DireWereWolfEntity> type, World worldIn){
        super(type, worldIn, BossType.MINI_BOSS);
        // Starts with frustum culling off; predicateMotion later overwrites this every animation
        // frame with whether the entity is moving.
        this.field_70158_ak = true;
        this.idleSound.setVolume(soundVolume);
        this.idleSoundFire.setVolume(soundVolume);
        this.onFireSound.setVolume(soundVolume);

        Helpers.setDismountingPrevented(this, true);

        // Step height of 1.5 lets it walk straight up full-block ledges without jumping.
        this.field_70138_W = 1.5F;

        // Replaces the default ground navigator with the project's own navigator type.
        this.field_70699_by = new GroundPathNavigatorLeavesBlock(this, worldIn);
    }

    /**
     * Fixed experience drop of 25 regardless of the killing player.
     */
    protected int func_70693_a(PlayerEntity player) {
        return 25;
    }

    /**
     * Base attributes: 1000 max health, 1.4 movement speed, 50 follow range, 6 attack damage and 4
     * knockback resistance.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes(){
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 1000.0D).func_233815_a_(Attributes.field_233821_d_, 1.4F).func_233815_a_(Attributes.field_233819_b_, 50.0D).func_233815_a_(Attributes.field_233823_f_, 6.0D).func_233815_a_(Attributes.field_233820_c_, 4.0D);
    }

    @Override
    protected void func_70088_a() {
        // Every parameter must be registered here with its default before any getter or setter
        // touches it, or the data manager throws; super is called last.
        this.field_70180_af.func_187214_a(TEXTURE_TYPE, 0);
        this.field_70180_af.func_187214_a(KILLER_MODE, false);
        this.field_70180_af.func_187214_a(TRANSFORMATION, false);
        this.field_70180_af.func_187214_a(EAT, false);
        this.field_70180_af.func_187214_a(SMELL, false);
        this.field_70180_af.func_187214_a(BOOSTED, false);
        this.field_70180_af.func_187214_a(HOWL, false);
        this.field_70180_af.func_187214_a(BLOOD_LUST, false);
        this.field_70180_af.func_187214_a(BLOOD_LUST_ON, false);
        this.field_70180_af.func_187214_a(EAT_TIME, 0);
        this.field_70180_af.func_187214_a(BITE, false);
        this.field_70180_af.func_187214_a(HIT, false);
        this.field_70180_af.func_187214_a(SWIPE, false);
        this.field_70180_af.func_187214_a(RELENTLESS, false);
        this.field_70180_af.func_187214_a(STOMP, false);
        this.field_70180_af.func_187214_a(LEAP_START, false);
        this.field_70180_af.func_187214_a(LEAP_AIR, false);
        this.field_70180_af.func_187214_a(LEAP_FINISH, false);
        super.func_70088_a();
    }

    @Override
    public void func_213295_a(BlockState state, Vector3d motionMultiplierIn) {
        if (state == null)
            return;
        if (state.func_203425_a(Blocks.field_196553_aF) || state.func_203425_a(Blocks.field_222434_lW)) {
            return;
        }
        super.func_213295_a(state, motionMultiplierIn);
    }

    @Override
    protected void func_184651_r(){
        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, PlayerEntity.class, false));

        this.field_70715_bh.func_75776_a(3, new PredatoryNearestTargetGoal(this, true));

        this.field_70714_bg.func_75776_a(1, new TransformDireWereWolfGoal(this));
        this.field_70714_bg.func_75776_a(1, new DireWereWolfGoCloseGoal(this, 0.33000001311302185D));
        // The two integers passed to each attack goal are timing arguments interpreted by that
        // goal.
        this.field_70714_bg.func_75776_a(1, new BiteDireWereWolfGoal(this, 10, 17));
        this.field_70714_bg.func_75776_a(1, new HitDireWereWolfGoal(this, 10, 15));
        this.field_70714_bg.func_75776_a(1, new SwipeDireWereWolfGoal(this, 12, 18));
        this.field_70714_bg.func_75776_a(2, new RelentlessGoal(this, 0, 29));
        this.field_70714_bg.func_75776_a(3, new DireWereWoflLeapGoal(this));
        this.field_70714_bg.func_75776_a(5, new SmellBloodGoal(this));
        this.field_70714_bg.func_75776_a(10, new EatDireWereWolfGoal(this));
        this.field_70714_bg.func_75776_a(0, new StampDireWereWolfGoal(this));
        this.field_70714_bg.func_75776_a(5, new WanderWithSpeedGoal(this, 0.18000000715255737D));
        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(7, new HowlDireWolfGoal(this));
        this.field_70714_bg.func_75776_a(0, new BloodLustGoal(this));

        super.func_184651_r();
    }

    /**
     * Picks one looping body animation in this priority: transformation, then the current leap
     * phase, then the fire walk or idle of killer mode, then the plain walk or idle.
     */
    private <E extends IAnimatable> PlayState predicateMotion(AnimationEvent<E> event) {
        if(this.isTransforming()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("lightning", true));
        } else if (this.isLeaping()) {
            // Leap phases are checked start, air, landing; setLeap is meant to raise one at a
            // time, and if several were true the earliest wins.
            if (this.field_70180_af.func_187225_a(LEAP_START)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("leap", true));
            } else if (this.field_70180_af.func_187225_a(LEAP_AIR)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("leap_inair", true));
            } else if (this.field_70180_af.func_187225_a(LEAP_FINISH)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("leap_landing", true));
            }
        } else if (this.isKillerMode()) {
            if(EntityHelper.isMoving(event.getLimbSwingAmount())) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("walk_fire", true));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("idle_fire", true));
            }
        } else if(EntityHelper.isMoving(event.getLimbSwingAmount())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        }
        // Culling is turned off while the limbs swing, so a moving entity is always rendered and a
        // still one can be culled.
        this.field_70158_ak = EntityHelper.isMoving(event.getLimbSwingAmount());
        return PlayState.CONTINUE;
    }

    /**
     * Overlays one action animation chosen by the first set flag in the order bite, hit, swipe,
     * relentless, stomp, eat, smell, howl, blood lust; with none set it clears the cache and
     * stops, so the controller restarts cleanly on the next action.
     */
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        if(this.isBitting()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", true));
        } else if(this.isHitting()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("hit", true));
        } else if(this.isSwipping()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("swipe", true));
        } else if(this.isRelentless()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("swipe_relentlesly", true));
        } else if(this.isStomping()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("Stomp", true));
        } else if(this.isEating()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("eat", true));
        } else if(this.isSmelling()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("smell_blood", true));
        } else if(this.isHowling()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("howl", true));
        } else if(this.isBloodLusting()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("blood_lust", true));
        } else {
            event.getController().clearAnimationCache();
            return PlayState.STOP;
        }
        return PlayState.CONTINUE;
    }

    /**
     * Two controllers with zero transition ticks, so animations switch instantly; the walk sound
     * listener sits only on the movement controller.
     */
    @Override
    public void registerControllers(AnimationData animationData) {
        AnimationController<DireWereWolfEntity> motion = new AnimationController<>(this, "movementController",  0 , this::predicateMotion);
        motion.registerSoundListener(this::soundListener);
        animationData.addAnimationController(motion);
        animationData.addAnimationController(new AnimationController<>(this, "attackController", 0, this::predicateAttack));
    }

    /**
     * Plays the walk sound at the entity's position for every sound keyframe, ignoring the sound
     * named in the event, at volume 0.9 and pitch 1.0 with no distance delay.
     */
    private <ENTITY extends IAnimatable> void soundListener(SoundKeyframeEvent<ENTITY> event) {
        this.field_70170_p.func_184134_a(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundInit.soundMap.get("direwerwolf_walk"), this.func_184176_by(), 0.9F, 1.0F, false);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
    }

    @Override
    public void func_70071_h_(){
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K){

            Helpers.removeLeavesBlockAroundEntity(this);

            // While any action flag is up the path is cleared each tick, so the navigator cannot
            // slide the body during an attack or emote animation.
            if(this.doingThing())
                this.func_70661_as().func_75499_g();

            if(this.isKillerMode()){
                // A 20-tick speed effect reapplied every tick keeps killer mode continuously
                // boosted.
                this.func_195064_c(new EffectInstance(Effects.field_76424_c, 20, 0, false, false));

                // Killer mode survives only at or below 20% health: with 1000 max health the
                // threshold is 200, so at 250 health the flag is cleared on the next tick.
                if(this.func_110143_aJ() > this.func_110138_aP() * 0.2) {
                    this.setKillerMode(false);
                }
                // Sets the entity on fire for 2 seconds, renewed every tick, so it burns for as
                // long as killer mode lasts.
                this.func_70015_d(2);
                this.idleSoundFire.update();
                this.onFireSound.update();
            } else {
                this.idleSound.update();
            }

            // Mirrors whether a speed effect is active into a synced flag, because the client has
            // no reliable view of the server's effect list.
            this.field_70180_af.func_187227_b(BOOSTED, this.func_70660_b(Effects.field_76424_c) != null);

            // Zeroing fall distance every tick means leaps and drops never deal fall damage.
            this.field_70143_R = 0;

            this.updateBloodSmell();
            this.updateBloodLust();

        } else if(this.field_70180_af.func_187225_a(BOOSTED) || this.field_70180_af.func_187225_a(BLOOD_LUST_ON))
            summonParticles();
    }

    /**
     * Spawns 5 particles per tick per active state at random points inside the bounding box; x and
     * z use pos + rand*width - width/2, so a width of 2 gives pos-1 up to pos+1, and y spans the
     * full height.
     */
    private void summonParticles() {
        for (int i = 0; i < 5; i++) {
            if(this.field_70180_af.func_187225_a(BOOSTED)){
                double d0 = this.func_226277_ct_() + field_70146_Z.nextDouble() * this.func_213311_cf() - this.func_213311_cf() / 2.0F;
                double d1 = this.func_226278_cu_() + (field_70146_Z.nextDouble()) * this.func_213302_cg();
                double d2 = this.func_226281_cx_() + field_70146_Z.nextDouble() * this.func_213311_cf() - this.func_213311_cf() / 2.0F;
                field_70170_p.func_195594_a(ParticleTypes.field_197613_f, d0, d1, d2, 0.0D, 0.0D, 0.0D);
            }
            if(this.field_70180_af.func_187225_a(BLOOD_LUST_ON)){
                double d0 = this.func_226277_ct_() + field_70146_Z.nextDouble() * this.func_213311_cf() - this.func_213311_cf() / 2.0F;
                double d1 = this.func_226278_cu_() + (field_70146_Z.nextDouble()) * this.func_213302_cg();
                double d2 = this.func_226281_cx_() + field_70146_Z.nextDouble() * this.func_213311_cf() - this.func_213311_cf() / 2.0F;
                field_70170_p.func_195594_a(ParticleTypes.field_197631_x, d0, d1, d2, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Returns the synced skin variant, 0 or 1 as set in this class.
     */
    public int getTextureType() {
        return this.field_70180_af.func_187225_a(TEXTURE_TYPE);
    }

    public boolean isKillerMode() {
        return this.field_70180_af.func_187225_a(KILLER_MODE);
    }

    public boolean isTransforming() {
        return this.field_70180_af.func_187225_a(TRANSFORMATION);
    }

    public boolean isBitting() {
        return this.field_70180_af.func_187225_a(BITE);
    }

    public boolean isHitting() {
        return this.field_70180_af.func_187225_a(HIT);
    }

    public boolean isSwipping() {
        return this.field_70180_af.func_187225_a(SWIPE);
    }

    public boolean isRelentless() {
        return this.field_70180_af.func_187225_a(RELENTLESS);
    }

    public boolean isStomping() {
        return this.field_70180_af.func_187225_a(STOMP);
    }

    /**
     * True while any of the three leap phases is set.
     */
    public boolean isLeaping() {
        return this.field_70180_af.func_187225_a(LEAP_AIR) || this.field_70180_af.func_187225_a(LEAP_FINISH) || this.field_70180_af.func_187225_a(LEAP_START);
    }

    public boolean isEating() {
        return this.field_70180_af.func_187225_a(EAT);
    }

    public boolean isSmelling() {
        return this.field_70180_af.func_187225_a(SMELL);
    }

    public boolean isHowling() {
        return this.field_70180_af.func_187225_a(HOWL);
    }

    public boolean isBloodLusting() {
        return this.field_70180_af.func_187225_a(BLOOD_LUST);
    }

    public void setKillerMode(boolean flag) {
        this.field_70180_af.func_187227_b(KILLER_MODE, flag);
    }

    public void setTransformation(boolean flag) {
        this.field_70180_af.func_187227_b(TRANSFORMATION, flag);
    }

    public void setBite(boolean flag) {
        this.field_70180_af.func_187227_b(BITE, flag);
    }

    public void setHit(boolean flag) {
        this.field_70180_af.func_187227_b(HIT, flag);
    }

    public void setSwipe(boolean flag) {
        this.field_70180_af.func_187227_b(SWIPE, flag);
    }

    /**
     * Sets all three leap-phase flags together so a caller can move from one phase to the next in
     * a single call.
     */
    public void setLeap(boolean flag1, boolean flag2, boolean flag3) {
        this.field_70180_af.func_187227_b(LEAP_START, flag1);
        this.field_70180_af.func_187227_b(LEAP_AIR, flag2);
        this.field_70180_af.func_187227_b(LEAP_FINISH, flag3);
    }

    public void setRelentless(boolean flag) {
        this.field_70180_af.func_187227_b(RELENTLESS, flag);
    }

    public void setStomp(boolean flag) {
        this.field_70180_af.func_187227_b(STOMP, flag);
    }

    public void setEating(boolean flag) {
        this.field_70180_af.func_187227_b(EAT, flag);
    }

    public void setSmelling(boolean flag) {
        this.field_70180_af.func_187227_b(SMELL, flag);
    }

    public void setHowling(boolean flag) {
        this.field_70180_af.func_187227_b(HOWL, flag);
    }

    /**
     * Starting the animation also starts the buff, but clearing the animation leaves BLOOD_LUST_ON
     * set; only updateBloodLust turns it off after the duration.
     */
    public void setBloodLust(boolean flag) {
        this.field_70180_af.func_187227_b(BLOOD_LUST, flag);
        if(flag)
            this.field_70180_af.func_187227_b(BLOOD_LUST_ON, true);
    }

    public void resetEatTime() {
        this.field_70180_af.func_187227_b(EAT_TIME, 0);
    }

    /**
     * Increments the synced eat timer by one; resetEatTime returns it to 0 for the next meal.
     */
    public void updateEat() {
        this.field_70180_af.func_187227_b(EAT_TIME, this.field_70180_af.func_187225_a(EAT_TIME) + 1);
    }

    /**
     * Counts the smell cooldown back up to its maximum one tick at a time and then holds there.
     */
    public void updateBloodSmell() {
        if(BLOOD_SMELL_COOLDOWN < BLOOD_SMELL_MAXTIME) {
            BLOOD_SMELL_COOLDOWN++;
        }
    }

    /**
     * While the buff is on, it counts up and ends once the timer exceeds the duration, so 900
     * gives 901 active ticks; the cooldown advances only while the buff is off, so after
     * resetBloodLust it takes 1200 buff-free ticks to refill.
     */
    public void updateBloodLust() {
        if(this.field_70180_af.func_187225_a(BLOOD_LUST_ON)) {
            BLOOD_LUST_TIMER++;
            if(BLOOD_LUST_TIMER > BLOOD_LUST_DURATION) {
                this.field_70180_af.func_187227_b(BLOOD_LUST_ON, false);
                BLOOD_LUST_TIMER = 0;
            }
        } else if(BLOOD_LUST_COOLDOWN < BLOOD_LUST_MAXTIME) {
            BLOOD_LUST_COOLDOWN++;
        }
    }

    /**
     * Starting a smell sets the cooldown to 0, so canBloodSmell stays false for the next 900
     * ticks.
     */
    public void resetBloodSmell() {
        BLOOD_SMELL_COOLDOWN = 0;
    }

    public void resetBloodLust() {
        BLOOD_LUST_COOLDOWN = 0;
    }

    public boolean canBloodSmell() {
        return BLOOD_SMELL_COOLDOWN >= BLOOD_SMELL_MAXTIME;
    }

    /**
     * Requires both a full cooldown and no buff currently running, so blood lust cannot be
     * stacked.
     */
    public boolean canBloodLust() {
        return BLOOD_LUST_COOLDOWN >= BLOOD_LUST_MAXTIME && !this.field_70180_af.func_187225_a(BLOOD_LUST_ON);
    }

    /**
     * Shared melee hit used by the attack goals: during the blood-lust buff the wolf heals 20% of
     * the damage and ignites the target for 5 seconds before dealing mob damage, so a 10-damage
     * bite heals 2.
     */
    public static void attackEntity(DireWereWolfEntity wolf, LivingEntity target, float damage) {
        if(wolf.func_184212_Q().func_187225_a(BLOOD_LUST_ON)) {
            wolf.func_70691_i(damage * 0.2F);
            target.func_70015_d(5);
        }

        target.func_70097_a(DamageSource.func_76358_a(wolf), damage);
    }

    /**
     * True while blood lust, howl, smell, eat, transform, hit, swipe, leap, relentless or stomp is
     * set; the tick uses it to halt pathing.
     */
    public boolean doingThing() {
        return this.isBloodLusting() || this.isHowling() || this.isSmelling() || this.isEating() || this.isTransforming() || this.isHitting() || this.isSwipping() || this.isHitting() || this.isLeaping() || this.isRelentless() || this.isStomping();
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
        if (field_70146_Z.nextInt(1000) == 0) this.field_70180_af.func_187227_b(TEXTURE_TYPE, 1);
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        compound.func_74757_a("killerMode", isKillerMode());
        compound.func_74768_a("bloodsmell", BLOOD_SMELL_COOLDOWN);
        super.func_213281_b(compound);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        // A missing key reads back as false or 0, so older saves start with the smell cooldown
        // empty.
        this.setKillerMode(compound.func_74767_n("killerMode"));
        this.BLOOD_SMELL_COOLDOWN = compound.func_74762_e("bloodsmell");
        super.func_70037_a(compound);
    }

    @Override
    public boolean func_180431_b(DamageSource source){
        if (this.isTransforming()){
            return true;
        }
        if (source == DamageSource.field_76370_b || source == DamageSource.field_76372_a || source == DamageSource.field_180137_b)
            return true;
        return super.func_180431_b(source);
    }

    // No step sound here; footsteps come from the animation sound keyframes.
    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
    }

    @Override
    public Vector3d func_230268_c_(LivingEntity livingEntity) {
        Vector3d dir = Vector3d.func_189986_a(this.field_70125_A, this.field_70177_z).func_186678_a(2.75D);
        return new Vector3d(this.func_226277_ct_() + dir.field_72450_a, this.func_226278_cu_() + 3.5D, this.func_226281_cx_() + dir.field_72449_c);
    }

    @Override
    public void func_184232_k(Entity passenger) {
        double timer = this.field_70180_af.func_187225_a(EAT_TIME);
        double maxTimer = 28;
        double percent = (timer * 3) / maxTimer;

        Vector3d dir = Vector3d.func_189986_a(this.field_70125_A, this.field_70177_z).func_186678_a(3.3D);

        // On the server a player is teleported with a position update and raised by half its
        // height so the client follows; other entities, and any passenger on the client, are just
        // repositioned.
        if(passenger instanceof PlayerEntity && !field_70170_p.field_72995_K) {
            passenger.func_70634_a(this.func_226277_ct_() + dir.field_72450_a, this.func_226278_cu_() + percent + passenger.func_213302_cg() / 2, this.func_226281_cx_() + dir.field_72449_c);
        } else {
            passenger.func_70107_b(this.func_226277_ct_() + dir.field_72450_a, this.func_226278_cu_() + percent, this.func_226281_cx_() + dir.field_72449_c);
        }
    }

    /**
     * No passenger ever steers the entity, so a held player cannot control its movement.
     */
    public Entity func_184179_bs() {
        return null;
    }

    @Override
    protected void func_82167_n(Entity entityIn) {
        if(this.isEating())
            return;
        super.func_82167_n(entityIn);
    }

    @Override
    public boolean func_190530_aW(){
        return super.func_190530_aW();
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundInit.soundMap.get("direwerwolf_death");
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        return SoundInit.soundMap.get("direwerwolf_hurt");
    }

    @Override
    protected float func_70599_aP() {
        return 1.5F;
    }
}
