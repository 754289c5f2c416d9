/*
 * Variant of BaseFourArmsSkeletonEntity that targets more aggressively. Besides retaliating, it
 * picks players at priority 2 and a PredatoryNearestTargetGoal at priority 3 as targets. Its
 * approach and attack goals receive true, and func_70693_a returns a fixed 10.
 */
package com.evravan.nightmarecraft.entities.hostile.skeletons;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.fourarm.FASAttackStabGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.fourarm.FASAttackTargetGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.fourarm.FASSkeletonGoCloseGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class CorruptedFourArmsSkeletonEntity extends BaseFourArmsSkeletonEntity {

	public CorruptedFourArmsSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}
	
	@Override
	protected void func_184651_r() {
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		// The player target comes after HurtByTargetGoal, so retaliation against an attacker is
		// checked first. PredatoryNearestTargetGoal follows at the lowest of the three target
		// priorities.
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
		this.field_70715_bh.func_75776_a(3, new PredatoryNearestTargetGoal(this, true));
		// Approach runs at 1.8, the same value FourArmsSkeletonEntity uses. The attack goals at
		// priority 2 take precedence over it.
		this.field_70714_bg.func_75776_a(3, new FASSkeletonGoCloseGoal(this, 1.8F));
		this.field_70714_bg.func_75776_a(2, new FASAttackTargetGoal(this, true));
		this.field_70714_bg.func_75776_a(2, new FASAttackStabGoal(this, true));
		// Runs after these goals are added, so any goals the base class registers come on top of
		// them.
		super.func_184651_r();
	}

	@Override
	protected int func_70693_a(PlayerEntity player) {
		return 10;
	}
}
