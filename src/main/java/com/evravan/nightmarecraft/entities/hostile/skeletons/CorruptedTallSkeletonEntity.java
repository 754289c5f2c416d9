/*
 * Variant of BaseTallSkeletonEntity that adds an approach goal at speed 1.3 and two attack goals
 * with true before the base goals. func_70693_a returns a fixed 10, the same value the base class
 * returns.
 */
package com.evravan.nightmarecraft.entities.hostile.skeletons;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.skeletons.tall.TSAttackStabGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.tall.TSAttackTargetGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.tall.TSSkeletonGoCloseGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class CorruptedTallSkeletonEntity extends BaseTallSkeletonEntity {

	public CorruptedTallSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}
	
	@Override
	protected void func_184651_r() {
		// The base class adds its own HurtByTargetGoal and player targeting at priority 1 when
		// super runs. That leaves two HurtByTargetGoal instances registered.
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70714_bg.func_75776_a(3, new TSSkeletonGoCloseGoal(this, 1.3F));
		this.field_70714_bg.func_75776_a(2, new TSAttackTargetGoal(this, true));
		// Both attack goals get true, where TallSkeletonEntity passes false. They sit at priority
		// 2, ahead of the approach at 3.
		this.field_70714_bg.func_75776_a(2, new TSAttackStabGoal(this, true));
		super.func_184651_r();
	}

	@Override
	protected int func_70693_a(PlayerEntity player) {
		return 10;
	}
}
