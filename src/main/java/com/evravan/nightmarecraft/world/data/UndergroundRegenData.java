/*
 * Records a set of chunk positions for one world, packed as longs in that world's own saved data.
 * The set is concurrent, so it can be checked and added to from more than one thread. addChunkPos
 * marks the data dirty so the save method writes every long under positions, and load replaces the
 * set with that list.
 */
package com.evravan.nightmarecraft.world.data;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.LongNBT;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;

public class UndergroundRegenData extends WorldSavedData {

    private static final String ID = "underground_regen";

    private static final String POSITIONS = "positions";

    /**
     * Stored per world rather than on the overworld, so each ServerWorld keeps its own set.
     */
    public static UndergroundRegenData getForWorld(ServerWorld world) {
        return world.func_217481_x().func_215752_a(() -> new UndergroundRegenData(ID), ID);
    }

    private final Set<Long> positionsRegenerated = ConcurrentHashMap.newKeySet();

    public UndergroundRegenData(String name) {
        super(name);
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        this.positionsRegenerated.clear();
        // A missing key or a list of another tag type leaves the set empty.
        nbt.func_150295_c(POSITIONS, Constants.NBT.TAG_LONG).forEach(longNbt -> {
            this.positionsRegenerated.add(((LongNBT) longNbt).func_150291_c());
        });
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT compound) {
        ListNBT listNBT = new ListNBT();
        this.positionsRegenerated.forEach(pos -> listNBT.add(LongNBT.func_229698_a_(pos)));
        compound.func_218657_a(POSITIONS, listNBT);

        return compound;
    }

    /**
     * Looks up the chunk by its packed long, which holds both coordinates in one value, the same
     * form addChunkPos stores.
     */
    public boolean hasChunkPos(ChunkPos pos) {
        return this.positionsRegenerated.contains(pos.func_201841_a());
    }

    public void addChunkPos(ChunkPos pos) {
        this.positionsRegenerated.add(pos.func_201841_a());
        this.func_76185_a();
    }
}
