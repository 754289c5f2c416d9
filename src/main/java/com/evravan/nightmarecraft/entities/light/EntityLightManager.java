package com.evravan.nightmarecraft.entities.light;

import com.evravan.nightmarecraft.capabilities.light_source.ILightSourceCapability;
import com.evravan.nightmarecraft.capabilities.lit_chunk.ILitChunkCache;
import com.evravan.nightmarecraft.client.LightWorker;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.ChunkPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public final class EntityLightManager
{
    /**
     * This is the maximum distance, in blocks, that any light source can extend
     */
    public static final int MAX_LIGHT_DISTANCE = 12;
    /**
     * Must stay the square of MAX_LIGHT_DISTANCE (12 * 12 = 144) if either value changes.
     */
    public static final int MAX_LIGHT_DISTANCE_SQ = MAX_LIGHT_DISTANCE * MAX_LIGHT_DISTANCE;

    /**
     * This is how large of an area in chunks to cache when tracking a chunk.  4 means that a 9x9 area will be tracked.
     */
    public static final int CHUNK_CACHE_RADIUS = 4;

    /**
     * Null until Forge injects the capability, so it must not be read before capability
     * registration.
     */
    @CapabilityInject(ILightSourceCapability.class)
    public static final Capability<ILightSourceCapability> LIGHT_SOURCE_CAPABILITY = null;
    public static final ResourceLocation LIGHT_SOURCE_CAPABILITY_NAME = new ResourceLocation("nightmarecraft", "light_source_cap");

    @CapabilityInject(ILitChunkCache.class)
    public static final Capability<ILitChunkCache> LIT_CHUNK_CACHE_CAPABILITY = null;
    public static final ResourceLocation LIT_CHUNK_CACHE_CAPABILITY_NAME = new ResourceLocation("nightmarecraft", "lit_chunk_cache_cap");

    /**
     * Temporarily disables lighting handling
     */
    private static boolean disabled = true;

    /**
     * Set to true when lighting is toggled or a new worker is started, and indicates that an update is needed
     */
    private static boolean needUpdate = false;

    /**
     * This is used so that we don't detect a key state change many times in a row when pressing the key
     */
    private static long nextKeyTriggerTime = 0;

    /**
     * This is set to true to indicate that chunks should be lit
     */
    private static boolean lightVertices = true;

    /**
     * The light worker object that handles changing the quad lighting of the chunks
     */
    private static LightWorker lightWorker;

    /**
     * A concurrent set, because it is read and modified without external locking.
     */
    private static Set<ILitChunkCache> liveCaches = ConcurrentHashMap.newKeySet();

    private EntityLightManager()
    {}

    public static LightWorker getLightWorker()
    {
        return lightWorker;
    }

    /**
     * Temporarily disable lighting
     */
    public static void disable()
    {
        disabled = true;
        if (lightWorker != null)
            lightWorker.shutdown();
        keyPressed();
    }

    /**
     * Enable lighting
     */
    public static void enable()
    {
        disabled = false;
        if (lightWorker != null)
            lightWorker.restart();
        keyPressed();
    }

    /**
     * Temporarily pauses the lighting worker thread from
     * modifying the lighting of vertices.
     */
    public static void pauseLightingVertices()
    {
        lightVertices = false;
    }

    /**
     * @see EntityLightManager#pauseLightingVertices()
     */
    public static void restartLightingVertices()
    {
        lightVertices = true;
    }

    /**
     * @see EntityLightManager#pauseLightingVertices()
     * @return if the thread lighting the vertexes can do it's work
     */
    public static boolean shouldLightVertices()
    {
        return lightVertices;
    }

    /**
     * Set up the next time that we should listen for the light key.  This is to prevent the light key from flickering on/off if the key was held down.
     * This debounce is set to 1 second.
     */
    private static void keyPressed()
    {
        needUpdate = true;
        // While this window is open, listeningForKeyPress() returns false.
        nextKeyTriggerTime = System.currentTimeMillis() + (1000);
    }

    /**
     * @return true if it is time to listen for the light key to be pressed (and the cooldown timer has expired)
     */
    public static boolean listeningForKeyPress()
    {
        return System.currentTimeMillis() >= nextKeyTriggerTime;
    }

    /**
     * @return true if lighting is disabled
     */
    public static boolean isDisabled()
    {
        // Lighting also counts as disabled while no worker exists, even after enable().
        return disabled || lightWorker == null;
    }

    /**
     * @return true if an update needs to be applied
     */
    public static boolean needsUpdate()
    {
        return needUpdate;
    }

    public static void tryToClearUpdateFlag()
    {
        // The flag is kept until the worker has shut down and has no chunks left to re-render, so
        // that pending update is not lost.
        if (lightWorker != null && lightWorker.isShutdown() && lightWorker.chunksToBeReRendered.isEmpty())
            needUpdate = false;
    }

    public static void newLightWorker()
    {
        lightWorker = new LightWorker();
        lightWorker.start();
        // Marks an update as needed, so the next check applies the new worker's state.
        needUpdate = true;
    }

    public static void stopLightWorker()
    {
        if (lightWorker != null)
            lightWorker.interrupt();
    }

    public static void enableChunkLightsAt(int chunkX, int chunkZ)
    {
        ClientWorld world = Minecraft.func_71410_x().field_71441_e;
        int cacheStartX = chunkX - CHUNK_CACHE_RADIUS;
        int cacheEndX   = chunkX + CHUNK_CACHE_RADIUS;
        int cacheStartZ = chunkZ - CHUNK_CACHE_RADIUS;
        int cacheEndZ   = chunkZ + CHUNK_CACHE_RADIUS;
        // Both bounds are inclusive, so with a radius of 4 this visits 9x9 = 81 chunks centred on
        // the given one.
        for (int x = cacheStartX; x < cacheEndX + 1; x++)
            for (int z = cacheStartZ; z < cacheEndZ + 1; z++)
            {
                ILitChunkCache lcc = LightUtils.getLitChunkCache(world, x, z);
                // Chunks with no lit chunk cache are skipped.
                if (lcc != null)
                    lcc.startTracking();
            }
    }

    public static void addCache(ILitChunkCache cache)
    {
        liveCaches.add(cache);
    }

    /**
     * Once liveCaches has grown past its limit, the first cache found out of
     * range of the player has its tracking turned off and is removed.
     */
    public static void expireOneCache()
    {
        // 4 * 2 + 1 = 9, squared is 81 (the 9x9 tracked area), times 1.5 is 121.5, truncated to
        // 121.
        int limit = EntityLightManager.CHUNK_CACHE_RADIUS * 2 + 1;
        limit *= limit;
        // This could (and should) probably also depend on the render distance.
        limit = (int) (1.5f * limit);

        // Expiry only starts once 121 or more caches are live, and at most one is removed per
        // call.
        if (liveCaches.size() < limit)
            return;

        ILitChunkCache dead = null;
        Minecraft mc = Minecraft.func_71410_x();
        Entity player = mc.field_71439_g;
        // With no player, or with every cache in range, nothing is expired and the set can stay
        // above the limit.
        if (player != null)
        {
            // Iterating the concurrent key set never throws ConcurrentModificationException, even
            // while addCache runs on another thread.
            for (ILitChunkCache lcc : liveCaches)
            {
                if (!lcc.isInRange(new ChunkPos(player.func_233580_cy_())))
                {
                    dead = lcc;
                    break;
                }
            }
        }
        if (dead != null)
        {
            dead.stopTracking();
            liveCaches.remove(dead);
        }
    }

    public static int chunkCacheSize()
    {
        return liveCaches.size();
    }
}
