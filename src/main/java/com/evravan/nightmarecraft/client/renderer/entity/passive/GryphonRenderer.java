/*
 * Renders the gryphon through BaseNCAnimalRenderer with a GryphonModel. For each entity it builds
 * the render type from the texture that the model provider returns for that gryphon. It adds a
 * rotation by the entity's field_70125_A on top of the base rotations.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.GryphonModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.gryphon.GryphonEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

public class GryphonRenderer extends BaseNCAnimalRenderer<GryphonEntity> {
    public GryphonRenderer(EntityRendererManager renderManager) {
        super(renderManager, new GryphonModel());

        // Set after the base constructor has run, so 0.6 is the value that stays in field_76989_e.
        field_76989_e = 0.6F;
    }

    @Override
    public RenderType getRenderType(GryphonEntity animatable, float partialTicks,
                                           MatrixStack stack, IRenderTypeBuffer renderTypeBuffer,
                                           IVertexBuilder vertexBuilder, int packedLightIn,
                                           ResourceLocation textureLocation) {
        // The texture comes from getGeoModelProvider() for this gryphon, so a per-entity texture
        // choice in the model carries through to the render type.
        return RenderType.func_228640_c_(getGeoModelProvider().getTextureLocation(animatable));
    }

    /**
     * Tilts the model around the X axis by the entity's pitch.
     */
    @Override
    protected void applyRotations(GryphonEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        // The base rotations go first and the field_70125_A rotation is applied on top of their
        // result; swapping the two steps would change the combined transform.
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);

        matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(entityLiving.field_70125_A));
    }
}
