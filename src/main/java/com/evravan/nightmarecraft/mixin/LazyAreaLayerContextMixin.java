/*
 * Supplies LazyAreaLayerContext's random draw. It uses the bits of field_215720_f above the lowest
 * 24, then advances that seed through FastRandom.func_226162_a_ with field_215719_e.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.util.FastRandom;
import net.minecraft.world.gen.LazyAreaLayerContext;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LazyAreaLayerContext.class)
public class LazyAreaLayerContextMixin {

    @Shadow
    @Final
    private long field_215719_e;
    @Shadow
    private long field_215720_f;

    /**
     * Replaces the layer random: power-of-two bounds mask the seed bits directly,
     * other bounds use floorMod, then the seed is advanced.
     */
    @Inject(method = "random", at = @At("HEAD"), cancellable = true)
    public void onRandom(int bound, CallbackInfoReturnable<Integer> ci) {
        int i;
        // bound & (bound - 1) is zero for powers of two. Example: 8 & 7 = 0, so the draw keeps the
        // low 3 bits.
        if ((bound & bound - 1) == 0) {
            i = (int)(field_215720_f >> 24 & (long)(bound - 1));
        } else {
            // floorMod keeps the result in [0, bound) even when the shifted seed is negative.
            // Example: floorMod(-7, 3) = 2.
            i = (int)Math.floorMod(field_215720_f >> 24, (long)bound);
        }
        // The value is taken before the seed advances. The next call then uses the new
        // field_215720_f.
        field_215720_f = FastRandom.func_226162_a_(field_215720_f, field_215719_e);
        ci.setReturnValue(i);
    }
}
