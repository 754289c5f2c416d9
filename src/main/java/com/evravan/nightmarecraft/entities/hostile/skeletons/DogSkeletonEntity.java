/*
 * Dog skeleton variant that adds a retaliation target goal, an approach goal at speed 1.6, and
 * stab and target attack goals, both given false. The parent's goal setup runs after these are
 * added.
 */
package com.evravan.nightmarecraft.entities.hostile.skeletons;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.skeletons.dog.DSAttackStabGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.dog.DSAttackTargetGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.dog.DSSkeletonGoCloseGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.world.World;

public class DogSkeletonEntity extends BaseDogSkeletonEntity {

	public DogSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}
	
	@Override
	protected void func_184651_r() {
		// Registers the retaliation target at priority 1. The two attack goals share priority 2,
		// ahead of the approach at priority 3.
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70714_bg.func_75776_a(3, new DSSkeletonGoCloseGoal(this, 1.6F));
		// Both attack goals get false here, where CorruptedDogSkeletonEntity passes true.
		this.field_70714_bg.func_75776_a(2, new DSAttackTargetGoal(this, false));
		this.field_70714_bg.func_75776_a(2, new DSAttackStabGoal(this, false));
		// Called last, so the parent's goals are registered after this class's.
		super.func_184651_r();
	}

}
