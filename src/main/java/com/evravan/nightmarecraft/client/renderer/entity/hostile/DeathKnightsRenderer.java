/*
 * Renders DeathKnightsEntity through BaseNCMonsterRenderer with a DeathKnightsModel, shrunk to
 * 0.85 on every axis. The scaling lives in render, which then hands off to the base render, and
 * func_225623_a_ forwards to render. The render type comes from the texture the model provider
 * reports for each entity.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.DeathKnightsModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.knights.DeathKnightsEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class DeathKnightsRenderer extends BaseNCMonsterRenderer<DeathKnightsEntity> {
    public DeathKnightsRenderer(EntityRendererManager renderManager) {
        super(renderManager, new DeathKnightsModel());
    }

    @Override
    public void render(DeathKnightsEntity entity, float entityYaw, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer bufferIn, int packedLightIn) {
        // The scale is applied before super.render, so every bone the base class draws on this
        // stack inherits it.
        stack.func_227862_a_(0.85f, 0.85f, 0.85f);

        super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    @Override
    public RenderType getRenderType(DeathKnightsEntity animatable, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
            ResourceLocation textureLocation) {
        // The textureLocation parameter is ignored, and each call asks the model provider for this
        // entity's texture.
        return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
    }

    @Override
    public void func_225623_a_(DeathKnightsEntity entity, float entityYaw, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Delegates to the typed render so the scaling always applies.
        this.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }
}
