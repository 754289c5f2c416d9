/*
 * Before a fluid block renders, copies its block-light level into the lit-chunk caches for the
 * eight corner positions of that block. Fluid vertices then have a light value stored in the
 * cache. Nothing is written while the entity light manager reports itself disabled.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.capabilities.lit_chunk.ILitChunkCache;
import com.evravan.nightmarecraft.entities.light.EntityLightManager;
import com.evravan.nightmarecraft.entities.light.LightUtils;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.FluidBlockRenderer;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraft.world.LightType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FluidBlockRenderer.class)
public abstract class FluidBlockRendererMixin
{

    /**
     * Pass block light values from chunk to lit cache
     */
    @Inject(method = "render", at = @At(value = "HEAD"))
    private void onRender(IBlockDisplayReader lightReaderIn, BlockPos posIn, IVertexBuilder vertexBuilderIn, FluidState fluidStateIn, CallbackInfoReturnable<Boolean> ci)
    {
        if (EntityLightManager.isDisabled()) return;
        // The level read for LightType.BLOCK is multiplied by 15 before narrowing to short, so a
        // level of 10 is stored as 150.
        short blockLight = (short) (lightReaderIn.func_226658_a_(LightType.BLOCK, posIn) * 15);
        Minecraft mc = Minecraft.func_71410_x();
        // Visits the eight corners at offsets 0 or 1 on each axis. The cache is looked up per
        // corner because x+1 or z+1 can land in a neighbouring chunk, whose coordinate is the
        // world coordinate shifted right by 4 (e.g. 31+1 → chunk 2).
        for(short x = 0; x < 2; x++) for(short y = 0; y < 2; y++) for(short z = 0; z < 2; z++)
        {
            ILitChunkCache lcc = LightUtils.getLitChunkCache(mc.field_71441_e, (posIn.func_177958_n() + x) >> 4, (posIn.func_177952_p() + z) >> 4);
            // Corners whose chunk has no cache, or whose cache is not tracking, are skipped.
            if (lcc != null && lcc.isTracking()) lcc.setMCVertexLight(posIn.func_177958_n() + x, posIn.func_177956_o() + y, posIn.func_177952_p() + z, blockLight);
        }
    }
}
