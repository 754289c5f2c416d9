package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.events.MixinEventHandler;

import java.util.Random;

import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.NoiseChunkGenerator;
import net.minecraft.world.gen.WorldGenRegion;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NoiseChunkGenerator.class)
public class NoiseChunkGeneratorMixin
{
    /**
     * Holds the region from the latest generateSurface call on the current thread. makeBedrock
     * reads it, and it is null before that thread's first surface pass.
     */
    private static final ThreadLocal<WorldGenRegion> CURRENT_REGION = new ThreadLocal<>();

    @Inject(method = "generateSurface", at = @At("HEAD"))
    private void captureWorldGenRegion(WorldGenRegion region, IChunk chunk, CallbackInfo ci)
    {
        CURRENT_REGION.set(region);
    }

    @Inject(method = "makeBedrock", at = @At("HEAD"), cancellable = true)
    private void modifyBadrock(IChunk chunkIn, Random rand, CallbackInfo ci)
    {
        // When the handler returns true, vanilla bedrock placement is skipped entirely.
        if (MixinEventHandler.generateBadrock(chunkIn, rand, (NoiseChunkGenerator)(Object)this, CURRENT_REGION.get()))
        {
            ci.cancel();
        }
    }
}
