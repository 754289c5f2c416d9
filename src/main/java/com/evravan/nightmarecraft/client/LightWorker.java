package com.evravan.nightmarecraft.client;

import com.evravan.nightmarecraft.capabilities.lit_chunk.ILitChunkCache;
import com.evravan.nightmarecraft.entities.light.EntityLightManager;
import com.evravan.nightmarecraft.entities.light.LightUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Background thread of the entity light system. Every few milliseconds it takes the light
 * sources handed over by the client tick, marks the blocks around their old and new positions
 * dirty, relights the dirty sections of the lit chunk caches and queues those sections (their
 * origins) in chunksToBeReRendered for the main thread to redraw.
 */
public class LightWorker extends Thread {
	private static final long PERIOD_MS = 50L;

	public final Set<BlockPos> chunksToBeReRendered = ConcurrentHashMap.newKeySet();

	private volatile boolean shutdown = false;
	private volatile List<Entity> sources = Collections.emptyList();
	private volatile float partialTicks = 1.0F;
	private final Map<Entity, BlockPos> lastPositions = new HashMap<>();
	private final ConcurrentLinkedQueue<BlockPos> volumes = new ConcurrentLinkedQueue<>();
	private final Map<BlockPos, Integer> volumeRadius = new ConcurrentHashMap<>();

	public LightWorker() {
		super("NightmareCraft light worker");
		setDaemon(true);
	}

	public void shutdown() {
		shutdown = true;
	}

	public void restart() {
		shutdown = false;
	}

	public boolean isShutdown() {
		return shutdown;
	}

	/** Hands over the current light-source entities (taken on the next pass). */
	public void updateSources(List<Entity> entities, float partialTicks) {
		this.sources = new ArrayList<>(entities);
		this.partialTicks = partialTicks;
	}

	/** Asks for the blocks within radius of pos to be relit on the next pass. */
	public void reLightAVolume(BlockPos pos, int radius) {
		BlockPos key = pos.func_185334_h();
		volumeRadius.merge(key, radius, Math::max);
		volumes.add(key);
	}

	@Override
	public void run() {
		while (!isInterrupted()) {
			try {
				if (!shutdown && EntityLightManager.shouldLightVertices()) {
					work();
				}
				Thread.sleep(PERIOD_MS);
			} catch (InterruptedException e) {
				break;
			} catch (RuntimeException e) {
				// A chunk unloaded under the worker: the next pass starts afresh.
			}
		}
	}

	private void work() {
		World world = Minecraft.func_71410_x().field_71441_e;
		if (world == null) return;
		Set<ILitChunkCache> touched = new HashSet<>();
		List<Entity> current = sources;
		Set<Entity> alive = new HashSet<>(current);
		for (Entity entity : current) {
			BlockPos pos = entity.func_233580_cy_();
			BlockPos last = lastPositions.put(entity, pos);
			if (last == null || !last.equals(pos)) {
				markVolume(world, pos, EntityLightManager.MAX_LIGHT_DISTANCE, touched);
				if (last != null) markVolume(world, last, EntityLightManager.MAX_LIGHT_DISTANCE, touched);
			}
		}
		// A source that went away leaves darkness to fill in where it stood.
		for (Map.Entry<Entity, BlockPos> e : new ArrayList<>(lastPositions.entrySet())) {
			if (!alive.contains(e.getKey())) {
				markVolume(world, e.getValue(), EntityLightManager.MAX_LIGHT_DISTANCE, touched);
				lastPositions.remove(e.getKey());
			}
		}
		BlockPos volume;
		while ((volume = volumes.poll()) != null) {
			Integer radius = volumeRadius.remove(volume);
			markVolume(world, volume, radius == null ? EntityLightManager.MAX_LIGHT_DISTANCE : radius, touched);
		}
		for (ILitChunkCache cache : touched) {
			for (int y = 0; y < 16; y++) {
				if (cache.needsReLight(y)) {
					cache.reLight(y, current, partialTicks);
					cache.reLightDone(y);
				}
			}
			for (Integer y : new ArrayList<>(cache.getDirtyRenderChunkYs())) {
				chunksToBeReRendered.add(new BlockPos(cache.getX() << 4, y << 4, cache.getZ() << 4));
				cache.getDirtyRenderChunkYs().remove(y);
			}
		}
	}

	private static void markVolume(World world, BlockPos center, int radius, Set<ILitChunkCache> touched) {
		int minCX = (center.func_177958_n() - radius) >> 4, maxCX = (center.func_177958_n() + radius) >> 4;
		int minCZ = (center.func_177952_p() - radius) >> 4, maxCZ = (center.func_177952_p() + radius) >> 4;
		int minY = Math.max(0, center.func_177956_o() - radius), maxY = Math.min(255, center.func_177956_o() + radius);
		for (int cx = minCX; cx <= maxCX; cx++) {
			for (int cz = minCZ; cz <= maxCZ; cz++) {
				ILitChunkCache cache = LightUtils.getLitChunkCache(world, cx, cz);
				if (cache == null || !cache.isTracking()) continue;
				touched.add(cache);
				// One block per section is enough to have the whole section relit.
				for (int y = minY >> 4; y <= maxY >> 4; y++) {
					cache.markBlockDirty(new BlockPos(cx << 4, y << 4, cz << 4));
				}
			}
		}
	}
}
