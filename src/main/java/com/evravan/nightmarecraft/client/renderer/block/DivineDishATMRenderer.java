/*
 * Renders the divine dish ATM as an animated model with a floating board: one row per accepted
 * item, each showing the item icon and its synced count. render draws only for the lower half of
 * the two-block structure and calls renderText before the base model render. renderText computes
 * one height per Acceptables entry, and renderLign draws the icon and the centred text for that
 * row.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.DivineDishATMBlock;
import com.evravan.nightmarecraft.client.gui.screen.inventory.DivineDishATMScreen;
import com.evravan.nightmarecraft.client.model.block.GeoBlockModel;
import com.evravan.nightmarecraft.tileentities.DivineDishATMTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.text.StringTextComponent;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public class DivineDishATMRenderer extends GeoBlockEntityRenderer<DivineDishATMTileEntity>
{
	public DivineDishATMRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new GeoBlockModel<DivineDishATMTileEntity>());
	}
	
	@Override
	public void render(GeoModel model, DivineDishATMTileEntity animatable, float partialTicks, RenderType type, MatrixStack matrixStackIn, @Nullable IRenderTypeBuffer renderTypeBuffer, @Nullable IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha)
	{
		// The upper half's tile draws nothing, so the tall model and its text appear once rather
		// than twice.
		if(animatable.func_195044_w().func_177229_b(DivineDishATMBlock.HALF) == DoubleBlockHalf.LOWER) {
			renderText(matrixStackIn, renderTypeBuffer, animatable, packedLightIn, packedOverlayIn);

			super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
		}
	}
	
	@Override
	public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha)
	{
		// Delegates unchanged to the base bone rendering.
		super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}
	

	private void renderText(MatrixStack stack, IRenderTypeBuffer bufferType, DivineDishATMTileEntity tile, int packedLightIn, int packedOverlayIn) {
		// Resets the shared render colour to opaque white so the text is not tinted by earlier
		// state.
		RenderSystem.color4f(1f, 1f, 1f, 1f);
		float yStep = 0.075f;

		for (DivineDishATMTileEntity.Acceptables accepte : DivineDishATMTileEntity.Acceptables.values()) {
			int index = accepte.getIndex();
			String count = DivineDishATMScreen.CollectButton.toDisplayCount(tile.getToSync().func_221476_a(index));

			// Rows climb by yStep from 1.44 according to the entry's index, so index 2 sits at
			// 1.44 + 2 × 0.075 = 1.59; the count is read from the tile's synced values at the same
			// index.
			renderLign(stack, bufferType, packedLightIn, packedOverlayIn, accepte.getOutputStack(), count, 1.44f + index * yStep);
		}
	}

	private void renderLign(MatrixStack stack, IRenderTypeBuffer bufferType, int packedLightIn, int packedOverlayIn, ItemStack item, String txt, float posY) {
		FontRenderer fontRenderer = this.field_228858_b_.func_147548_a();
		ItemRenderer itemRenderer = Minecraft.func_71410_x().func_175599_af();

		// The outer push holds the row offset; the inner push below confines the icon's offset and
		// scale, so the text starts again from the row origin.
		stack.func_227860_a_();
		stack.func_227861_a_(-0.05D, posY, -0.28);

		float scale = 0.005f;
		float size = fontRenderer.func_238420_b_().func_238350_a_(txt);

		stack.func_227860_a_();
		stack.func_227861_a_(0.125D, -0.0175D, 0.0D);
		// The icon sits to the side of the text at a twentieth of its normal size.
		stack.func_227862_a_(0.05F, 0.05F, 0.05F);
		
		itemRenderer.func_229110_a_(item, ItemCameraTransforms.TransformType.FIXED, packedLightIn, 250000000, stack, bufferType);
		stack.func_227865_b_();

		// Turns the text by 180 degrees and scales it to 0.005 so font pixels match the block's
		// scale.
		stack.func_227863_a_(Vector3f.field_229182_e_.func_229187_a_(180));
		stack.func_227862_a_(scale, scale, scale);

		IReorderingProcessor irp = new StringTextComponent(txt).func_241878_f();

		// Drawn at -size / 2 so the text is centred on the row: a 40-pixel string starts at -20.
		// It is white, has no shadow and uses the row's light.
		fontRenderer.func_238416_a_(irp, -size / 2f, 0, 0xffffff, false, stack.func_227866_c_().func_227870_a_(), bufferType, false, 0, packedLightIn);

		stack.func_227865_b_();

	}
}
