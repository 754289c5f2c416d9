/*
 * Renders the buy station's animated model and, before it, up to four display items stacked on
 * shelves. renderEarly walks the tile's display list and places each non-empty stack at the next
 * height from SHELF_HEIGHTS through renderItem, then lets the base renderer continue.
 * getRenderType picks the render type from the model provider's texture for the tile.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.client.model.block.BuyStationModel;
import com.evravan.nightmarecraft.tileentities.BuyStationTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ForgeHooksClient;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class BuyStationRenderer extends GeoBlockRenderer<BuyStationTileEntity>
{
	/**
	 * Shelf heights from top to bottom, in block units; one height is used per non-empty display
	 * item, in list order.
	 */
	private static final float[] SHELF_HEIGHTS = { 2.15f, 1.82f, 1.5f, 1.155f };

	public BuyStationRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new BuyStationModel());
	}

	@Override
	public RenderType getRenderType(BuyStationTileEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
	{
		// The textureLocation argument is ignored; the texture always comes from the model
		// provider for this tile.
		return RenderType.func_228642_d_(getGeoModelProvider().getTextureLocation(animatable));
	}

	@Override
	public void renderEarly(BuyStationTileEntity animatableTile, MatrixStack matrixStack, float ticks, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks)
	{
		List<ItemStack> items = animatableTile.getDisplayItems();
		int i = 0;
		for (ItemStack itemStack : items)
		{
			if (!itemStack.func_190926_b())
				renderItem(matrixStack, renderTypeBuffer, packedLightIn, packedOverlayIn, itemStack, SHELF_HEIGHTS[i++]);
		}

		// Items are drawn first, in the stack state the base renderer hands in, and the model
		// itself is rendered afterwards.
		super.renderEarly(animatableTile, matrixStack, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
	}

	/**
	 * Draws one stack at height y with the ground-item camera transform at half size, inside its
	 * own push/pop so the caller's stack is left unchanged.
	 */
	private void renderItem(MatrixStack matrixStack, IRenderTypeBuffer renderTypeBuffer, int packedLightIn, int packedOverlayIn, ItemStack item, float y)
	{
		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(0.0D, y, 0.0D);
		matrixStack.func_227862_a_(0.5F, 0.5F, 0.5F);
		Minecraft mc = Minecraft.func_71410_x();
		ItemRenderer itemRenderer = mc.func_175599_af();
		IBakedModel ibakedmodel = itemRenderer.func_184393_a(item, null, null);
		ibakedmodel = ForgeHooksClient.handleCameraTransforms(matrixStack, ibakedmodel, ItemCameraTransforms.TransformType.GROUND, false);
		// Shifts back by half a unit so the item model, which spans 0 to 1, is centred on the
		// translated point.
		matrixStack.func_227861_a_(-0.5D, -0.5D, -0.5D);
		// Items whose model asks for a built-in renderer are drawn by the item's own tile-entity
		// renderer; all others go through baked quads with the stack's glint flag.
		if (ibakedmodel.func_188618_c())
		{
			item.func_77973_b().getItemStackTileEntityRenderer().func_239207_a_(item, ItemCameraTransforms.TransformType.GROUND, matrixStack, renderTypeBuffer, packedLightIn, packedOverlayIn);
		}
		else
		{
			RenderType renderType = RenderType.func_228643_e_();
			IVertexBuilder ivertexbuilder = ItemRenderer.func_229113_a_(renderTypeBuffer, renderType, true, item.func_77962_s());
			itemRenderer.func_229114_a_(ibakedmodel, item, packedLightIn, packedOverlayIn, matrixStack, ivertexbuilder);
		}
		matrixStack.func_227865_b_();
	}
}
