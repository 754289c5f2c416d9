/*
 * Persistent per-world record of which patches have run, stored as WorldSavedData under DATA_NAME.
 * It keeps three kinds of marks: per-chunk patch names with their chunk positions, one-time patch
 * names, and painted region keys. Each setter calls func_76186_a(true) after changing them. The
 * overridden load and save methods convert the marks to and from three NBT compounds. The
 * patchIfAbsent helpers combine the check and the mark for one-time patches.
 */
package com.evravan.nightmarecraft.world.world_patcher;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.NBTHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;

@MethodsReturnNonnullByDefault
public class WorldPatcherData extends WorldSavedData {
    private static final String DATA_NAME = "nightmarecraft_WorldPatcherData";

    private static final String DIMENSIONS = "dimensions";
    private static final String DIMENSIONS_ONCE = "dimensions_once";
    private static final String PAINTER = "painter";

    /**
     * Maps a patch name to the chunk positions already patched; ChunkPatchInstance and
     * WorldPatcher use it.
     */
    private final Map<String, Set<ChunkPos>> patchData = new HashMap<>();
    /**
     * Names of one-time patches that have run, independent of any chunk.
     */
    private final Set<String> oncePatchData = new HashSet<>();
    private final Set<String> paintedRegions = new HashSet<>();

    public WorldPatcherData() {
        super(DATA_NAME);
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        // Painted regions are stored as the keys of the PAINTER compound. Only the key names are
        // read back, not their boolean values.
        paintedRegions.addAll(nbt.func_74775_l(PAINTER).func_150296_c());

        for (String patchListKey : nbt.func_74775_l(DIMENSIONS).func_150296_c()) {
            // Merges into any set already present instead of replacing it.
            Set<ChunkPos> patchMap = patchData.computeIfAbsent(patchListKey, key -> new HashSet<>());

            ListNBT patchList = nbt.func_74775_l(DIMENSIONS).func_150295_c(
                    patchListKey,
                    Constants.NBT.TAG_COMPOUND
            );

            for (INBT patchItem : patchList) {
                // The list is requested with TAG_COMPOUND, so each element is cast to CompoundNBT.
                CompoundNBT patchNBT = (CompoundNBT) patchItem;
                ChunkPos pos = NBTHelper.readChunkPos(patchNBT);
                patchMap.add(pos);
            }
        }

        oncePatchData.addAll(new ArrayList<>(nbt.func_74775_l(DIMENSIONS_ONCE).func_150296_c()));
    }

    @Override
    @ParametersAreNonnullByDefault
    public CompoundNBT func_189551_b(CompoundNBT compound) {
        // Each name set is saved as a compound of name to true, which the load method reduces back
        // to its key names.
        compound.func_218657_a(
                PAINTER,
                Helpers.make(new CompoundNBT(), paintNBT -> {
                    for (String paintName : paintedRegions) {
                        paintNBT.func_74757_a(paintName, true);
                    }
                })
        );

        compound.func_218657_a(
                DIMENSIONS,
                Helpers.make(new CompoundNBT(), dimNBT -> {
                    for (Map.Entry<String, Set<ChunkPos>> patchEntry : patchData.entrySet()) {
                        // Writes one list per patch name, each holding the chunk positions
                        // produced by NBTHelper.writeChunkPos.
                        dimNBT.func_218657_a(
                                patchEntry.getKey(),
                                Helpers.make(new ListNBT(), patchList -> {
                                    for (ChunkPos pos : patchEntry.getValue()) {
                                        patchList.add(NBTHelper.writeChunkPos(pos));
                                    }
                                })
                        );
                    }
                })
        );

        compound.func_218657_a(
                DIMENSIONS_ONCE,
                Helpers.make(new CompoundNBT(), dimNBT -> {
                    for (String patchName : oncePatchData) {
                        dimNBT.func_74757_a(patchName, true);
                    }
                })
        );

        return compound;
    }

    /**
     * Fetches the instance registered under DATA_NAME from the world's storage, passing the no-arg
     * constructor as the factory.
     */
    public static WorldPatcherData get(ServerWorld world) {
        return world.func_217481_x().func_215752_a(WorldPatcherData::new, DATA_NAME);
    }

    public void setPatched(String patchName) {
        oncePatchData.add(patchName);
        func_76186_a(true);
    }

    public boolean isPatched(String patchName) {
        return oncePatchData.contains(patchName);
    }

    public void setPatched(String patchName, ChunkPos pos) {
        patchData.computeIfAbsent(patchName, key -> new HashSet<>()).add(pos);
        func_76186_a(true);
    }

    /**
     * An unknown patch name counts as not patched, for any position.
     */
    public boolean isPatched(String patchName, ChunkPos pos) {
        return (
                patchData.containsKey(patchName) &&
                patchData.get(patchName).contains(pos)
        );
    }

    public void setPainted(String key) {
        paintedRegions.add(key);
        func_76186_a(true);
    }

    public boolean isPainted(String key) {
        return paintedRegions.contains(key);
    }

    /**
     * Painted regions are kept; only the chunk and one-time patch records are cleared.
     */
    public void wipeAllPatches() {
        patchData.clear();
        oncePatchData.clear();
        func_76186_a(true);
    }

    /**
     * The condition is evaluated only when the name is unrecorded. The name is recorded only if
     * the condition returns true, so a false result lets it run again on the next call. Unboxing a
     * null Boolean would throw.
     */
    public void patchIfAbsentAndTrue(String oncePatchName, Function<String, Boolean> condition) {
        if (!isPatched(oncePatchName) && condition.apply(oncePatchName)) {
            setPatched(oncePatchName);
        }
    }

    /**
     * The action runs before the name is recorded. If it throws, the name stays unrecorded and the
     * action runs again on the next call.
     */
    public void patchIfAbsent(String oncePatchName, Consumer<String> oncePatch) {
        if (!isPatched(oncePatchName)) {
            oncePatch.accept(oncePatchName);
            setPatched(oncePatchName);
        }
    }
}
