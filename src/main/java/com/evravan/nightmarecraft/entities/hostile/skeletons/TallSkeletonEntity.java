/*
 * Tall skeleton variant that adds an approach goal at speed 1.3 and two attack goals given false.
 * It relies on BaseTallSkeletonEntity for player targeting, wandering, blocking and the fixed
 * value from func_70693_a.
 */
package com.evravan.nightmarecraft.entities.hostile.skeletons;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.skeletons.tall.TSAttackStabGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.tall.TSAttackTargetGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.tall.TSSkeletonGoCloseGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.world.World;

public class TallSkeletonEntity extends BaseTallSkeletonEntity {

	public TallSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}
	
	@Override
	protected void func_184651_r() {
		// The super call adds a second HurtByTargetGoal and a player target goal, both at priority
		// 1.
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70714_bg.func_75776_a(3, new TSSkeletonGoCloseGoal(this, 1.3F));
		// Attack goals get false at priority 2, ahead of the approach at 3.
		// CorruptedTallSkeletonEntity passes true instead.
		this.field_70714_bg.func_75776_a(2, new TSAttackTargetGoal(this, false));
		this.field_70714_bg.func_75776_a(2, new TSAttackStabGoal(this, false));
		super.func_184651_r();
	}
}
