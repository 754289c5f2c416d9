/*
 * Drives a stationary boss that turns to face its attack target and fires beam attacks. Beam goals
 * switch the synced action flags through the setters, and the animation predicate and the
 * client-side particle manager read those flags back. Each server tick pins the entity to a stored
 * anchor position, eases its yaw toward a target angle and drives a looping idle sound. An attack
 * can be queued with setQueuePhase, which ends the idle loop; once the sound finishes,
 * canProcessQueue turns true, and startIdleSound restarts the loop and clears the queue.
 */
package com.evravan.nightmarecraft.entities.hostile.eyetotem;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.entities.goals.eviltotem.EvilTotemAwakeGoal;
import com.evravan.nightmarecraft.entities.goals.eviltotem.EvilTotemBasicBeamGoal;
import com.evravan.nightmarecraft.entities.goals.eviltotem.EvilTotemSideWayBeamGoal;
import com.evravan.nightmarecraft.entities.goals.eviltotem.EvilTotemSuperBeamGoal;
import com.evravan.nightmarecraft.entities.goals.eviltotem.EvilTotemTrackingBeamGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.NCBossMonsterEntity;
import com.evravan.nightmarecraft.entities.sounds.LoopingSound;
import com.evravan.nightmarecraft.entities.sounds.Sound;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EyeEvilTotemEntity extends NCBossMonsterEntity {

	private AnimationFactory factory = new AnimationFactory(this);
	/**
	 * Anchor position the entity is moved back to on every server tick; it is null while noClip is
	 * on.
	 */
	private Vector3d spawnPos;

	private static final DataParameter<Float> HEAD_ROTATION = EntityDataManager.func_187226_a(EyeEvilTotemEntity.class,
			DataSerializers.field_187193_c);
	public static final DataParameter<Float> ATTACK_RANGE = EntityDataManager.func_187226_a(EyeEvilTotemEntity.class,
			DataSerializers.field_187193_c);
	private static final DataParameter<Boolean> AWAKING = EntityDataManager.func_187226_a(EyeEvilTotemEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> IS_AWAKE = EntityDataManager.func_187226_a(EyeEvilTotemEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> SUPER_BEAM = EntityDataManager.func_187226_a(EyeEvilTotemEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> TRACKING_BEAM = EntityDataManager.func_187226_a(EyeEvilTotemEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> BASIC_BEAM = EntityDataManager.func_187226_a(EyeEvilTotemEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> WAVE_BEAM = EntityDataManager.func_187226_a(EyeEvilTotemEntity.class,
			DataSerializers.field_187198_h);

	private boolean dormant = false;
	private boolean isHeadLock = false;

	private TotemParticleManager manager;

	// Attacks
	private TotemAttackPhase phase = TotemAttackPhase.WAVE;
	private TotemAttackPhase queuePhase = null;
	/**
	 * Holds the previous tick's noClip value, so the tick can tell when noClip has just been
	 * switched off.
	 */
	private boolean wasNoClip = this.field_70145_X;

	// Sound
	private LoopingSound idleSound = new LoopingSound(
			new Sound(11, SoundInit.soundMap.get("evil_totem_idle_start"), func_184176_by()),
			new Sound(40, SoundInit.soundMap.get("evil_totem_idle_loop"), func_184176_by()),
			new Sound(20, SoundInit.soundMap.get("evil_totem_idle_end"), func_184176_by()));

	/**
	 * Yaw in degrees that the entity's rotation moves toward; it is recomputed from the target or
	 * set from outside through setTargetAngle.
	 */
	private float targetAngle = 0.0F;

	/**
	 * The particle manager reads the world from this entity, so it is built after the super
	 * constructor has set that world.
	 */
	public EyeEvilTotemEntity(EntityType<? extends EyeEvilTotemEntity> type, World worldIn) {
		super(type, worldIn, BossType.MINI_BOSS);

		this.manager = new TotemParticleManager(this);
		Helpers.getDuck((LivingEntity) this).setProtectedFromNMCDaylightBurn(true);
	}

	/**
	 * Sets base max health to 220 and movement speed to 0. Spawning later replaces the max health
	 * with a value chosen by difficulty.
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 220)
				.func_233815_a_(Attributes.field_233821_d_, 0.0D).func_233815_a_(Attributes.field_233823_f_, 0.5D)
				.func_233815_a_(Attributes.field_233819_b_, 80.0D).func_233815_a_(Attributes.field_233825_h_, 2.5D);
	}

	// Immune to fire
	@Override
	public boolean func_230279_az_() {
		return true;
	}

	// Animation Section
	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController(this, "predicate", 0, this::predicate));
	}

	/**
	 * The checks run in a fixed priority order: awakening, then super beam, then tracking beam,
	 * then basic beam, then wave beam. The tracking beam reuses the charge and superbeam
	 * animations. When no flag is set, the cache is cleared and the controller stops.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		if (isAwaking()) {
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("animation.model.awaken", true));
			return PlayState.CONTINUE;
		}

		if (isSuperBeaming()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.charge", false)
					.addAnimation("animation.model.superbeam", true));
			return PlayState.CONTINUE;
		}

		if (isTrackingBeaming()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.charge", false)
					.addAnimation("animation.model.superbeam", true));
			return PlayState.CONTINUE;
		}

		if (isBasicBeaming()) {
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("animation.model.beam", false));
			return PlayState.CONTINUE;
		}

		if (isWaveBeaming()) {
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("animation.model.wavebeam", false));
			return PlayState.CONTINUE;
		}

		event.getController().clearAnimationCache();

		return PlayState.STOP;
	}

	@Override
	protected void func_70088_a() {
		// The attack range defaults to 80, and isInAttackRange squares it. The head rotation
		// defaults to 0.5.
		this.field_70180_af.func_187214_a(HEAD_ROTATION, Float.valueOf(0.5f));
		this.field_70180_af.func_187214_a(ATTACK_RANGE, Float.valueOf(80.0f));
		this.field_70180_af.func_187214_a(AWAKING, false);
		this.field_70180_af.func_187214_a(IS_AWAKE, false);
		this.field_70180_af.func_187214_a(SUPER_BEAM, false);
		this.field_70180_af.func_187214_a(TRACKING_BEAM, false);
		this.field_70180_af.func_187214_a(BASIC_BEAM, false);
		this.field_70180_af.func_187214_a(WAVE_BEAM, false);
		super.func_70088_a();
	}

	@Override
	protected void func_184651_r() {

		// The target goal is added only if the entity is not dormant when goals are registered.
		// The action goals are always added, and a lower number means a higher priority, so the
		// super beam and basic beam share priority 2.
		if (!isDormant()) {
			this.field_70715_bh.func_75776_a(0, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
		}
		this.field_70714_bg.func_75776_a(1, new EvilTotemAwakeGoal(this));
		this.field_70714_bg.func_75776_a(2, new EvilTotemSuperBeamGoal(this));
		this.field_70714_bg.func_75776_a(5, new EvilTotemTrackingBeamGoal(this));
		this.field_70714_bg.func_75776_a(2, new EvilTotemBasicBeamGoal(this));
		this.field_70714_bg.func_75776_a(7, new EvilTotemSideWayBeamGoal(this));
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

	public float getHeadRotation() {
		return this.field_70180_af.func_187225_a(HEAD_ROTATION);
	}

	public boolean isAwaking() {
		return this.field_70180_af.func_187225_a(AWAKING);
	}

	public boolean isAwake() {
		return this.field_70180_af.func_187225_a(IS_AWAKE);
	}

	public boolean isSuperBeaming() {
		return this.field_70180_af.func_187225_a(SUPER_BEAM);
	}

	public boolean isTrackingBeaming() {
		return this.field_70180_af.func_187225_a(TRACKING_BEAM);
	}

	public boolean isBasicBeaming() {
		return this.field_70180_af.func_187225_a(BASIC_BEAM);
	}

	public boolean isWaveBeaming() {
		return this.field_70180_af.func_187225_a(WAVE_BEAM);
	}

	public void setAwaking(boolean flag) {
		this.field_70180_af.func_187227_b(AWAKING, flag);
	}

	public void setAwake(boolean flag) {
		this.field_70180_af.func_187227_b(IS_AWAKE, flag);
	}

	public void setSuperBeaming(boolean flag) {
		this.field_70180_af.func_187227_b(SUPER_BEAM, flag);
	}

	public void setTrackingBeaming(boolean flag) {
		this.field_70180_af.func_187227_b(TRACKING_BEAM, flag);
	}

	public void setBasicBeaming(boolean flag) {
		this.field_70180_af.func_187227_b(BASIC_BEAM, flag);
	}

	public void setWaveBeaming(boolean flag) {
		this.field_70180_af.func_187227_b(WAVE_BEAM, flag);
	}

	/**
	 * IS_AWAKE is left out on purpose, so an awake entity that is idle returns false.
	 */
	public boolean isDoingThing() {
		return isAwaking() || isSuperBeaming() || isBasicBeaming() || isTrackingBeaming() || isWaveBeaming();
	}

	public void setHeadLock(boolean flag) {
		isHeadLock = flag;
	}

	public void setQueuePhase(TotemAttackPhase queuePhase) {
		this.queuePhase = queuePhase;
	}

	public TotemAttackPhase getQueuePhase() {
		return queuePhase;
	}

	/**
	 * This turns true only after the idle sound has finished. That happens only once a queued
	 * phase has stopped its infinite looping.
	 */
	public boolean canProcessQueue() {
		return idleSound.isDone();
	}

	// Tick
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!this.field_70170_p.field_72995_K) {

			// Fall distance is reset every tick, so falling damage never builds up.
			this.field_70143_R = 0.0f;

			updateHeadRotation();
			// While noClip is on, the anchor is dropped and the entity can move. On the first tick
			// after it turns off, the current position becomes the new anchor.
			if (this.field_70145_X) {
				spawnPos = null;
			} else if (wasNoClip) {
				spawnPos = func_213303_ch();
			}

			// The entity is set back to the anchor every tick, so outside forces cannot move it
			// while noClip is off.
			if (spawnPos != null) {
				func_70107_b(spawnPos.func_82615_a(), spawnPos.func_82617_b(), spawnPos.func_82616_c());
			}

			wasNoClip = this.field_70145_X;
			handleIdleSound();
		} else {
			// On the client, the render yaw offset is held at 0 and the particle manager is
			// updated.
			this.func_181013_g(0.0f);
			manager.update();
		}
	}

	private void handleIdleSound() {
		// The base volume is 30, so the idle sound plays at 15 while there is a target and at 3
		// while there is none.
		float divider = func_70638_az() != null ? 2.0f : 10.0f;
		idleSound.setVolume(func_70599_aP() / divider);
		idleSound.setPos(func_213303_ch());

		// A queued phase ends infinite looping, so the sound plays its end part and then reports
		// done.
		if (queuePhase != null) {
			idleSound.shouldLoopInf(false);
		}

		idleSound.update(this.field_70170_p);
	}

	public void startIdleSound() {
		idleSound.shouldLoopInf(true);
		idleSound.reset();
		setQueuePhase(null);
	}

	private void updateHeadRotation() {
		LivingEntity target = func_70638_az();

		// The yaw moves toward the angle worked out on an earlier tick, because the new target
		// angle is computed after this step. The result is copied into the previous yaw and the
		// synced HEAD_ROTATION value, so the rotation does not blend between frames.
		this.field_70177_z = EntityHelper.updateRotation(this.field_70177_z, targetAngle, 5.0f);

		this.field_70126_B = this.field_70177_z;
		this.field_70180_af.func_187227_b(HEAD_ROTATION, this.field_70177_z);

		// The angle is not retargeted while the head is locked or a tracking beam is running, so
		// outside code keeps control through setTargetAngle. For example, a target 10 blocks along
		// +X gives dx = -10 and dz = 0, so atan2(0, -10) = 180°, plus 90 gives 270.
		if (target != null && !isHeadLock && !isTrackingBeaming()) {
			double dx = func_226277_ct_() - target.func_226277_ct_();
			double dz = func_226281_cx_() - target.func_226281_cx_();
			targetAngle = (float) (MathHelper.func_181159_b(dz, dx) * (180F / (float) Math.PI)) + 90;
		}
	}

	public void setTargetAngle(float targetAngle) {
		this.targetAngle = targetAngle;
	}

	public boolean isEyeFacingTarget() {
		if (func_70638_az() == null) {
			return false;
		}

		// The check passes only when the target lies within the 20-degree tolerance given to
		// EntityHelper.isFacingEntity.
		return EntityHelper.isFacingEntity(this, func_70638_az(), 20.0f);
	}

	/**
	 * Left empty, so the entity never pushes nearby entities.
	 */
	protected void func_85033_bc() {
	}

	@Override
	public boolean func_70067_L() {
		return true;
	}

	@Override
	public PushReaction func_184192_z() {
		return PushReaction.IGNORE;
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
			ILivingEntityData spawnDataIn, CompoundNBT dataTag) {

		// The anchor is taken from the spawn position before any other spawn setup runs.
		this.spawnPos = func_213303_ch();
		ILivingEntityData data = super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
		double health = 0.0f;

		// Easy gives 220 health, normal 300 and hard 400. Any other difficulty only logs a warning
		// and leaves health at 0, and that value is still applied below.
		switch (difficultyIn.func_203095_a()) {
		case EASY:
			health = 220.0f;
			break;
		case NORMAL:
			health = 300.0f;
			break;
		case HARD:
			health = 400.0f;
			break;
		default:
			NightmareCraft.LOGGER.warn("Case not found");
		}

		// Base max health and current health are set to the same value, so the boss starts at full
		// health.
		this.func_110148_a(Attributes.field_233818_a_).func_111128_a(health);
		this.func_70606_j((float) health);
		// updateSize must follow setPercentSize for the new size of 4 to take effect.
		// getLaserEyePos also scales with this size.
		this.setPercentSize(4.0f);
		this.updateSize();
		return data;
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		// Spawn coordinates are written only when an anchor exists, which is why reading checks
		// for spawnX before loading all three.
		if (spawnPos != null) {
			compound.func_74780_a("spawnX", spawnPos.func_82615_a());
			compound.func_74780_a("spawnY", spawnPos.func_82617_b());
			compound.func_74780_a("spawnZ", spawnPos.func_82616_c());
		}

		compound.func_74757_a("isAwake", isAwake());
		compound.func_74757_a("isAwaking", isAwaking());
		compound.func_74757_a("isDormant", isDormant());

		super.func_213281_b(compound);
	}

	@Override
	public void func_70020_e(CompoundNBT compound) {
		// The spawn position is only saved when it was set
		if (compound.func_74764_b("spawnX")) {
			this.spawnPos = new Vector3d(compound.func_74769_h("spawnX"), compound.func_74769_h("spawnY"),
					compound.func_74769_h("spawnZ"));
		}

		setAwake(compound.func_74767_n("isAwake"));
		setAwaking(compound.func_74767_n("isAwaking"));

		setDormant(compound.func_74767_n("isDormant"));

		// A dormant entity is set back to idle through Helpers.setTotemToIdle after its flags are
		// restored.
		if (isDormant()) {
			Helpers.setTotemToIdle(this);
		}
		super.func_70020_e(compound);
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Only the out-of-world damage source reaches normal damage handling. Every other source
		// is refused and returns false.
		if (source == DamageSource.field_76380_i) {
			return super.func_70097_a(source, amount);
		}

		return false;
	}

	public Vector3d getLaserEyePos() {
		// The eye sits 4.28 blocks above the position for each unit of size. At the spawn size of
		// 4 that is 17.12 blocks up.
		return func_213303_ch().func_72441_c(0.0, 4.28 * this.getPercentSize(), 0.0);
	}

	@Override
	public void func_70015_d(int seconds) {
		// Prevent being set on fire
	}

	/**
	 * The offset from EntityHelper.normalizeDist is multiplied by scale and added to the target's
	 * position on X and Z only, so the aim point stays at the target's Y.
	 */
	public Vector3d getTargetLaserPos(LivingEntity target, float scale) {
		Vector3d offset = EntityHelper.normalizeDist(func_213303_ch(), target.func_213303_ch());
		offset = offset.func_186678_a(scale);

		return target.func_213303_ch().func_72441_c(offset.field_72450_a, 0, offset.field_72449_c);
	}

	public TotemAttackPhase getPhase() {
		return phase;
	}

	public void nextPhase() {
		this.phase = phase.next();
	}

	public boolean isDormant() {
		return dormant;
	}

	public void setDormant(boolean dormant) {
		this.dormant = dormant;
	}

	@Override
	public float func_70599_aP() {
		return 30.0f;
	}

	@Override
	public SoundEvent func_184615_bR() {
		return SoundInit.soundMap.get("evil_totem_death");
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("evil_totem_hurt");
	}

	/**
	 * Builds a fresh loop with no start or end part and a single magic-circle sound, using a
	 * random pitch and a volume of 0.55.
	 */
	public static LoopingSound generateCircleSound() {
		LoopingSound loop = new LoopingSound(null,
				new Sound(85, SoundInit.soundMap.get("evil_totem_magiccircle"), SoundCategory.HOSTILE), null, 85);

		loop.setPitch(Helpers.getRandomPitch());
		loop.setVolume(0.55f);
		return loop;
	}

	/**
	 * Returns true only when the block's material equals the one material constant it is compared
	 * with.
	 */
	public static boolean smeltIce(BlockState state) {
		return state.func_185904_a().equals(Material.field_151588_w);
	}

	public boolean isInAttackRange(Entity target) {
		// Squared distance is compared with the squared range, which avoids a square root. With
		// the default range of 80, the limit is 6400.
		return this.func_70068_e(target) < this.field_70180_af.func_187225_a(ATTACK_RANGE)
				* this.field_70180_af.func_187225_a(ATTACK_RANGE);
	}

	@Override
	public void func_70106_y() {
		super.func_70106_y();
	}
}
