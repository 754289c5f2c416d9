/*
 * Stops a mob from taking an attack target that MobTargetLimiter protects, unless the mob itself
 * is a mission creature.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.MobTargetLimiter;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MobEntity.class)
public class SetAttackTargetMixin {
    @Inject(
            method = "Lnet/minecraft/entity/MobEntity;setAttackTarget(Lnet/minecraft/entity/LivingEntity;)V",
            at = @At(value = "HEAD"), cancellable = true)
    private void setAttackTarget(LivingEntity entitylivingbaseIn, CallbackInfo ci) {
        // A null target clears the target and is always let through.
        if (entitylivingbaseIn != null
                && MobTargetLimiter.isCreatureProtectedFromTargeting(entitylivingbaseIn)
                && !MissionsController.isMissionCreature((CreatureEntity) (Object) this)) {
            // Cancelling at HEAD keeps whatever target the mob already had instead of setting the
            // new one.
            ci.cancel();
        }
    }
}
