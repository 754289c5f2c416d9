/*
 * Variant of BaseDogSkeletonEntity that gives the dog skeleton its own goal set, passing true to
 * both attack goals, and returns a fixed 10 from func_70693_a. Its goals are added before the
 * inherited goal setup runs.
 */
package com.evravan.nightmarecraft.entities.hostile.skeletons;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.skeletons.dog.DSAttackStabGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.dog.DSAttackTargetGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.dog.DSSkeletonGoCloseGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class CorruptedDogSkeletonEntity extends BaseDogSkeletonEntity {

	public CorruptedDogSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void func_184651_r() {
		// The two attack goals share priority 2 and run ahead of the approach goal at priority 3.
		// The super call registers the base class's goals after these.
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70714_bg.func_75776_a(3, new DSSkeletonGoCloseGoal(this, 1.6F));
		this.field_70714_bg.func_75776_a(2, new DSAttackTargetGoal(this, true));
		// Unlike DogSkeletonEntity, which passes false, both attack goals here receive true.
		this.field_70714_bg.func_75776_a(2, new DSAttackStabGoal(this, true));
		super.func_184651_r();
	}
	
	@Override
	protected int func_70693_a(PlayerEntity player) {
		return 10;
	}
}
