/*
 * Renders DarkKnightsEntity through BaseNCMonsterRenderer with a DarkKnightsModel at 85% size.
 * render scales the stack and then delegates to the base render. func_225623_a_ is routed to that
 * render, so both entry points get the same scaling. getRenderType takes the texture from the
 * model provider.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.DarkKnightsModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.knights.DarkKnightsEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class DarkKnightsRenderer extends BaseNCMonsterRenderer<DarkKnightsEntity> {
    public DarkKnightsRenderer(EntityRendererManager renderManager) {
        super(renderManager, new DarkKnightsModel());
    }

    @Override
    public void render(DarkKnightsEntity entity, float entityYaw, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer bufferIn, int packedLightIn) {
        // A factor of 0.85 on all three axes shrinks everything the base render then draws on this
        // stack.
        stack.func_227862_a_(0.85f, 0.85f, 0.85f);

        super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    @Override
    public RenderType getRenderType(DarkKnightsEntity animatable, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
            ResourceLocation textureLocation) {
        // The render type is built from the model provider's texture for this entity, and
        // textureLocation is not used.
        return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
    }

    @Override
    public void func_225623_a_(DarkKnightsEntity entity, float entityYaw, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Entering through func_225623_a_ would otherwise bypass the 0.85 scaling in render.
        this.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }
}
