// Stand-in for Minecraft 1.16.5: ChunkGenerator (generates chunks for a dimension (the stand-in never runs it by itself)).
package net.minecraft.world.gen;

import com.mojang.serialization.Codec;

import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;

public abstract class ChunkGenerator {
	protected final BiomeProvider field_222542_c;
	protected final BiomeProvider field_235949_c_;
	private final DimensionStructuresSettings settings;

	public ChunkGenerator(BiomeProvider biomeProvider, DimensionStructuresSettings settings) {
		this.field_222542_c = biomeProvider;
		this.field_235949_c_ = biomeProvider;
		this.settings = settings;
	}

	protected abstract Codec<? extends ChunkGenerator> func_230347_a_();

	public abstract ChunkGenerator func_230349_a_(long seed);

	public abstract void func_225551_a_(WorldGenRegion region, IChunk chunk);

	public abstract void func_230352_b_(IWorld world, StructureManager structures, IChunk chunk);

	public abstract int func_222529_a(int x, int z, Heightmap.Type heightmapType);

	public abstract IBlockReader func_230348_a_(int x, int z);

	public BiomeProvider func_202090_b() {
		return this.field_222542_c;
	}

	public DimensionStructuresSettings func_235957_b_() {
		return this.settings;
	}

	public int func_205470_d() {
		return 256;
	}

	public int func_230356_f_() {
		return 63;
	}
}
