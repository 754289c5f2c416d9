// Stand-in for Minecraft 1.16.5: Chunk (a view of one chunk of a world: its blocks, tile entities, sections and entity lists).
package net.minecraft.world.chunk;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class Chunk extends CapabilityProvider<Chunk> implements IChunk {
	public static final ChunkSection field_186036_a = null;

	private final World field_76637_e;
	private final ChunkPos pos;
	private final ChunkSection[] sections = new ChunkSection[16];
	@SuppressWarnings("unchecked")
	private final ClassInheritanceMultiMap<Entity>[] field_76645_j = new ClassInheritanceMultiMap[16];
	private boolean dirty;
	private boolean loaded = true;
	private boolean hasEntities;

	public Chunk(World worldIn, ChunkPos chunkPosIn) {
		super(Chunk.class);
		this.field_76637_e = worldIn;
		this.pos = chunkPosIn;
		for (int i = 0; i < this.field_76645_j.length; ++i) this.field_76645_j[i] = new ClassInheritanceMultiMap<Entity>(Entity.class);
		this.gatherCapabilities();
	}

	public World func_177412_p() {
		return this.field_76637_e;
	}

	public World getWorld() {
		return func_177412_p();
	}

	@Override
	public ChunkPos func_76632_l() {
		return this.pos;
	}

	public ChunkPos getPos() {
		return func_76632_l();
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		return this.field_76637_e.func_180495_p(pos);
	}

	@Override
	public FluidState func_204610_c(BlockPos pos) {
		return this.field_76637_e.func_204610_c(pos);
	}

	@Override
	@Nullable
	public TileEntity func_175625_s(BlockPos pos) {
		return this.field_76637_e.func_175625_s(pos);
	}

	@Override
	@Nullable
	public BlockState func_177436_a(BlockPos pos, BlockState state, boolean isMoving) {
		// Writes through the world with flag 2, plus the moving flag 64 (66 in all) when moving.
		// Minecraft's Chunk instead changes its own section, heightmaps and tile entity, and it is
		// World's setBlock that calls into it.
		BlockState old = this.field_76637_e.func_180495_p(pos);
		if (old == state) return null;
		this.field_76637_e.func_180501_a(pos, state, isMoving ? 66 : 2);
		this.dirty = true;
		return old;
	}

	@Override
	public void func_177426_a(BlockPos pos, TileEntity tileEntityIn) {
		this.field_76637_e.func_175690_a(pos, tileEntityIn);
	}

	@Override
	public ChunkSection[] func_76587_i() {
		// Fills all 16 slots on the first call, so no slot is ever field_186036_a (null). In
		// Minecraft, empty sections stay null.
		if (this.sections[0] == null) {
			for (int i = 0; i < this.sections.length; ++i) this.sections[i] = new ChunkSection(this.field_76637_e, this.pos.field_77276_a, this.pos.field_77275_b, i << 4);
		}
		return this.sections;
	}

	@Override
	public Set<BlockPos> func_203066_o() {
		Set<BlockPos> set = new HashSet<BlockPos>();
		for (TileEntity te : this.field_76637_e.field_147482_g) {
			BlockPos p = te.func_174877_v();
			if (p != null && (p.func_177958_n() >> 4) == this.pos.field_77276_a && (p.func_177952_p() >> 4) == this.pos.field_77275_b) set.add(p);
		}
		return set;
	}

	public int func_201576_a(net.minecraft.world.gen.Heightmap.Type type, int x, int z) {
		return this.field_76637_e.func_201676_a(type, (this.pos.field_77276_a << 4) + (x & 15), (this.pos.field_77275_b << 4) + (z & 15)) - 1;
	}

	public ClassInheritanceMultiMap<Entity>[] func_177429_s() {
		return this.field_76645_j;
	}

	public void func_76612_a(Entity entityIn) {
		// Unlike Minecraft, this does not set the entity's in-chunk flag or its chunk coordinates.
		int k = Math.max(0, Math.min(this.field_76645_j.length - 1, (int) Math.floor(entityIn.func_226278_cu_() / 16.0D)));
		this.field_76645_j[k].add(entityIn);
		this.hasEntities = true;
	}

	public void func_76622_b(Entity entityIn) {
		for (ClassInheritanceMultiMap<Entity> list : this.field_76645_j) list.remove(entityIn);
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> void func_177430_a(Class<? extends T> entityClass, AxisAlignedBB aabb, List<T> listToFill, @Nullable Predicate<? super T> filter) {
		for (ClassInheritanceMultiMap<Entity> list : this.field_76645_j) {
			for (Entity e : list) {
				if (entityClass.isInstance(e) && e.func_174813_aQ() != null && e.func_174813_aQ().func_72326_a(aabb) && (filter == null || filter.test((T) e))) listToFill.add((T) e);
			}
		}
	}

	/** Forge: the chunk's capabilities as they are saved with it (null: none) */
	@Nullable
	public net.minecraft.nbt.CompoundNBT writeCapsToNBT() {
		return this.serializeCaps();
	}

	/** Forge: reads back the capabilities saved with the chunk */
	public void readCapsFromNBT(net.minecraft.nbt.CompoundNBT tag) {
		this.deserializeCaps(tag);
	}

	public void func_76630_e() {
		this.dirty = true;
	}

	public void markDirty() {
		func_76630_e();
	}

	@Override
	public void func_177427_f(boolean modified) {
		this.dirty = modified;
	}

	@Override
	public boolean func_201593_f() {
		return this.dirty;
	}

	public void func_177417_c(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean loaded() {
		return this.loaded;
	}

	public void func_217305_b(boolean hasEntities) {
		this.hasEntities = hasEntities;
	}

	public boolean func_177424_a() {
		return this.hasEntities;
	}
}
