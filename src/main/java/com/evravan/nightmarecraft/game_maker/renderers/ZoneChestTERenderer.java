/*
 * GeckoLib renderer for placed zone chests that animates the lid like a vanilla chest and shows
 * the chest's zone id blocks above it to a living player who can edit. renderEarly turns the
 * chest's lid openness at the current partial tick into an angle kept in a field.
 * renderRecursively applies that angle to the two lid bones. renderLate draws the zone id blocks
 * and then hands over to GeckoLib's own late pass. Because one field serves every chest, the code
 * relies on renderEarly running before the bone pass of the same chest.
 */
package com.evravan.nightmarecraft.game_maker.renderers;

import com.evravan.nightmarecraft.game_maker.ZoneChestTileEntity;
import com.evravan.nightmarecraft.game_maker.capabilities.IZoneEntity;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.evravan.nightmarecraft.game_maker.models.ZoneChestModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.List;
import java.util.ListIterator;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ChestBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntityMerger;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.common.util.LazyOptional;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class ZoneChestTERenderer extends GeoBlockRenderer<ZoneChestTileEntity> {
    private BlockRendererDispatcher blockRenderer = Minecraft.func_71410_x().func_175602_ab();
    /**
     * Lid angle in radians, from 0 when closed to pi/2 when fully open; it is overwritten for each
     * chest in renderEarly and read while that chest's bones are rendered.
     */
    private float lidAngle = 0;

    public ZoneChestTERenderer(TileEntityRendererDispatcher dispatcher) {
        super(dispatcher, new ZoneChestModel());
    }

    @Override
    public void renderEarly(ZoneChestTileEntity animatable, MatrixStack stackIn, float ticks,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn,
            float red, float green, float blue, float partialTicks) {

        TileEntityMerger.ICallbackWrapper<? extends ChestTileEntity> callbackWrapper = TileEntityMerger.ICallback::func_225537_b_;
        // Openness comes from the vanilla chest lid callback, interpolated by partialTicks.
        this.lidAngle = callbackWrapper.apply(ChestBlock.func_226917_a_(animatable)).get(partialTicks);
        this.lidAngle = 1.0f - this.lidAngle;
        // Applies the curve 1 - (1 - p)^3: for p = 0.5, 1 - 0.5 = 0.5, cubed is 0.125, giving
        // 0.875 of the swing, so the lid moves fast at first and slows near the end.
        this.lidAngle = 1.0f - this.lidAngle * this.lidAngle * this.lidAngle;
        // Converts to radians: 0.875 becomes about 1.374, and a fully open lid reaches pi/2, a
        // quarter turn.
        this.lidAngle *= (float) Math.PI / 2f;

        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn,
                red, green, blue, partialTicks);
    }

    @Override
    public void renderLate(ZoneChestTileEntity tileEntity, MatrixStack matrixStack, float ticks,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn,
            float red, float green, float blue, float partialTicks) {

        IBlockDisplayReader world = tileEntity.func_145831_w();

        // Only render the zone id blocks when the world is loaded.
        if (world != null) {
            Minecraft mc = Minecraft.func_71410_x();

            // Only render for a living player with editing rights.
            if (mc == null || mc.field_71439_g == null || !mc.field_71439_g.func_70089_S() || !mc.field_71439_g.func_195070_dx()) {
                // Returning here also skips the superclass renderLate call at the end of this
                // method.
                return;
            }

            BlockPos blockpos = tileEntity.func_174877_v();

            LazyOptional<IZoneEntity> zoneCap = tileEntity.getCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY);
            IZoneEntity zoneEntity = zoneCap.orElseGet(() -> null);

            if (zoneEntity != null) {
                List<Block> zoneId = zoneEntity.getZoneId();

                ListIterator<Block> iter = zoneId.listIterator();
                // TODO: Find position based on bones in model.
                double yOffset = 0.75;
                float scale = 0.25f;

                while (iter.hasNext()) {
                    Block block = iter.next();

                    // Null entries and air are skipped without raising the height, so they leave
                    // no empty slot in the stack.
                    if (block != null && block != Blocks.field_150350_a) {

                        BlockState state = block.func_176223_P();

                        if (state != null) {
                            // Push Matrix
                            matrixStack.func_227860_a_();
                            matrixStack.func_227861_a_(0.0, yOffset + (tileEntity.getTier() * 0.25), 0.0);

                            // Rotate and scale matrix.
                            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-45));
                            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(45));
                            matrixStack.func_227862_a_(scale, scale, scale);

                            // Each id block is drawn in every layer its state allows, with a fresh
                            // Random each time, not only in the solid layer.
                            for (RenderType renderType : RenderType.func_228661_n_()) {
                                if (RenderTypeLookup.canRenderInLayer(state, renderType)) {
                                    this.blockRenderer.func_175019_b().renderModel(world,
                                            this.blockRenderer.func_184389_a(state), state, blockpos, matrixStack,
                                            renderTypeBuffer.getBuffer(renderType), false, new Random(),
                                            state.func_209533_a(blockpos), packedOverlayIn, null);
                                }
                            }

                            // Pop Matrix
                            matrixStack.func_227865_b_();

                            yOffset = yOffset + 0.5;
                        }
                    }
                }
            }
        }

        // GeckoLib's late pass gets a buffer fetched again for the chest's texture render type,
        // not the bufferIn passed in, after the zone-block draws above have asked for other
        // buffers from the same source.
        super.renderLate(tileEntity, matrixStack, ticks, renderTypeBuffer,
                renderTypeBuffer.getBuffer(RenderType.func_228638_b_(getTextureLocation(tileEntity))), packedLightIn,
                packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn,
            int packedOverlayIn, float red, float green, float blue, float alpha) {

        // Only bones named bone and bone4 follow the lid angle, so renaming them in the geometry
        // files would stop the lid moving. The rotation is set before super so the bone is drawn
        // with it.
        if (bone.name.equals("bone") || bone.name.equals("bone4")) {
            bone.setRotationX(this.lidAngle);
        }

        super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
