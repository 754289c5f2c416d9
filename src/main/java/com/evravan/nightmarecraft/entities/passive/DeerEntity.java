/*
 * Holds the shared base for deer-type creatures, leaving each subclass to supply its own animation
 * predicate. The grass-eating timer and a synced attacking byte together mark the deer as busy. On
 * the server the timer is copied from the eat-grass goal. On the client it is set by status byte
 * 10 and counted down each tick. A busy deer will not start its approach goal, and the kick goal
 * will not start while an attack is already flagged.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCAnimalEntity;
import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.EatGrassGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public abstract class DeerEntity extends NCAnimalEntity {
	/**
	 * Nonzero while a kick is in progress. The value is written by KickGoal.setAttack and read by
	 * doingSomething on both sides.
	 */
	protected static final DataParameter<Byte> ATTACKING = EntityDataManager.func_187226_a(DeerEntity.class, DataSerializers.field_187191_a);

	public DeerEntity(EntityType<? extends AnimalEntity> type, World worldIn) {
		super(type, worldIn);
	}

	private final AnimationFactory factory = new AnimationFactory(this);
	protected int eatingTimer;
	/**
	 * Kept so the server can read its timer each AI update.
	 */
	protected EatGrassGoal eatGrassGoal;

	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(0, new DeerGoCloseGoal());
		this.field_70714_bg.func_75776_a(1, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(2, new KickGoal());
		this.field_70714_bg.func_75776_a(3, this.eatGrassGoal = new EatGrassGoal(this));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6F));
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
		// With an empty class array, the target goal is passed no extra entity types.
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
	}

	@Override
	protected void func_70088_a() {
		// ATTACKING is registered before the inherited data.
		this.field_70180_af.func_187214_a(ATTACKING, (byte) 0);
		super.func_70088_a();
	}

	@Override
	protected void func_70619_bc() {
		// The server mirrors the eat-grass goal's timer before running the inherited AI update.
		// eatGrassGoal is assigned during goal registration, before this runs.
		this.eatingTimer = this.eatGrassGoal.func_151499_f();
		super.func_70619_bc();
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_70103_a(byte id) {
		// Status byte 10 starts a 40-tick eating window on the client. Other ids go to the
		// inherited handler.
		if (id == 10) {
			this.eatingTimer = 40;
		}
		else {
			super.func_70103_a(id);
		}
	}

	@Override
	public void func_70636_d() {
		if (this.field_70170_p.field_72995_K) {
			// Counts the client timer down once per tick, never below 0. A timer set to 40
			// therefore reads 0 after 40 ticks.
			this.eatingTimer = Math.max(0, this.eatingTimer - 1);
		}

		super.func_70636_d();
	}

	//region animations
	@Override
	public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(new AnimationController<DeerEntity>(this, "movementController", 0f, this::predicate));
	}

	protected abstract PlayState predicate(AnimationEvent<DeerEntity> event);

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
	//endregion

	public boolean doingSomething() {
		// A deer counts as busy while eating or kicking. DeerGoCloseGoal refuses to start when
		// this is true.
		return this.eatingTimer > 0 || this.field_70180_af.func_187225_a(ATTACKING) != 0;
	}

	private class KickGoal extends BasicAttackGoal {
		public KickGoal() {
			// Base attack goal numeric settings, passed through unchanged.
			super(DeerEntity.this, 10, 32, 2);
		}

		@Override
		public boolean func_75250_a() {
			// A new kick cannot start until the previous one has cleared the flag.
			return DeerEntity.this.field_70180_af.func_187225_a(ATTACKING) == 0 && super.func_75250_a();
		}

		@Override
		protected void setAttack(boolean attacking) {
			DeerEntity.this.field_70180_af.func_187227_b(ATTACKING, attacking ? (byte) 1 : 0);
		}

		@Override
		protected void onAttack(LivingEntity target) {
			// Each hit deals 3 damage from a mob-damage source naming this deer.
			target.func_70097_a(DamageSource.func_76358_a(DeerEntity.this), 3F);
		}

		@Override
		protected void playSound() {
		}

		@Override
		protected void setFacing(Entity target) {
			// Turns toward a point one unit along the direction derived from the deer-to-target
			// vector. The 60000 limits are far above a full turn, so they never cap the rotation.
			Vector3d pos = DeerEntity.this.func_213303_ch();
			Vector3d direction = EntityHelper.normalizeDist(pos, target.func_213303_ch()).func_216371_e();
			EntityHelper.faceVec(entity, pos.func_178787_e(direction), 60000F, 60000F);
		}
	}

	private class DeerGoCloseGoal extends GoCloseGoal {
		public DeerGoCloseGoal() {
			super(DeerEntity.this, 1.2D);
		}

		@Override
		public boolean func_75250_a() {
			LivingEntity target = DeerEntity.this.func_70638_az();
			// The goal starts only when there is a target, the deer is not busy, and the navigator
			// accepts a path to the target at this goal's speed.
			return target != null && !DeerEntity.this.doingSomething() && DeerEntity.this.func_70661_as().func_75497_a(target, this.speed);
		}
	}
}
