/*
 * Lets the mod's client event handler intercept raw keyboard events before vanilla handling. A
 * true result cancels onKeyEvent, so the key is not processed by the game.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.events.ClientMixinEventHandler;

import net.minecraft.client.KeyboardListener;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyboardListener.class)
public class KeyboardListenerMixin 
{
    @Shadow @Final private Minecraft field_197972_a;
    
    @Inject(method = "onKeyEvent", at = @At(value = "HEAD"), cancellable = true)
    private void preventKeyPress(long windowPointer, int key, int scanCode, int action, int modifiers, CallbackInfo ci)
    {
        // The raw window, key, scan code, action and modifier values and the shadowed client
        // instance are passed through unchanged.
        if (ClientMixinEventHandler.handleKeyPress(this.field_197972_a, windowPointer, key, scanCode, action, modifiers))
        {
            ci.cancel();
        }
    }
}
