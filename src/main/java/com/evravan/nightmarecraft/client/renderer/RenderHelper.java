/*
 * Draws client-side overlays into the world and GUI: crossed laser beams, a scrolling force-field
 * wall around a rectangle, block outlines, floating text labels, anti-grief region boxes with
 * property lists, colour gradients and double-sided textured quads, plus a stand-alone frame loop.
 * Most methods take a MatrixStack or Matrix4f and either write vertices into a builder the caller
 * supplies, or fill the Tessellator's shared BufferBuilder and upload it themselves. World-space
 * positions are shifted by the camera position, taken from the game renderer's active camera, so
 * geometry lands relative to the viewer. renderAGRegions is the entry point for regions: it hands
 * each visible region to the renderRegion overloads, which box it through AreaRenderer and label
 * it through drawText. Every matrix push in these methods is matched by a pop before the method
 * returns.
 */
package com.evravan.nightmarecraft.client.renderer;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefDisplayInfo;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.client.AreaRenderer;
import com.evravan.nightmarecraft.items.AntiGriefRegionWandItem;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.awt.Color;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldVertexBufferUploader;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.profiler.IProfiler;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.border.BorderStatus;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.hooks.BasicEventHooks;
import org.lwjgl.opengl.GL11;

public class RenderHelper {
    /**
     * The static initializers below dereference the client instance, so this class can only be
     * initialized once that instance exists; all later calls share these cached references.
     */
    private static final Minecraft mc = Minecraft.func_71410_x();
    private static final Function<ResourceLocation, TextureAtlasSprite> blocksSpritesGetter = mc.func_228015_a_(AtlasTexture.field_110575_b);
    private static final FontRenderer fontRenderer = mc.field_71466_p;
    private static final MainWindow mainWindow = mc.func_228018_at_();
    private static final Framebuffer framebuffer = mc.func_147110_a();
    private static final IProfiler profiler = mc.func_213239_aq();
    private static final ResourceLocation FORCEFIELD_TEXTURES = new ResourceLocation("minecraft:textures/misc/forcefield.png");
    public static final AtomicInteger CUBE_COUNT = new AtomicInteger(0);
    public static final AtomicInteger VERTEX_COUNT = new AtomicInteger(0);
    /**
     * A render-state blending mode: its setup enables blending with the default blend function,
     * and its teardown disables blending again.
     */
    public static final RenderState.TransparencyState DEFAULT_TRANSPARENCY = new RenderState.TransparencyState("default", () -> {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
    }, () -> RenderSystem.disableBlend());

    /**
     * Builds an immediate buffer over the Tessellator's shared BufferBuilder and resets the colour
     * to opaque white. It hands the current pose matrix and a builder for renderType to the
     * consumer, then finishes the batch, which draws what was written. The consumer should only
     * add vertices, because drawing happens after it returns.
     */
    public static void withRenderType(RenderType.Type renderType, MatrixStack matrixStack, BiConsumer<Matrix4f, IVertexBuilder> renderConsumer) {
        Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
        IRenderTypeBuffer.Impl buffer = IRenderTypeBuffer.func_228455_a_(Tessellator.func_178181_a().func_178180_c());
        RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        IVertexBuilder builder = buffer.getBuffer(renderType);
        renderConsumer.accept(matrix, builder);
        buffer.func_228461_a_();
    }

    /**
     * Writes one vertex: the position transformed by matrix4, the colour with a fixed opaque alpha
     * of 255, then the two int arguments, and ends the vertex.
     */
    public static void createVertex(IVertexBuilder vertex, Matrix4f matrix4, float posX, float posY, float posZ, int colorX, int colorY, int colorZ, int overlay, int light) {
        vertex.func_227888_a_(matrix4, posX, posY, posZ).func_225586_a_(colorX, colorY, colorZ, 255).func_225585_a_(overlay, light).func_181675_d();
    }

