package com.evravan.nightmarecraft.entities.light;

import com.evravan.nightmarecraft.capabilities.lit_chunk.ILitChunkCache;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public final class LightUtils {

	private LightUtils() {
	}

	/**
	 * The lit chunk cache of the chunk at chunk coordinates (chunkX, chunkZ), or null without a
	 * world or before the capability is registered.
	 */
	public static ILitChunkCache getLitChunkCache(World world, int chunkX, int chunkZ) {
		if (world == null || EntityLightManager.LIT_CHUNK_CACHE_CAPABILITY == null) return null;
		Chunk chunk = world.func_212866_a_(chunkX, chunkZ);
		if (chunk == null) return null;
		return chunk.getCapability(EntityLightManager.LIT_CHUNK_CACHE_CAPABILITY, null).orElse(null);
	}

	/**
	 * Light levels a beam loses crossing the block: nothing for air, everything (15) for an
	 * opaque cube, 2 for other blocks that block movement and 1 for the rest (glass, plants,
	 * liquids).
	 */
	public static int getTrueOpacity(World world, BlockPos pos) {
		BlockState state = world.func_180495_p(pos);
		if (state.func_196958_f()) return 0;
		if (state.func_200015_d(world, pos)) return 15;
		if (state.func_185904_a().func_76230_c()) return 2;
		return 1;
	}
}
