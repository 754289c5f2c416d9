/*
 * Inverts mouse look while the client player has the PROBABLY_DONT_EAT_THIS_ONE effect. It does so
 * by negating one double local of updatePlayerLook just before the tutorial is fetched.
 */
package com.evravan.nightmarecraft.mixin.client;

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
public class MouseHelperMixin 
{
    @Shadow @Final private Minecraft field_198036_a;
    
    /**
     * ordinal 4 selects the fifth double local. The slice restricts matching to code after the
     * MouseSmoother reset call, so only the getTutorial call following it is used.
     */
    @ModifyVariable(method = "updatePlayerLook",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Minecraft;getTutorial()Lnet/minecraft/client/tutorial/Tutorial;"),
            ordinal = 4,
            slice = @Slice(from = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/MouseSmoother;reset()V")))
    private double hijackLook(double original)
    {
        // The null check skips inversion before a client player exists.
        if (this.field_198036_a.field_71439_g != null && this.field_198036_a.field_71439_g.func_70644_a(ModEffects.PROBABLY_DONT_EAT_THIS_ONE.get())) return -original;
        else return original;
    }
}
