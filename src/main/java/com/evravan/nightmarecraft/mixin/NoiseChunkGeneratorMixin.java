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
     * Holds the region from the latest generateSurface call on this generator. makeBedrock reads
     * it, and it is null before the first surface pass.
     */
    private WorldGenRegion region;

    @Inject(method = "generateSurface", at = @At("HEAD"))
    private void captureWorldGenRegion(WorldGenRegion region, IChunk chunk, CallbackInfo ci)
    {
        this.region = region;
    }

    @Inject(method = "makeBedrock", at = @At("HEAD"), cancellable = true)
    private void modifyBadrock(IChunk chunkIn, Random rand, CallbackInfo ci)
    {
        // When the handler returns true, vanilla bedrock placement is skipped entirely.
        if (MixinEventHandler.generateBadrock(chunkIn, rand, (NoiseChunkGenerator)(Object)this, this.region))
        {
            ci.cancel();
        }
    }
}