    /**
     * Draws two flat beams of the given colours, crossing at the offset point and spinning with
     * tick. The outer push and pop keep the translation out of the caller's stack, and the inner
     * pairs keep each beam's rotation separate.
     */
    public static void createLaser(MatrixStack matrixStackIn, IRenderTypeBuffer renderTypeBuffer, Vector3f offset, Color main, Color second, float thick, float size, int tick, int packedLightIn, int packedOverlayIn) {
        matrixStackIn.func_227860_a_();
        matrixStackIn.func_227861_a_(offset.func_195899_a(), offset.func_195900_b(), offset.func_195902_c());
        // The rotation is in radians and grows by 10 per tick; at tick 3 the first beam is turned
        // 30 radians.
        float speed = 10.0F;
        matrixStackIn.func_227860_a_();
        matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_(tick * speed));
        createBeam(matrixStackIn, renderTypeBuffer, thick, size, main, packedLightIn, packedOverlayIn);
        matrixStackIn.func_227865_b_();
        matrixStackIn.func_227860_a_();
        // Adding a quarter turn (π/2) keeps the second beam perpendicular to the first, so the
        // pair looks like a cross from any side.
        matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_((float) (tick * speed + Math.PI / 2)));
        createBeam(matrixStackIn, renderTypeBuffer, thick, size, second, packedLightIn, packedOverlayIn);
        matrixStackIn.func_227865_b_();
        matrixStackIn.func_227865_b_();
    }

    /**
     * Emits a flat strip in the local x = 0 plane, spanning y from -thick to thick and z from 0 to
     * size. Each quad is written once in one vertex order and once reversed, so it can be seen
     * from both sides.
     */
    public static void createBeam(MatrixStack matrixStackIn, IRenderTypeBuffer renderTypeBuffer, float thick, float size, Color color, int packedLightIn, int packedOverlayIn) {
        IVertexBuilder builder = renderTypeBuffer.getBuffer(RenderType.func_228657_l_());
        Matrix4f matrix4 = matrixStackIn.func_227866_c_().func_227870_a_();

        // This scale changes the current entry in place, and matrix4 refers to that same matrix,
        // so the beam extends toward negative local z. In createLaser the surrounding pop throws
        // the flip away.
        matrixStackIn.func_227862_a_(1.0F, 1.0F, -1.0F);
        matrixStackIn.func_227860_a_();
        createVertex(builder, matrix4, 0.0F, thick, 0.0F, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, -thick, 0.0F, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, -thick, size, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, thick, size, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        // These four vertices repeat the quad above in reverse winding, which gives it a back
        // face.
        createVertex(builder, matrix4, 0.0F, thick, size, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, -thick, size, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, -thick, 0.0F, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, thick, 0.0F, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        matrixStackIn.func_227865_b_();
        matrixStackIn.func_227860_a_();
        createVertex(builder, matrix4, 0.0F, thick, 0.0F, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, -thick, 0.0F, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, -thick, size, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, thick, size, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, thick, size, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, -thick, size, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, -thick, 0.0F, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        createVertex(builder, matrix4, 0.0F, thick, 0.0F, color.getRed(), color.getGreen(), color.getBlue(), packedLightIn, packedOverlayIn);
        matrixStackIn.func_227865_b_();
    }

    public static void renderBorder(MatrixStack stack, float minX, float minZ, float maxX, float maxZ) {
        // Uses the colour of the stationary world-border state as the default wall colour.
        renderBorder(stack, minX, minZ, maxX, maxZ, BorderStatus.STATIONARY.func_177766_a());
    }

    /**
     * Draws four vertical walls, from y 0 to y 256, around the block rectangle between the two
     * corners, textured with the scrolling force-field image. Only walls within render distance of
     * the camera are drawn. It sets its own blend, depth, polygon-offset and cull state and
     * restores them at the end.
     */
    public static void renderBorder(MatrixStack stack, float minX, float minZ, float maxX, float maxZ, int color) {
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        // Converts the render-distance option from chunks to blocks: a distance of 12 gives 192.
        double renderRange = mc.field_71474_y.field_151451_c * 16;
        Vector3d cameraCenter = mc.field_71460_t.func_215316_n().func_216785_c();

        // Nothing to draw when the camera is farther than the render distance from every side
        if ((cameraCenter.field_72450_a < maxX - renderRange) && (cameraCenter.field_72450_a > minX + renderRange) && (cameraCenter.field_72449_c < maxZ - renderRange) && (cameraCenter.field_72449_c > minZ + renderRange)) {
            return;
        }

        // The corners may come in any order. Adding 1 to the maxima places the walls on the far
        // faces of the outermost blocks, so corners 0 and 50 give walls at 0 and 51.
        float x1 = Math.min(minX, maxX);
        float z1 = Math.min(minZ, maxZ);
        float x2 = Math.max(minX, maxX) + 1;
        float z2 = Math.max(minZ, maxZ) + 1;

        // This is 1 to the fourth power, so it evaluates to 1.0 and the wall colour is drawn at
        // full alpha.
        final double alpha = Math.pow(1.0d, 4);

        final double x = cameraCenter.field_72450_a;
        final double y = cameraCenter.field_72448_b;
        final double z = cameraCenter.field_72449_c;

        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);

        mc.func_110434_K().func_110577_a(FORCEFIELD_TEXTURES);
        // Depth writes follow the value returned by that static Minecraft check, and
        // depthMask(true) at the end restores them.
        RenderSystem.depthMask(Minecraft.func_238218_y_());
        RenderSystem.pushMatrix();
        RenderSystem.multMatrix(stack.func_227866_c_().func_227870_a_());

        // Unpacks an RGB int into 0..1 floats; for example, 0x20A0FF gives red 32/255 ≈ 0.125,
        // green 160/255 ≈ 0.627 and blue 1.0.
        float red = (float) ((color >> 16) & 0xFF) / 255f;
        float green = (float) ((color >> 8) & 0xFF) / 255f;
        float blue = (float) ((color) & 0xFF) / 255f;

        RenderSystem.color4f(red, green, blue, (float) alpha);

        // Negative polygon offset pulls the walls slightly toward the camera so they don't flicker
        // against block faces in the same plane.
        RenderSystem.polygonOffset(-3.0f, -3.0f);

        RenderSystem.enablePolygonOffset();

        RenderSystem.defaultAlphaFunc();
        RenderSystem.enableAlphaTest();
        RenderSystem.disableCull();

        // A phase that cycles from 0 to 1 every 3000 ms, added to all texture coordinates so the
        // pattern scrolls. At a clock reading of 4500 ms it is 1500/3000 = 0.5.
        float time3 = (Util.func_211177_b() % 3000L) / 3000.0F;
        float time4 = 0.0F;
        float time5 = 0.0F;
        float texHeight = 128.0F;

        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        double ran;

        // The segments along z are clipped both to the render window around the camera and to the
        // wall's extent. With the camera at z 100, range 192 and walls from 0 to 51, start is
        // max(-92, 0) = 0 and end is min(292, 51) = 51, giving 51 one-block segments.
        double start = Math.max((double) MathHelper.func_76128_c(z - renderRange), z1);
        double end = Math.min((double) MathHelper.func_76143_f(z + renderRange), z2);

        //Side X2
        if (x > x2 - renderRange) {
            // U advances 0.5 per one-block segment, so adjacent quads continue the texture without
            // a seam.
            float time2 = 0.0F;

            for (ran = start; ran < end; ran += 1d) {
                // The last segment may be shorter than a block. A leftover of 0.4 gives a quad 0.4
                // wide with a U span of 0.2, so the texture keeps the same density.
                double range2 = Math.min(1d, end - ran);
                float time = (float) range2 * 0.5f;
                addVertex(buffer, x, y, z, x2, 256, ran, time3 + time2, time3 + time4);
                addVertex(buffer, x, y, z, x2, 256, ran + range2, time3 + time + time2, time3 + time4);
                addVertex(buffer, x, y, z, x2, 0, ran + range2, time3 + time + time2, time3 + texHeight);
                addVertex(buffer, x, y, z, x2, 0, ran, time3 + time2, time3 + texHeight);
                time2 += 0.5f;
            }
        }

        //Side X1
        if (x < x1 + renderRange) {
            // Same as the X2 wall, on the near x face. Each wall is drawn only when the camera is
            // within render range of it.
            float time2 = 0.0F;

            for (ran = start; ran < end; ran += 1d) {
                double range2 = Math.min(1d, end - ran);
                float time = (float) range2 * 0.5f;
                addVertex(buffer, x, y, z, x1, 256, ran, time3 + time2, time3 + time4);
                addVertex(buffer, x, y, z, x1, 256, ran + range2, time3 + time + time2, time3 + time4);
                addVertex(buffer, x, y, z, x1, 0, ran + range2, time3 + time + time2, time3 + texHeight);
                addVertex(buffer, x, y, z, x1, 0, ran, time3 + time2, time3 + texHeight);
                time2 += 0.5f;
            }
        }

        // The walls on the z faces run along x, so the clipping window is recomputed from the
        // camera's x.
        start = Math.max((double) MathHelper.func_76128_c(x - renderRange), x1);
        end = Math.min((double) MathHelper.func_76143_f(x + renderRange), x2);

        //Side Z2
        if (z > z2 - renderRange) {
            float time2 = 0.0F;

            for (ran = start; ran < end; ran += 1d) {
                double range2 = Math.min(1d, end - ran);
                float time = (float) range2 * 0.5f;
                addVertex(buffer, x, y, z, ran, 256, z2, time3 + time2, time3 + time5);
                addVertex(buffer, x, y, z, ran + range2, 256, z2, time3 + time + time2, time3 + time5);
                addVertex(buffer, x, y, z, ran + range2, 0, z2, time3 + time + time2, time3 + texHeight);
                addVertex(buffer, x, y, z, ran, 0, z2, time3 + time2, time3 + texHeight);
                time2 += 0.5f;
            }
        }

        //Side Z1
        if (z < z1 + renderRange) {
            float time2 = 0.0F;

            for (ran = start; ran < end; ran += 1d) {
                double range2 = Math.min(1d, end - ran);
                float time = (float) range2 * 0.5f;
                addVertex(buffer, x, y, z, ran, 256, z1, time3 + time2, time3 + time5);
                addVertex(buffer, x, y, z, ran + range2, 256, z1, time3 + time + time2, time3 + time5);
                addVertex(buffer, x, y, z, ran + range2, 0, z1, time3 + time + time2, time3 + texHeight);
                addVertex(buffer, x, y, z, ran, 0, z1, time3 + time2, time3 + texHeight);
                time2 += 0.5f;
            }
        }

        // Ends the quad batch and uploads it. Four vertices were added for every segment of every
        // drawn wall, so the buffer holds only whole quads.
        buffer.func_178977_d();
        WorldVertexBufferUploader.func_181679_a(buffer);

        // Undoes the state set above. Alpha testing is switched off and then on again, so it ends
        // up enabled.
        RenderSystem.enableCull();
        RenderSystem.disableAlphaTest();

        RenderSystem.polygonOffset(0.0f, 0.0f);
        RenderSystem.disablePolygonOffset();

        RenderSystem.enableAlphaTest();
        RenderSystem.disableBlend();

        RenderSystem.popMatrix();
        RenderSystem.depthMask(true);
    }

    /**
     * Writes one position-texture vertex, converted from world coordinates to coordinates relative
     * to the camera by subtracting the camera position.
     */
    public static void addVertex(BufferBuilder bufferIn, double camX, double camY, double camZ, double xIn, int yIn, double zIn, float texU, float texV) {
        bufferIn.func_225582_a_(xIn - camX, yIn - camY, zIn - camZ).func_225583_a_(texU, texV).func_181675_d();
    }
    
    /**
     * Emits the 12 edges of the unit cube at pos in magenta, as pairs of vertices. The builder
     * must be of a type that reads each consecutive pair as one line.
     */
    public static void drawBoxHighlight(MatrixStack stack, IVertexBuilder builder, BlockPos pos) {
        stack.func_227860_a_();
        Matrix4f matrix4f = stack.func_227866_c_().func_227870_a_();
        int red = 255;
        int green = 0;
        int blue = 255;
        int alpha = 255;

        // 12 edges: 4 along each axis
        for (int i = 0; i < 12; ++i) {
            // i/4 picks the axis the edge runs along, and the two bits of j pick its offsets on
            // the other two axes. For i = 5: mode 1 and j = 1, so modulus is 1 and divide is 0,
            // giving the edge from (x, y+1, z) to (x+1, y+1, z).
            int mode = i / 4;
            int j = i % 4;
            float modulus = (float)(j % 2);
            float divide = (float)(j / 2);

            switch(mode) {
                case 0:
                    builder.func_227888_a_(matrix4f, (float) pos.func_177958_n() + modulus, (float) pos.func_177956_o() + divide, (float) pos.func_177952_p()).func_225586_a_(red, green, blue, alpha).func_181675_d();
                    builder.func_227888_a_(matrix4f, (float) pos.func_177958_n() + modulus, (float) pos.func_177956_o() + divide, (float) pos.func_177952_p() + 1).func_225586_a_(red, green, blue, alpha).func_181675_d();
                    break;
                case 1:
                    builder.func_227888_a_(matrix4f, (float) pos.func_177958_n(), (float) pos.func_177956_o() + modulus, (float) pos.func_177952_p() + divide).func_225586_a_(red, green, blue, alpha).func_181675_d();
                    builder.func_227888_a_(matrix4f, (float) pos.func_177958_n() + 1, (float) pos.func_177956_o() + modulus, (float) pos.func_177952_p() + divide).func_225586_a_(red, green, blue, alpha).func_181675_d();
                    break;
                case 2:
                    builder.func_227888_a_(matrix4f, (float) pos.func_177958_n() + divide, (float) pos.func_177956_o(), (float) pos.func_177952_p() + modulus).func_225586_a_(red, green, blue, alpha).func_181675_d();
                    builder.func_227888_a_(matrix4f, (float) pos.func_177958_n() + divide, (float) pos.func_177956_o() + 1, (float) pos.func_177952_p() + modulus).func_225586_a_(red, green, blue, alpha).func_181675_d();
            }
        }

        stack.func_227865_b_();
    }

    /**
     * Draws text centred over a world position, turned to face the camera.
     */
    public static void drawText(MatrixStack stack, String text, double x, double y, double z, float scale, int color) {
        stack.func_227860_a_();
        Vector3d cameraCenter = mc.field_71460_t.func_215316_n().func_216785_c();

        stack.func_227861_a_(x - cameraCenter.func_82615_a(), y - cameraCenter.func_82617_b(), z - cameraCenter.func_82616_c());
        // Rotates by the render dispatcher's camera orientation so the text plane faces the
        // viewer.
        stack.func_227863_a_(mc.func_175598_ae().func_229098_b_());
        stack.func_227862_a_(-scale, -scale, scale);

        // Shifting left by half the text width centres the line on the anchor point.
        fontRenderer.func_238405_a_(stack, text, -fontRenderer.func_78256_a(text) / 2f, 0, color);
        stack.func_227865_b_();
    }

    /**
     * Draws the wand's preview region, if there is one, followed by every saved region whose
     * visibility property matches the player's mode.
     */
    public static void renderAGRegions(RenderWorldLastEvent event) {
        MatrixStack stack = event.getMatrixStack();
        // True when either player-mode check holds; it decides whether VISIBLE_CREATIVE or VISIBLE
        // controls what is shown.
        boolean creative = mc.field_71439_g.func_184812_l_() || mc.field_71439_g.func_175149_v();

        AntiGriefDisplayInfo displayRegion = AntiGriefRegionWandItem.tempRegions.get(ClientHelper.getPlayerID());

        // The magenta preview appears only when the player holds the region wand, the wand's
        // display info reports the same dimension, and a temporary region with an actual region
        // exists for this player.
        if(AntiGriefDisplayInfo.isPlayerHoldingRegionWand(mc.field_71439_g) && AntiGriefRegionWandItem.getOrCreateDisplayInfo(mc.field_71439_g.func_110124_au()).isSameDimension() && displayRegion != null && displayRegion.getRegion() != null) {
            renderRegion(stack, displayRegion.getRegion(), Color.MAGENTA);
        }

        // The loop works on a copy of the region set, so changes to the saved collection during
        // rendering don't disturb it. Because && binds tighter than ||, a region is shown when
        // creative and VISIBLE_CREATIVE are both true, or when not creative and VISIBLE is true.
        try {
            for(AGRegion region : new HashSet<>(AntiGriefSavedData.get(mc.field_71441_e).getRegions()))
                if(creative && region.getProperty(Property.VISIBLE_CREATIVE) || !creative && region.getProperty(Property.VISIBLE))
                    renderRegion(stack, region);
        } catch(Throwable e) {
            // Any failure while looking up or drawing regions is logged here instead of escaping
            // the event handler.
            NightmareCraft.LOGGER.error(e);
        }
    }

    /**
     * Boxes the region in its own colour, then, if SHOW_PROPERTIES is on, stacks its name and one
     * line per property above its centre.
     */
    public static void renderRegion(MatrixStack stack, AGRegion region) {
        renderRegion(stack, region.getAABB(), region.getColorObj());

        // The +0.5 centres the label on the middle block. The height follows the camera's y plus
        // the region's text offset, so the label stays near eye level.
        double x = region.midX + 0.5d;
        double y = mc.field_71460_t.func_215316_n().func_216785_c().func_82617_b() + region.getRandomTextOffset();
        double z = region.midZ + 0.5d;
        float scale = 0.05f;
        // Starting i at 1 puts the name at y and the first property one block above it; each later
        // property goes one block higher.
        int i = 1;
        if(region.getProperty(Property.SHOW_PROPERTIES)) {
            drawText(stack, region.toString(), x, y, z, scale, region.getColor());
            for(Property property : Property.getAllProperties()) {
                drawText(stack, property.toString() + ": " + (region.getProperty(property) ? "on" : "off"), x, y + i, z, scale, region.getColor());
                i++;
            }
        }
    }

    public static void renderRegion(MatrixStack stack, Region3d region, Color color) {
        renderRegion(stack, region.getAABB(), color);
    }

    /**
     * Passes the current camera position so AreaRenderer can place the box relative to the viewer.
     */
    public static void renderRegion(MatrixStack stack, AxisAlignedBB aabb, Color color) {
        Vector3d view = Minecraft.func_71410_x().field_71460_t.func_215316_n().func_216785_c();
        AreaRenderer.renderArea(stack, view, aabb, color);
    }

    /**
     * Draws a vertical gradient rectangle in one upload. It disables texturing, enables blending
     * and smooth shading so colours blend between the top and bottom edges, and restores the state
     * after drawing.
     */
    public static void fillGradient(MatrixStack matrixStack, float x1, float y1, float x2, float y2, int colorFrom, int colorTo) {
        RenderSystem.disableTexture();
        RenderSystem.enableBlend();
        RenderSystem.disableAlphaTest();
        RenderSystem.defaultBlendFunc();
        RenderSystem.shadeModel(GL11.GL_SMOOTH);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        fillGradient(matrixStack.func_227866_c_().func_227870_a_(), buffer, x1, y1, x2, y2, 0f, colorFrom, colorTo);
        tessellator.func_78381_a();
        RenderSystem.shadeModel(GL11.GL_FLAT);
        RenderSystem.disableBlend();
        RenderSystem.enableAlphaTest();
        RenderSystem.enableTexture();
    }

    /**
     * A plain rectangle: the gradient with the same colour at both ends.
     */
    public static void fill(Matrix4f matrix, IVertexBuilder builder, float x1, float y1, float x2, float y2, float z, int color) {
        fillGradient(matrix, builder, x1, y1, x2, y2, z, color, color);
    }

    /**
     * Unpacks two ARGB ints and gives colorA to the y1 edge and colorB to the y2 edge. For
     * 0x80FF0000, a = 128, r = 255, g = 0 and b = 0. The builder must already be started in a
     * position-colour quad mode.
     */
    public static void fillGradient(Matrix4f matrix, IVertexBuilder builder, float x1, float y1, float x2, float y2, float z, int colorA, int colorB) {
        int a1 = (colorA >> 24) & 0xFF;
        int r1 = (colorA >> 16) & 0xFF;
        int g1 = (colorA >> 8) & 0xFF;
        int b1 = colorA & 0xFF;

        int a2 = (colorB >> 24) & 0xFF;
        int r2 = (colorB >> 16) & 0xFF;
        int g2 = (colorB >> 8) & 0xFF;
        int b2 = colorB & 0xFF;

        builder.func_227888_a_(matrix, x2, y1, z).func_225586_a_(r1, g1, b1, a1).func_181675_d();
        builder.func_227888_a_(matrix, x1, y1, z).func_225586_a_(r1, g1, b1, a1).func_181675_d();
        builder.func_227888_a_(matrix, x1, y2, z).func_225586_a_(r2, g2, b2, a2).func_181675_d();
        builder.func_227888_a_(matrix, x2, y2, z).func_225586_a_(r2, g2, b2, a2).func_181675_d();
    }

    /**
     * Defaults to a 256 × 256 texture and a blit offset of 0.
     */
    public static void mirrorBlit(MatrixStack matrixStack, float x, float y, float uOffset, float vOffset, float uWidth, float vHeight) {
        mirrorBlit(matrixStack, x, y, 0f, uOffset, vOffset, uWidth, vHeight, 256f, 256f);
    }

    public static void mirrorBlit(MatrixStack matrixStack, float x, float y, float blitOffset, float uOffset, float vOffset, float uWidth, float vHeight, float textureHeight, float textureWidth) {
        mirrorBlit(matrixStack, x, x + uWidth, y, y + vHeight, blitOffset, uWidth, vHeight, uOffset, vOffset, textureWidth, textureHeight);
    }

    public static void mirrorBlit(MatrixStack stack, float x1, float x2, float y1, float y2, float blitOffset, float uWidth, float vHeight, float uOffset, float vOffset, float textureWidth, float textureHeight) {
        // Turns pixel offsets into normalized UVs. With uOffset 16, uWidth 16 and textureWidth
        // 256, minU is 16/256 = 0.0625 and maxU is 32/256 = 0.125.
        mirrorBlit(stack.func_227866_c_().func_227870_a_(), x1, x2, y1, y2, blitOffset, (uOffset + 0f) / textureWidth, (uOffset + uWidth) / textureWidth, (vOffset + 0f) / textureHeight, (vOffset + vHeight) / textureHeight);
    }

    /**
     * Draws the textured quad twice, the second time in the opposite winding, so it shows from
     * both sides whatever the cull setting. Each pass begins, ends and uploads the shared buffer
     * on its own.
     */
    public static void mirrorBlit(Matrix4f matrix, float x1, float x2, float y1, float y2, float blitOffset, float minU, float maxU, float minV, float maxV) {
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        buffer.func_227888_a_(matrix, x1, y2, blitOffset).func_225583_a_(minU, maxV).func_181675_d();
        buffer.func_227888_a_(matrix, x2, y2, blitOffset).func_225583_a_(maxU, maxV).func_181675_d();
        buffer.func_227888_a_(matrix, x2, y1, blitOffset).func_225583_a_(maxU, minV).func_181675_d();
        buffer.func_227888_a_(matrix, x1, y1, blitOffset).func_225583_a_(minU, minV).func_181675_d();
        buffer.func_178977_d();
        WorldVertexBufferUploader.func_181679_a(buffer);

        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        buffer.func_227888_a_(matrix, x1, y1, blitOffset).func_225583_a_(minU, minV).func_181675_d();
        buffer.func_227888_a_(matrix, x2, y1, blitOffset).func_225583_a_(maxU, minV).func_181675_d();
        buffer.func_227888_a_(matrix, x2, y2, blitOffset).func_225583_a_(maxU, maxV).func_181675_d();
        buffer.func_227888_a_(matrix, x1, y2, blitOffset).func_225583_a_(minU, maxV).func_181675_d();
        buffer.func_178977_d();

        RenderSystem.enableAlphaTest();
        WorldVertexBufferUploader.func_181679_a(buffer);
    }

    /**
     * Tiles a flat square of one block sprite across the rectangle at height y, with positions
     * made relative to the camera.
     */
    public static void renderTexturedHorizontalPlane(MatrixStack stack, ResourceLocation texture, double x1, double z1, double x2, double z2, double y) {
        double startX = Math.min(x1, x2);
        double startZ = Math.min(z1, z2);
        double width = Math.abs(x2 - x1);
        double length = Math.abs(z2 - z1);
        Vector3d cameraCenter = mc.func_175598_ae().field_217783_c.func_216785_c();

        stack.func_227860_a_();
        // The 0.5 offsets shift the plane by half a block on each axis from the corner given.
        stack.func_227861_a_(-cameraCenter.func_82615_a() + 0.5, -cameraCenter.func_82617_b() + 0.5, -cameraCenter.func_82616_c() + 0.5);
        stack.func_227861_a_(startX, y, startZ);
        // Rotating 90 degrees about X lays the x/y plane that mirrorBlit draws in flat, so its y
        // becomes depth.
        stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90.0f));

        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);

        // Binds the atlas that holds the sprite and uses the sprite's UV bounds for each tile. The
        // loops draw one quad per whole block, and a fraction rounds up: a width of 3.5 gives
        // tiles at x 0 through 3.
        TextureAtlasSprite blockSprite = blocksSpritesGetter.apply(texture);
        RenderSystem.bindTexture(blockSprite.func_229241_m_().func_110552_b());

        for(int x = 0; x < width; x++)
            for(int z = 0; z < length; z++)
                mirrorBlit(stack.func_227866_c_().func_227870_a_(), x, x + 1, z, z + 1,  0, blockSprite.func_94209_e(), blockSprite.func_94212_f(), blockSprite.func_94206_g(), blockSprite.func_94210_h());

        stack.func_227865_b_();
    }

    /**
     * Runs one full client frame by hand: it clears and binds the main framebuffer, renders the
     * game and toasts with a fixed partial tick of 5, blits the framebuffer to the window, swaps
     * buffers, caps the frame rate and yields the thread. Each profiler section opened here is
     * closed or swapped before the method ends.
     */
    public static void render() {
        mainWindow.func_227799_a_("Pre render");
        mc.field_71417_B.func_198028_a();
        mainWindow.func_227799_a_("Render");
        profiler.func_76320_a("sound");
        profiler.func_76319_b();
        profiler.func_76320_a("render");
        RenderSystem.pushMatrix();
        RenderSystem.clear(16640, Minecraft.field_142025_a);
        framebuffer.func_147610_a(true);
        FogRenderer.func_228370_a_();
        profiler.func_76320_a("display");
        RenderSystem.enableTexture();
        RenderSystem.enableCull();
        profiler.func_76319_b();

        // Game rendering and toasts run only when this client flag is false, and the Forge
        // render-tick start and end hooks wrap that work.
        if (!mc.field_71454_w) {
            BasicEventHooks.onRenderTickStart(5.0F);
            profiler.func_219895_b("gameRenderer");
            mc.field_71460_t.func_195458_a(5.0F, 5L, false);
            profiler.func_219895_b("toasts");
            mc.func_193033_an().func_238541_a_(new MatrixStack());
            profiler.func_76319_b();
            BasicEventHooks.onRenderTickEnd(5.0F);
        }

        profiler.func_76320_a("blit");
        framebuffer.func_147609_e();
        RenderSystem.popMatrix();
        RenderSystem.pushMatrix();
        framebuffer.func_147615_c(mainWindow.func_198109_k(), mainWindow.func_198091_l());
        RenderSystem.popMatrix();
        profiler.func_219895_b("updateDisplay");
        mainWindow.func_227802_e_();
        // The frame rate is limited to 60 only when the frame-rate option is set above 60.
        int i = 60;

        if (i < AbstractOption.field_216701_h.func_216733_c()) {
            RenderSystem.limitDisplayFPS(i);
        }
        profiler.func_219895_b("yield");
        Thread.yield();
        profiler.func_76319_b();
        mainWindow.func_227799_a_("Post render");
    }
}
