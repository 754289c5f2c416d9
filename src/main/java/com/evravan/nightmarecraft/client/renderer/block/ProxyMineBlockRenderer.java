/*
 * Renders the proxy mine's block entity through GeckoLib with ProxyMineModel, turning the model in
 * renderEarly to match the block's DirectionalBlock facing. Every facing gets a -90 degree turn
 * about x: side facings are first shifted up half a block and along z by half, DOWN is shifted one
 * block along z, and UP is only turned. The changes go onto the stack passed in before
 * super.renderEarly runs.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.client.model.block.ProxyMineModel;
import com.evravan.nightmarecraft.tileentities.ProxyMineTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class ProxyMineBlockRenderer extends GeoBlockRenderer<ProxyMineTileEntity> {
	public ProxyMineBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn, new ProxyMineModel());
	}
	
    @Override
    public void renderEarly(ProxyMineTileEntity animatable, MatrixStack stack, float ticks, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks)
    {
    	BlockState blockState = animatable.func_195044_w();
    	Direction dir = blockState.func_177229_b(DirectionalBlock.field_176387_N);
    	
    	// Orient the model according to the block's facing.
    	if(dir != Direction.UP && dir != Direction.DOWN) {
    		// All four side facings share this one offset and rotation; NORTH, SOUTH, EAST and
    		// WEST are not told apart.
    		stack.func_227861_a_(0.0F, 0.5F, 0.5F);
    		stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-90F));
    	}
    	else {
    		if(dir == Direction.UP) {
    			stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-90F));
    		}
    		else if(dir == Direction.DOWN) {
    			stack.func_227861_a_(0.0F, 0.0F, 1.0F);
    			stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-90F));
    		}
    	}
    	
    	super.renderEarly(animatable, stack, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

}
