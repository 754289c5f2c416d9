/*
 * Runs a schooling fish that targets players in water and ignores player collisions. Targeting
 * uses func_213336_c as the filter for the nearest-player goal. Out of water it loses one air per
 * call from a 20-air maximum and takes damage at -20. Spawning needs a non-Peaceful world, and
 * either a spawner or water at the position.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.goals.pirhana.LessBounceRandomSwimGoal;
import com.evravan.nightmarecraft.entities.goals.pirhana.PiranhaAttackGoal;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.FollowSchoolLeaderGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.fish.AbstractGroupFishEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class PiranhaEntity extends AbstractGroupFishEntity {

	public PiranhaEntity(final EntityType<? extends AbstractGroupFishEntity> type, final World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 5)
				.func_233815_a_(Attributes.field_233821_d_, 2.5)
				.func_233815_a_(Attributes.field_233823_f_, 4.15)
				.func_233815_a_(Attributes.field_233819_b_, 24)
				.func_233815_a_(Attributes.field_233824_g_, 0.2);
	}

	protected int func_70693_a(final PlayerEntity player) {
		return 1;
	}

	@Override
	protected void func_184651_r() {
		// Targets a player picked with chance 1, passing this entity's func_213336_c as the
		// filter. The goal at priority 1 makes whoever hurt it take precedence.
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, 1, true, false, this::func_213336_c));

		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));

		this.field_70714_bg.func_75776_a(3, new PiranhaAttackGoal(this, 3.5));
		this.field_70714_bg.func_75776_a(4, new LessBounceRandomSwimGoal(this, 1.25, 40));
		this.field_70714_bg.func_75776_a(5, new FollowSchoolLeaderGoal(this));
	}

	public int func_203704_dv() {
		// Caps a school at 10 members.
		return 10;
	}

	protected ItemStack func_203707_dx() {
		return new ItemStack(Items.field_151131_as);
	}

	protected SoundEvent func_203701_dz() {
		return SoundEvents.field_203818_az;
	}

	@Override
	public boolean func_213336_c(@Nullable final LivingEntity target) {
		if (target instanceof PlayerEntity) {
			// Accepts only players who are neither spectators nor in creative mode and who are in
			// water. Any other entity or null gives false.
			return !target.func_175149_v() && !((PlayerEntity) target).func_184812_l_() ? target.func_70090_H() : false;
		} else {
			return false;
		}
	}

	protected void func_209207_l(final int air) {
		// Outside water, each call stores the passed air minus one. Starting from 20, air hits -20
		// after 40 calls, resets to 0 and deals 2 damage, then repeats every 20 calls. In water,
		// air is refilled to 20.
		if (this.func_70089_S() && !this.func_203005_aq()) {
			this.func_70050_g(air - 1);
			if (this.func_70086_ai() == -20) {
				this.func_70050_g(0);
				this.func_70097_a(DamageSource.field_76369_e, 2.0F);
			}
		} else {
			this.func_70050_g(this.func_205010_bg());
		}
	}

	public int func_205010_bg() {
		return 20;
	}

	@Override
	public void func_212805_dG() {
		// Defers to the inherited behaviour only while func_70638_az returns null, so it is
		// skipped while the fish has a target.
		if (func_70638_az() == null) {
			super.func_212805_dG();
		}
	}

	@Override
	public boolean func_241849_j(final Entity entityIn) {
		// Players never count as collidable. The two overrides below also drop player contact, so
		// players neither push nor are pushed by the fish.
		return entityIn instanceof PlayerEntity ? false : super.func_241849_j(entityIn);
	}

	@Override
	protected void func_82167_n(final Entity entityIn) {
		if (entityIn instanceof PlayerEntity) {
			return;
		} else {
			super.func_82167_n(entityIn);
		}
	}

	@Override
	public void func_70108_f(final Entity entityIn) {
		if (entityIn instanceof PlayerEntity) {
			return;
		} else {
			super.func_70108_f(entityIn);
		}
	}

	// Piranhas can't be pushed around
	public boolean func_70104_M() {
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {		
		// One damage source is rejected by identity and returns false without applying damage. All
		// other sources go through normally.
		if (source == DamageSource.field_191291_g) {
			return false;
		}
		
		return super.func_70097_a(source, amount);
	}
	
	public static boolean canFishSpawn(final EntityType<? extends AbstractGroupFishEntity> entity, final IWorld world, final SpawnReason reason, final BlockPos pos, final Random rand) {
		// Passes on Peaceful never. Otherwise it needs a 1 in 20 roll or a position where
		// func_175710_j is false, and in addition either a spawner reason or water fluid at the
		// position.
		return (rand.nextInt(20) == 0 || !world.func_175710_j(pos)) && 
				(world.func_175659_aa() != Difficulty.PEACEFUL) && 
				(reason == SpawnReason.SPAWNER || world.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a));
	}
}
