/*
 * Forwards each call of Entity's rotateTowards to the mod's client event handler, passing the
 * rotated entity and the yaw and pitch arguments it received.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.events.ClientMixinEventHandler;

import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public class EntityMixin {
    /**
     * TAIL runs the hook after the vanilla body, so the handler sees the rotation already applied.
     */
    @Inject(method = "rotateTowards", at = @At(value = "TAIL"))
    private void onRotateTowards(double yaw, double pitch, CallbackInfo ci) {
        ClientMixinEventHandler.onRotateTowards((Entity) (Object) this, yaw, pitch);
    }
}
