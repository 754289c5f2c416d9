/*
 * Cancels ZombieEntity's daylight-burn check at its start and always returns false, so none of the
 * original check runs.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.entity.monster.ZombieEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ZombieEntity.class)
public class ZombieShouldBurnInDayMixin {
    @Inject(method = "Lnet/minecraft/entity/monster/ZombieEntity;shouldBurnInDay()Z", at = @At("HEAD"), cancellable = true)
    private void shouldBurn(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
    }
}
