package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.events.ClientMixinEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MinecraftMixin 
{
    @Shadow public ClientPlayerEntity field_71439_g;
    
    /**
     * Vanilla drops the queued attack presses while the hand is active; before that, a player who
     * can bash clicks each of them.
     */
    @Inject(method = "processKeyBinds", at = @At(value = "HEAD"))
    private void bash(CallbackInfo ci)
    {
        if (this.field_71439_g.func_184587_cr()) ClientMixinEventHandler.processBash((Minecraft) (Object) this);
    }
}
