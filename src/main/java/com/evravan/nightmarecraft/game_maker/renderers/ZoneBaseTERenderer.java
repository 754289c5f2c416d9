/*
 * Client renderer for zone tile entities that draws nothing unless the local player is alive and
 * allowed to edit. For such a player it walks every block render layer. In each layer it draws the
 * block's own model when the state's render type is INVISIBLE, so an otherwise hidden block shows
 * up for editors. During the solid layer it also stacks small tilted copies of the zone id blocks,
 * read from the entity's zone capability, above the block. All drawing happens inside one pushed
 * matrix that is popped at the end, and the Forge render layer is reset after the loop.
 */
package com.evravan.nightmarecraft.game_maker.renderers;

import com.evravan.nightmarecraft.game_maker.capabilities.IZoneEntity;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;
import java.util.ListIterator;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.util.LazyOptional;

public class ZoneBaseTERenderer extends TileEntityRenderer<TileEntity> {
    /**
     * The dispatcher and random are shared by every render call on this renderer instance; the
     * random is only passed through to model rendering.
     */
    private BlockRendererDispatcher blockRenderer = Minecraft.func_71410_x().func_175602_ab();
    private Random random = new Random();

    public ZoneBaseTERenderer(TileEntityRendererDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public void func_225616_a_(TileEntity tileEntityIn, float partialTicks, MatrixStack matrixStackIn,
            IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn) {

        IBlockDisplayReader world = tileEntityIn.func_145831_w();

        // Return if world is null.
        if (world == null) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();

        // Only render for a living player with editing rights.
        if (mc != null && mc.field_71439_g != null && mc.field_71439_g.func_70089_S() && mc.field_71439_g.func_195070_dx()) {
            BlockPos blockpos = tileEntityIn.func_174877_v();

            BlockState blockstate = tileEntityIn.func_195044_w();

            // Push matrix.
            matrixStackIn.func_227860_a_();

            // The layer loop drives both passes: the block model may be drawn in several layers,
            // whereas the zone id stack is tied to the solid layer so it is drawn once per call.
            for (RenderType renderType : RenderType.func_228661_n_()) {
                // Render actual block itself.
                if (blockstate.func_185901_i() == BlockRenderType.INVISIBLE
                        && RenderTypeLookup.canRenderInLayer(blockstate, renderType)) {
                    // Sets the Forge layer so that layer-aware models emit the quads for this
                    // layer; it is cleared once the loop ends.
                    ForgeHooksClient.setRenderLayer(renderType);

                    this.blockRenderer.func_175019_b().renderModel(world, this.blockRenderer.func_184389_a(blockstate),
                            blockstate, blockpos, matrixStackIn, bufferIn.getBuffer(renderType), false, this.random,
                            blockstate.func_209533_a(blockpos), combinedOverlayIn, null);
                }

                // Render the zone id blocks once, during the solid layer.
                if (renderType == RenderType.func_228639_c_()) {
                    LazyOptional<IZoneEntity> zoneCap = tileEntityIn
                            .getCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY);
                    // A missing capability becomes null here, which skips the zone id stack.
                    IZoneEntity zoneEntity = zoneCap.orElseGet(() -> null);

                    if (zoneEntity != null) {
                        List<Block> zoneId = zoneEntity.getZoneId();
                        if (!zoneId.isEmpty()) {
                            ListIterator<Block> iter = zoneId.listIterator();
                            // The first id block sits one block above the tile entity and each
                            // later one half a block higher, so three ids are drawn at heights
                            // 1.0, 1.5 and 2.0, centred at 0.5 on both horizontal axes.
                            double yOffset = 1;
                            float scale = 0.25f;

                            while (iter.hasNext()) {
                                Block block = iter.next();

                                // Push Matrix
                                matrixStackIn.func_227860_a_();
                                // The translation comes before the null check, but the pop below
                                // runs on every pass, so pushes and pops stay balanced.
                                matrixStackIn.func_227861_a_(0.5, yOffset, 0.5);

                                BlockState state = block.func_176223_P();

                                if (state != null) {
                                    // Rotate and scale matrix.
                                    matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-45));
                                    matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(45));
                                    // Rotation comes before scaling, so the quarter-size block
                                    // turns about the translated point.
                                    matrixStackIn.func_227862_a_(scale, scale, scale);

                                    // Id blocks are drawn into the solid-layer buffer, whatever
                                    // layer their own model would use.
                                    this.blockRenderer.func_175019_b().renderModel(world,
                                            this.blockRenderer.func_184389_a(state), state, blockpos, matrixStackIn,
                                            bufferIn.getBuffer(renderType), false, this.random,
                                            state.func_209533_a(blockpos), combinedOverlayIn,
                                            null);
                                }

                                // Pop Matrix
                                matrixStackIn.func_227865_b_();

                                yOffset = yOffset + 0.5;
                            }
                        }
                    }
                }
            }

            // Cleared after all layers so rendering that follows is not left on the last layer set
            // here.
            ForgeHooksClient.setRenderLayer(null);

            // Pop matrix to previous version.
            matrixStackIn.func_227865_b_();
        }
    }
}
