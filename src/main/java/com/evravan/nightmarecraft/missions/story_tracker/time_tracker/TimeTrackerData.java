/*
 * Persists every player's timers as world saved data in the overworld, nested as players, then
 * UUID string, then timer key, then start and duration. Timers are stored relative to the game
 * time at saving and rebuilt relative to the game time at loading, so a timer's remaining time
 * carries over even if game time differs when it is read back.
 */
package com.evravan.nightmarecraft.missions.story_tracker.time_tracker;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.storage.WorldSavedData;

public class TimeTrackerData extends WorldSavedData {
    public static final String TTD_ID = "time_tracker";
    public static final String PLAYERS = "players";
    public static final String START = "start";
    public static final String DURATION = "duration";

    protected final Map<UUID, Map<String, TimeTracker>> playerTimeTrackerMap = new HashMap<>();

    public TimeTrackerData() {
        super(TTD_ID);
    }

    /**
     * Rebuilds startTime as the current game time minus the saved value. A saved value of 300
     * loaded at game time 5000 gives a start of 4700, so the remaining time is what it was at
     * saving. Each top-level key must be a valid UUID string, or UUID.fromString throws.
     */
    @Override
    public void func_76184_a(CompoundNBT nbt) {
        CompoundNBT playersNbt = nbt.func_74775_l(PLAYERS);

        for (String uuidString : playersNbt.func_150296_c()) {
            UUID uuid = UUID.fromString(uuidString);
            playerTimeTrackerMap.put(
                    uuid,
                    Helpers.make(new HashMap<>(), timesMap -> {
                        CompoundNBT timesNbt = playersNbt.func_74775_l(uuidString);

                        for (String timerKey : timesNbt.func_150296_c()) {
                            CompoundNBT trackerNbt = timesNbt.func_74775_l(timerKey);
                            timesMap.put(
                                    timerKey,
                                    new TimeTracker(
                                            ServerHelper.getGameTime()-trackerNbt.func_74763_f(START),
                                            trackerNbt.func_74763_f(DURATION))
                            );
                        }
                    })
            );
        }
    }

    /**
     * Walks the live map and writes players with no timers left as empty compounds, which load
     * back as empty entries.
     */
    @Override
    public CompoundNBT func_189551_b(CompoundNBT nbt) {

        nbt.func_218657_a(PLAYERS, Helpers.make(new CompoundNBT(), playersNbt -> {
            for (Map.Entry<UUID, Map<String, TimeTracker>> uuidMapEntry : playerTimeTrackerMap.entrySet()) {
                playersNbt.func_218657_a(
                        uuidMapEntry.getKey().toString(),
                        Helpers.make(new CompoundNBT(), playerNbt -> {
                            for (Map.Entry<String, TimeTracker> stringLongEntry : uuidMapEntry.getValue().entrySet()) {
                                TimeTracker timeTracker = stringLongEntry.getValue();

                                playerNbt.func_218657_a(stringLongEntry.getKey(), Helpers.make(new CompoundNBT(), trackerNbt -> {
                                    // START holds the elapsed time, not the absolute start tick
                                    trackerNbt.func_74772_a(START, ServerHelper.getGameTime()-stringLongEntry.getValue().startTime);
                                    trackerNbt.func_74772_a(DURATION, timeTracker.duration);
                                }));

                            }
                        })
                );
            }
        }));

        return nbt;
    }

    @Override
    public boolean func_76188_b() {
        return true;
    }

    /**
     * Fetches the instance stored under TTD_ID in the overworld's storage, constructing a new
     * empty one when none exists yet; the controller goes through this on every call.
     */
    public static TimeTrackerData get(){
        return ServerHelper.overworld.func_217481_x().func_215752_a(TimeTrackerData::new, TTD_ID);
    }
}
