/*
 * Defines an animated creature whose moves are driven by three synced boolean flags: CHARGING,
 * ATTACK and EAT. setCharging and setAttacking write the flags, and two animation controllers read
 * them to pick looping clips. The tick method runs the attack countdown when field_72995_K is
 * false and deals the horn damage halfway through. Starting a charge always cancels a running
 * attack.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.NCCreatureEntity;
import com.evravan.nightmarecraft.entities.goals.rhyno.RhynoAttackGoal;
import com.evravan.nightmarecraft.entities.goals.rhyno.RhynoChargeGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class RhynosEntity extends NCCreatureEntity implements IAnimatable {
	/**
	 * Each flag is registered against this class, so its value lives in field_70180_af and is kept
	 * in step with clients; func_70088_a starts all three at false.
	 */
	private static final DataParameter<Boolean> CHARGING = EntityDataManager.func_187226_a(RhynosEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> ATTACK = EntityDataManager.func_187226_a(RhynosEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> EAT = EntityDataManager.func_187226_a(RhynosEntity.class,
			DataSerializers.field_187198_h);

	AnimationFactory factory = new AnimationFactory(this);

	/**
	 * Ticks left in the current attack; zero or less means no attack is counting down, and
	 * maxAttack is the length a new one starts with.
	 */
	private int attackTimer = 0;
	private int maxAttack = 20;

	public RhynosEntity(EntityType<? extends RhynosEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 8000.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.3D).func_233815_a_(Attributes.field_233823_f_, 1.0D)
				.func_233815_a_(Attributes.field_233819_b_, 20.0D);
	}

	@Override
	protected void func_184651_r() {
		super.func_184651_r();
		// Lower numbers take precedence over conflicting goals, so the attack goal (2) is
		// preferred to the charge goal (3), and both are preferred to the idle goals at 5.
		this.field_70714_bg.func_75776_a(3, new RhynoChargeGoal(this, 1.5D));
		this.field_70714_bg.func_75776_a(2, new RhynoAttackGoal(this, 1.15D));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
		this.field_70714_bg.func_75776_a(5, new RandomWalkingGoal(this, 0.8D));
		this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 20.0F));
		this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
		// With an interval of 1, a player target is looked for on every check; sight is required,
		// and func_213336_c filters the candidates further.
		this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, 1, true, false,
				this::func_213336_c));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(CHARGING, false);
		this.field_70180_af.func_187214_a(ATTACK, false);
		this.field_70180_af.func_187214_a(EAT, false);
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		// The countdown advances only while ATTACK is true and field_72995_K is false, so
		// attackTimer never changes on the other side.
		if (!this.field_70170_p.field_72995_K && this.isAttacking())
			this.updateAttack();
	}

	/**
	 * Example: setAttacking(true) from idle sets the timer to 20. Calls then bring it to 19, 18
	 * and so on. The damage check runs on the tenth call, at 10, and the twentieth call reaches 0
	 * and clears ATTACK.
	 */
	private void updateAttack() {
		this.attackTimer--;
		if (this.attackTimer <= 0)
			this.setAttacking(false);
		else if (this.attackTimer == 10) {
			LivingEntity target = this.func_70638_az();
			// Damage lands at most once per attack, and only if a target exists and is closer than
			// 2.0 on that one tick; the check is not retried later.
			if (target != null && this.func_70032_d(target) < 2.0F)
				target.func_70097_a(DamageSource.func_76358_a(this), 8.0F);
		}
	}

	public void setCharging(boolean flag) {
		this.field_70180_af.func_187227_b(CHARGING, flag);
		// Clearing ATTACK here also stops the countdown, but attackTimer keeps its value, so a
		// later setAttacking(true) resumes from it instead of restarting at maxAttack.
		if (flag)
			this.setAttacking(false);
	}

	public void setAttacking(boolean flag) {
		this.field_70180_af.func_187227_b(ATTACK, flag);
		// The timer is reloaded only when no attack is counting down, so calling this again during
		// an attack does not lengthen it.
		if (flag && this.attackTimer <= 0)
			this.attackTimer = this.maxAttack;
	}

	public boolean isAttacking() {
		return this.field_70180_af.func_187225_a(ATTACK).booleanValue();
	}

	public boolean isDoingStuff() {
		return this.field_70180_af.func_187225_a(CHARGING).booleanValue();
	}

	@Override
	public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(
				new AnimationController(this, "movementController", 0.0F, this::predicate));
		animationData.addAnimationController(
				new AnimationController(this, "attackController", 0.0F, this::predicateAttack));
	}

	@Override
	protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// Flags are checked in order: EAT, then CHARGING, then movement. A limb swing amount
		// strictly between -0.15 and 0.15, such as 0.1, plays idle, while 0.2 plays walk.
		if (this.field_70180_af.func_187225_a(EAT).booleanValue()) {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("animation.rhino.eat", Boolean.valueOf(true)));
		} else if (this.field_70180_af.func_187225_a(CHARGING).booleanValue()) {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("animation.rhino.charge", Boolean.valueOf(true)));
		} else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("animation.rhino.idle", Boolean.valueOf(true)));
		} else {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("animation.rhino.walk", Boolean.valueOf(true)));
		}
		return PlayState.CONTINUE;
	}

	/**
	 * This controller runs alongside the movement controller, so the horn clip layers over idle,
	 * walk or charge; returning STOP while ATTACK is false halts it.
	 */
	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		if (this.field_70180_af.func_187225_a(ATTACK).booleanValue()) {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("animation.rhino.horn_attack", Boolean.valueOf(true)));
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
