/*
 * Draws the composter's block entity through GeckoLib's block renderer with a model supplied by
 * the caller, lowering the whole model by 0.01 block on y. The shift sits inside its own push and
 * pop, so it affects only this draw and the stack is left as it was for whatever renders next.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.client.model.block.MechanicalComposterModel;
import com.evravan.nightmarecraft.tileentities.GeoBlockEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class MechanicalComposterRenderer extends GeoBlockRenderer<GeoBlockEntity> {

	public MechanicalComposterRenderer(TileEntityRendererDispatcher rendererDispatcherIn, MechanicalComposterModel modelProvider) {
        super(rendererDispatcherIn, modelProvider);
	}
	
	@Override
    public void render(GeoBlockEntity tile, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
		stack.func_227860_a_();
		stack.func_227861_a_(0.0, -0.01F, 0.0);
		super.render(tile, partialTicks, stack, bufferIn, packedLightIn);
		stack.func_227865_b_();
	}
}
