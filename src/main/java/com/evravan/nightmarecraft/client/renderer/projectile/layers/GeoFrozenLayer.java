/*
 * Brings the frozen overlay to geo-based renderers by forwarding each layer render call to a
 * routine shared with the non-geo layer. That way one drawing path serves both renderer families,
 * and a change to it applies to both.
 */
package com.evravan.nightmarecraft.client.renderer.projectile.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.LivingEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * The Geo renderers' version of FrozenLayer: the ice block drawn around a frozen entity, through
 * the same FrozenLayer.renderCommon.
 */
public class GeoFrozenLayer<T extends LivingEntity & IAnimatable> extends GeoLayerRenderer<T> {

	/**
	 * The parent geo renderer is stored by GeoLayerRenderer. This layer keeps no state of its own.
	 */
	public GeoFrozenLayer(IGeoRenderer<T> entityRendererIn) {
		super(entityRendererIn);
	}

	/**
	 * Called once per frame for each entity drawn by the owning geo renderer.
	 */
	@Override
	public void render(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entitylivingbaseIn,
			float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// All ten arguments are passed on in the same order. This layer does not check whether the
		// entity is frozen, so any such test lives inside renderCommon.
		FrozenLayer.renderCommon(matrixStackIn, bufferIn, packedLightIn, entitylivingbaseIn, limbSwing, limbSwingAmount,
				partialTicks, ageInTicks, netHeadYaw, headPitch);
	}
}
