/*
 * Renders GeoBlockItem items through GeckoLib's item renderer, with the render type chosen per
 * texture by a replaceable function. The no-argument constructor uses a new GeoBlockItemModel. The
 * one-argument constructor pairs a given model with a default RenderType factory, and the
 * two-argument constructor takes both. getRenderType ignores every argument except the texture
 * location, which it passes to that function.
 */
package com.evravan.nightmarecraft.client.renderer;

import com.evravan.nightmarecraft.client.model.item.GeoBlockItemModel;
import com.evravan.nightmarecraft.items.GeoBlockItem;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.function.Function;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class GeoBlockItemRenderer extends GeoItemRenderer<GeoBlockItem>
{
	private Function<ResourceLocation, RenderType> renderTypeGetter;

	public GeoBlockItemRenderer()
	{
		this(new GeoBlockItemModel());
	}

	public GeoBlockItemRenderer(AnimatedGeoModel<GeoBlockItem> modelProvider)
	{
		super(modelProvider);
		// Default: RenderType's static factory that takes a texture location, used as a method
		// reference.
		this.renderTypeGetter = RenderType::func_228634_a_;
	}

	public GeoBlockItemRenderer(AnimatedGeoModel<GeoBlockItem> modelProvider,
			Function<ResourceLocation, RenderType> renderTypeGetter)
	{
		super(modelProvider);
		this.renderTypeGetter = renderTypeGetter;
	}

	@Override
	public RenderType getRenderType(GeoBlockItem animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation)
	{
		// Evaluated on every call, so the function should be cheap and must not return null for a
		// texture in use.
		return this.renderTypeGetter.apply(textureLocation);
	}
}
