/*
 * Draws a scene entity by delegating to whichever renderer the client's render manager holds for
 * that entity's proxy mob, so the scene appears as the proxy. The geo model from the constructor
 * goes to the base class, but both drawing and texture lookup are forwarded to the proxy's
 * renderer.
 */
package com.evravan.nightmarecraft.client.renderer.entity.other;

import com.evravan.nightmarecraft.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nightmarecraft.entities.other.SceneEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SceneEntityRenderer extends BaseGeoEntityRenderer<SceneEntity>
{
    public SceneEntityRenderer(EntityRendererManager renderManager, AnimatedGeoModel<SceneEntity> modelProvider) {
        super(renderManager, modelProvider);
    }

    @Override
    public void render(SceneEntity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // The caller's matrix stack, buffers and light are passed through unchanged, so the proxy
        // is drawn at the scene entity's place and lighting.
        getProxyRenderer(entity).func_225623_a_(entity.getProxyEntity(), entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    protected EntityRenderer<? super MobEntity> getProxyRenderer(SceneEntity entity) {
        // Looked up again on every call with no caching, keyed by whatever entity getProxyEntity
        // returns at that moment.
        return Minecraft.func_71410_x().func_175598_ae().func_78713_a(entity.getProxyEntity());
    }

    @Override
    public ResourceLocation func_110775_a(SceneEntity entity) {
        // The texture also comes from the proxy's renderer, keeping it consistent with what render
        // draws.
        return getProxyRenderer(entity).func_110775_a(entity.getProxyEntity());
    }
}
