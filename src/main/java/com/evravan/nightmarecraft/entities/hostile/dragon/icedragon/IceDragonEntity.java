/*
 * Defines the ice dragon, a DragonBaseEntity with synced bite, breath and two tail-side flags that
 * its goals set and that two GeckoLib controllers read to choose animations. On each server update
 * while untamed and without a cake, it freezes nearby non-creative players and applies an effect
 * to itself. It differs from the fire dragon in much larger health and tamed health, looping
 * attack animations, goal priorities, and a random tail side chosen inside setTail.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon.icedragon;

import com.evravan.nightmarecraft.ducks.LivingEntityDuck;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.dragon.DragonGoTowardTargetGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.icedragon.IceDragonBiteGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.icedragon.IceDragonBreathGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.icedragon.IceDragonShootGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.icedragon.IceDragonTailGoal;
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
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class IceDragonEntity extends DragonBaseEntity {
	/**
	 * Synced flags, registered against this class in func_70088_a before the parent's parameters.
	 */
	private static final DataParameter<Boolean> BITE = EntityDataManager.func_187226_a(IceDragonEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> TAIL_LEFT = EntityDataManager.func_187226_a(IceDragonEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> TAIL_RIGHT = EntityDataManager.func_187226_a(IceDragonEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> BREATH = EntityDataManager.func_187226_a(IceDragonEntity.class, DataSerializers.field_187198_h);
	private AnimationFactory factory = new AnimationFactory(this);
	protected int MIN_FLYING_TIME = 20*60;
	protected int MAX_FLYING_TIME = 20*60;
	private Color deathBeamColor = Color.cyan;
	
	public IceDragonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
		// Tamed health 56000 is twice the 28000 maximum health set in setCustomAttributes.
		setTamedHealth(56000);
	}
	
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 28000)
				.func_233815_a_(Attributes.field_233821_d_, DragonBaseEntity.MOVEMENT_SPEED)
				.func_233815_a_(Attributes.field_233819_b_, 120)
				.func_233815_a_(Attributes.field_233823_f_, 10)
				.func_233815_a_(Attributes.field_233820_c_, 1)
				.func_233815_a_(Attributes.field_233822_e_, DragonBaseEntity.FLYING_SPEED);
	}

	@Override
	protected int func_70693_a(PlayerEntity p_70693_1_) {
		// Returns a constant 3000 whatever the player argument is.
		return 3000;
	}
	
	/**
	 * Same priority chain as the fire dragon, except the ridden flight animation is named
	 * flyrider; the first matching branch wins and the controller never stops.
	 */
	private <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
		if (this.isEntityFlying()) {
			if (this.isCalamity()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("hover", true));
			} else if(this.isDiving()){
				event.getController().setAnimation(new AnimationBuilder().addAnimation("dive", true));
			} else if (this.func_184207_aI()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("flyrider", true));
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
	 * Priority is bite, then breath, then tail, and these attack animations loop (true), so each
	 * repeats until its flag is cleared.
	 */
	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		if (this.isBitting()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", true));
			return PlayState.CONTINUE;
		}

		if (this.isBreathing()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("icebreathground", true));
			return PlayState.CONTINUE;
		}
		
		if (this.isTailling()) {
			// TAIL_LEFT is read directly, so if both side flags are set, the left swipe plays.
			if (this.field_70180_af.func_187225_a(IceDragonEntity.TAIL_LEFT)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("tail_swipe_left", true));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("tail_swipe_right", true));
			}
			return PlayState.CONTINUE;
		}
		
		// No attack flag is set: clearing the cache and returning STOP lets the next attack start
		// from its first frame.
		event.getController().clearAnimationCache();
		return PlayState.STOP;
	}

	@Override
	public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(new AnimationController<IceDragonEntity>(this, "movementController", 0, this::predicateMovement));
		animationData.addAnimationController(new AnimationController<IceDragonEntity>(this, "attackController", 0, this::predicateAttack));
	}

	@Override
	protected void func_184651_r() {
		// The approach, bite and tail goals run at priority 0, ahead of shoot and breath at 10;
		// all are added before the parent's goals.
		this.field_70714_bg.func_75776_a(0, new DragonGoTowardTargetGoal(this, (double) 1.6f));
		this.field_70714_bg.func_75776_a(0, new IceDragonBiteGoal(this));
		this.field_70714_bg.func_75776_a(0, new IceDragonTailGoal(this));
		this.field_70714_bg.func_75776_a(10, new IceDragonShootGoal(this));
		this.field_70714_bg.func_75776_a(10, new IceDragonBreathGoal(this));
		super.func_184651_r();
	}
	
	@Override
	protected void func_70088_a() {
		// Flags are defined before the parent's parameters, the reverse of the fire dragon; both
		// orders register everything before first use.
		this.field_70180_af.func_187214_a(BITE, false);
		this.field_70180_af.func_187214_a(TAIL_LEFT, false);
		this.field_70180_af.func_187214_a(TAIL_RIGHT, false);
		this.field_70180_af.func_187214_a(BREATH, false);
		super.func_70088_a();
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	public Color getDeathBeamColor() {
		return this.deathBeamColor;
	}

	@Override
	protected int getCalamityMinTime() {
		// Returns 0 here, against 1 in the fire dragon.
		return 0;
	}
	
	@Override
	protected void updateServer() {
		// Parent server logic runs first, then the freeze aura.
		super.updateServer();
		
		if (this.cake == null && !this.isTamed()) {
			// The box is built from the block position, extending 5 plus the width sideways and
			// from 5 below to 5 plus the height above. For example, at (0,64,0) with width 3 and
			// height 4, it spans (-8,59,-8) to (8,73,8).
			AxisAlignedBB box = new AxisAlignedBB(this.func_233580_cy_().func_177963_a(-5.0F - this.func_213311_cf(), - (double) 5, -5.0F - this.func_213311_cf()), this.func_233580_cy_().func_177963_a(5.0F + this.func_213311_cf(), 5.0F + this.func_213302_cg(), 5.0F + this.func_213311_cf()));
			
			for (PlayerEntity player : this.field_70170_p.func_217357_a(PlayerEntity.class, box)) {
				// Creative players are excluded from the 80-tick freeze, but they still count for
				// the effect below.
				if (!player.func_184812_l_()) {
					((LivingEntityDuck)player).setFrozen(80);
				}
				// The effect goes on the dragon itself for 200 ticks at amplifier 0, with ambient
				// and particles off; it is reapplied once per player found in the box.
				this.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 0, false, false));
			}
		}
	}
	
	public void setBite(boolean flag) {
		this.field_70180_af.func_187227_b(BITE, Boolean.valueOf(flag));
	}
	
	/**
	 * False clears both sides; true sets one random side without clearing the other, so two true
	 * calls can leave both sides set.
	 */
	public void setTail(boolean flag) {
		if (!flag) {
			this.field_70180_af.func_187227_b(TAIL_LEFT, false);
			this.field_70180_af.func_187227_b(TAIL_RIGHT, false);
		} else if (this.field_70146_Z.nextBoolean()) {
			this.field_70180_af.func_187227_b(TAIL_LEFT, true);
		} else {
			this.field_70180_af.func_187227_b(TAIL_RIGHT, true);
		}
	}
	
	public void setBreath(boolean flag) {
		this.field_70180_af.func_187227_b(BREATH, Boolean.valueOf(flag));
	}
	
	public boolean isBitting() {
		return this.field_70180_af.func_187225_a(BITE);
	}
	
	public boolean isTailling() {
		return this.field_70180_af.func_187225_a(TAIL_LEFT) || this.field_70180_af.func_187225_a(TAIL_RIGHT);
	}
	
	public boolean isBreathing() {
		return this.field_70180_af.func_187225_a(BREATH);
	}
	
	@Override
	public boolean isDoingStuff() {
		// Diving is not counted here, unlike the fire dragon.
		return this.isBitting() || this.isTailling() || this.isBreathing() || this.isCalamity();
	}
	
	@Override
	protected int getChanceToFly() {
		return 1000;
	}
	
	@Override
	protected boolean flyOnHit() {
		return false;
	}
	
	@Override
	public Vector3d getBeamOffset() {
		// A new vector is built on each call, 2.4 blocks above the entity.
		return new Vector3d(0.0, 2.4, 0.0);
	}
}
