/*
 * Forces isMobGenerationDisabled to return true for every DimensionSettings instance; the head
 * injection sets the return value, which cancels the vanilla body before any of it runs.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.world.gen.DimensionSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DimensionSettings.class)
public class DimensionSettingsMixin {
    @Inject(method = "isMobGenerationDisabled", at = @At("HEAD"), cancellable = true)
    private void onIsMobGenerationDisabled(CallbackInfoReturnable<Boolean> ci) {
        ci.setReturnValue(true);
    }
}
