/*
 * Keeps one spawn-list id per block column of a single chunk and keeps clients in step with it. A
 * position is checked against the chunk's bounds, turned into an index in a 256-slot array, and
 * written through setSpawnListAtPosInternal. That method reports whether anything changed, and
 * only changes are broadcast to the chunk's dimension. sendAllToPlayer pushes the whole non-empty
 * state to one player, and the NBT methods save and restore the dimension, the chunk position and
 * the set entries. setChunk or deserializeNBT must run before any position is used, since the
 * bounds stay zero until then.
 */
package com.evravan.nightmarecraft.capabilities.spawn_lists;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.capabilities.SimpleCapabilityProvider;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.UpdateSpawnListsPacket;
import com.evravan.nightmarecraft.util.Vector2i;
import com.evravan.nightmarecraft.world.world_patcher.WorldPainter;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.fml.network.PacketDistributor;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public interface SpawnListsCapability extends INBTSerializable<CompoundNBT> {
	/**
	 * Read lazily, so the provider gets the value ModCapabilities.SPAWN_LISTS holds when it asks,
	 * not when this interface is initialised.
	 */
	Supplier<Capability<SpawnListsCapability>> CAP_SUPPLIER = () -> ModCapabilities.SPAWN_LISTS;

	ResourceLocation RL = new ResourceLocation("nightmarecraft", "spawnlists");

	/**
	 * The factory handed to the provider builds an Impl already bound to this chunk's world and
	 * position.
	 */
	static ICapabilityProvider createProvider(final Chunk chunk) {
		return new SimpleCapabilityProvider<>(CAP_SUPPLIER, () -> new Impl(chunk));
	}

	boolean validatePos(int x, int z);

	String getSpawnListAtPos(BlockPos pos);

	void setSpawnListAtPos(Chunk chunk, int x, int z, String listId);

	void setSpawnListAtAllPos(Chunk chunk, Collection<Vector2i> allPos, String listId);

	/**
	 * Writes by raw array index with no range check and sends no client update; returns true only
	 * when the stored value changed.
	 */
	boolean setSpawnListAtPosInternal(Chunk chunk, int index, String listId);

	void sendAllToPlayer(ServerPlayerEntity player);

	class Impl implements SpawnListsCapability {
		/**
		 * Sentinel compared by identity in isChunkPosInvalid, so another ChunkPos with equal
		 * coordinates does not count as invalid.
		 */
		private final static ChunkPos INVALID = new ChunkPos(ChunkPos.field_222244_a);

		private RegistryKey<World> worldKey = null;
		private ChunkPos chunkPos;

		/**
		 * One slot per column, laid out in rows along z; null means no spawn list.
		 */
		private final String[] spawnZoneIds = new String[16 * 16];

		/**
		 * Inclusive block bounds that validatePos checks; posToIndex subtracts the start values.
		 */
		private int xStart, xEnd;
		private int zStart, zEnd;

		public Impl() {
		}

		public Impl(Chunk chunk) {
		setChunk(chunk);
	}

		private boolean isChunkPosInvalid() {
		boolean result = (this.chunkPos == Impl.INVALID);

		if (result) {
			NightmareCraft.LOGGER.error("isChunkPosInvalid: Chunk pos has not been set!");
		}

		return result;
	}

		private void initChunkBoundaries() {
		if (isChunkPosInvalid()) {
			return;
		}

		// The four bounds are derived from chunkPos and must be recomputed whenever it changes, as
		// setChunk and deserializeNBT do.
		this.xStart = this.chunkPos.func_180334_c();
		this.xEnd = this.chunkPos.func_180332_e();
		this.zStart = this.chunkPos.func_180333_d();
		this.zEnd = this.chunkPos.func_180330_f();
	}

		private int posToIndex(Vector2i vec) {
		return posToIndex(vec.getX(), vec.getZ());
	}

		private int posToIndex(int x, int z) {
		// Example: with xStart 32 and zStart -16, block (35, -14) gives (-14 + 16) * 16 + 35 - 32
		// = 35; callers validate first, since a position outside the bounds gives an index outside
		// 0..255.
		return (z - zStart) * 16 + x - xStart;
	}

		public void setChunk(Chunk chunk) {
		this.worldKey = chunk.func_177412_p().func_234923_W_();
		this.chunkPos = chunk.func_76632_l();
		// Must follow the chunkPos assignment, because it reads that field.
		initChunkBoundaries();
	}

	@Override
	public boolean validatePos(int x, int z) {
		// if the chunk pos has not been set, we screwed up somewhere
		if (isChunkPosInvalid()) {
			return false;
		}

		// Both ends inclusive; only x and z matter.
		return (x >= this.xStart && x <= this.xEnd && z >= this.zStart && z <= this.zEnd);
	}

	@Override
	public String getSpawnListAtPos(BlockPos pos) {
		int x = pos.func_177958_n();
		int z = pos.func_177952_p();

		if (validatePos(x, z)) {
			String id = this.spawnZoneIds[posToIndex(x, z)];

			if (id != null) {
				return id;
			}
		}

		// Same result for a position outside this chunk and for a column with no list.
		return "";
	}

	@Override
	public void setSpawnListAtPos(Chunk chunk, int x, int z, String listId) {
		if (validatePos(x, z)) {
			final int index = posToIndex(x, z);

			// Clients hear only of real changes, so setting "caves" twice sends one packet.
			if (setSpawnListAtPosInternal(chunk, index, listId)) {
				notifyClients(index, listId);
			}
		}
	}

	/**
	 * Drops out-of-range entries from the caller's own collection, which must therefore be
	 * modifiable and shrinks as a side effect.
	 */
	@Override
	public void setSpawnListAtAllPos(Chunk chunk, final Collection<Vector2i> allPos, String listId) {
		// filter out invalid positions just in case
		allPos.removeIf(pos -> !validatePos(pos.getX(), pos.getZ()));

		// no valid positions, we can bail out right now
		if (allPos.isEmpty()) {
			return;
		}

		// One-slot array so the lambda can set the flag, since captured locals must be effectively
		// final.
		final boolean[] changed = { false };
		// A set, so duplicate positions collapse to one index; every valid index is collected
		// whether or not it changed, and all go out in one packet.
		final Collection<Integer> indices = new HashSet<>();

		allPos.forEach(pos -> {
			final int index = posToIndex(pos);

			if (setSpawnListAtPosInternal(chunk, index, listId)) {
				changed[0] = true;
			}

			indices.add(index);
		});

		// While WorldPainter.notifyingPaused is set, the batch is stored but not sent;
		// single-position writes do not check this flag.
		if (!WorldPainter.notifyingPaused && changed[0]) {
			notifyClients(indices, listId);
		}
	}

	@Override
	public boolean setSpawnListAtPosInternal(Chunk chunk, int index, String listId) {
		// empty strings are treated as no spawns
		final String newList = ((listId != null) && !listId.isEmpty()) ? listId : null;
		// Null and "" both become null, so clearing an empty column returns false because
		// equals(null, null) is true, while clearing "caves" stores null and returns true.
		final String current = this.spawnZoneIds[index];

		// no change
		if (StringUtils.equals(current, newList)) {
			return false;
		}

		spawnZoneIds[index] = newList;
		// The chunk is touched only on a real change.
		chunk.func_76630_e();

		return true;
	}

	@Override
	public void sendAllToPlayer(ServerPlayerEntity player) {
		final Collection<Pair<Integer, String>> collection = new HashSet<>(16 * 16);

		for (int i = 0; i < this.spawnZoneIds.length; i++) {
			final String id = this.spawnZoneIds[i];

			// Skips empty ids as well as nulls, matching the normalisation on write.
			if ((id != null) && !id.isEmpty()) {
				collection.add(new ImmutablePair<>(i, this.spawnZoneIds[i]));
			}
		}

		// we don't have any spawn zones in this chunk
		if (collection.isEmpty()) {
			return;
		}

		// Goes to this player alone, unlike notifyClients, which targets every player in the
		// chunk's dimension.
		PacketHandler.INSTANCE.send(
		PacketDistributor.PLAYER.with(() -> player),
		new UpdateSpawnListsPacket(this.worldKey, this.chunkPos, collection)
		);
	}

		/**
		 * Passes listId as received, which may be null or empty, while the stored value is
		 * normalised to null.
		 */
		private void notifyClients(int index, String listId) {
		PacketHandler.INSTANCE.send(
		PacketDistributor.DIMENSION.with(() -> this.worldKey),
		new UpdateSpawnListsPacket(this.worldKey, this.chunkPos, index, listId)
		);
	}

		/**
		 * One packet carrying all the given indices with the same list id.
		 */
		private void notifyClients(Collection<Integer> indices, String listId) {
		PacketHandler.INSTANCE.send(
		PacketDistributor.DIMENSION.with(() -> this.worldKey),
		new UpdateSpawnListsPacket(this.worldKey, this.chunkPos, indices, listId)
		);
	}

	@Override
	public CompoundNBT serializeNBT() {
		final CompoundNBT nbt = new CompoundNBT();
		// The dimension is written as its location string and the chunk position as a long; only
		// set slots follow, each as index "i" and id "v".
		nbt.func_74778_a("dimId", this.worldKey.func_240901_a_().toString());
		nbt.func_74772_a("chunkPos", this.chunkPos.func_201841_a());
		final ListNBT list = new ListNBT();

		for (int i = 0; i < spawnZoneIds.length; i++) {
			final String zoneId = this.spawnZoneIds[i];

			if (zoneId != null) {
				CompoundNBT nbt2 = new CompoundNBT();
				nbt2.func_74768_a("i", i);
				nbt2.func_74778_a("v", zoneId);
				list.add(nbt2);
			}
		}

		nbt.func_218657_a("list", list);

		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundNBT nbt) {
		// Keeps a world key already taken from a chunk and reads dimId only when none was set.
		if (worldKey == null) {
			this.worldKey = RegistryKey.func_240903_a_(Registry.field_239699_ae_,
			new ResourceLocation(nbt.func_74779_i("dimId")));
		}

		// The chunk position always comes from saved data, and the bounds are rebuilt from it.
		this.chunkPos = new ChunkPos(nbt.func_74763_f("chunkPos"));
		initChunkBoundaries();

		final ListNBT list = nbt.func_150295_c("list", Constants.NBT.TAG_COMPOUND);

		// Clears every slot first so columns missing from the list end up with no spawn list
		// instead of old values.
		Arrays.fill(this.spawnZoneIds, null);
		list.forEach(inbt -> {
			final CompoundNBT nbt2 = (CompoundNBT) inbt;
			// Saved indices are used unchecked; one outside 0..255 throws
			// ArrayIndexOutOfBoundsException.
			this.spawnZoneIds[nbt2.func_74762_e("i")] = nbt2.func_74779_i("v");
		});
	}
}
}
