/*
 * Draws a goo entity as a flat textured panel, sized in pixels by its GooType and textured with
 * that type's sprite from GooSpriteUploader. The main render call turns the matrix stack by the
 * entity's pitch, yaw and orientation, scales pixels down to blocks, then hands the panel to
 * renderGoo. renderGoo splits the panel into 16-pixel tiles, and each tile reads world light at
 * the block its centre falls in, so a panel spanning several blocks is lit piece by piece. The
 * texture location is taken from the sprite's atlas, so the buffer and the sprite UVs refer to the
 * same image.
 */
package com.evravan.nightmarecraft.client.renderer.entity.other;

import com.evravan.nightmarecraft.client.GooSpriteUploader;
import com.evravan.nightmarecraft.entities.other.GooEntity;
import com.evravan.nightmarecraft.items.GooType;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;

public class GooRenderer extends EntityRenderer<GooEntity>
{
    public GooRenderer(EntityRendererManager renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public void func_225623_a_(GooEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrices, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Paired with the matrix-stack call at the end, so the rotations and scale below stay
        // local to this entity.
        matrices.func_227860_a_();
        matrices.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(entityIn.field_70125_A));
        matrices.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - entityYaw));
        int orientation = entityIn.getOrientation();
        // Orientation counts quarter turns: 0 adds nothing, 1 adds 90 degrees, 3 adds 270.
        matrices.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_((90.0F * orientation)));

        GooType gooType = entityIn.goo;
        // Panel sizes are in pixels, and 1/16 maps 16 of them to one block, so a goo 32 wide spans
        // two blocks.
        float scale = 1.0F / 16.0F;

        matrices.func_227862_a_(scale, scale, scale);
        // The buffer is keyed by the same atlas location that func_110775_a derives from the
        // sprite, so the sprite's UVs index the bound texture.
        IVertexBuilder ivertexbuilder = bufferIn.getBuffer(RenderType.func_228640_c_(func_110775_a(entityIn)));
        renderGoo(matrices, ivertexbuilder, entityIn, gooType.getWidth(), gooType.getHeight(), GooSpriteUploader.gooSprites.getSpriteForGoo(gooType));
        matrices.func_227865_b_();
    }

    @Override
    public ResourceLocation func_110775_a(GooEntity entity) {
        // Goes from the goo type to its sprite, then to that sprite's atlas, then to the atlas
        // location.
        return GooSpriteUploader.gooSprites.getSpriteForGoo(entity.goo).func_229241_m_().func_229223_g_();
    }

    /**
     * Centres the width-by-height pixel panel on the origin and covers it with 16x16 tiles,
     * emitting one four-vertex quad per tile.
     */
    private void renderGoo(MatrixStack matrices, IVertexBuilder vertexBuilder, GooEntity gooEntity, int width, int height, TextureAtlasSprite textureAtlasSprite) {
        MatrixStack.Entry matrixstack$entry = matrices.func_227866_c_();
        Matrix4f matrix4f = matrixstack$entry.func_227870_a_();
        Matrix3f matrix3f = matrixstack$entry.func_227872_b_();

        float w = -width / 2F;
        float h = -height / 2F;
        // Offsets every vertex slightly toward negative z, the same way the -1 z normal points.
        float z0 = 0.5F / 256F;

        // Integer division drops any remainder: a width of 40 yields two tiles covering 32 pixels,
        // and anything below 16 yields no tiles, so nothing is drawn.
        int blockWidth = width / 16;
        int blockHeight = height / 16;
        // Spreads the sprite's full 0 to 16 range over the tiles; with two tiles across, each tile
        // spans 8 sprite units.
        double d0 = 16.0D / blockWidth;
        double d1 = 16.0D / blockHeight;

        for (int k = 0; k < blockWidth; ++k) {
            for (int l = 0; l < blockHeight; ++l) {
                // Tile edges are in pixels from the panel's corner: width 32 gives w = -16, so
                // tile 0 covers -16..0 and tile 1 covers 0..16.
                float x1 = w + (k + 1) * 16;
                float x0 = w + k * 16;
                float y1 = h + (l + 1) * 16;
                float y0 = h + l * 16;

                int x = MathHelper.func_76128_c(gooEntity.func_226277_ct_());
                // The tile's vertical centre is converted to blocks and added to the entity
                // height; for a panel 32 high, tile 0 is centred at -8 pixels, so its light is
                // read half a block lower.
                int y = MathHelper.func_76128_c(gooEntity.func_226278_cu_() + ((y1 + y0) / 2F / 16F));
                int z = MathHelper.func_76128_c(gooEntity.func_226281_cx_());

                // The horizontal offset follows the facing: north and south shift along x with
                // opposite signs, east and west along z, and any other facing keeps the entity's
                // own column.
                Direction direction = gooEntity.func_174811_aO();
                switch (direction) {
                    case NORTH:
                        x = MathHelper.func_76128_c(gooEntity.func_226277_ct_() + ((x1 + x0) / 2F / 16F));
                        break;
                    case WEST:
                        z = MathHelper.func_76128_c(gooEntity.func_226281_cx_() - ((x1 + x0) / 2F / 16F));
                        break;
                    case SOUTH:
                        x = MathHelper.func_76128_c(gooEntity.func_226277_ct_() - ((x1 + x0) / 2F / 16F));
                        break;
                    case EAST:
                        z = MathHelper.func_76128_c(gooEntity.func_226281_cx_() + ((x1 + x0) / 2F / 16F));
                        break;
                }
                // Reading light once per tile lets a panel that straddles a lit block and a dark
                // block show both.
                int combinedLight = WorldRenderer.func_228421_a_(gooEntity.field_70170_p, new BlockPos(x, y, z));

                // U counts down as k rises, so with two tiles across, tile 0 samples sprite units
                // 16 to 8 and tile 1 samples 8 to 0; V works the same way with l.
                float u0 = textureAtlasSprite.func_94214_a(d0 * (blockWidth - k));
                float u1 = textureAtlasSprite.func_94214_a(d0 * (blockWidth - (k + 1)));
                float v0 = textureAtlasSprite.func_94207_b(d1 * (blockHeight - l));
                float v1 = textureAtlasSprite.func_94207_b(d1 * (blockHeight - (l + 1)));
                // The corners go right-bottom, left-bottom, left-top, right-top, all with a normal
                // along negative z.
                func_229121_a_(matrix4f, matrix3f, vertexBuilder, x1, y0, u1, v0, -z0, 0, 0, -1, combinedLight); // NORTH
                func_229121_a_(matrix4f, matrix3f, vertexBuilder, x0, y0, u0, v0, -z0, 0, 0, -1, combinedLight); // NORTH
                func_229121_a_(matrix4f, matrix3f, vertexBuilder, x0, y1, u0, v1, -z0, 0, 0, -1, combinedLight); // NORTH
                func_229121_a_(matrix4f, matrix3f, vertexBuilder, x1, y1, u1, v1, -z0, 0, 0, -1, combinedLight); // NORTH
            }
        }
    }

    /**
     * Writes one vertex from its arguments in the order position, opaque white colour, texture
     * coordinate, the constant overlay, the tile's light and the transformed normal, then ends it.
     */
    private void func_229121_a_(Matrix4f matrix4f, Matrix3f matrix3f, IVertexBuilder builder, float x, float y, float u, float v, float z, int xNormal, int yNormal, int zNormal, int combinedLight) {
        builder.func_227888_a_(matrix4f, x, y, z)
                .func_225586_a_(255, 255, 255, 255)
                .func_225583_a_(u, v)
                .func_227891_b_(OverlayTexture.field_229196_a_)
                .func_227886_a_(combinedLight)
                .func_227887_a_(matrix3f, xNormal, yNormal, zNormal)
                .func_181675_d();
    }
}
