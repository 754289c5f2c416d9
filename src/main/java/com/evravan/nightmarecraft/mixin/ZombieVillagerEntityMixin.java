/*
 * Cancels ZombieVillagerEntity's interaction handling at its start and always returns PASS. None
 * of the original interaction logic runs, so no item used on a zombie villager triggers anything
 * here.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.util.ActionResultType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ZombieVillagerEntity.class)
public class ZombieVillagerEntityMixin {
    @Inject(method = "getEntityInteractionResult", at = @At("HEAD"), cancellable = true)
    private void preventCuring(CallbackInfoReturnable<ActionResultType> callbackInfo) {
        callbackInfo.setReturnValue(ActionResultType.PASS);
    }
}
