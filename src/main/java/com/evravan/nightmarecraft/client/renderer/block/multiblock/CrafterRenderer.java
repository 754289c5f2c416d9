/*
 * Draws the crafter's multiblock GeckoLib model together with the stack in its OUTPUT_GHOST slot,
 * which floats above the structure and is turned to the block's facing. The item is drawn inside
 * its own matrix push and pop, so its offsets and rotation do not carry over to the model. The
 * model is then shifted four blocks against the facing before the base renderer draws it.
 */
package com.evravan.nightmarecraft.client.renderer.block.multiblock;

import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.client.model.block.multiblock.CrafterModel;
import com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterMasterTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class CrafterRenderer extends GeoBlockRenderer<CrafterMasterTileEntity> {
    
    public CrafterRenderer (TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn, new CrafterModel());
    }
    
    @Override
    public void render(CrafterMasterTileEntity tile, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer bufferIn, int packedLightIn) {
        Direction dir = tile.func_195044_w().func_177229_b(RotatableBlock.FACING);
        // Draw the ghost output item above the crafter
        stack.func_227860_a_();
        // Half a block minus half the facing offset. Facing north (z -1) gives x 0.5 and z 1.0;
        // facing east (x 1) gives x 0.0 and z 0.5.
        stack.func_227861_a_(0.5 - (dir.func_82601_c())* 0.5f, 3.45D, 0.5 - (dir.func_82599_e()) * 0.5f);
        // Turned about the vertical axis by the facing's horizontal angle in degrees, so the item
        // faces the same way as the block.
        stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(dir.func_185119_l()));
        Minecraft.func_71410_x().func_175599_af().func_229110_a_(tile.func_70301_a(CrafterMasterTileEntity.OUTPUT_GHOST), ItemCameraTransforms.TransformType.FIXED, packedLightIn, 250000000, stack, bufferIn);
        // Popping restores the matrix, so the shift below applies only to the model.
        stack.func_227865_b_();
        
        // Facing east moves the model to x -4, facing south to z -4.
        int radius = -4;
        stack.func_227861_a_(dir.func_82601_c() * radius, 0, dir.func_82599_e() * radius);

        super.render(tile, partialTicks, stack, bufferIn, packedLightIn);
    }
    
    @Override
    public RenderType getRenderType(CrafterMasterTileEntity animatable, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
            ResourceLocation textureLocation) {
        // The texture comes from the model provider; the textureLocation argument is not used.
        return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
