/*
 * Rewrites one block column from startHeight down to y 0. In each stretch of blocks matching
 * defaultBlock, the first block gets a top or bottom state and the next few get a middle state.
 * Later blocks below y 128 get a height-banded state from getBlockStateFromYLevel, which blends
 * neighbouring bands through mix. The local depth links the iterations: -1 opens a new stretch at
 * the next matching block, a positive value counts the middle blocks still due, and 0 selects
 * banded fill.
 */
package com.evravan.nightmarecraft.world.gen;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilderConfig;

public class LayeredSurfaceBuilder extends SurfaceBuilder<SurfaceBuilderConfig> {

    public LayeredSurfaceBuilder(Codec<SurfaceBuilderConfig> codec) {
        super(codec);
    }

    @Override
    public void func_205610_a_( Random random,
                                IChunk chunkIn,
                                Biome biomeIn,
                                int x,
                                int z,
                                int startHeight,
                                double noise,
                                BlockState defaultBlock,
                                BlockState defaultFluid,
                                int seaLevel,
                                long seed,
                                SurfaceBuilderConfig config
    ) {
        // Forwards the config's three states as top, middle and bottom; seed is not used.
        buildSurface(random, chunkIn, biomeIn, x, z, startHeight, noise, defaultBlock, defaultFluid, config.func_204108_a(), config.func_204109_b(), config.func_204110_c(), seaLevel);
    }

    protected void buildSurface(Random random,
                                IChunk chunkIn,
                                Biome biomeIn,
                                int chunkX,
                                int chunkY,
                                int startHeight,
                                double noise,
                                BlockState defaultBlock,
                                BlockState defaultFluid,
                                BlockState top,
                                BlockState middle,
                                BlockState bottom,
                                int sealevel
    ) {
        BlockState toSetTop = top;
        BlockState toSetMiddle = middle;
        BlockPos.Mutable mutable = new BlockPos.Mutable();

        int depth = -1;
        // This is the length of the middle run. Noise 3.0 gives 4.0 to under 4.25, so 4, and noise
        // -9 gives 0. The cast truncates toward zero, so any result between -1 and 1 also becomes
        // 0.
        int randomNoise = (int) (noise / 3.0D + 3.0D + random.nextDouble() * 0.25D);

        // The low four bits give the chunk-local column, so -17 becomes 15. chunkY carries z, and
        // both chunkX and chunkY stay absolute for the biomeIn call.
        int x = chunkX & 15;
        int z = chunkY & 15;

        for(int y = startHeight; y >= 0; --y) {
            mutable.func_181079_c(x, y, z);
            BlockState blockState = chunkIn.func_180495_p(mutable);
            if (blockState.func_196958_f()) {
                depth = -1;
            } else if (blockState.func_203425_a(defaultBlock.func_177230_c())) {
                if (depth == -1) {
                    if (randomNoise <= 0) {
                        toSetTop = Blocks.field_150350_a.func_176223_P();
                        toSetMiddle = defaultBlock;
                    } else if (y >= sealevel - 4 && y <= sealevel + 1) {
                        toSetTop = top;
                        toSetMiddle = middle;
                    }

                    // Below sea level, a null top or one passing func_196958_f becomes
                    // Blocks.field_150432_aD where the biome value is under 0.15, and defaultFluid
                    // otherwise.
                    if (y < sealevel && (toSetTop == null || toSetTop.func_196958_f())) {
                        if (biomeIn.func_225486_c(mutable.func_181079_c(chunkX, y, chunkY)) < 0.15F) {
                            toSetTop = Blocks.field_150432_aD.func_176223_P();
                        } else {
                            toSetTop = defaultFluid;
                        }

                        // The biome call left mutable at absolute coordinates, and this puts it
                        // back at the chunk-local position before any state is placed.
                        mutable.func_181079_c(x, y, z);
                    }

                    // A negative randomNoise leaves depth negative. A value of -1 lets the next
                    // matching block open a new stretch, and lower values block all changes until
                    // a func_196958_f state resets depth.
                    depth = randomNoise;
                    if (y >= sealevel - 1) {
                        chunkIn.func_177436_a(mutable, toSetTop, false);
                    } else if (y < sealevel - 7 - randomNoise) {
                        toSetTop = Blocks.field_150350_a.func_176223_P();
                        toSetMiddle = getBlockStateFromYLevel(random, y);
                        chunkIn.func_177436_a(mutable, bottom, false);
                    } else {
                        chunkIn.func_177436_a(mutable, toSetMiddle, false);
                    }
                } else if (depth > 0) {
                    --depth;
                    chunkIn.func_177436_a(mutable, toSetMiddle, false);
                    // A field_150354_m middle run with randomNoise above 1 is extended by 0 to 3
                    // plus max(0, y-63) blocks, for example 7 to 10 at y 70, and uses a
                    // replacement state.
                    if (depth == 0 && toSetMiddle.func_203425_a(Blocks.field_150354_m) && randomNoise > 1) {
                        depth = random.nextInt(4) + Math.max(0, y - 63);
                        toSetMiddle = toSetMiddle.func_203425_a(Blocks.field_196611_F) ? Blocks.field_180395_cM.func_176223_P() : Blocks.field_150322_A.func_176223_P();
                    }
                } else if (depth == 0 && y < 128) {
                    chunkIn.func_177436_a(mutable, getBlockStateFromYLevel(random, y), false);
                }
            }
        }
    }

