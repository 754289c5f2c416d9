/*
 * A skeleton-type monster with four arms, each holding a random item, and a shield-style
 * counter-block. Four synced ItemStack slots hold the arm items, and four synced flags (SWING,
 * STAB, BLOCK, DEAD) drive two GeckoLib animation controllers on both sides. func_213386_a fills
 * the slots, func_213281_b and func_70020_e save and load them, and func_70097_a can start a block
 * when slot two holds a given item. While BLOCK is set, func_70636_d runs updateBlock each tick,
 * which holds the entity still, faces the target and strikes back once. updateBlock then clears
 * the flag after blockTime ticks.
 */
package com.evravan.nightmarecraft.entities.hostile.skeletons;

import com.evravan.nightmarecraft.entities.ISpecialDeath;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BaseFourArmsSkeletonEntity extends NCMonsterEntity implements IAnimatable, ISpecialDeath {

	/**
	 * Owns the animation state for this entity; handed to GeckoLib through getFactory.
	 */
	private AnimationFactory factory = new AnimationFactory(this);
	/**
	 * The ARM_1 to ARM_4 slots map in order to TOP_LEFT, BOTTOM_LEFT, TOP_RIGHT and BOTTOM_RIGHT
	 * in getItemHold, and to list indices 0 to 3 in the saved "hands" tag.
	 */
	private static final DataParameter<ItemStack> ARM_1 = EntityDataManager.func_187226_a(BaseFourArmsSkeletonEntity.class, DataSerializers.field_187196_f);
	private static final DataParameter<ItemStack> ARM_2 = EntityDataManager.func_187226_a(BaseFourArmsSkeletonEntity.class, DataSerializers.field_187196_f);
	private static final DataParameter<ItemStack> ARM_3 = EntityDataManager.func_187226_a(BaseFourArmsSkeletonEntity.class, DataSerializers.field_187196_f);
	private static final DataParameter<ItemStack> ARM_4 = EntityDataManager.func_187226_a(BaseFourArmsSkeletonEntity.class, DataSerializers.field_187196_f);
	/**
	 * The SWING, STAB and BLOCK flags select the attack animation. SWING or STAB also makes
	 * isAttacking true, which stops a new block from starting.
	 */
	private static final DataParameter<Boolean> SWING = EntityDataManager.func_187226_a(BaseFourArmsSkeletonEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> STAB = EntityDataManager.func_187226_a(BaseFourArmsSkeletonEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> BLOCK = EntityDataManager.func_187226_a(BaseFourArmsSkeletonEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> DEAD = EntityDataManager.func_187226_a(BaseFourArmsSkeletonEntity.class, DataSerializers.field_187198_h);

	/**
	 * Pool for random arm items: each of the four slots draws one entry uniformly, so duplicates
	 * across arms are possible.
	 */
	public static final Item[] ITEM_HOLD = new Item[] { Items.field_151010_B, Items.field_151052_q, Items.field_151041_m, Items.field_151103_aS,};

	/**
	 * Length of a block in ticks. updateBlock counts timer up to this value, then clears BLOCK.
	 */
	private int blockTime = 24;
	/**
	 * Ticks elapsed in the current block. It is only zeroed by resetBlock when a block starts, so
	 * it must be reset before BLOCK is set again.
	 */
	private int timer = 0;

	private enum HAND {
		TOP_LEFT, BOTTOM_LEFT, TOP_RIGHT, BOTTOM_RIGHT
	}

	public BaseFourArmsSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 50.0D).func_233815_a_(Attributes.field_233821_d_, 0.2D).func_233815_a_(Attributes.field_233823_f_, (double) 0.5F).func_233815_a_(Attributes.field_233819_b_, (double) 40.0F).func_233815_a_(Attributes.field_233825_h_, 2.5D);
	}

	@Override
	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223223_b_;
	}

	@Override
	public boolean func_230279_az_() {
		return true;
	}

	@Override
	protected int func_70693_a(PlayerEntity player) {
		return 8;
	}

	@Override
	protected void func_184651_r() {
		this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70714_bg.func_75776_a(4, new WaterAvoidingRandomWalkingGoal(this, 1.3F));
		super.func_184651_r();
	}

	@Override
	protected void func_70088_a() {
		// Every synced parameter must be registered here with a default before any getter or
		// setter uses it. Arms start empty and all flags start false.
		this.field_70180_af.func_187214_a(ARM_1, ItemStack.field_190927_a);
		this.field_70180_af.func_187214_a(ARM_2, ItemStack.field_190927_a);
		this.field_70180_af.func_187214_a(ARM_3, ItemStack.field_190927_a);
		this.field_70180_af.func_187214_a(ARM_4, ItemStack.field_190927_a);
		this.field_70180_af.func_187214_a(SWING, false);
		this.field_70180_af.func_187214_a(STAB, false);
		this.field_70180_af.func_187214_a(BLOCK, false);
		this.field_70180_af.func_187214_a(DEAD, false);
		super.func_70088_a();
	}

	@SuppressWarnings("unchecked")
	private <E extends IAnimatable> PlayState predicateMotion(AnimationEvent<E> event) {

		// Once DEAD is set, the death animation replaces walk and idle for the rest of the
		// entity's life.
		if (!this.field_70180_af.func_187225_a(DEAD)) {
			if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
				((AnimationController<BaseFourArmsSkeletonEntity>) event.getController()).setAnimation(new AnimationBuilder().addAnimation("walk", true));
			} else {
				((AnimationController<BaseFourArmsSkeletonEntity>) event.getController()).setAnimation(new AnimationBuilder().addAnimation("idle", true));
			}
		} else {
			((AnimationController<BaseFourArmsSkeletonEntity>) event.getController()).setAnimation(new AnimationBuilder().addAnimation("death", true));
		}

		return PlayState.CONTINUE;
	}

	@SuppressWarnings("unchecked")
	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		// The flags are checked in a fixed order, SWING then STAB then BLOCK, so if several are
		// set only the first one is animated. With none set, or when dead, the controller returns
		// STOP.
		if (!this.field_70180_af.func_187225_a(DEAD)) {

			if (this.field_70180_af.func_187225_a(BaseFourArmsSkeletonEntity.SWING)) {
				((AnimationController<BaseFourArmsSkeletonEntity>) event.getController()).setAnimation(new AnimationBuilder().addAnimation("full_swing_right", true));
				return PlayState.CONTINUE;
			} else if (this.field_70180_af.func_187225_a(BaseFourArmsSkeletonEntity.STAB)) {
				((AnimationController<BaseFourArmsSkeletonEntity>) event.getController()).setAnimation(new AnimationBuilder().addAnimation("full_stab_right", true));
				return PlayState.CONTINUE;
			} else if (this.field_70180_af.func_187225_a(BaseFourArmsSkeletonEntity.BLOCK)) {
				((AnimationController<BaseFourArmsSkeletonEntity>) event.getController()).setAnimation(new AnimationBuilder().addAnimation("block_right", true));
				return PlayState.CONTINUE;
			}

		}

		return PlayState.STOP;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Both controllers use a transition length of 0. Movement and attack animations run in
		// parallel on separate controllers.
		data.addAnimationController(new AnimationController<>(this, "predicateMotion", 0, this::predicateMotion));
		data.addAnimationController(new AnimationController<>(this, "predicateAttack", 0, this::predicateAttack));
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
		// Each slot is drawn independently with the entity's random source; new ItemStack creates
		// a count-one stack.
		this.field_70180_af.func_187227_b(ARM_1, new ItemStack(ITEM_HOLD[field_70146_Z.nextInt(ITEM_HOLD.length)]));
		this.field_70180_af.func_187227_b(ARM_2, new ItemStack(ITEM_HOLD[field_70146_Z.nextInt(ITEM_HOLD.length)]));
		this.field_70180_af.func_187227_b(ARM_3, new ItemStack(ITEM_HOLD[field_70146_Z.nextInt(ITEM_HOLD.length)]));
		this.field_70180_af.func_187227_b(ARM_4, new ItemStack(ITEM_HOLD[field_70146_Z.nextInt(ITEM_HOLD.length)]));

		// A 1-in-6 roll overwrites slot two with a fixed item. Only this item in slot two enables
		// the block logic in func_70097_a.
		if (field_70146_Z.nextInt(6) == 0) {
			this.field_70180_af.func_187227_b(ARM_2, new ItemStack(Items.field_185159_cQ));
		}

		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	public ItemStack getItemHold(HAND hand) {
		// Any HAND value not matched above falls through to ARM_4, alongside BOTTOM_RIGHT.
		switch (hand) {
			case TOP_LEFT:
				return this.field_70180_af.func_187225_a(ARM_1);
			case BOTTOM_LEFT:
				return this.field_70180_af.func_187225_a(ARM_2);
			case TOP_RIGHT:
				return this.field_70180_af.func_187225_a(ARM_3);
			case BOTTOM_RIGHT:
			default:
				return this.field_70180_af.func_187225_a(ARM_4);
		}
	}

	/**
	 * Returns the four slots in ARM_1..ARM_4 order. func_213281_b relies on this order to write
	 * list indices 0 to 3.
	 */
	public ItemStack[] getAllItemsHold() {
		return new ItemStack[] { this.field_70180_af.func_187225_a(ARM_1), this.field_70180_af.func_187225_a(ARM_2), this.field_70180_af.func_187225_a(ARM_3), this.field_70180_af.func_187225_a(ARM_4), };
	}

	@Override
	public void func_70636_d() {

		// The block tick runs only where field_72995_K of the world is false. The BLOCK flag and
		// its effects then sync to the other side through the data manager.
		if (!field_70170_p.field_72995_K) {
			updateBlock();
		}

		super.func_70636_d();
	}

	@Override
	public void func_70020_e(CompoundNBT compound) {
		// Arms are read only when a "hands" list is present. Otherwise the slots keep whatever
		// func_213386_a or the defaults set. Indices 0 to 3 are read by position, matching the
		// write order in func_213281_b.
		if (compound.func_150297_b("hands", Constants.NBT.TAG_LIST)) {
			ListNBT handsList = compound.func_150295_c("hands", Constants.NBT.TAG_COMPOUND);

			this.field_70180_af.func_187227_b(ARM_1, ItemStack.func_199557_a(handsList.func_150305_b(0)));
			this.field_70180_af.func_187227_b(ARM_2, ItemStack.func_199557_a(handsList.func_150305_b(1)));
			this.field_70180_af.func_187227_b(ARM_3, ItemStack.func_199557_a(handsList.func_150305_b(2)));
			this.field_70180_af.func_187227_b(ARM_4, ItemStack.func_199557_a(handsList.func_150305_b(3)));
		}

		super.func_70020_e(compound);
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		ListNBT handsList = new ListNBT();

		for (ItemStack handStack : getAllItemsHold()) {
			CompoundNBT handNbt = new CompoundNBT();

			// An empty stack still adds an empty compound. This keeps the list at four entries so
			// each index stays tied to its arm on load.
			if (!handStack.func_190926_b()) {
				handStack.func_77955_b(handNbt);
			}

			handsList.add(handNbt);
		}

		compound.func_218657_a("hands", handsList);
		super.func_213281_b(compound);
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {

		if (!field_70170_p.field_72995_K) {
			// While a block is active, every hit is refused outright. This also keeps a running
			// block from being restarted and its timer reset.
			if (this.field_70180_af.func_187225_a(BLOCK))
				return false;

			if (getItemHold(HAND.BOTTOM_LEFT).func_77973_b() == Items.field_185159_cQ) {
				final Entity entity = source.func_76346_g();
				// Hits whose source entity lies outside the 22-degree facing check pass through at
				// full amount. Hits with no source entity skip this check, but then fail the
				// source check below and also take full damage.
				if (entity != null && !EntityHelper.isFacingEntity(this, entity, 22.0F)) {
					return super.func_70097_a(source, amount);
				}

				// Half of eligible hits are blocked, and only when the skeleton is neither
				// swinging nor stabbing. A source holding a FirearmItem in the hand returned by
				// func_184614_ca is never blocked.
				if (field_70146_Z.nextBoolean() && !isAttacking() && source.func_76346_g() != null) {
					if (entity instanceof LivingEntity && ((LivingEntity) entity).func_184614_ca().func_77973_b() instanceof FirearmItem) {
						return super.func_70097_a(source, amount);
					} else {
						// Zeroing the timer before setting BLOCK makes updateBlock play the block
						// sound on its first tick and start a fresh 24-tick count.
						resetBlock();
						setBlock(true);
						// A blocked hit below 40 is fully absorbed; at 40 or more it lands at half
						// strength. For example, 50 becomes 25, while 39 does nothing.
						if (amount < 40.0F)
							return false;

						return super.func_70097_a(source, amount / 2);
					}
				}
			}
		}

		return super.func_70097_a(source, amount);
	}

	/**
	 * Reads the synced flags, so the answer matches on both sides once data has synced.
	 */
	public boolean isAttacking() {
		return this.field_70180_af.func_187225_a(SWING) || this.field_70180_af.func_187225_a(STAB);
	}

	public void setSwing(boolean flag) {
		this.field_70180_af.func_187227_b(SWING, flag);
	}

	public void setStab(boolean flag) {
		this.field_70180_af.func_187227_b(STAB, flag);
	}

	public void setBlock(boolean flag) {
		this.field_70180_af.func_187227_b(BLOCK, flag);
	}

	@Override
	protected void func_70609_aI() {
		// The death counter rises by one per call, and DEAD is set on every call so the death
		// animation takes over. When the counter equals getDeathTime(), 30, func_70106_y is called
		// and 20 particles spawn with small Gaussian velocities, each component a Gaussian sample
		// times 0.02.
		this.field_70725_aQ++;
		this.field_70180_af.func_187227_b(DEAD, true);
		if (this.field_70725_aQ == getDeathTime()) {
			this.func_70106_y();
			for (int i = 0; i < 20; i++) {
				double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
				field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1D), this.func_226279_cv_(), this.func_226287_g_(1.0D), d2, d0, d1);
			}
		}
	}

	private void resetBlock() {
		this.timer = 0;
	}

	private void updateBlock() {
		// Does nothing unless a block is active, so the timer only advances during blocks.
		if (!this.field_70180_af.func_187225_a(BLOCK))
			return;

		// Timer is 0 only on the first tick after resetBlock, so the block sound plays once per
		// block.
		if (timer == 0) {
			this.field_70170_p.func_184133_a(null, this.func_233580_cy_(), SoundInit.soundMap.get("four_arms_skeleton_attack_block"), this.func_184176_by(), 1.0F, 1.0F);
		}

		// Horizontal motion is zeroed every block tick while vertical motion is kept, so the
		// skeleton stands still but can still fall.
		this.func_213293_j(0.0D, this.func_213322_ci().field_72448_b, 0.0D);

		// With blockTime 24, ticks 1 to 24 run the counter logic. On the next call the timer
		// already equals 24, so BLOCK is cleared instead. The timer stays at 24 until the next
		// resetBlock.
		if (timer < blockTime) {
			timer++;

			final LivingEntity target = this.func_70638_az();
			if (target != null) {
				EntityHelper.faceEntity(this, target, 180.0F, 180.0F);

				// The counter-strike fires once per block, on the 16th tick, and only if the
				// target is closer than 2.5. If target.func_184585_cz() is false, the target takes
				// 10 damage from this entity. Otherwise func_222118_a is called with 30 on the
				// stack from func_184607_cu.
				if (timer == 16 && this.func_70032_d(target) < 2.5D) {
					if (!target.func_184585_cz()) {
						target.func_70097_a(DamageSource.func_76358_a(this), 10.0F);
					} else {
						target.func_184607_cu().func_222118_a(30, target, (playerIn) -> {
							playerIn.func_213334_d(target.func_184600_cs());
						});
					}
				}
			}
		} else {
			this.setBlock(false);
		}
	}

	@Override
	protected SoundEvent func_184639_G() {
		return SoundInit.soundMap.get("four_arms_skeleton_ambient");
	}

	@Override
	public SoundEvent func_184615_bR() {
		return SoundInit.soundMap.get("four_arms_skeleton_death");
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("four_arms_skeleton_hurt");
	}

	/**
	 * Plays the step sound for this entity
	 */
	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		// Step volume is fixed at 0.15, and the pitch comes from Helpers.getRandomPitch for each
		// step.
		this.func_184185_a(SoundInit.soundMap.get("four_arms_skeleton_walking"), 0.15F, Helpers.getRandomPitch());
	}

	@Override
	public int getDeathTime() {
		// The death tick count that func_70609_aI compares against before spawning particles and
		// calling func_70106_y.
		return 30;
	}

}
