/*
 * On ZOMBIE_APOCALYPSE maps, forces shouldExecute to return false unless func_70643_av on the
 * goal's mob is a PlayerEntity. On other maps, and for player attackers, the vanilla check runs
 * unchanged.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.player.PlayerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HurtByTargetGoal.class)
public abstract class HurtByTargetGoalMixin extends TargetGoal {

	/**
	 * Present only to satisfy the TargetGoal superclass at compile time.
	 */
	protected HurtByTargetGoalMixin(MobEntity mobIn, boolean checkSight)
	{
		super(mobIn, checkSight);
	}

	@Inject(method = "shouldExecute", at = @At("HEAD"), cancellable = true)
	private void onShouldExecute(CallbackInfoReturnable<Boolean> ci)
	{
		// instanceof is false for null, so a null func_70643_av result also makes the goal
		// decline.
		if (Helpers.getMapType(this.field_75299_d.field_70170_p) == MapType.ZOMBIE_APOCALYPSE &&
				!(this.field_75299_d.func_70643_av() instanceof PlayerEntity))
		{
			ci.setReturnValue(false);
		}
	}
}
