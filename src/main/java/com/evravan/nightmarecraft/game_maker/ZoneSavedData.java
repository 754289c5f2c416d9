/*
 * Keeps per-world zone progress, where a zone is identified by an ordered list of blocks. One set
 * records started zones and another records completed waves per zone, and every mutator ends with
 * func_76185_a. func_189551_b writes both sets as lists of compound tags holding block registry
 * names, plus WaveID for waves, and func_76184_a rebuilds them from those tags.
 */
package com.evravan.nightmarecraft.game_maker;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;

public class ZoneSavedData extends WorldSavedData {
	private static final String DATA_NAME = "nightmarecraft_ZoneData";
	private static final String COMPLETED_NAME = "zones_complete";
	private static final String STARTED_NAME = "zones_started";
	private static final String BLOCKS_NAME = "ZoneID";
	private static final String WAVE_NAME = "WaveID";

	/**
	 * Lists are set keys by content, so a list must not change after it is added or it can no
	 * longer be found or removed; order counts, so [stone, glass] and [glass, stone] are different
	 * zones.
	 */
	private final Set<List<Block>> zoneStarted = ConcurrentHashMap.newKeySet();
	/**
	 * One entry per zone and wave number: marking wave 2 of a zone twice leaves one entry, since
	 * Pair compares both parts.
	 */
	private final Set<Pair<List<Block>, Integer>> waveCompleted = ConcurrentHashMap.newKeySet();

	public ZoneSavedData() {
		super(DATA_NAME);
	}

	public static ZoneSavedData get(ServerWorld world) {
		DimensionSavedDataManager manager = world.func_217481_x();
		return manager.func_215752_a(ZoneSavedData::new, DATA_NAME);
	}

	public void setZoneStarted(List<Block> zoneId) {
		zoneStarted.add(zoneId);

		func_76185_a();
	}

	public void setWaveComplete(List<Block> zoneId, int waveId) {
		waveCompleted.add(Pair.of(zoneId, waveId));

		func_76185_a();
	}

	public void resetZone(List<Block> zoneId) {
		zoneStarted.remove(zoneId);
		// Drops every completed wave whose zone list equals this one, so a reset zone starts again
		// with no waves done.
		waveCompleted.removeIf(wavePair -> wavePair.getFirst().equals(zoneId));

		func_76185_a();
	}

	public void resetAllZones() {
		zoneStarted.clear();
		waveCompleted.clear();

		func_76185_a();
	}

	/**
	 * Returns the live set, not a copy, so edits made through it skip func_76185_a.
	 */
	public Set<Pair<List<Block>, Integer>> getCompletedWaves() {
		return this.waveCompleted;
	}

	public Set<List<Block>> getStartedZones() {
		return this.zoneStarted;
	}

	@Override
	public void func_76184_a(CompoundNBT nbt) {
		ListNBT completedKeys = nbt.func_150295_c(COMPLETED_NAME, Constants.NBT.TAG_COMPOUND);

		// Both sets are cleared before loading, so the stored tags replace what is in memory
		// rather than adding to it.
		waveCompleted.clear();
		completedKeys.forEach(zonesTag -> {
			CompoundNBT zone = (CompoundNBT)zonesTag;
			List<Block> zoneId = new ArrayList<>();

			readBlocks(zone, zoneId);

			// Entries with an empty ZoneID list are dropped; a tag with ZoneID ["minecraft:stone"]
			// and WaveID 3 becomes Pair([stone], 3).
			if(zoneId != null && !zoneId.isEmpty())
				waveCompleted.add(Pair.of(zoneId, zone.func_74762_e(WAVE_NAME)));
		});

		zoneStarted.clear();
		nbt.func_150295_c(STARTED_NAME, Constants.NBT.TAG_COMPOUND).forEach(zoneTag -> {
			List<Block> zoneId = new ArrayList<>();
			readBlocks((CompoundNBT)zoneTag, zoneId);
			if(!zoneId.isEmpty())
				zoneStarted.add(zoneId);
		});
	}

	@Override
	public CompoundNBT func_189551_b(CompoundNBT nbt) {
		ListNBT completedKeys = new ListNBT();

		// Each completed wave becomes its own tag, so a zone with waves 1 and 2 done is written
		// twice, each copy with its own WaveID.
		waveCompleted.forEach(pair -> {
			CompoundNBT zone = writeBlocks(pair.getFirst());
			zone.func_74768_a(WAVE_NAME, pair.getSecond());

			completedKeys.add(zone);
		});

		nbt.func_218657_a(COMPLETED_NAME, completedKeys);

		ListNBT startedKeys = new ListNBT();
		zoneStarted.forEach(zoneId -> startedKeys.add(writeBlocks(zoneId)));
		nbt.func_218657_a(STARTED_NAME, startedKeys);

		return nbt;
	}

	private static void readBlocks(CompoundNBT zone, List<Block> zoneId) {
		zone.func_150295_c(BLOCKS_NAME, Constants.NBT.TAG_STRING).forEach(block -> zoneId.add(Registry.field_212618_g.func_82594_a(new ResourceLocation(block.func_150285_a_()))));
	}

	/**
	 * A zone entry with its block names. Block order is kept so a reload gives an equal list.
	 */
	private static CompoundNBT writeBlocks(List<Block> zoneId) {
		CompoundNBT zone = new CompoundNBT();
		ListNBT blocksTag = new ListNBT();
		zoneId.forEach(block -> blocksTag.add(StringNBT.func_229705_a_(block.getRegistryName().toString())));
		zone.func_218657_a(BLOCKS_NAME, blocksTag);
		return zone;
	}
}
