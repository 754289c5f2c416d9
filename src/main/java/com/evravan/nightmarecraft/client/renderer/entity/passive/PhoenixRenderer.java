/*
 * Renders the phoenix through BaseNCCreatureRenderer with a PhoenixModel and overrides only the
 * render type, deriving it from the model provider's texture for the given entity.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.PhoenixModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.passive.PhoenixEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Forge strips client-only classes from the dedicated server, so this class must be referenced
 * only from client-side code.
 */
@OnlyIn(Dist.CLIENT)
public class PhoenixRenderer extends BaseNCCreatureRenderer<PhoenixEntity> {

    public PhoenixRenderer(final EntityRendererManager renderManager) {
        super(renderManager, new PhoenixModel());
    }

    @Override
    public RenderType getRenderType(final PhoenixEntity animatable, final float partialTicks, final MatrixStack stack,
                                    final IRenderTypeBuffer renderTypeBuffer, final IVertexBuilder vertexBuilder,
                                    final int packedLightIn, final ResourceLocation textureLocation) {
        // The texture is taken from getGeoModelProvider() for this phoenix and wrapped by
        // RenderType.func_228640_c_.
        return RenderType.func_228640_c_(getGeoModelProvider().getTextureLocation(animatable));
    }
}
