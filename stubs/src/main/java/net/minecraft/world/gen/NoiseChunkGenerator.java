// Stand-in for Minecraft 1.16.5: NoiseChunkGenerator (the standard noise-based chunk generator (surface and bedrock steps only)).
package net.minecraft.world.gen;

import java.util.Random;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Blockreader;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;

public class NoiseChunkGenerator extends ChunkGenerator {
	public static final Codec<NoiseChunkGenerator> field_236079_d_ = Codec.LONG.comapFlatMap(seed -> DataResult.<NoiseChunkGenerator>error("noise generators are not decoded"), g -> g.seed);
	protected final long seed;

	public NoiseChunkGenerator(BiomeProvider provider, long seed, DimensionStructuresSettings settings) {
		super(provider, settings);
		this.seed = seed;
	}

	@Override
	protected Codec<? extends ChunkGenerator> func_230347_a_() {
		return field_236079_d_;
	}

	@Override
	public ChunkGenerator func_230349_a_(long seed) {
		return new NoiseChunkGenerator(this.field_222542_c, seed, this.func_235957_b_());
	}

	@Override
	public void func_225551_a_(WorldGenRegion region, IChunk chunk) {
		this.generateSurface(region, chunk);
	}

	public void generateSurface(WorldGenRegion region, IChunk chunk) {
		Random rand = new Random(this.seed ^ chunk.func_76632_l().hashCode());
		this.makeBedrock(chunk, rand);
	}

	/**
	 * Bedrock is one flat layer at y 0 and rand goes unused; Minecraft always fills y 0 and
	 * scatters bedrock up to y 4.
	 */
	private void makeBedrock(IChunk chunkIn, Random rand) {
		int x0 = chunkIn.func_76632_l().func_180334_c();
		int z0 = chunkIn.func_76632_l().func_180333_d();
		for (int x = 0; x < 16; ++x) {
			for (int z = 0; z < 16; ++z) {
				chunkIn.func_177436_a(new BlockPos(x0 + x, 0, z0 + z), Blocks.field_150357_h.func_176223_P(), false);
			}
		}
	}

	@Override
	public void func_230352_b_(IWorld world, StructureManager structures, IChunk chunk) {
	}

	@Override
	public int func_222529_a(int x, int z, Heightmap.Type heightmapType) {
		// Fixed at 64 for every column and heightmap type; Minecraft computes it from the terrain
		// noise.
		return 64;
	}

	@Override
	public IBlockReader func_230348_a_(int x, int z) {
		return new Blockreader(new net.minecraft.block.BlockState[0]);
	}
}
