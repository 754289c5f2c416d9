/*
 * Client-only GeckoLib layer for EyeEvilTotemEntity that draws a second texture,
 * eyeeviltotem_layout, over the parent renderer's model. It draws only while the totem reports
 * itself awake or awaking. When it draws, it uses a fixed light value rather than the one passed
 * in.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

@OnlyIn(Dist.CLIENT)
public class EyeEvilTotemLayoutRenderer extends GeoLayerRenderer<EyeEvilTotemEntity> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("nightmarecraft",
			"textures/entity/totem/eyeeviltotem_layout.png");

	private float scale = 1.0f;

	public EyeEvilTotemLayoutRenderer(IGeoRenderer<EyeEvilTotemEntity> entityRendererIn) {
		super(entityRendererIn);
	}

	/**
	 * Returns the render type for the layout texture.
	 */
	public RenderType getRenderType() {
		return RenderType.func_228640_c_(TEXTURE);
	}

	@Override
	public void render(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn,
			EyeEvilTotemEntity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks,
			float customBobbing, float netHeadYaw, float headPitch) {
		// In any other state nothing is drawn. When it does draw, packed light is the constant
		// 15728880 rather than packedLightIn, and all three colour factors are 1.0.
		if (entitylivingbaseIn.isAwake() || entitylivingbaseIn.isAwaking())
			this.renderModel(this.getEntityModel(), TEXTURE, matrixStackIn, bufferIn, 15728880, entitylivingbaseIn,
					partialTicks, 1.0f, 1.0f, 1.0f);
	}
}
