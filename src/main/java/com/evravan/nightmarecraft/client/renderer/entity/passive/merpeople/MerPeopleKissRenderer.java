/*
 * Renders the MerPeopleKissEntity with a SimpleAnimatedGeoModel built from three nightmarecraft
 * resources: its geometry, texture and animation files. The rest of the drawing is left to
 * BaseNCWaterRenderer. The renderEarly override only forwards to the parent. The render type is
 * always derived from the model provider's texture for the entity being drawn.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive.merpeople;

import com.evravan.nightmarecraft.client.model.SimpleAnimatedGeoModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleKissEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class MerPeopleKissRenderer extends BaseNCWaterRenderer<MerPeopleKissEntity> {

    public MerPeopleKissRenderer(EntityRendererManager renderManager) {
        super(renderManager, new SimpleAnimatedGeoModel<>(new ResourceLocation("nightmarecraft", "geo/merpeople/merpeople_kissing.geo.json"),
                new ResourceLocation("nightmarecraft", "textures/entity/merpeople/merpeople_kissing.png"),
                new ResourceLocation("nightmarecraft", "animations/animation.merpeople.kissing.json")));
        // Sets an inherited field to 0.6 once, at construction, so the value holds for every
        // entity this renderer draws.
        this.field_76989_e = 0.6F;
    }

    /**
     * Passes all arguments through unchanged, so behaviour is the same as the parent's
     * renderEarly.
     */
    @Override
    public void renderEarly(MerPeopleKissEntity animatable, MatrixStack stackIn, float ticks, @Nullable IRenderTypeBuffer renderTypeBuffer, @Nullable IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    public RenderType getRenderType(MerPeopleKissEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Ignores the textureLocation argument and asks the model provider for the entity's
        // texture.
        return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
