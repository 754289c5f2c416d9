/*
 * A pirate skeleton that carries its weapon in the off hand and has goals for closing in,
 * switching, pistol shooting, stabbing, swinging and staying close. GeckoLib drives its look: two
 * animation controllers read the synced DEAD, SHOOT, SWING and STAB flags to pick looping clips,
 * so the attack goals only need to set those flags. On spawn it gets a random weapon plus a random
 * off-hand item from the weapons array. Each sound is looked up in SoundInit.soundMap under a
 * pirate_cape key.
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

public class CapePirateSkeletonEntity extends PirateSkeletonBaseEntity implements IAnimatable {
	/**
	 * Holds this entity's GeckoLib animation state; getFactory returns it.
	 */
	AnimationFactory factory = new AnimationFactory(this);
	
	public CapePirateSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);

		// Off hand, matching where spawn setup places the held item.
		this.weaponHandSide = Hand.OFF_HAND;
	}
	
	/**
	 * Starts from the MobEntity defaults and overrides four base attributes.
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_()
			.func_233815_a_(Attributes.field_233818_a_, 80D)
			.func_233815_a_(Attributes.field_233821_d_, 0.35D)
			.func_233815_a_(Attributes.field_233823_f_, 0.5D)
			.func_233815_a_(Attributes.field_233819_b_, 60D);		
	}
	
	@Override
	protected void func_184651_r() {
		// Lower numbers win when goals conflict, so the weapon, shooting, stabbing, swinging and
		// stay-close goals at 2 take precedence over plain approach and switching at 3.
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonGoCloseWithWeaponGoal(this, 1.0D));
		
		this.field_70714_bg.func_75776_a(3, new PirateSkeletonGoCloseGoal(this, 1.5D));
		this.field_70714_bg.func_75776_a(3, new PirateSkeletonSwitchGoal(this));
		
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonPistolShootGoal(this, 46, 23));
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonStabGoal(this, 20, 8, 8.0f));
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonSwingGoal(this, 28, 12, 6.0f));
		this.field_70714_bg.func_75776_a(2, new PirateSkeletonStayCloseGoal(this));
		
		super.func_184651_r();
	}
	
	@Override
	protected int func_70693_a(PlayerEntity player) {
		// Gives a fixed 8 experience, whatever the player.
		return 8;
	}
	
	private <E extends IAnimatable> PlayState movement(AnimationEvent<E> event) {
		if (this.field_70180_af.func_187225_a(DEAD)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("death", true));
		}
		else {
			// Limb swing magnitude picks the clip: above 0.45 plays run, above 0.15 plays walk,
			// anything else plays idle. For example, 0.3 plays walk, while DEAD overrides all
			// three with death.
			if (event.getLimbSwingAmount() < -0.45F || event.getLimbSwingAmount() > 0.45F) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("run", true));
			}
			else if (event.getLimbSwingAmount() < -0.15F || event.getLimbSwingAmount() > 0.15F) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
			}
			else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
			}
		}
		
		return PlayState.CONTINUE;
	}
	
	private <E extends IAnimatable> PlayState attack(AnimationEvent<E> event) {
		// Checks SHOOT, then SWING, then STAB, so when two flags are set at once the earlier one
		// wins. With none set, or when dead, it returns STOP and this controller plays nothing.
		if (!this.field_70180_af.func_187225_a(DEAD)) {
			if (this.field_70180_af.func_187225_a(SHOOT)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("shoot", true));
				
				return PlayState.CONTINUE;
			}
			else if (this.field_70180_af.func_187225_a(SWING)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("swing", true));
				
				return PlayState.CONTINUE;
			}
			else if (this.field_70180_af.func_187225_a(STAB)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("stab", true));
				
				return PlayState.CONTINUE;
			}
		}
		
		return PlayState.STOP;
	}
	
	@Override
	public void registerControllers(AnimationData data) {	
		// Two independent controllers, one per predicate, so attack and movement clips are chosen
		// separately.
		data.addAnimationController(new AnimationController<>(this, "attackController", -1, this::attack));
		data.addAnimationController(new AnimationController<>(this, "movementController", -1, this::movement));
	}
	
	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
	
	@Override
	public int getDeathTime() {
		return 20;
	}
	
	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
		// The main weapon is set first via setWeapon, then an off-hand item is drawn uniformly
		// from weapons; the array must be non-empty or nextInt throws.
		this.setWeapon(this.randomWeapon(this.field_70146_Z));
		
		this.func_184611_a(Hand.OFF_HAND, new ItemStack(this.weapons[this.field_70146_Z.nextInt(this.weapons.length)]));
		
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}
	
	@Override
	protected SoundEvent func_184639_G() {
		return SoundInit.soundMap.get("pirate_cape_idle");
	}
	
	@Override
	public SoundEvent func_184615_bR() {
		return SoundInit.soundMap.get("pirate_cape_death");
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("pirate_cape_hurt");
	}
	
	@Override
	protected SoundEvent getSwingSound() {
		return SoundInit.soundMap.get("pirate_cape_swing");
	}

	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		// Footsteps play quietly at volume 0.15, with a pitch from Helpers.getRandomPitch.
		this.func_184185_a(SoundInit.soundMap.get("pirate_cape_footstep"), 0.15F, Helpers.getRandomPitch());
	}
}
