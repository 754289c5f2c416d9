/*
 * A pirate skeleton variant that holds its weapon in the off hand, built on
 * PirateSkeletonBaseEntity. It adds its own combat goals, two GeckoLib animation controllers and
 * sound keys. Both animation predicates read the DEAD, SHOOT, SWING and STAB flags from the
 * entity's synched data, so those flags decide what plays. At spawn, a weapon choice goes to
 * setWeapon, and an item from weapons is put in the off hand before the base spawn logic runs.
 */
package com.evravan.nightmarecraft.entities.hostile.pirateskeletons;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonGoCloseWithWeaponGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonPistolShootGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonStabGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonStayCloseGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonSwingGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonSwitchGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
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

public class SmallPirateSkeletonEntity extends PirateSkeletonBaseEntity {
	/**
	 * GeckoLib animation state for this entity. getFactory hands back this same instance, and the
	 * controllers added in registerControllers attach to it.
	 */
	AnimationFactory factory = new AnimationFactory(this);

	public SmallPirateSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
		// Assigned after super returns, so this value replaces anything the base constructor set.
		// It matches the OFF_HAND slot that is filled at spawn.
		weaponHandSide = Hand.OFF_HAND;
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		// Chains four attribute values onto the builder from func_233666_p_: 80, 0.35, 0.5 and 60.
		// The tentacle variant differs only in the first value, which is 100 there.
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 80.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.35D).func_233815_a_(Attributes.field_233823_f_, 0.5d)
				.func_233815_a_(Attributes.field_233819_b_, 60.0d);
	}

	@Override
	protected int func_70693_a(final PlayerEntity player) {
		// A fixed 8, whatever the player argument is.
		return 8;
	}

	@Override
	protected void func_184651_r() {
		// Approaching with a weapon sits at priority 3 and every other goal here at 2. In the goal
		// selector a lower number is preferred, so the 2s win when they compete with it.
		this.field_70714_bg.func_75776_a(3, new PirateSkeletonGoCloseWithWeaponGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonGoCloseGoal(this, 1.5D));
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonSwitchGoal(this));
		// The numeric arguments differ by variant; the tentacle skeleton passes 34 and 14 here.
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonPistolShootGoal(this, 46, 23));
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonStabGoal(this, 20, 9, 5.0F));
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonSwingGoal(this, 30, 12, 6.0F));
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonStayCloseGoal(this));
		// Called last, so the base class's goals are registered after these.
		super.func_184651_r();
	}

	/**
	 * Picks one looping animation per call. Death overrides all others. Otherwise the size of the
	 * limb swing decides: above 0.45 either way gives run, above 0.15 gives walk, and anything
	 * else gives idle. For example, -0.3 gives walk. The method always returns CONTINUE, so this
	 * controller keeps playing.
	 */
	private <E extends IAnimatable> PlayState movement(final AnimationEvent<E> event) {
		if (this.field_70180_af.func_187225_a(PirateSkeletonBaseEntity.DEAD)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("death", true));
		} else if (event.getLimbSwingAmount() < -0.45F || event.getLimbSwingAmount() > 0.45F) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("run", true));
		} else if (event.getLimbSwingAmount() < -0.15F || event.getLimbSwingAmount() > 0.15F) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
		}
		return PlayState.CONTINUE;
	}

	/**
	 * Checks SHOOT, then SWING, then STAB, so shoot wins if several flags are set at once. It
	 * returns STOP when the entity is dead or no flag is set, which halts this controller.
	 */
	private <E extends IAnimatable> PlayState attack(final AnimationEvent<E> event) {
		if (!this.field_70180_af.func_187225_a(PirateSkeletonBaseEntity.DEAD)) {
			if (this.field_70180_af.func_187225_a(PirateSkeletonBaseEntity.SHOOT)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("shoot", true));
				return PlayState.CONTINUE;
			} else if (this.field_70180_af.func_187225_a(PirateSkeletonBaseEntity.SWING)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("swing", true));
				return PlayState.CONTINUE;
			} else if (this.field_70180_af.func_187225_a(PirateSkeletonBaseEntity.STAB)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("stab", true));
				return PlayState.CONTINUE;
			}
		}
		return PlayState.STOP;
	}

	@Override
	public void registerControllers(final AnimationData data) {
		// Each controller runs its own predicate independently, so an attack animation and a
		// movement animation can be chosen in the same frame.
		data.addAnimationController(new AnimationController<SmallPirateSkeletonEntity>(this, "attackController", -1,
				this::attack));
		data.addAnimationController(new AnimationController<SmallPirateSkeletonEntity>(this, "movementController", -1,
				this::movement));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	public int getDeathTime() {
		// A fixed 20; the tentacle variant returns 40.
		return 20;
	}

	@Override
	public ILivingEntityData func_213386_a(final IServerWorld worldIn, final DifficultyInstance difficultyIn,
			final SpawnReason reason, final ILivingEntityData spawnDataIn,
			final CompoundNBT dataTag) {
		// The held item is a separate draw from the same random source: an index from 0 to
		// weapons.length - 1. With three entries, nextInt gives 0, 1 or 2. weapons must not be
		// empty, because nextInt(0) throws.
		setWeapon(randomWeapon(this.field_70146_Z));
		func_184611_a(Hand.OFF_HAND, new ItemStack(weapons[this.field_70146_Z.nextInt(weapons.length)]));
		// Equipment is set before the base spawn logic runs, and the base result is returned
		// unchanged.
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	protected SoundEvent func_184639_G() {
		// Each sound of this variant is looked up by a "pirate_small_" key.
		return SoundInit.soundMap.get("pirate_small_idle");
	}

	@Override
	public SoundEvent func_184615_bR() {
		return SoundInit.soundMap.get("pirate_small_death");
	}

	@Override
	protected SoundEvent func_184601_bQ(final DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("pirate_small_hurt");
	}

	@Override
	protected SoundEvent getSwingSound() {
		return SoundInit.soundMap.get("pirate_small_swing");
	}

	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		// Ignores pos and blockIn, and plays the footstep at a fixed volume of 0.15 with a pitch
		// from Helpers.getRandomPitch.
		this.func_184185_a(SoundInit.soundMap.get("pirate_small_footstep"), 0.15F, Helpers.getRandomPitch());
	}
}
