/*
 * A chunk generator that produces nothing. Its two generation hooks are empty, its height query
 * always returns 0, and its column reader holds no block states. Biomes come from a
 * SingleBiomeProvider built on one entry of the given biome registry, and structures use
 * DimensionStructuresSettings(false). CODEC stores only the biome registry lookup, so decoding
 * rebuilds the generator through the Registry constructor and reading it back goes through
 * getBiomeRegistry.
 */
package com.evravan.nightmarecraft.util;

import com.mojang.serialization.Codec;

import net.minecraft.block.BlockState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.RegistryLookupCodec;
import net.minecraft.world.Blockreader;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.biome.provider.SingleBiomeProvider;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.WorldGenRegion;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;

public class DummyChunkGenerator extends ChunkGenerator {
    public static final Codec<DummyChunkGenerator> CODEC = RegistryLookupCodec.func_244331_a(Registry.field_239720_u_).xmap(DummyChunkGenerator::new, DummyChunkGenerator::getBiomeRegistry).codec();
    private final Registry<Biome> biomes;

    public Registry<Biome> getBiomeRegistry() {
        return this.biomes;
    }

    public DummyChunkGenerator(MinecraftServer server) {
        // Gets the biome registry from the server through func_244267_aX and delegates to the
        // Registry constructor.
        this(server.func_244267_aX().func_243612_b(Registry.field_239720_u_));
    }

    public DummyChunkGenerator(Registry<Biome> biomes) {
        super(new SingleBiomeProvider(biomes.func_243576_d(Biomes.field_76767_f)), new DimensionStructuresSettings(false));
        this.biomes = biomes;
    }

    protected Codec<? extends ChunkGenerator> func_230347_a_() {
        return CODEC;
    }

    public ChunkGenerator func_230349_a_(long seed) {
        // Returns the same instance whatever the seed, as the generator holds no state that
        // depends on the seed.
        return this;
    }

    /**
     * Left empty, so chunks come out with no blocks filled in.
     */
    public void func_225551_a_(WorldGenRegion worldGenRegion, IChunk chunk) {}

    public void func_230352_b_(IWorld world, StructureManager structures, IChunk chunk) {}

    public int func_222529_a(int x, int z, Heightmap.Type heightmapType) {
        return 0;
    }

    public IBlockReader func_230348_a_(int x, int z) {
        // An empty BlockState array, so the returned reader holds no blocks for any column.
        return new Blockreader(new BlockState[0]);
    }
}
