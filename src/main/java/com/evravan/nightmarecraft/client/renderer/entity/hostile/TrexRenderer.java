/*
 * Renders the T-rex with the shared monster renderer base and a TrexModel, overriding only how the
 * render type is built.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.TrexModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.TrexEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class TrexRenderer extends BaseNCMonsterRenderer<TrexEntity>{
	public TrexRenderer(EntityRendererManager renderManager) {
		super(renderManager, new TrexModel());
	}

	@Override
	public RenderType getRenderType(TrexEntity animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// Ignores the textureLocation argument and takes this entity's texture from the model
		// provider each frame.
		return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
	}
}
