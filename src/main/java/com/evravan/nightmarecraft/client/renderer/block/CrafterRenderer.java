/*
 * Renders the crafter master tile entity in two steps. First it draws the item in the entity's
 * output-ghost slot above the structure, turned to match the block's facing. Then it shifts the
 * matrix stack four blocks against the facing and hands off to the GeckoLib renderer, which draws
 * the block model at that shifted spot.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.client.model.block.CrafterModel;
import com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterMasterTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class CrafterRenderer extends GeoBlockRenderer<CrafterMasterTileEntity> {
    public CrafterRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn, new CrafterModel());
    }

    @Override
    public void render(CrafterMasterTileEntity tile, float partialTicks, MatrixStack stack,
                       IRenderTypeBuffer bufferIn, int packedLightIn) {

        // Ghost output item floating above the structure
        Direction dir = tile.func_195044_w().func_177229_b(RotatableBlock.FACING);
        // Pushing a pose keeps the ghost item's translate and rotate out of the model render that
        // follows.
        stack.func_227860_a_();
        // Half a block is moved back against the facing. For a facing with x offset 1 and z offset
        // 0, this lands at (0, 3.45, 0.5) within the block.
        stack.func_227861_a_(
                0.5 - dir.func_82601_c() * .5f,
                3.45,
                0.5 - dir.func_82599_e() * .5f
        );
        // Turns the item about the vertical axis by the facing's horizontal angle, so it follows
        // the block's rotation.
        stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(dir.func_185119_l()));
        Minecraft.func_71410_x().func_175599_af().func_229110_a_(tile.func_70301_a(CrafterMasterTileEntity.OUTPUT_GHOST), ItemCameraTransforms.TransformType.FIXED, packedLightIn, 250000000, stack, bufferIn);
        stack.func_227865_b_();

        // This translate comes after the pop, so it stays on the stack for super.render. For an x
        // offset of 1 the model moves by (-4, 0, 0).
        int radius = -4;
        stack.func_227861_a_(dir.func_82601_c()*radius,0,dir.func_82599_e()*radius);

        super.render(tile, partialTicks, stack, bufferIn, packedLightIn);
    }
}
