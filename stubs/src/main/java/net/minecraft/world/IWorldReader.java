// Stand-in for Minecraft 1.16.5: IWorldReader (a block reader that knows air, sky, chunks, biomes and collisions).
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunk;

public interface IWorldReader extends IBlockDisplayReader {
	default boolean func_175623_d(BlockPos pos) {
		return this.func_180495_p(pos).func_196958_f();
	}

	default boolean isAirBlock(BlockPos pos) {
		return func_175623_d(pos);
	}

	default boolean func_175710_j(BlockPos pos) {
		return this.func_226658_a_(LightType.SKY, pos) >= this.func_201572_C();
	}

	default boolean func_175678_i(BlockPos pos) {
		return this.func_175710_j(pos);
	}

	/** getLight: the greater of the sky light less the sky's darkening and the block light. */
	default int func_201696_r(BlockPos pos) {
		return Math.max(this.func_226658_a_(LightType.SKY, pos) - this.func_175657_ab(), this.func_226658_a_(LightType.BLOCK, pos));
	}

	/**
	 * getSkylightSubtracted: how much the sky is darkened, from 0 by day to 11 at midnight, more in rain and thunder. The host's
	 * world works it out each tick from the sun's angle and the weather; the stand-in works it out here from the world's day time.
	 */
	default int func_175657_ab() {
		if (!(this instanceof World)) return 0;
		World world = (World) this;
		double d = world.func_72820_D() / 24000.0D - 0.25D;
		d -= Math.floor(d);
		double angle = (d * 2.0D + (0.5D - Math.cos(d * Math.PI) / 2.0D)) / 3.0D;
		double sun = 0.5D + 2.0D * net.minecraft.util.math.MathHelper.func_151237_a(Math.cos(angle * Math.PI * 2.0D), -0.25D, 0.25D);
		double rain = 1.0D - (world.func_72896_J() ? 5.0D : 0.0D) / 16.0D;
		double thunder = 1.0D - (world.func_72911_I() ? 5.0D : 0.0D) / 16.0D;
		return (int) ((1.0D - sun * rain * thunder) * 11.0D);
	}

	/** getNeighborAwareLightSubtracted (the stand-in has no blocks that take their neighbours' light) */
	default int func_201669_a(BlockPos pos, int amount) {
		return this.func_226659_b_(pos, amount);
	}

	int func_201676_a(net.minecraft.world.gen.Heightmap.Type heightmapType, int x, int z);

	default BlockPos func_205770_a(net.minecraft.world.gen.Heightmap.Type type, BlockPos pos) {
		return new BlockPos(pos.func_177958_n(), this.func_201676_a(type, pos.func_177958_n(), pos.func_177952_p()), pos.func_177952_p());
	}

	default int func_181545_F() {
		return 63;
	}

	default boolean func_201670_d() {
		return false;
	}

	@Nullable
	IChunk func_217353_a(int x, int z, net.minecraft.world.chunk.ChunkStatus requiredStatus, boolean nonnull);

	default IChunk func_217349_x(BlockPos pos) {
		return this.func_212866_a_(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	default IChunk func_212866_a_(int chunkX, int chunkZ) {
		return this.func_217353_a(chunkX, chunkZ, net.minecraft.world.chunk.ChunkStatus.field_222617_m, true);
	}

	default boolean func_175667_e(BlockPos pos) {
		return true;
	}

	default boolean isBlockLoaded(BlockPos pos) {
		return func_175667_e(pos);
	}

	default boolean isAreaLoaded(BlockPos center, int range) {
		return true;
	}

	default boolean func_217354_b(int chunkX, int chunkZ) {
		return true;
	}

	Biome func_226691_t_(BlockPos pos);

	default Biome getBiome(BlockPos pos) {
		return func_226691_t_(pos);
	}

	default DimensionType func_230315_m_() {
		return DimensionType.field_236004_h_;
	}

	default boolean func_226664_a_(AxisAlignedBB aabb) {
		return true;
	}

	default boolean func_226669_j_(Entity entity) {
		return true;
	}

	default boolean func_226668_i_(Entity entity) {
		return true;
	}

	default boolean func_72855_b(AxisAlignedBB bb) {
		return true;
	}

	default boolean func_72953_d(AxisAlignedBB bb) {
		return false;
	}
}
