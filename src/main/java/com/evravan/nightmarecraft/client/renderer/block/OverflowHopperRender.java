/*
 * Draws a vanilla hopper model as this block entity's visual, laid on its side and aimed by the
 * block's FACING property. Two nested pushes hold a 90 degree turn about x, then a turn about z by
 * the facing's horizontal angle and a translation picked per direction; the two pops at the end
 * must stay matched with them.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.tileentities.OverflowHopperTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HopperBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3f;

public class OverflowHopperRender extends TileEntityRenderer<OverflowHopperTileEntity>
{
	public OverflowHopperRender(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn);
	}

	@Override
	public void func_225616_a_(OverflowHopperTileEntity tileEntityIn, float partialTicks, MatrixStack matrixStackIn,
			IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn)
	{
		Direction dir = tileEntityIn.func_195044_w().func_177229_b(RotatableBlock.FACING);
		
		matrixStackIn.func_227860_a_();
		
		matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90F)); // Rotate on x.
		matrixStackIn.func_227860_a_();
		matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(dir.func_185119_l())); // Rotate on z.
		
		// Each facing gets its own offset after the rotations; any facing other than SOUTH, NORTH
		// or WEST, EAST included, falls to the last branch.
		if (dir == Direction.SOUTH)
		{
			matrixStackIn.func_227861_a_(0.0F, 0.0F, -1.0F);
		}
		else if (dir == Direction.NORTH)
		{
			matrixStackIn.func_227861_a_(-1.0F, -1.0F, -1.0F);
	
		}
		else if (dir == Direction.WEST)
		{
			matrixStackIn.func_227861_a_(0.0F, -1.0F, -1.0F);
		}
		else
		{
			matrixStackIn.func_227861_a_(-1.0F, 0.0F, -1.0F);
		}
		
		// Hopper state with its spout set to SOUTH; the aim on screen comes from the matrix turns,
		// not from this property.
		BlockState state = Blocks.field_150438_bZ.func_176223_P().func_206870_a(HopperBlock.field_176430_a, Direction.SOUTH);
		
		Minecraft.func_71410_x().func_175602_ab().func_228791_a_(state, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
		
		matrixStackIn.func_227865_b_();
		matrixStackIn.func_227865_b_();
	}
}
