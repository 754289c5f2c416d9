/*
 * Replaces TargetGoal's target distance for monsters that are not INCEntity, using the
 * field_233819_b_ attribute of field_75299_d. Every other mob keeps the original result.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.entities.INCEntity;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.monster.MonsterEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes monsters follow mob targets at 2x their normal aggro range
 */
@Mixin(TargetGoal.class)
public class TargetGoalMixin {
    @Shadow @Final protected MobEntity field_75299_d;

    @Inject(method = "getTargetDistance", at = @At("HEAD"), cancellable = true)
    private void onGetTargetDistance(CallbackInfoReturnable<Double> ci) {
        // Setting the return value at HEAD skips the original body. For example, an attribute
        // value of 16 yields 32.0.
        if (!(field_75299_d instanceof INCEntity) && field_75299_d instanceof MonsterEntity)
            ci.setReturnValue(field_75299_d.func_233637_b_(Attributes.field_233819_b_) * 2D);  // 2x follow range
    }
}
