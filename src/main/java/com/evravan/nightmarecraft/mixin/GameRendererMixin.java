/*
 * Hooks the game renderer in three places: entity shader loading, the popMatrix calls in
 * updateCameraAndRender, and the start and end of renderHand. Shader loading is skipped whenever
 * ClientMixinEventHandler.onEntityShaderReload returns true. Hand rendering is bracketed so that
 * EntityLightManager pauses its lighting vertices before the hand is drawn and restarts them
 * afterwards.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.entities.light.EntityLightManager;
import com.evravan.nightmarecraft.events.ClientMixinEventHandler;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public class GameRendererMixin
{
    @Shadow @Final
    private Minecraft field_78531_r;

    @Inject(
            method = "loadEntityShader",
            at = @At("HEAD"),
            cancellable = true
    )
    private void onShaderLoad ( final Entity entityIn,
                                final CallbackInfo ci )
    {
        // The cast through Object is needed because the mixin class is not a GameRenderer subtype
        // at compile time. A true result cancels the whole loadEntityShader call.
        if ( ClientMixinEventHandler.onEntityShaderReload( (GameRenderer) (Object) this, field_78531_r, entityIn) )
            ci.cancel();
    }

    /**
     * No ordinal is given, so this runs before every popMatrix call inside updateCameraAndRender
     * and re-enables texturing each time.
     */
    @Inject(method = "updateCameraAndRender", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;popMatrix()V"))
    private void fixVanillaBug(float partialTicks, long nanoTime, boolean renderWorldIn, CallbackInfo ci) {
        RenderSystem.enableTexture();
    }

    @Inject(method = "renderHand", at = @At("HEAD"), cancellable = false)
    private void startRenderHand( MatrixStack matrixStackIn,
                                  ActiveRenderInfo activeRenderInfoIn,
                                  float partialTicks,
                                  CallbackInfo ci)
    {
        EntityLightManager.pauseLightingVertices();
    }

    @Inject(method = "renderHand", at = @At("RETURN"), cancellable = false)
    private void endRenderHand( MatrixStack matrixStackIn,
                                ActiveRenderInfo activeRenderInfoIn,
                                float partialTicks,
                                CallbackInfo ci)
    {
        // If the manager reports itself disabled, lighting stays paused after the hand is drawn.
        if ( !EntityLightManager.isDisabled() )
            EntityLightManager.restartLightingVertices();
    }
}
