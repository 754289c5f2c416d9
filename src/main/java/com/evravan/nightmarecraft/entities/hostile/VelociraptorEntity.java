/*
 * Drives a GeckoLib-animated monster whose goals and animation predicates talk through four
 * boolean data parameters. Goals call setJumpingAnimation, setJumpingLand and setBiting, the tick
 * writes TARGET, and the two controllers read these flags to pick clips. The movement controller
 * ranks landing over jumping, jumping over moving, and moving over idle. The attack controller
 * plays only while BITE is set. A NATURAL spawn also adds a pack of extra raptors at the same
 * spot.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.global.BetterTargetGoal;
import com.evravan.nightmarecraft.entities.goals.velociraptor.VelociraptorBiteGoal;
import com.evravan.nightmarecraft.entities.goals.velociraptor.VelociraptorGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.velociraptor.VelociraptorLandGoal;
import com.evravan.nightmarecraft.entities.goals.velociraptor.VelociraptorLeapGoal;
import com.evravan.nightmarecraft.entities.goals.velociraptor.VelociraptorSharePreyGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class VelociraptorEntity extends NCMonsterEntity implements IDontBurn {

	/**
	 * Handed to GeckoLib through getFactory; each instance creates its own.
	 */
	private AnimationFactory factory = new AnimationFactory(this);
	/**
	 * Registered on EntityDataManager for this class, given false in func_70088_a, and read by
	 * predicate, predicateAttack and isDoingStuff.
	 */
	protected static final DataParameter<Boolean> JUMPING = EntityDataManager.func_187226_a(VelociraptorEntity.class, DataSerializers.field_187198_h);
	protected static final DataParameter<Boolean> JUMPING_LAND = EntityDataManager.func_187226_a(VelociraptorEntity.class, DataSerializers.field_187198_h);
	protected static final DataParameter<Boolean> BITE = EntityDataManager.func_187226_a(VelociraptorEntity.class, DataSerializers.field_187198_h);
	/**
	 * Written only in func_70071_h_; while moving it chooses between the run_math and walk clips.
	 */
	protected static final DataParameter<Boolean> TARGET = EntityDataManager.func_187226_a(VelociraptorEntity.class, DataSerializers.field_187198_h);
	
	public VelociraptorEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}
	
	/**
	 * Builds on the base map from MobEntity.func_233666_p_ and overrides four attributes; the
	 * caller registers the returned builder.
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes()
    {
    	return MobEntity.func_233666_p_()
    			.func_233815_a_(Attributes.field_233818_a_, 8000.0D)
    			.func_233815_a_(Attributes.field_233821_d_, 0.17F)
                .func_233815_a_(Attributes.field_233823_f_, 2000.0D)
                .func_233815_a_(Attributes.field_233819_b_, 50D);
    }

	@Override
	protected void func_70088_a() {
		// Every flag must be defined here before the setters and predicates read or write it, and
		// each starts false.
		field_70180_af.func_187214_a(JUMPING, false);
		field_70180_af.func_187214_a(JUMPING_LAND, false);
		field_70180_af.func_187214_a(BITE, false);
		field_70180_af.func_187214_a(TARGET, false);
		super.func_70088_a();
	}

	@Override
	protected int func_70693_a(PlayerEntity player) {
		// Returns a fixed value, whatever player is passed.
		return 4000;
	}

	@Override
	protected void func_184651_r() {
		// BetterTargetGoal for players is the only target goal here. Every movement and attack
		// goal below shares priority 1, so none outranks another.
		this.field_70715_bh.func_75776_a(2, new BetterTargetGoal<>(this, PlayerEntity.class));
    	this.field_70714_bg.func_75776_a(1, new VelociraptorGoCloseGoal(this, 2.3F));
		this.field_70714_bg.func_75776_a(1, new VelociraptorSharePreyGoal(this));
		this.field_70714_bg.func_75776_a(1, new VelociraptorBiteGoal(this));
		this.field_70714_bg.func_75776_a(1, new VelociraptorLeapGoal(this));
		this.field_70714_bg.func_75776_a(1, new VelociraptorLandGoal(this));
		this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 1.5D));
		this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
		// Superclass goals are added after these.
		super.func_184651_r();
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Both controllers use a transition length of 0, so clip changes take effect at once.
		data.addAnimationController(new AnimationController<>(this, "movementController", 0.0f, this::predicate));
		data.addAnimationController(new AnimationController<>(this, "attackController", 0.0f, this::predicateAttack));
	}

	@SuppressWarnings("unused")
	protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
		// The checks run in order, so a set JUMPING_LAND hides JUMPING, and either one hides the
		// movement and idle clips.
		if(field_70180_af.func_187225_a(JUMPING_LAND))
			event.getController().setAnimation(new AnimationBuilder().addAnimation("jump3", false));
		else if(field_70180_af.func_187225_a(JUMPING))
			event.getController().setAnimation(new AnimationBuilder().addAnimation("jump1", false).addAnimation("jump2", true));
    	else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
    		// TARGET mirrors whether the tick saw a target, so a raptor holding a target plays
    		// run_math and one without plays walk.
    		if(field_70180_af.func_187225_a(TARGET))
    			event.getController().setAnimation(new AnimationBuilder().addAnimation("run_math", true));
    		else
    			event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
		}
        else {
        	// An idle1 or idle2 clip is left to finish. Once its state is Stopped, or if any other
        	// clip or no clip is current, the looping idle is set.
        	if(event.getController().getCurrentAnimation() != null) {
        		String name = event.getController().getCurrentAnimation().animationName;
        		if(name.equals("idle1") || name.equals("idle2")) {
        			if(event.getController().getAnimationState() == AnimationState.Stopped)
        				event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        		} else
        			event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        	} else
        		event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        	
			// This roll runs on every idle call after the branch above, so about 1 call in 100
			// replaces whatever was just chosen. n is nextInt(2)+2, which is 2 or 3, giving
			// "idle2" or "idle3" played once.
			if(field_70146_Z.nextDouble() < 0.01d) {
				int n = field_70146_Z.nextInt(2) + 2;
				event.getController().setAnimation(new AnimationBuilder().addAnimation("idle" + n, false));
			}
		}
        return PlayState.CONTINUE;
    }

	@SuppressWarnings("unused")
	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		// bite loops for as long as BITE stays true. Otherwise STOP halts this controller, leaving
		// only the movement controller's clip.
		if(field_70180_af.func_187225_a(BITE)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", true));
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}
    
    @Override
    public void func_70071_h_() {
    	// Reset on every tick, before super runs.
    	field_70143_R = 0;
    	// TARGET is only written where field_70170_p.func_201670_d() is false; the data manager
    	// then carries the flag to the side running the predicates.
    	if(!field_70170_p.func_201670_d())
        	field_70180_af.func_187227_b(TARGET, func_70638_az() != null);
    	super.func_70071_h_();
    }
    
    @Override
	public AnimationFactory getFactory() {
		return factory;
	}

	public void setJumpingAnimation(boolean flag) {
		 field_70180_af.func_187227_b(JUMPING, flag);
	}
	
	public void setJumpingLand(boolean flag) {
		 field_70180_af.func_187227_b(JUMPING_LAND, flag);
	}

	public void setBiting(boolean flag) {
		field_70180_af.func_187227_b(BITE, flag);
	}

	/**
	 * TARGET is left out, so merely holding a target does not count; any of biting, jumping or
	 * landing does.
	 */
	public boolean isDoingStuff() {
		return field_70180_af.func_187225_a(BITE) || field_70180_af.func_187225_a(JUMPING) || field_70180_af.func_187225_a(JUMPING_LAND);
	}

	public boolean isJumpingAnim() {
		return field_70180_af.func_187225_a(JUMPING);
	}
	
	@Override
	public ILivingEntityData func_213386_a(IServerWorld pLevel, DifficultyInstance pDifficulty, SpawnReason pReason, ILivingEntityData pSpawnData, CompoundNBT pDataTag) {
		// Only NATURAL spawns add a pack; other spawn reasons go straight to super.
		if(pReason == SpawnReason.NATURAL) {
	        // The bound nextInt(5)+5 is drawn again at each check. Five copies always spawn, and
	        // for i from 5 to 8 the loop goes on only if the new draw exceeds i, capping the pack
	        // at nine. For example, draws of 7 then 6 stop at i=6 after six copies.
	        for(int i=0; i<pLevel.func_201674_k().nextInt(5)+5; ++i) {
	        	VelociraptorEntity v = new VelociraptorEntity(ModEntityTypes.VELOCIRAPTOR.get(), this.field_70170_p);
	        	// Each copy gets the three values this entity returns from func_226277_ct_,
	        	// func_226278_cu_ and func_226281_cx_, and is added to this.field_70170_p rather
	        	// than pLevel.
	        	v.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
	    		this.field_70170_p.func_217376_c(v);
	        }
		}

		// super runs for this entity in every case, after any copies have been added.
		return super.func_213386_a(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
	}

	
}
