/*
 * Adjusts player rendering for the mod's lighting and maps. Vertex lighting from the entity light
 * manager is paused while the local client player is drawn and restarted when any player's render
 * returns. Name tags are hidden on deathmatch maps.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.entities.light.EntityLightManager;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.util.text.ITextComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerRenderer.class)
public abstract class PlayerRendererMixin 
{
    
    @Inject(method = "render", at = @At(value = "HEAD"), cancellable = false)
    private void startRender(AbstractClientPlayerEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, CallbackInfo ci)
    {
        Minecraft mc = Minecraft.func_71410_x();
        // equals is called on the client player field, so one must exist while players render.
        // Other players are drawn with vertex lighting left active.
        if (mc.field_71439_g.equals(entityIn)) EntityLightManager.pauseLightingVertices();
    }

    @Inject(method = "render", at = @At(value = "RETURN"), cancellable = false)
    private void endRender(AbstractClientPlayerEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, CallbackInfo ci)
    {
        // Runs after every player's render, not only the local one's, so a restart is issued
        // whenever the manager is enabled, even when no pause was made above.
        if (!EntityLightManager.isDisabled()) EntityLightManager.restartLightingVertices();
    }
    
    @Inject(method = "renderName", at = @At(value = "HEAD"), cancellable = true)
    private void onRenderName(AbstractClientPlayerEntity entityIn, ITextComponent displayNameIn, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, CallbackInfo ci)
    {
        // Cancelling at HEAD skips the entire name-tag draw for every player on deathmatch maps.
        if (Helpers.getMapType(entityIn.field_70170_p) == MapType.DEATHMATCH) ci.cancel();
    }
}
