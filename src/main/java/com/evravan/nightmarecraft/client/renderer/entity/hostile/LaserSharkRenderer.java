/*
 * Renders the laser shark with the shared water-creature base and a LaserSharkModel, changing only
 * how the render type is chosen.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.LaserSharkModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nightmarecraft.entities.hostile.LaserSharkEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class LaserSharkRenderer extends BaseNCWaterRenderer<LaserSharkEntity>{
	public LaserSharkRenderer(EntityRendererManager renderManager) {
		super(renderManager, new LaserSharkModel());
	}

	@Override
	public RenderType getRenderType(LaserSharkEntity animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// Ignores the textureLocation argument and asks the model provider for this entity's
		// texture on each frame, so a texture that depends on entity state is picked up here.
		return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
	}
}
