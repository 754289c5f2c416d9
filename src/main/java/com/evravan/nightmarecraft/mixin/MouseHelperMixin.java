/*
 * Negates a mouse-look value while func_70644_a reports ModEffects.PROBABLY_DONT_EAT_THIS_ONE for
 * the client player.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Slice;

@Mixin(MouseHelper.class)
public class MouseHelperMixin {
    @Shadow @Final private Minecraft field_198036_a;

    // Inverts the look delta while the player has the effect
    @ModifyVariable(method = "updatePlayerLook", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Minecraft;getTutorial()Lnet/minecraft/client/tutorial/Tutorial;"), ordinal = 4, slice = @Slice(from = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/MouseSmoother;reset()V")))
    private double hijackLook(double original) {
        // The null check leaves input untouched when field_71439_g is null. The hook edits the
        // fifth double local (ordinal 4) at getTutorial calls after MouseSmoother.reset, so a
        // delta of 3.5 becomes -3.5.
        if (this.field_198036_a.field_71439_g != null && this.field_198036_a.field_71439_g.func_70644_a(ModEffects.PROBABLY_DONT_EAT_THIS_ONE)) {
            return -original;
        }
        return original;
    }
}
