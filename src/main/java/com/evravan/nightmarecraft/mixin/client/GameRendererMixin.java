/*
 * Hooks GameRenderer in three ways. The client event handler can veto entity shader loading.
 * Texturing is re-enabled at matrix pops during frame rendering. The entity light manager's vertex
 * lighting is paused for the whole of renderHand and restarted afterwards unless the manager is
 * disabled.
 */
package com.evravan.nightmarecraft.mixin.client;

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
    
    /**
     * When the handler returns true, the vanilla loadEntityShader body is skipped entirely.
     */
    @Inject(method = "loadEntityShader", at = @At(value = "HEAD"), cancellable = true)
    private void onShaderLoad(Entity entityIn, CallbackInfo ci)
    {
        if (ClientMixinEventHandler.onEntityShaderReload((GameRenderer) (Object) this, this.field_78531_r, entityIn)) ci.cancel();
    }
    
    //*************************
    // Vanilla Bug Fix
    //*************************
    @Inject(method = "updateCameraAndRender", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;popMatrix()V"))
    private void fixVanillaBug(float partialTicks, long nanoTime, boolean renderWorldIn, CallbackInfo ci)
    {
        // No ordinal is given, so this runs before every popMatrix call in updateCameraAndRender,
        // turning texturing back on at each one.
        RenderSystem.enableTexture();
    }
    
    /**
     * Paired with endRenderHand below, so the mod's vertex lighting is suspended while the hand is
     * drawn.
     */
    @Inject(method = "renderHand", at = @At(value = "HEAD"), cancellable = false)
    private void startRenderHand(MatrixStack matrixStackIn, ActiveRenderInfo activeRenderInfoIn, float partialTicks, CallbackInfo ci)
    {
        EntityLightManager.pauseLightingVertices();
    }

    @Inject(method = "renderHand", at = @At(value = "RETURN"), cancellable = false)
    private void endRenderHand(MatrixStack matrixStackIn, ActiveRenderInfo activeRenderInfoIn, float partialTicks, CallbackInfo ci)
    {
        // When the manager is disabled, no restart is issued and the pause from startRenderHand
        // stays in effect.
        if (!EntityLightManager.isDisabled()) EntityLightManager.restartLightingVertices();
    }
}
