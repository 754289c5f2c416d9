/*
 * Brightens vertices written through BufferBuilder where entity-cast light beats the lightmap
 * value. Before addVertex runs, its lightmap argument is intercepted. The vertex position is
 * transformed by EntityLightHandler's render matrix and offset by a vector from the client's
 * renderer into world coordinates. The lit-chunk cache at that point is then looked up. If the
 * cache is tracking, its per-vertex light replaces the low 16 bits of the value when larger. Every
 * vertex also bumps a shared counter in RenderHelper, whether or not lighting applies.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.capabilities.lit_chunk.ILitChunkCache;
import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.evravan.nightmarecraft.entities.light.EntityLightHandler;
import com.evravan.nightmarecraft.entities.light.EntityLightManager;
import com.evravan.nightmarecraft.entities.light.LightUtils;
import com.mojang.blaze3d.vertex.DefaultColorVertexBuilder;
import com.mojang.blaze3d.vertex.IVertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.math.vector.Vector4f;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(BufferBuilder.class)
public abstract class BufferBuilderMixin extends DefaultColorVertexBuilder implements IVertexConsumer {
    @Shadow private VertexFormat field_179011_q;
    @Shadow private boolean field_227826_s_;
    @Shadow private boolean field_227827_t_;
    @Shadow private int field_227824_l_ = 0;

    /**
     * Index 11 is the lightmapUV slot (this is 0, then x through overlayUV take 1 to 10), so
     * whatever this returns is what addVertex receives for that argument.
     */
    @ModifyVariable(method = "addVertex",
            at = @At("HEAD"),
            index = 11)
    public int modifyLightmapUV(int valueIn, float x, float y, float z,
                                float red, float green, float blue, float alpha,
                                float texU, float texV,
                                int overlayUV, int lightmapUV,
                                float normalX, float normalY, float normalZ) {
        RenderHelper.VERTEX_COUNT.incrementAndGet();

        // When entity lighting is disabled, vertex lighting is not requested, the format matches
        // the one excluded format, or no render matrix is set, the value passes through untouched.
        if(!EntityLightManager.isDisabled() && EntityLightManager.shouldLightVertices() && field_179011_q != DefaultVertexFormats.field_176600_a && EntityLightHandler.getRenderMatrix() != null) {
            Vector4f vertPos = new Vector4f(x, y, z, 1.0F);
            Minecraft mc = Minecraft.func_71410_x();
            vertPos.func_229372_a_(EntityLightHandler.getRenderMatrix());
            double x1 = vertPos.func_195910_a() + mc.field_71460_t.func_215316_n().func_216785_c().field_72450_a;
            double y1 = vertPos.func_195913_b() + mc.field_71460_t.func_215316_n().func_216785_c().field_72448_b;
            double z1 = vertPos.func_195914_c() + mc.field_71460_t.func_215316_n().func_216785_c().field_72449_c;
            // Rounding then shifting right by 4 gives the chunk index: x1 = 33.6 rounds to 34,
            // which is chunk 2; x1 = -0.4 rounds to 0, which is chunk 0.
            ILitChunkCache lcc = LightUtils.getLitChunkCache(mc.field_71441_e, ((int) Math.round(x1)) >> 4, ((int) Math.round(z1)) >> 4);

            if (lcc != null && lcc.isTracking()) {
                // Only the low 16 bits are compared and replaced; the upper 16 bits are kept. For
                // example, 0x00F00050 with entity light 0x00A0 becomes 0x00F000A0.
                short blockLight = (short) (valueIn & 0xFFFF);
                short entityLight = lcc.getVertexLight(x1, y1, z1);

                if (entityLight > blockLight) {
                    valueIn = (valueIn & ~0xFFFF) | entityLight;
                }
            }
        }
        return valueIn;
    }
}
