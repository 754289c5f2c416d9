/*
 * Renders the shark with the shared water-creature base and a SharkModel, overriding only the
 * choice of render type.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.SharkModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nightmarecraft.entities.hostile.SharkEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class SharkRenderer extends BaseNCWaterRenderer<SharkEntity>{
	public SharkRenderer(EntityRendererManager renderManager) {
		super(renderManager, new SharkModel());
	}

	@Override
	public RenderType getRenderType(SharkEntity animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// Ignores the textureLocation argument and builds the render type from the model
		// provider's texture for this particular entity on each frame.
		return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
	}
}
