/*
 * Replaces GeckoLib's default cube rendering with a version that also counts rendered cubes in
 * RenderHelper.CUBE_COUNT. Each cube is rotated about its pivot on the passed matrix stack; those
 * moves are not undone here. Every non-null quad has its normal transformed, and for flat cubes
 * the normal is flipped per axis to be non-negative. Each vertex is then transformed and written
 * to the buffer with the given colour, overlay and light.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import software.bernie.geckolib3.geo.render.built.GeoCube;
import software.bernie.geckolib3.geo.render.built.GeoQuad;
import software.bernie.geckolib3.geo.render.built.GeoVertex;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;
import software.bernie.geckolib3.util.RenderUtils;

@Mixin(IGeoRenderer.class)
public interface IGeoRendererMixin<T>
{
    /**
     * Renders the cube and increments the rendered cube counter.
     */
    @Overwrite(remap = false)
    default void renderCube(GeoCube cube, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha)
    {
        // Incremented before any transform or quad check, so every call is counted, even for a
        // cube with no quads.
        RenderHelper.CUBE_COUNT.incrementAndGet();
        RenderUtils.moveToPivot(cube, stack);
        RenderUtils.rotate(cube, stack);
        RenderUtils.moveBackFromPivot(cube, stack);

        // Both matrices are read after the pivot rotation, so normals and positions reflect the
        // rotated cube.
        Matrix3f matrix3f = stack.func_227866_c_().func_227872_b_();
        Matrix4f matrix4f = stack.func_227866_c_().func_227870_a_();

        for (GeoQuad quad : cube.quads)
        {
            if (quad != null)
            {
                // The quad normal is transformed by the 3×3 matrix, while positions below use the
                // 4×4 one.
                Vector3f normal = quad.normal.func_229195_e_();
                normal.func_229188_a_(matrix3f);

                // When either of the other two size components is zero (a flat cube), a negative
                // normal component on this axis is negated by scaling with −1. For example, −0.7
                // becomes 0.7. The next two checks do the same for the remaining axes.
                if (cube.size.func_195900_b() == 0 || cube.size.func_195902_c() == 0)
                {
                    if (normal.func_195899_a() < 0)
                        normal.func_229192_b_(-1, 1, 1);
                }

                if (cube.size.func_195899_a() == 0 || cube.size.func_195902_c() == 0)
                {
                    if (normal.func_195900_b() < 0)
                        normal.func_229192_b_(1, -1, 1);
                }

                if (cube.size.func_195899_a() == 0 || cube.size.func_195900_b() == 0)
                {
                    if (normal.func_195902_c() < 0)
                        normal.func_229192_b_(1, 1, -1);
                }

                for (GeoVertex vertex : quad.vertices)
                {
                    // w = 1 lets the 4×4 transform apply translation as well as rotation to the
                    // vertex position.
                    Vector4f vector4f = new Vector4f(vertex.position.func_195899_a(), vertex.position.func_195900_b(), vertex.position.func_195902_c(), 1.0f);
                    vector4f.func_229372_a_(matrix4f);

                    bufferIn.func_225588_a_(vector4f.func_195910_a(), vector4f.func_195913_b(), vector4f.func_195914_c(), red, green, blue, alpha, vertex.textureU, vertex.textureV, packedOverlayIn, packedLightIn, normal.func_195899_a(), normal.func_195900_b(), normal.func_195902_c());
                }
            }
        }
    }
}
