/*
 * Draws a chest block entity according to its item tier: tiers 0 and 1 go through a vanilla chest
 * renderer, tier 5 through a chest renderer with a fixed material, and any other tier through the
 * GeckoLib model. For the two chest paths, render first steps and clamps the tile's openingTick.
 * It then hands the tile to the inner renderer, whose model-drawing override turns the lid by that
 * value. One instance of each inner renderer is shared by all tiles.
 */
package com.evravan.nightmarecraft.deathmatch.client.renderer.block;

import com.evravan.nightmarecraft.deathmatch.client.model.block.DMChestModel;
import com.evravan.nightmarecraft.deathmatch.tileentity.DMChestTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.tileentity.ChestTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.state.properties.ChestType;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class DMChestRenderer extends GeoBlockRenderer<DMChestTileEntity> {
    private EnderChestRenderer enderchest;
    private VanillaChestRenderer vanillachest;

    public DMChestRenderer(TileEntityRendererDispatcher dispatcher) {
        super(dispatcher, new DMChestModel());
        enderchest = new EnderChestRenderer(dispatcher);
        vanillachest = new VanillaChestRenderer(dispatcher);
    }

    @Override
    public void render(DMChestTileEntity tile, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {

        if(tile.getItemTier() == 1 || tile.getItemTier() == 0) {
            updateOpeningTick(tile, partialTicks);
            // This must come before the draw call, because the override below reads openingTick
            // from whichever tile was set last.
            vanillachest.setTile(tile);
            vanillachest.func_225616_a_(tile, partialTicks, stack, bufferIn, packedLightIn, 655360);
        }
        else if(tile.getItemTier() == 5) {
            updateOpeningTick(tile, partialTicks);
            enderchest.setTile(tile);
            enderchest.func_225616_a_(tile, partialTicks, stack, bufferIn, packedLightIn, 655360);
        }
        else {
            // Tiers 2, 3 and 4, and any other value, use the GeckoLib model.
            super.render(tile, partialTicks, stack, bufferIn, packedLightIn);
        }
    }

    /**
     * Passes a step of +0.025 while the tile is opening, or -0.025 otherwise, to the tile together
     * with partialTicks. It then clamps the field to the range 0 to π/4.
     */
    private void updateOpeningTick(DMChestTileEntity tile, float partialTicks) {
        float steps = 0.025f;

        if (tile.isOpening()) {

            tile.openingTick(steps, partialTicks);
            // The cap is π/4, about 0.785. The renderers negate this value, so the lid turns at
            // most 45 degrees.
            tile.openingTick = (float) Math.min(tile.openingTick, 0.785398163397448279);
        } else {
            tile.openingTick(-steps, partialTicks);
            tile.openingTick = Math.max(tile.openingTick, 0);
        }
    }

    private class EnderChestRenderer extends ChestTileEntityRenderer<DMChestTileEntity> {

        private DMChestTileEntity tile;

        public EnderChestRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
            super(rendererDispatcherIn);

        }

        public void setTile(DMChestTileEntity tile) {
            this.tile = tile;
        }

        @Override
        protected RenderMaterial getMaterial(DMChestTileEntity tileEntity, ChestType chestType) {
            // Returns one fixed material whatever chestType is.
            return Atlases.field_228761_t_;
        }

        /**
         * Ignores lidAngle and turns the lid by the negated openingTick of the tile set through
         * setTile. The latch copies that rotation so both swing together, and then all three parts
         * are drawn.
         */
        public void func_228871_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, ModelRenderer chestLid, ModelRenderer chestLatch, ModelRenderer chestBottom, float lidAngle, int combinedLightIn, int combinedOverlayIn) {
            chestLid.field_78795_f = -tile.openingTick;
            chestLatch.field_78795_f = chestLid.field_78795_f;
            chestLid.func_228308_a_(matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
            chestLatch.func_228308_a_(matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
            chestBottom.func_228308_a_(matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
        }
    }

    /**
     * Serves tiers 0 and 1. It keeps the inherited material and turns the lid the same way as the
     * inner class above.
     */
    private class VanillaChestRenderer extends ChestTileEntityRenderer<DMChestTileEntity> {

        private DMChestTileEntity tile;

        public VanillaChestRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
            super(rendererDispatcherIn);
        }

        public void setTile(DMChestTileEntity tile) {
            this.tile = tile;
        }

        public void func_228871_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, ModelRenderer chestLid, ModelRenderer chestLatch, ModelRenderer chestBottom, float lidAngle, int combinedLightIn, int combinedOverlayIn) {
            chestLid.field_78795_f = -tile.openingTick;
            chestLatch.field_78795_f = chestLid.field_78795_f;
            chestLid.func_228308_a_(matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
            chestLatch.func_228308_a_(matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
            chestBottom.func_228308_a_(matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
        }
    }
}
