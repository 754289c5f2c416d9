// Stand-in for Minecraft 1.16.5: WorldGenRegion (the part of a server world a generation step may touch (reads and writes the world itself)).
package net.minecraft.world.gen;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.ChunkStatus;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.server.ServerWorld;

public class WorldGenRegion implements ISeedReader {
	private final ServerWorld world;
	private final List<IChunk> chunkPrimers;

	/**
	 * Every call goes straight to the whole server world and the chunk list is never read;
	 * Minecraft's region reads and writes only its listed chunks and refuses positions outside
	 * them.
	 */
	public WorldGenRegion(ServerWorld worldIn, List<IChunk> chunksIn) {
		this.world = worldIn;
		this.chunkPrimers = chunksIn;
	}

	@Override
	public ServerWorld func_201672_e() {
		return this.world;
	}

	@Override
	public long func_72905_C() {
		return this.world.func_72905_C();
	}

	@Override
	@Nullable
	public TileEntity func_175625_s(BlockPos pos) {
		return this.world.func_175625_s(pos);
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		return this.world.func_180495_p(pos);
	}

	@Override
	public FluidState func_204610_c(BlockPos pos) {
		return this.world.func_204610_c(pos);
	}

	@Override
	public int func_201676_a(Heightmap.Type heightmapType, int x, int z) {
		return this.world.func_201676_a(heightmapType, x, z);
	}

	@Override
	@Nullable
	public IChunk func_217353_a(int x, int z, ChunkStatus requiredStatus, boolean nonnull) {
		return this.world.func_217353_a(x, z, requiredStatus, nonnull);
	}

	@Override
	public Biome func_226691_t_(BlockPos pos) {
		return this.world.func_226691_t_(pos);
	}

	@Override
	public boolean func_241211_a_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
		return this.world.func_241211_a_(pos, state, flags, recursionLeft);
	}

	@Override
	public boolean func_217377_a(BlockPos pos, boolean isMoving) {
		return this.world.func_217377_a(pos, isMoving);
	}

	@Override
	public boolean func_241212_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
		return this.world.func_241212_a_(pos, dropBlock, entity, recursionLeft);
	}

	@Override
	public boolean func_217376_c(Entity entityIn) {
		return this.world.func_217376_c(entityIn);
	}

	@Override
	public net.minecraft.world.ITickList<net.minecraft.block.Block> func_205220_G_() {
		return this.world.func_205220_G_();
	}

	@Override
	public net.minecraft.world.ITickList<net.minecraft.fluid.Fluid> func_205219_F_() {
		return this.world.func_205219_F_();
	}

	@Override
	public List<Entity> func_175674_a(@Nullable Entity entityIn, AxisAlignedBB boundingBox, @Nullable Predicate<? super Entity> predicate) {
		return this.world.func_175674_a(entityIn, boundingBox, predicate);
	}

	@Override
	public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB aabb, @Nullable Predicate<? super T> filter) {
		return this.world.func_175647_a(clazz, aabb, filter);
	}

	@Override
	public List<? extends PlayerEntity> func_217369_A() {
		return this.world.func_217369_A();
	}

	@Override
	public long func_241851_ab() {
		return this.world.func_241851_ab();
	}

	@Override
	public Random func_201674_k() {
		return this.world.func_201674_k();
	}

	@Override
	public DifficultyInstance func_175649_E(BlockPos pos) {
		return this.world.func_175649_E(pos);
	}
}
