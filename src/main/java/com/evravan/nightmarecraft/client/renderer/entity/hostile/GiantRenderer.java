/*
 * Renders GiantEntity through BaseNCMonsterRenderer with a GiantModel. renderRecursively swaps the
 * light value for a fixed set of named bones. getRenderType takes the texture from the model
 * provider.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.GiantModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.giant.GiantEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class GiantRenderer extends BaseNCMonsterRenderer<GiantEntity> {
    public GiantRenderer(EntityRendererManager renderManager) {
        super(renderManager, new GiantModel());
    }

    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn,
            int packedOverlayIn, float red, float green, float blue, float alpha) {
        // The six bones blade, left_eye, right_eye, belttop, beltbottom and bomb2 are drawn with
        // the fixed light 0xF000F0 instead of packedLightIn. Names must match exactly, so a bone
        // with any other name falls back to the caller's light.
        if (bone.getName().equals("blade") || bone.getName().equals("left_eye") || bone.getName().equals("right_eye")
                || bone.getName().equals("belttop") || bone.getName().equals("beltbottom")
                || bone.getName().equals("bomb2")) {
            super.renderRecursively(bone, stack, bufferIn, 0xF000F0, packedOverlayIn, red, green, blue, alpha);
        } else {
            // All other bones keep the caller's light and overlay unchanged.
            super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        }
    }

    @Override
    public RenderType getRenderType(GiantEntity animatable, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
            ResourceLocation textureLocation) {
        // textureLocation is ignored in favour of the model provider's texture for this entity.
        return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
