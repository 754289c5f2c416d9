/*
 * Keeps one integer story progress value per player UUID in saved data on the overworld. On save
 * the values are written as a compound under the progress key, with each UUID as a string key, and
 * they are read back the same way.
 */
package com.evravan.nightmarecraft.missions.story_tracker;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.storage.WorldSavedData;

public class StoryTrackerSavedData extends WorldSavedData {

    private static final String STORY_TRACKER = "nightmarecraft_story_tracker";
    private static final String PROGRESS = "progress";

    private Map<UUID, Integer> progress = new HashMap<>();

    public StoryTrackerSavedData() {
        super(STORY_TRACKER);
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        CompoundNBT progressNbt = nbt.func_74775_l(PROGRESS);

        for (String key : progressNbt.func_150296_c()) {
            // Each key must be a UUID string as written by the save method; UUID.fromString throws
            // on any other key.
            progress.put(UUID.fromString(key), progressNbt.func_74762_e(key));
        }
    }

    @ParametersAreNonnullByDefault
    @Override
    public CompoundNBT func_189551_b(CompoundNBT nbt) {
        nbt.func_218657_a(PROGRESS, Helpers.make(new CompoundNBT(), progressNbt -> {
            for (Map.Entry<UUID, Integer> entry : progress.entrySet()) {
                progressNbt.func_74768_a(entry.getKey().toString(), entry.getValue());
            }
        }));

        return nbt;
    }

    public static StoryTrackerSavedData get() {
        // Looks up the instance under STORY_TRACKER in the overworld's storage, passing the
        // no-argument constructor as the factory.
        return ServerHelper.overworld.func_217481_x().func_215752_a(StoryTrackerSavedData::new, STORY_TRACKER);
    }

    public void clearProgress() {
        this.progress.clear();
        this.func_76186_a(true);
    }

    public void setProgress(int index) {
        // Covers every recorded player, including offline ones, plus every online player. A player
        // who is both appears twice, which does no harm because put overwrites.
        ArrayList<UUID> playersUUIDs = new ArrayList<>(this.progress.keySet());

        for (ServerPlayerEntity player : ServerHelper.getPlayers()) {
            playersUUIDs.add(player.func_110124_au());
        }

        for (UUID uuid : playersUUIDs) {
            setProgress(uuid, index);
        }
    }

    public void setProgress(UUID playerUUID, int index) {
        this.progress.put(playerUUID, index);
        this.func_76186_a(true);
    }

    public int getProgress(UUID playerUUID) {
        // A player with no recorded entry reads as progress 0.
        return this.progress.getOrDefault(playerUUID, 0);
    }

}
