/*
 * Runs per-player countdown timers kept in TimeTrackerData. tick walks every player's timers. A
 * running timer triggers its key's per-tick action; a finished one triggers its key's run-out
 * action and is then removed. Keys with no registered action are simply left to run or dropped
 * once finished. The other static methods add, replace, read and remove timers by player UUID and
 * string key, all through the shared data instance. While any player entries exist, the story
 * tracker is refreshed whenever game time is a multiple of 20.
 */
package com.evravan.nightmarecraft.missions.story_tracker.time_tracker;

import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_GateOpenMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_SuppliesChestMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_MansionFarmBuildMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_MeetingMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Crying_MermaidMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Seagull_Super_Bread_Supplies_Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_SpiderCaves_Spider_BossMission;
import com.evravan.nightmarecraft.missions.story_tracker.StoryTrackerController;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;
import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;

public class TimeTrackerController {
    public static final String FAERIE_ADVENTURE = "faerie_adventure";
    public static final String BUILD_MANSION_FARM = "build_mansion_farm";

    /**
     * These actions run on every tick for each unfinished timer with a matching key; if no player
     * entity is found for the UUID, the whole action is skipped.
     */
    private final static Map<String, BiConsumer<UUID, TimeTracker>> onTickActions = Helpers.make(new HashMap<>(), map -> {
        map.put(FAERIE_ADVENTURE, (uuid, timeTracker) -> {
            ServerPlayerEntity player = ServerHelper.getPlayer(uuid);
            if (player == null) {
                return;
            }

            String spiderBoss = MissionsProvider.getMissionName(FA_SpiderCaves_Spider_BossMission.class);
            BlockPos newSpawnPos;

            // This is reapplied with value 4 on every tick the timer runs, and the run-out action
            // sets it to -1.
            PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.UNDYING_LEGACY.name, 4);

            // The first matching branch wins. If the centaur meeting is finished, or if no
            // condition matches, the spawn point is left as it is.
            if (MissionSavedData.isSoloMissionFinished(player.func_110124_au(), FA_Centaur_MeetingMission.class)) {
                newSpawnPos = null;
            } else if (MissionSavedData.getSoloMissionProgress(player.func_110124_au(), spiderBoss) >= 0 ||
                    MissionSavedData.isSoloMissionFinished(player.func_110124_au(), spiderBoss)) {

                newSpawnPos = FA_SpiderCaves_SuppliesChestMission.RESPAWN_POS;

            } else if (MissionSavedData.isLightMissionFinished(uuid, FA_SpiderCaves_GateOpenMission.class)) {
                newSpawnPos = new BlockPos(FA_SpiderCaves_GateOpenMission.OUTSIDE_GATE_POS);

            } else if (FA_Mermaid_Crying_MermaidMission.haveSeagullsBeenFedBread(player)) {

                newSpawnPos = FA_Mermaid_Seagull_Super_Bread_Supplies_Mission.getChestPos(player).func_177981_b(2).func_177968_d();

            } else {
                newSpawnPos = null;
            }

            if(newSpawnPos != null){
                Helpers.setPlayerSpawnPos(player, ServerHelper.overworld.func_234923_W_(), newSpawnPos);
            }
        });
    });

    /**
     * These actions run once, when a timer is found finished, just before tick removes it.
     */
    private final static Map<String, BiConsumer<UUID, TimeTracker>> afterTrackerRanOutActions = Helpers.make(new HashMap<>(), map -> {
        map.put(FAERIE_ADVENTURE, (uuid, timeTracker) -> {

            ServerPlayerEntity player = ServerHelper.getPlayer(uuid);

            if(player != null){
                player.func_146105_b(
                        new TranslationTextComponent("tracker.nightmarecraft.mission.timer.timer_mission_fail"),
                        false
                );
            }

            PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.UNDYING_LEGACY.name, -1);

        });

        map.put(BUILD_MANSION_FARM, (uuid, timeTracker) -> {
            ServerPlayerEntity player = ServerHelper.getPlayer(uuid);

            if(player != null){
                player.func_146105_b(
                        new TranslationTextComponent("tracker.nightmarecraft.mission.timer.build_farm_timeout"),
                        false
                );
            }

            // Marks the mansion farm mission finished by UUID alone, so this happens even when the
            // player is offline.
            MissionSavedData.get().setSoloMissionFinished(
                    uuid,
                    MissionsProvider.getMissionName(FA_Centaur_MansionFarmBuildMission.class),
                    true);

        });
    });

    public static void tick(){
        // This is a shallow copy of the outer map; the per-player maps inside are still live,
        // which is why the inner loop copies again.
        Map<UUID, Map<String, TimeTracker>> timeTrackers = new HashMap<>(TimeTrackerData.get().playerTimeTrackerMap);

        for (Map.Entry<UUID, Map<String, TimeTracker>> uuidMapEntry : timeTrackers.entrySet()) {
            UUID uuid = uuidMapEntry.getKey();

            // iterate over a copy, finished trackers are removed from the live map
            for (Map.Entry<String, TimeTracker> stringTimeTrackerEntry : new HashMap<>(uuidMapEntry.getValue()).entrySet()) {
                String key = stringTimeTrackerEntry.getKey();
                TimeTracker tracker = stringTimeTrackerEntry.getValue();

                // Removal happens in the same pass as the run-out action, so a finished tracker
                // does not reach that action again on later ticks.
                if(tracker.isFinished()){

                    if(afterTrackerRanOutActions.containsKey(key)){
                        afterTrackerRanOutActions.get(key).accept(uuid, tracker);
                    }

                    removeTimeTracker(uuid, key);
                } else {
                    if(onTickActions.containsKey(key)){
                        onTickActions.get(key).accept(uuid, tracker);
                    }
                }
            }
        }

        // The size counts player entries, and removal leaves a player's entry in place even after
        // its last timer is gone. The refresh therefore keeps running for any player who has had a
        // timer.
        if(timeTrackers.size() > 0 && (ServerHelper.getGameTime()%20) == 0){
            StoryTrackerController.update();
        }
    }

    /**
     * Builds the tracker from a start game time and a duration in the same units; any existing
     * tracker under the same key is replaced.
     */
    public static void setTimeTracker(UUID uuid, String key, long startTime, long durationT){
        setTimeTracker(uuid, key, new TimeTracker(startTime, durationT));
    }

    public static void setTimeTracker(UUID uuid, String key, TimeTracker timeTracker){
        TimeTrackerData data = TimeTrackerData.get();

        data.playerTimeTrackerMap.computeIfAbsent(uuid, theUuid -> new HashMap<>()).put(key, timeTracker);
    }

    @Nullable
    public static TimeTracker getTimeTracker(UUID uuid, String key){
        return getTimeTrackers(uuid).get(key);
    }

    /**
     * Returns the live map, so changes made through it reach the saved data; a player with no
     * entry gets an immutable empty map.
     */
    public static Map<String, TimeTracker> getTimeTrackers(UUID uuid){
        TimeTrackerData data = TimeTrackerData.get();
        return data.playerTimeTrackerMap.getOrDefault(uuid, Collections.emptyMap());
    }

    public static void removeTimeTracker(UUID uuid, String key){
        TimeTrackerData data = TimeTrackerData.get();

        // For a player with no entry, this removes from the empty map and changes nothing.
        data.playerTimeTrackerMap.getOrDefault(uuid, Collections.emptyMap()).remove(key);
    }

    /**
     * Returns false for a missing timer, and also for one that has run out but has not yet been
     * removed by tick.
     */
    public static boolean isTimerOn(UUID uuid, String key){
        TimeTracker timeTracker = getTimeTracker(uuid, key);
        return timeTracker != null && !timeTracker.isFinished();
    }
}
