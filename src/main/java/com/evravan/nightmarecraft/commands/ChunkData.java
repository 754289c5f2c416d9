/*
 * Static store of block registry names keyed by position, filled by add and tallied per name over
 * a coordinate range.
 */
package com.evravan.nightmarecraft.commands;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

// Maps positions -> name so all blocks can be counted relative to a coordinate interval
public class ChunkData {

	/**
	 * Holds one name per position, so an add at a stored position overwrites it. The map is shared
	 * by all callers until clear.
	 */
	private final static HashMap<BlockPos, ResourceLocation> counter = new HashMap<>();

	public static void clear() {
		counter.clear();
	}

	public static void add(final Block block, final BlockPos pos) {
		counter.put(pos, block.getRegistryName());
	}

	/**
	 * Counts entries whose func_177956_o value lies in [minInclusive, maxExclusive), per name, in
	 * name order. Stone at 10, 11 and 64 with a range of 0 to 64 counts 2.
	 */
	public static Map<ResourceLocation, Integer> countBlocksInRange(final int minInclusive, final int maxExclusive) {
		Map<ResourceLocation, Integer> counting = new TreeMap<>();

		for (Map.Entry<BlockPos, ResourceLocation> entry: counter.entrySet()) {
			BlockPos pos = entry.getKey();

			if (minInclusive <= pos.func_177956_o() && pos.func_177956_o() < maxExclusive) {
				if (counting.containsKey(entry.getValue())) {
					counting.put(entry.getValue(), counting.get(entry.getValue()) + 1);
				} else {
					counting.put(entry.getValue(), 1);
				}
			}
		}

		return counting;
	}
}
