/*
 * Four-armed skeleton variant that adds a retaliation target, an approach goal at speed 1.8, and
 * two attack goals, both given false. Only the corrupted variant targets players on sight. The
 * parent goal setup runs after these.
 */
package com.evravan.nightmarecraft.entities.hostile.skeletons;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.skeletons.fourarm.FASAttackStabGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.fourarm.FASAttackTargetGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.fourarm.FASSkeletonGoCloseGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.world.World;

public class FourArmsSkeletonEntity extends BaseFourArmsSkeletonEntity {

	public FourArmsSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}
	
	@Override
	protected void func_184651_r() {
		// Only attackers become targets here. This class adds no player or predatory target goal.
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70714_bg.func_75776_a(3, new FASSkeletonGoCloseGoal(this, 1.8F));
		// Both attack goals get false at priority 2, ahead of the approach at 3.
		// CorruptedFourArmsSkeletonEntity passes true instead.
		this.field_70714_bg.func_75776_a(2, new FASAttackTargetGoal(this, false));
		this.field_70714_bg.func_75776_a(2, new FASAttackStabGoal(this, false));
		// Called last, so the parent's goals are added after these.
		super.func_184651_r();
	}
}
