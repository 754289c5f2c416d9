/*
 * Renders EnderManT2Entity through BaseNCMonsterRenderer with an EnderManT2Model and overrides
 * only how the render type is chosen.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.EnderManT2Model;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT2Entity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class EnderManT2Renderer extends BaseNCMonsterRenderer<EnderManT2Entity> {
    public EnderManT2Renderer(EntityRendererManager renderManager) {
        super(renderManager, new EnderManT2Model());
    }

    @Override
    public RenderType getRenderType(EnderManT2Entity animatable, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
            ResourceLocation textureLocation) {
        // The render type is built from the model provider's texture for this entity, and the
        // textureLocation argument plays no part.
        return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
