/*
 * Defines a GeckoLib-animated monster whose body is split across six animation controllers. Each
 * limb controller checks the BITE and CLAW flags through isAttacking, so the attack clip takes
 * over from the idle and walk clips of body, legs and arms; the tail controller ignores the flags.
 * Outside code writes those flags through setBite and setClaw. A TYPE value from 0 to 2 is rolled
 * at spawn, kept in synced data and saved under the "types" NBT key. Sounds come from
 * SoundInit.soundMap, and idle noise goes through an AmbientSound helper that only runs while no
 * target is held.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.entities.goals.werewolf.WerewolfBiteGoal;
import com.evravan.nightmarecraft.entities.goals.werewolf.WerewolfClawGoal;
import com.evravan.nightmarecraft.entities.goals.werewolf.WerewolfGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.werewolf.WerewolfLeapGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.sounds.AmbientSound;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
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
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class WereWolfEntity extends NCMonsterEntity implements IAnimatable {

	/**
	 * Integer variant read by getTypes and set in func_213386_a and func_70020_e.
	 */
	private static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(WereWolfEntity.class, DataSerializers.field_187192_b);
	private static final DataParameter<Boolean> BITE = EntityDataManager.func_187226_a(WereWolfEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> CLAW = EntityDataManager.func_187226_a(WereWolfEntity.class, DataSerializers.field_187198_h);
	
	AnimationFactory factory = new AnimationFactory(this);
	/**
	 * Built with this entity, 80, the werewolf_idle sound and 1. It is advanced by update() in
	 * func_70636_d, and the constructor lowers its volume to 0.225.
	 */
	private AmbientSound ambientSound = new AmbientSound(this, 80, SoundInit.soundMap.get("werewolf_idle"), 1);
	public Goal lookAtGoal;

	public WereWolfEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
		this.ambientSound.setVolume(0.225F);
		this.field_70138_W = 1.0F; //STEP HEIGHT
        this.field_70747_aH = 0.07F; //MOVEMENT
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 120.0D)
				.func_233815_a_(Attributes.field_233821_d_, 1.1D)
		        .func_233815_a_(Attributes.field_233823_f_, 1D)
		        .func_233815_a_(Attributes.field_233819_b_, 24D);
	}
	
	@Override
	protected int func_70693_a(PlayerEntity player) {
		return 6;
	}
	
	@Override
	protected void func_70088_a() {	
		// TYPE starts at 0 and both attack flags start false; all three are defined before any
		// getter or setter uses them.
		field_70180_af.func_187214_a(TYPE, 0);
		field_70180_af.func_187214_a(BITE, false);
		field_70180_af.func_187214_a(CLAW, false);
		super.func_70088_a();
	}
	
	@Override
	public void func_213295_a(BlockState state, Vector3d motionMultiplierIn) {
		// A null state returns early and never reaches super.
		if (state == null)
			return;
		if (!state.func_203425_a(Blocks.field_196553_aF) && !state.func_203425_a(Blocks.field_222434_lW)) //No slowdowns from cobwebs or sweet berries
			super.func_213295_a(state, motionMultiplierIn);
	}
	
	@Override
	protected void func_184651_r() {
		// Lower numbers win within a selector: being hurt outranks players, and players outrank
		// PredatoryNearestTargetGoal.
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new PredatoryNearestTargetGoal(this, true));
		// SwimGoal at 1 outranks the bite and claw goals at 2, which outrank closing in and
		// leaping at 3. Wandering, looking at players and looking around fill priorities 5 to 7.
		this.field_70714_bg.func_75776_a(3, new WerewolfGoCloseGoal(this, 0.33F));
		this.field_70714_bg.func_75776_a(2, new WerewolfBiteGoal(this));
		this.field_70714_bg.func_75776_a(2, new WerewolfClawGoal(this));
		this.field_70714_bg.func_75776_a(3, new WerewolfLeapGoal(this));
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 0.25D));
		this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		// No super call follows, so any goals the superclass adds in this method are not added for
		// a werewolf.
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
	}
	
	@Override
	public void func_70636_d() {
		// super runs first, so field_70143_R is zeroed after the parent's update on each call.
		super.func_70636_d();
		field_70143_R = 0;
		// The sound logic runs only where field_70170_p.field_72995_K is false.
		if(!field_70170_p.field_72995_K) {
			// With no target, ambientSound.update() handles idle noise. With a target, each call
			// has a 1 in 500 chance to play werewolf_howl at volume 0.15.
			if(func_70638_az() == null)
				ambientSound.update();
			else if(field_70146_Z.nextInt(500)==0)
				func_184185_a(SoundInit.soundMap.get("werewolf_howl"), 0.15F, Helpers.getRandomPitch());
		}
	}
	
	private  <E extends IAnimatable> PlayState predicateBody(AnimationEvent<E> event) {
		// The body idle plays only when standing still and not attacking; while walking or
		// attacking this controller stops.
		if(!EntityHelper.isMoving(event.getLimbSwingAmount()) && !isAttacking()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("werewolf.idle.upperbody", true));
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}
	
	private  <E extends IAnimatable> PlayState predicateLegs(AnimationEvent<E> event) {
		// The legs walk only when moving and not attacking, so standing legs get no clip from this
		// controller.
		if(EntityHelper.isMoving(event.getLimbSwingAmount()) && !isAttacking()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("werewolf.walk.legs", true));
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}
	
	private  <E extends IAnimatable> PlayState predicateRightArms(AnimationEvent<E> event) {
		// Both arm controllers loop their idle clip whenever no attack flag is set, whether moving
		// or not.
		if(!isAttacking()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("werewolf.idle.righthand", true));
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}
	
	private  <E extends IAnimatable> PlayState predicateLeftArms(AnimationEvent<E> event) {
		if(!isAttacking()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("werewolf.idle.lefthand", true));
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}
	
	private  <E extends IAnimatable> PlayState predicateTail(AnimationEvent<E> event) {
		// Runs regardless of attacks and switches between the walk and idle tail clips on movement
		// alone.
		if(EntityHelper.isMoving(event.getLimbSwingAmount()))
			event.getController().setAnimation(new AnimationBuilder().addAnimation("werewolf.walk.tail", true));
		else
			event.getController().setAnimation(new AnimationBuilder().addAnimation("werewolf.idle.tail", true));
		
		return PlayState.CONTINUE;
	}
	
	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		// When both flags are set, CLAW is chosen. The controller continues only while at least
		// one flag is set and stops otherwise.
		if(field_70180_af.func_187225_a(CLAW))
			event.getController().setAnimation(new AnimationBuilder().addAnimation("werewolf.attack.claw", true));
		else if(field_70180_af.func_187225_a(BITE))
			event.getController().setAnimation(new AnimationBuilder().addAnimation("werewolf.attack.bite", true));
		
		if(isAttacking())
			return PlayState.CONTINUE;
		return PlayState.STOP;
	}
	
	@Override
	public void registerControllers(AnimationData data) {
		// One local is reused for all six controllers; each is registered before the variable is
		// reassigned, and all use a transition length of 0.
		AnimationController<WereWolfEntity> controller = new AnimationController<>(this, "predicateBody", 0, this::predicateBody);
		data.addAnimationController(controller);
		controller = new AnimationController<>(this, "predicateLegs", 0, this::predicateLegs);
		data.addAnimationController(controller);
		controller = new AnimationController<>(this, "predicateRightArms", 0, this::predicateRightArms);
		data.addAnimationController(controller);
		controller = new AnimationController<>(this, "predicateLeftArms", 0, this::predicateLeftArms);
		data.addAnimationController(controller);
		controller = new AnimationController<>(this, "predicateTail", 0, this::predicateTail);
		data.addAnimationController(controller);
		controller = new AnimationController<>(this, "predicateAttack", 0, this::predicateAttack);
		data.addAnimationController(controller);
	}
	
	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	public int getTypes() {
		return field_70180_af.func_187225_a(TYPE);
	}
	
	@Override
	public ILivingEntityData func_213386_a(IServerWorld pLevel, DifficultyInstance pDifficulty, SpawnReason pReason, ILivingEntityData pSpawnData, CompoundNBT pDataTag) {
		// nextInt(3) gives 0, 1 or 2, set before super for every spawn reason.
		this.field_70180_af.func_187227_b(TYPE, field_70146_Z.nextInt(3));
		return super.func_213386_a(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
	}

	@Override
	public void func_70020_e(CompoundNBT compound) {
		// Reads the same "types" key that func_213281_b writes, so the variant survives a save and
		// reload.
		this.field_70180_af.func_187227_b(TYPE, compound.func_74762_e("types"));
		super.func_70020_e(compound);
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		compound.func_74768_a("types", field_70180_af.func_187225_a(TYPE));
		super.func_213281_b(compound);
	}

	/**
	 * Shared by the limb and attack predicates; either flag counts.
	 */
	public boolean isAttacking() {
		return field_70180_af.func_187225_a(BITE) || field_70180_af.func_187225_a(CLAW);
	}

	public void setBite(boolean flag) {
		field_70180_af.func_187227_b(BITE, flag);
	}

	public void setClaw(boolean flag) {
		field_70180_af.func_187227_b(CLAW, flag);
	}

	@Override
	protected SoundEvent func_184639_G() {
	    // Returns null; idle sound for this entity comes from ambientSound in func_70636_d
	    // instead.
	    return null;
	}
	
	@Override
	public SoundEvent func_184615_bR() {
	    return SoundInit.soundMap.get("werewolf_death");
	}
	
	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
	    return SoundInit.soundMap.get("werewolf_hurt");
	}
	
	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
	    // Plays werewolf_footstep at volume 0.1 with a fresh random pitch on each call, whatever
	    // the block.
	    func_184185_a(SoundInit.soundMap.get("werewolf_footstep"), 0.1F, Helpers.getRandomPitch());
	}
	
	@Override
	public float func_70599_aP() {
		// Returns a fixed 1.2F on every call.
		return 1.2F;
	}
	
	@Override
	public void remove(boolean keepData) {
		// Only forwards to super.
		super.remove(keepData);
	}
}
