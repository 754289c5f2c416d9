/*
 * A heavier pirate skeleton variant that carries its weapon in the main hand and declares
 * IAnimatable directly. It registers combat goals with their own numbers and priorities, two
 * GeckoLib animation controllers, and sounds under "pirate_tentacle_" keys. Its animation
 * predicates read the DEAD, SHOOT, SWING and STAB flags from synched data, so those flags choose
 * the visible animation. At spawn, setWeapon receives a random weapon, and a separately drawn item
 * from weapons goes into the main hand before the base spawn logic runs.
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

public class TentaclePirateSkeletonEntity extends PirateSkeletonBaseEntity implements IAnimatable {
	/**
	 * Animation state shared by both controllers; getFactory returns this exact instance.
	 */
	AnimationFactory factory = new AnimationFactory(this);

	public TentaclePirateSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
		// Set after the super call so this value takes effect. It matches the MAIN_HAND slot
		// equipped in func_213386_a.
		weaponHandSide = Hand.MAIN_HAND;
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		// Same chain as the small variant except the first value, which is 100 instead of 80.
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 100.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.35D).func_233815_a_(Attributes.field_233823_f_, 0.5d)
				.func_233815_a_(Attributes.field_233819_b_, 60.0d);
	}

	@Override
	protected void func_184651_r() {
		// Only the weapon approach and the switch goal use priority 3. In the small variant the
		// switch goal is at 2, so here it yields to the priority-2 goals.
		this.field_70714_bg.func_75776_a(3, new PirateSkeletonGoCloseWithWeaponGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonGoCloseGoal(this, 1.5D));
		this.field_70714_bg.func_75776_a(3, new PirateSkeletonSwitchGoal(this));
		// These constructor numbers (34, 14) differ from the small variant's 46 and 23.
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonPistolShootGoal(this, 34, 14));
		// Both melee goals pass 14 as their second number here, with the third value larger than
		// in the small variant.
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonStabGoal(this, 20, 14, 10.0F));
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonSwingGoal(this, 30, 14, 8.0F));
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonStayCloseGoal(this));
		// The base class adds its goals after these ones.
		super.func_184651_r();
	}

	/**
	 * A constant 8, independent of the player.
	 */
	@Override
	protected int func_70693_a(final PlayerEntity player) {
		return 8;
	}

	/**
	 * Magnitude thresholds on limb swing: above 0.45 gives run, above 0.15 gives walk, otherwise
	 * idle. For example, 0.5 gives run and 0.1 gives idle. Death takes precedence, and the
	 * controller is never stopped.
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
	 * Only one attack animation plays, chosen in the order shoot, swing, stab. When the entity is
	 * dead or all flags are false, it returns STOP.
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
		// Attack and movement controllers are evaluated separately, each by its own predicate.
		data.addAnimationController(new AnimationController<TentaclePirateSkeletonEntity>(this, "attackController", -1,
				this::attack));
		data.addAnimationController(new AnimationController<TentaclePirateSkeletonEntity>(this, "movementController",
				-1, this::movement));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	public int getDeathTime() {
		// Returns 40, twice the small variant's 20.
		return 40;
	}

	@Override
	public ILivingEntityData func_213386_a(final IServerWorld worldIn, final DifficultyInstance difficultyIn,
			final SpawnReason reason, final ILivingEntityData spawnDataIn,
			final CompoundNBT dataTag) {
		// Two independent random draws: one result goes to setWeapon and the other indexes weapons
		// for the held item. An empty weapons array makes nextInt throw.
		setWeapon(randomWeapon(this.field_70146_Z));
		func_184611_a(Hand.MAIN_HAND, new ItemStack(weapons[this.field_70146_Z.nextInt(weapons.length)]));
		// Runs after the equipment is set; its return value is passed through.
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	protected SoundEvent func_184639_G() {
		return SoundInit.soundMap.get("pirate_tentacle_idle");
	}

	@Override
	public SoundEvent func_184615_bR() {
		return SoundInit.soundMap.get("pirate_tentacle_death");
	}

	@Override
	protected SoundEvent func_184601_bQ(final DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("pirate_tentacle_hurt");
	}

	@Override
	protected SoundEvent getSwingSound() {
		return SoundInit.soundMap.get("pirate_tentacle_swing");
	}

	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		// Ignores the block and position; the footstep uses volume 0.15 and a pitch from
		// Helpers.getRandomPitch.
		this.func_184185_a(SoundInit.soundMap.get("pirate_tentacle_footstep"), 0.15F, Helpers.getRandomPitch());
	}
}