    // Layers from top to bottom: dirt, stone, diorite, granite, end stone, obsidian, blended at the borders
    public BlockState getBlockStateFromYLevel(Random random, int yLevel) {
        // The strict bounds give pure bands at 56 and above, 45-50, 35-40, 25-30, 13-20 and 8 or
        // below. Mixed bands lie between them at 51-55, 41-44, 31-34, 21-24 and 9-12.
        if (yLevel > 55) {
            return Blocks.field_150346_d.func_176223_P();
        } else if (yLevel > 50) {
            return mix(yLevel, 55, 50, Blocks.field_150346_d.func_176223_P(), Blocks.field_150348_b.func_176223_P(), random);
        } else if (yLevel > 44) {
            return Blocks.field_150348_b.func_176223_P();
        } else if (yLevel > 40) {
            return mix(yLevel, 45, 40, Blocks.field_150348_b.func_176223_P(), Blocks.field_196654_e.func_176223_P(), random);
        } else if (yLevel > 34) {
            return Blocks.field_196654_e.func_176223_P();
        } else if (yLevel > 30) {
            return mix(yLevel, 35, 30, Blocks.field_196654_e.func_176223_P(), Blocks.field_196650_c.func_176223_P(), random);
        } else if (yLevel > 24) {
            return Blocks.field_196650_c.func_176223_P();
        } else if (yLevel > 20) {
            return mix(yLevel, 25, 20, Blocks.field_196650_c.func_176223_P(), Blocks.field_150377_bs.func_176223_P(), random);
        } else if (yLevel > 12) {
            return Blocks.field_150377_bs.func_176223_P();
        } else if (yLevel > 8) {
            return mix(yLevel, 13, 8, Blocks.field_150377_bs.func_176223_P(), Blocks.field_150343_Z.func_176223_P(), random);
        } else {
            return Blocks.field_150343_Z.func_176223_P();
        }
    }

    // Chance of the upper state grows linearly from toExclusive up to fromExclusive
    public BlockState mix(double yLevel, int fromExclusive, int toExclusive, BlockState upper, BlockState lower, Random rng) {
        // yLevel 53 with bounds 55 and 50 gives 0.6. Because nextDouble lies in [0,1), a chance of
        // 1 or more always picks upper, and 0 or less always picks lower.
        double upperChance = (yLevel - toExclusive) / (fromExclusive - toExclusive);
        return rng.nextDouble() < upperChance ? upper : lower;
    }
}
