/*
 * Forwards client-side potion effect packets to ClientMixinEventHandler, each call given the
 * client instance and the packet. A removal packet is reported once, after the original handler
 * finishes. An add-or-change packet is reported twice: once before and once after the original
 * handling. This gives a pre and post hook around the original update.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.events.ClientMixinEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.network.PacketThreadUtil;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.network.play.server.SRemoveEntityEffectPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPlayNetHandler.class)
public abstract class ClientPlayNetHandlerMixin {
    @Shadow
    private Minecraft field_147299_f;
    
    @Shadow
    private ClientWorld field_147300_g;

    /**
     * At TAIL, the effect has already been removed from the entity when the hook runs.
     */
    @Inject(method = "handleRemoveEntityEffect", at = @At("TAIL"))
    private void onRemovePotionEffectClientside(SRemoveEntityEffectPacket packetIn, CallbackInfo ci) {
        ClientMixinEventHandler.handleRemovePotionEffectClient(this.field_147299_f, packetIn);
    }

    @Inject(method = "handleEntityEffect", at = @At("HEAD"))
    private void onEffectAddedOrChangedClientsidePre(SPlayEntityEffectPacket packetIn, CallbackInfo ci) {
        // The PacketThreadUtil call comes first, so its thread handling applies before
        // ClientMixinEventHandler sees the packet in the pre hook.
        PacketThreadUtil.func_218797_a(packetIn, (ClientPlayNetHandler)(Object)this, field_147299_f);
        ClientMixinEventHandler.handleChangePotionEffectClientPre(this.field_147299_f, packetIn);
    }

    /**
     * Paired with the HEAD hook above; the post hook sees the state after the original handler
     * applied the packet.
     */
    @Inject(method = "handleEntityEffect", at = @At("TAIL"))
    private void onEffectAddedOrChangedClientsidePost(SPlayEntityEffectPacket packetIn, CallbackInfo ci) {
        ClientMixinEventHandler.handleChangePotionEffectClientPost(this.field_147299_f, packetIn);
    }
}
