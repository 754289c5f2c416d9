// Stand-in for Minecraft 1.16.5: SurfaceBuilder (lays the surface blocks of a chunk column).
package net.minecraft.world.gen.surfacebuilders;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.block.BlockState;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunk;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class SurfaceBuilder<C extends ISurfaceBuilderConfig> extends ForgeRegistryEntry<SurfaceBuilder<?>> {
	private final Codec<ConfiguredSurfaceBuilder<C>> codec;

	public SurfaceBuilder(Codec<C> codec) {
		this.codec = codec.fieldOf("config").xmap(c -> new ConfiguredSurfaceBuilder<C>(this, c), csb -> csb.field_215456_b).codec();
	}

	public Codec<ConfiguredSurfaceBuilder<C>> func_237202_d_() {
		return this.codec;
	}

	public ConfiguredSurfaceBuilder<C> func_242929_a(C config) {
		return new ConfiguredSurfaceBuilder<C>(this, config);
	}

	public abstract void func_205610_a_(Random random, IChunk chunkIn, Biome biomeIn, int x, int z, int startHeight, double noise, BlockState defaultBlock, BlockState defaultFluid, int seaLevel, long seed, C config);

	public void func_205548_a(long seed) {
	}
}
