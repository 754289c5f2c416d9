/*
 * Defines the fire dragon, a DragonBaseEntity whose attack state lives in four synced boolean
 * flags. The AI goals flip these flags through the setters. Two GeckoLib controllers read the
 * flags each frame, one for movement and one for attacks, to choose animations. The constructor
 * installs a fire-specific particle manager and a flying-time window. Further overrides tune rider
 * height, attributes and calamity and flight tuning values.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon.firedragon;

import com.evravan.nightmarecraft.entities.goals.dragon.DragonGoTowardTargetGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.firedragon.FireDragonBiteGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.firedragon.FireDragonDiveAttackGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.firedragon.FireDragonFireballGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.firedragon.FireDragonFlameGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.firedragon.FireDragonTailGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;

import java.awt.Color;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class FireDragonEntity extends DragonBaseEntity implements IAnimatable {
	/**
	 * Synced flags are registered against this class. The attack goals set and clear them on the
	 * server, and the attack controller reads the synced copies to play the matching animation.
	 */
	private static final DataParameter<Boolean> SHOOTING = EntityDataManager.func_187226_a(FireDragonEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> TAIL_RIGHT = EntityDataManager.func_187226_a(FireDragonEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> TAIL_LEFT = EntityDataManager.func_187226_a(FireDragonEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> BITE = EntityDataManager.func_187226_a(FireDragonEntity.class, DataSerializers.field_187198_h);
	
	/**
	 * GeckoLib factory returned by getFactory; it must be created per instance because it is bound
	 * to this dragon.
	 */
	AnimationFactory factory = new AnimationFactory(this);
	/**
	 * The beam origin sits two blocks above the entity position. getBeamOffset returns this single
	 * instance on every call.
	 */
	private Vector3d offset = new Vector3d(0.0, 2.0, 0.0);

	/**
	 * Flying-time bounds are in ticks at 20 per second: 20*60 = 1200 ticks (one minute) to 20*60*2
	 * = 2400 ticks (two minutes).
	 */
	public FireDragonEntity(EntityType<? extends FireDragonEntity> type, World worldIn) {
		super(type, worldIn);
		particlesManager = new FireDragonParticlesManager(this);
		MIN_FLYING_TIME = 20*60;
		MAX_FLYING_TIME = 20*60*2;
		setTamedHealth(500);
	}
	
	/**
	 * Returns a constant 20 whatever the player argument is.
	 */
	@Override
	protected int func_70693_a(PlayerEntity p_70693_1_) {
		return 20;
	}
	
	/**
	 * Starts from the base mob attribute set and overrides six attributes; the two speed values
	 * come from DragonBaseEntity constants so they match the other dragons.
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 250)
				.func_233815_a_(Attributes.field_233821_d_, DragonBaseEntity.MOVEMENT_SPEED)
				.func_233815_a_(Attributes.field_233819_b_, 85)
				.func_233815_a_(Attributes.field_233823_f_, 5)
				.func_233815_a_(Attributes.field_233820_c_, 1)
				.func_233815_a_(Attributes.field_233822_e_, DragonBaseEntity.FLYING_SPEED);
	}
	
	/**
	 * Checks run in strict priority, so the first match wins. In flight, calamity beats diving,
	 * diving beats being ridden, and ridden beats plain flying. On land, running is tested before
	 * walking because both read the same limb swing amount. Every animation loops, and CONTINUE is
	 * always returned so this controller never stops.
	 */
	protected <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
		if (this.isEntityFlying()) {
			if (this.isCalamity()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("hover", true));
			} else if(this.isDiving()){
				event.getController().setAnimation(new AnimationBuilder().addAnimation("dive", true));
			} else if (this.func_184207_aI()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("fly_player", true));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("fly", true));
			}
		} else if (this.isRunning(event.getLimbSwingAmount())) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("run", true));
		} else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
		} else if (this.func_233570_aj_()) {
			if (this.isEating()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("eat", true));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
			}
		} else if (!this.func_70090_H() && !this.func_180799_ab()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("fall", true));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
		}
		return PlayState.CONTINUE;
	}

	/**
	 * Attack animations are one-shot (loop false), in priority bite, then fireball, then tail
	 * swipe. A bite set during a fireball therefore replaces the fireball animation.
	 */
	protected <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		if (this.field_70180_af.func_187225_a(BITE)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", false));
			return PlayState.CONTINUE;
		}
		
		if (this.isShooting()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("fireball", false));
			return PlayState.CONTINUE;
		}
		
		if (this.isTailing()) {
			if (this.isTailingLeft()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("tail_swipe_left", false));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("tail_swipe_right", false));
			}
			return PlayState.CONTINUE;
		}
		
		// No flag is set, so the cache is cleared and STOP halts the controller; the next attack
		// animation is then built fresh instead of reusing the finished one.
		event.getController().clearAnimationCache();
		return PlayState.STOP;
	}
	
	/**
	 * Parent parameters are registered first, then the four flags default to false; a flag read
	 * before registration would fail, so this must run before any getter.
	 */
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(SHOOTING, false);
		this.field_70180_af.func_187214_a(TAIL_LEFT, false);
		this.field_70180_af.func_187214_a(TAIL_RIGHT, false);
		this.field_70180_af.func_187214_a(BITE, false);
	}
	
	/**
	 * The five attack goals share priority 2 and compete through their own start conditions; the
	 * approach goal at priority 0 is preferred by the goal selector.
	 */
	protected void registerFireDragonGoal() {
		this.field_70714_bg.func_75776_a(2, new FireDragonDiveAttackGoal(this));
		this.field_70714_bg.func_75776_a(2, new FireDragonBiteGoal(this));
		this.field_70714_bg.func_75776_a(2, new FireDragonTailGoal(this));
		this.field_70714_bg.func_75776_a(2, new FireDragonFireballGoal(this, 1));
		this.field_70714_bg.func_75776_a(2, new FireDragonFlameGoal(this));
		this.field_70714_bg.func_75776_a(0, new DragonGoTowardTargetGoal(this, (double) 1.6f));
	}
	
	@Override
	protected void func_184651_r() {
		// Fire goals are added before the base class goals, so at equal priority they are inserted
		// first.
		this.registerFireDragonGoal();
		super.func_184651_r();		
	}
	
	@Override
	public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(new AnimationController<FireDragonEntity>(this, "movementController", 0, this::predicateMovement));
		animationData.addAnimationController(new AnimationController<FireDragonEntity>(this, "attackController", 0, this::predicateAttack));
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
	
	/**
	 * The rider is placed 3.15 above the dragon; the float literal widens to a double, so the
	 * exact value is slightly above 3.15.
	 */
	@Override
	public double func_70042_X() {
		return 3.15f;
	}
	
	@Override
	protected void func_70609_aI() {
		// On the server only, every fifth death tick a random column within -5..+4 blocks of X and
		// Z is sampled at half the dragon's height.
		if (!this.field_70170_p.field_72995_K) {
 			if ((this.field_70725_aQ % 5) == 0) {
				int x = (int) (this.func_226277_ct_() + this.field_70146_Z.nextInt(10) - 5);
				int y = (int) (this.func_226278_cu_() + this.func_213302_cg() / 2);
				int z = (int) (this.func_226281_cx_() + this.field_70146_Z.nextInt(10) - 5);
			}
		}
		// The parent death update still runs on both sides after the sampling above.
		super.func_70609_aI();
	}
	
	@Override
	public boolean isDoingStuff() {
		// Unlike the ice dragon, diving also counts as busy here, as does calamity or any attack
		// flag.
		return this.isCalamity() || this.isShooting() || this.isTailing() || this.isDiving() || this.field_70180_af.func_187225_a(BITE);
	}

	public boolean isShooting() {
		return this.field_70180_af.func_187225_a(SHOOTING);
	}
	public void setShooting(boolean flag) {
		this.field_70180_af.func_187227_b(SHOOTING, Boolean.valueOf(flag));
	}
	public boolean isTailingLeft() {
		return this.field_70180_af.func_187225_a(TAIL_LEFT);
	}
	public boolean isTailingRight() {
		return this.field_70180_af.func_187225_a(TAIL_RIGHT);
	}
	/**
	 * True if either swipe side is set; predicateAttack picks left whenever left is set.
	 */
	public boolean isTailing() {
		return this.isTailingRight() || this.isTailingLeft();
	}
	public void setTailRight(boolean flag) {
		this.field_70180_af.func_187227_b(TAIL_RIGHT, Boolean.valueOf(flag));
	}
	public void setTailLeft(boolean flag) {
		this.field_70180_af.func_187227_b(TAIL_LEFT, Boolean.valueOf(flag));
	}
	/**
	 * Both sides must be cleared to end a swipe, since isTailing checks each flag.
	 */
	public void resetTails() {
		this.setTailLeft(false);
		this.setTailRight(false);
	}
	public void setBiting(boolean flag) {
		this.field_70180_af.func_187227_b(BITE, Boolean.valueOf(flag));
	}
	
	@Override
	public Color getDeathBeamColor() {
		return new Color(255, 0, 0, 0);
	}
	@Override
	public Vector3d getBeamOffset() {
		return offset;
	}
	@Override
	protected int getCalamityMinTime() {
		return 1;
	}
	@Override
	protected int getChanceToFly() {
		return 2000;
	}
	@Override
	protected boolean flyOnHit() {
		return false;
	}
}
