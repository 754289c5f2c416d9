/*
 * Renders the unicorn through BaseNCAnimalRenderer with a UnicornModel and takes the render type
 * from the texture the model provider gives for each unicorn. Its applyRotations override only
 * calls the base version, so no extra rotation is added.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.UnicornModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.mountables.UnicornEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class UnicornRenderer extends BaseNCAnimalRenderer<UnicornEntity> {
    public UnicornRenderer(EntityRendererManager renderManager) {
        // Unlike the baby seal, gryphon and pegasus renderers, this constructor leaves
        // field_76989_e at whatever value the base sets.
        super(renderManager, new UnicornModel());
    }

    @Override
    public RenderType getRenderType(UnicornEntity animatable, float partialTicks,
                                           MatrixStack stack, IRenderTypeBuffer renderTypeBuffer,
                                           IVertexBuilder vertexBuilder, int packedLightIn,
                                           ResourceLocation textureLocation) {
        // Wraps the per-entity model texture in RenderType.func_228640_c_, the same render type
        // the gryphon and pegasus renderers build.
        return RenderType.func_228640_c_(getGeoModelProvider().getTextureLocation(animatable));
    }

    @Override
    protected void applyRotations(UnicornEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        // Passes every argument straight through, so the unicorn is rotated exactly as
        // BaseNCAnimalRenderer rotates it.
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }
}
