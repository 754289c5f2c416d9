/*
 * Builds a fixed set of story trackers when the class loads and, for each server player, finds the
 * current step of each tracker and sends those steps to that player's client. The static trackers
 * map is filled once, in insertion order. The main tracker chains the intro, chapter1 and chapter2
 * steps and ends on a step that is never satisfied. The faerie adventure and mansion farm trackers
 * each get a start requirement and tag their steps with a time tracker key. update walks a copy of
 * the map, skips trackers whose start check fails or whose progress is past the last step, and
 * hands the remaining current steps to setMission.
 */
package com.evravan.nightmarecraft.missions.story_tracker;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_GateOpenMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_GardenMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_MansionFarmBuildMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_MeetingMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Faerie_MeetingMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Leprechaun_1Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Leprechaun_2Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Leprechaun_3Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Leprechaun_4Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Leprechaun_5Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Leprechaun_6Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Crying_MermaidMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Seagull_Super_Bread_Supplies_Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_SpiderCaves_Spider_BossMission;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.network.client.S2CUpdateNBTPacket;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.world.data.MapType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.server.ServerWorld;

public class StoryTrackerController {

    public static final String TIME_REMAINING = "time_remaining";

    /**
     * Its single goal returns false for every player, so this step's condition is never met; the
     * main tracker appends it as its last entry.
     */
    private static final TrackerStep comingSoonStep = new TrackerStep(new TrackerGoalSet("intro",
            new TrackerGoal("coming_soon", (player, goal) -> false)));

    private static final String MAIN_TRACKER = "main_tracker";
    private static final String CHAPTER1 = "chapter1";
    /**
     * Used as a registry key, as the group name of several faerie goal sets, and as the time
     * tracker key given to every step of that tracker.
     */
    private static final String FAERIE_ADVENTURE = "faerie_adventure";
    private static final String FAERIE_ADVENTURE_CAPTURE_LEPRECHAUNS = "faerie_adventure_capture_leprechauns";
    private static final String FAERIE_ADVENTURE_CENTAUR_FARM_BUILD_OFFER =
            "faerie_adventure_centaur_farm_build_offer";
    private static final String TIMER = "timer";
    private static final String CHAPTER2 = "chapter2";

    /**
     * LinkedHashMap keeps registration order. Each tracker is built inside a Helpers.make
     * callback, and its steps go into tracker.steps in the order the add calls run, so reordering
     * calls shifts the index of every later step.
     */
    private static final Map<String, StoryTracker> trackers = Helpers.make(new LinkedHashMap<>(), map -> {
        map.put(MAIN_TRACKER, Helpers.make(new StoryTracker(), tracker -> {
            intro(tracker);
            chapter1(tracker);
            chapter2(tracker);

            // Added after every chapter2 step, so the last entry of the main tracker is a step
            // whose goal never passes.
            tracker.add(comingSoonStep);
        }));

        map.put(FAERIE_ADVENTURE, Helpers.make(new StoryTracker(), tracker -> {
            // The tracker may start only once the faerie meeting solo mission is finished for this
            // player and the player's faerie_adventure timer is on.
            tracker.setStartReq(player -> MissionSavedData.isSoloMissionFinished(player.func_110124_au(),
                    FA_Faerie_MeetingMission.class) && TimeTrackerController.isTimerOn(player.func_110124_au(), "faerie_adventure"));

            faerieAdventure(tracker);

            // Runs after faerieAdventure has added everything, so every step gets the
            // FAERIE_ADVENTURE time tracker key; a step added after this loop would not get it.
            for (TrackerStep step : tracker.steps) {
                step.setTimeTrackerKey(FAERIE_ADVENTURE);
            }
        }));

        map.put("build_mansion_farm", Helpers.make(new StoryTracker(), tracker -> {
            String centaurMansionFarmBuild = MissionsProvider.getMissionName(FA_Centaur_MansionFarmBuildMission.class);

            // The start check passes only between finishing the centaur garden mission and
            // finishing the mansion farm build mission, so it fails again once the build is done.
            tracker.setStartReq(player -> MissionSavedData.isSoloMissionFinished(player.func_110124_au(),
                FA_Centaur_GardenMission.class) && !MissionSavedData.isSoloMissionFinished(player.func_110124_au(),
                FA_Centaur_MansionFarmBuildMission.class));

            tracker.add(FAERIE_ADVENTURE_CENTAUR_FARM_BUILD_OFFER, "talk_to_centaur_when_ready",
                centaurMansionFarmBuild);

            // Same tagging as the faerie tracker, with the registry key reused as the time tracker
            // key.
            for (TrackerStep step : tracker.steps) {
                step.setTimeTrackerKey("build_mansion_farm");
            }
        }));
    });

    /**
     * Resolved during class initialisation, so this field must stay declared after trackers.
     */
    private static final StoryTracker mainTracker = getTracker(MAIN_TRACKER);

    /**
     * Loads this class, which builds every registered tracker.
     */
    public static void init() {
    }

    /**
     * The order of these add calls fixes each intro step's index in tracker.steps, and update uses
     * that index as the player's position; some calls pass several goals together in one
     * TrackerGoalSet.
     */
    private static void intro(StoryTracker tracker) {
        tracker.add("intro", "escape", "unicorn", "ruins");
        tracker.add("intro", "unicorn", ModAdvancements.DREAM_RIDE);
        tracker.add("intro", "find_a_way_inside", "unicorn");
        tracker.add(new TrackerGoalSet("intro", new TrackerGoal(ModAdvancements.GATHER_STICKS),
                new TrackerGoal(ModAdvancements.CRAFT_LARGE_STICK),
                new TrackerGoal(ModAdvancements.CRAFT_WOODEN_AXE)));
        tracker.add("intro", ModAdvancements.OBTAIN_WOOD);
        tracker.add("intro", ModAdvancements.PLACE_CRAFTING_TABLE);
        tracker.add(new TrackerGoalSet("intro", new TrackerGoal(ModAdvancements.PLACE_MUD_OVEN),
                new TrackerGoal(ModAdvancements.SMELT_DIRT),
                new TrackerGoal(ModAdvancements.CRAFT_COBBLESTONE),
                new TrackerGoal(ModAdvancements.CRAFT_STONE_PICKAXE)));
        tracker.add("intro", ModAdvancements.MINE_IRON_ORE);
        tracker.add("intro", ModAdvancements.TAKE_BACK_HOUSE);
        tracker.add("intro", "castle", ModAdvancements.SHOW_CASTLE_GUARDS_DIVINE_DISH);
    }

    private static void chapter1(StoryTracker tracker) {
        tracker.add("chapter1", "guards", ModAdvancements.ACCESS_CASTLE);
        tracker.add("chapter1", "explore", "kennedy_dialogue", "dialogue_1");
        tracker.add("chapter1", "give_kennedy_divine_dish", "kennedy_dialogue", "take_divine_dish");
        tracker.add("chapter1", "talk_to_kennedy", "kennedy_dialogue", "dialogue_2");
        tracker.add("chapter1", "prepare", "kennedy_dialogue", "prepared_dialogue");
        tracker.add(new TrackerGoalSet("chapter1",
                new TrackerGoal("show_kevin_magenta_compass", ModAdvancements.OBTAIN_GOAT_PATH_MAP),
                new TrackerGoal("show_potion_master_lightning_spark", ModAdvancements.POTION_MASTER)));
        // Passes as soon as the goat_lady solo mission has started for this player, without
        // waiting for it to finish.
        tracker.add("chapter1", "go_to_goat_lady", (player, goal) ->
                MissionSavedData.get().isPlayerSoloMissionStarted(player.func_110124_au(), "goat_lady"));
        tracker.add("chapter1", "talk_to_goat_lady", ModAdvancements.GOAT_LADY_M1COMPLETE);
        tracker.add("chapter1", ModAdvancements.DEFEAT_ZOMBIE_LORD);
        tracker.add("chapter1", "show_kennedy_soul_of_contagion", ModAdvancements.GOLDEN_TICKET);
        tracker.add("chapter1", "lau_and_alex", "lau_and_alex", "after_award");
        tracker.add("chapter1", "give_soul_of_contagion_to_lau", "lau_and_alex", "give_soul_to_lau");
        tracker.add(new TrackerGoalSet("chapter1",
                        new TrackerGoal("trade_shield_voucher", ModAdvancements.OBTAIN_DIAMOND_SHIELD),
                        new TrackerGoal("show_kevin_crimson_compass", ModAdvancements.OBTAIN_OASIS_MAP)));
        tracker.add("chapter1", "talk_to_captain_marty", "captain_marty", "go_get_shield");
        tracker.add("chapter1", "show_marty_shield", ModAdvancements.SHOWED_CAPTAIN_MARTY_DIAMOND_SHIELD);
        tracker.add("chapter1", "talk_to_captain_marty", "captain_marty", "boat_given");
        tracker.add("chapter1", ModAdvancements.TRAVEL_TO_OASIS);
        tracker.add("chapter1", "follow_the_river", ModAdvancements.RIVER_END);
        tracker.add("chapter1", "sleep_at_docks_safehouse", ModAdvancements.SLEPT_IN_SKA_DOCKS_SAFEHOUSE);
        // This add call takes two goal sets: the dungeon advancement under chapter1, and a
        // diamond_sword set whose one goal renames itself each time it is checked.
        tracker.add(new TrackerGoalSet("chapter1", new TrackerGoal("fight_until_sk",
                        ModAdvancements.SKELETON_KING_DUNGEON_L2)),
                new TrackerGoalSet("diamond_sword",
                        new TrackerGoal("", (player, goal) -> {
                            // Holding Items.field_151048_u meets the goal at once, before the
                            // shard count or the step name is touched.
                            if (Helpers.hasItem(player, Items.field_151048_u)) return true;

                            int shardCount = Helpers.getItemStacksCount(player, ModItems.DIAMOND_SWORD_SHARD.get());

                            // The step name reflects how many shards are held, capped at 5
                            goal.setStepName(Math.min(5, shardCount) + "_shards");

                            // Met only when no shards are held. With 3 shards the name becomes
                            // 3_shards and the goal fails; with 7 it becomes 5_shards; with 0 it
                            // becomes 0_shards and the goal passes.
                            return shardCount == 0;
                        })));
        tracker.add("chapter1", "nether_portal", ModAdvancements.SKELETON_KING_NETHER);
        tracker.add("chapter1", "find_and_defeat_skeleton_king", ModAdvancements.SKELETON_KING_CHAMBER);
        tracker.add("chapter1", ModAdvancements.DEFEAT_SKELETON_KING);
        tracker.add("chapter1", "get_back_to_castle", "lau_and_alex",
                "actual_after_eye_given");
    }

    private static void faerieAdventure(StoryTracker tracker) {
        // Each mission name is looked up once from its class, and the goals below capture it.
        String seagullSuperBread = MissionsProvider.getMissionName(FA_Mermaid_Seagull_Super_Bread_Supplies_Mission.class);
        String cryingMermaid = MissionsProvider.getMissionName(FA_Mermaid_Crying_MermaidMission.class);
        String spiderCaveOpenGate = MissionsProvider.getMissionName(FA_SpiderCaves_GateOpenMission.class);
        String spiderBoss = MissionsProvider.getMissionName(FA_SpiderCaves_Spider_BossMission.class);
        String centaurMeeting = MissionsProvider.getMissionName(FA_Centaur_MeetingMission.class);
        String centaurGarden = MissionsProvider.getMissionName(FA_Centaur_GardenMission.class);
        MissionsProvider.getMissionName(FA_Centaur_MansionFarmBuildMission.class);

        tracker.add("faerie_adventure", "go_to_the_beach_and_feed_the_seagulls_super_bread", seagullSuperBread,
            "seagull_steal_super_bread");
        // One set mixes a mission stage goal with an advancement goal.
        tracker.add(new TrackerGoalSet(FAERIE_ADVENTURE,
                new TrackerGoal("find_the_mermaid_village_with_the_crying_mermaid", cryingMermaid,
                    "mermaid_ask_for_help"),
                new TrackerGoal("find_the_shipwreck_with_the_lost_merman", ModAdvancements.FOUND_THE_MERMAN)));
        tracker.add("faerie_adventure", "bring_the_merman_back_to_the_village", cryingMermaid, "merman_returned");
        tracker.add("faerie_adventure", "talk_with_the_mermaid", cryingMermaid, "final_dialogue");
        tracker.add("faerie_adventure", "go_to_the_spider_cave", ModAdvancements.FOUND_SPIDER_CAVES);
        // Checks the light mission record, not the solo mission record that the other mission
        // goals use.
        tracker.add(FAERIE_ADVENTURE, "use_the_special_merfolk_beads_to_open_the_caves", (player, goal) ->
                MissionSavedData.isLightMissionFinished(player.func_110124_au(), spiderCaveOpenGate));
        tracker.add("faerie_adventure", "fight_the_monsters_in_the_cave", spiderBoss);
        // The condition reads the player's current items, so it is true only while the vial is
        // held.
        tracker.add("faerie_adventure", "loot_the_reward_chest", (player, goal) -> Helpers.hasItem(player, ModItems.SPECIAL_BLOOD_VIAL.get()));
        tracker.add("faerie_adventure", "go_outside_of_the_cave", ModAdvancements.EXIT_SPIDER_CAVE_AFTER_VICTORY);
        tracker.add(FAERIE_ADVENTURE, "show_centaur_blood_vial", centaurMeeting);
        tracker.add(FAERIE_ADVENTURE, "give_the_centaur_the_items_he_needs", centaurGarden, "check_start_reqs");
        tracker.add(FAERIE_ADVENTURE, "talk_to_centaur", centaurGarden, "after_reqs_passed");
        // Six goals, one per leprechaun mission, filed under their own group name rather than
        // FAERIE_ADVENTURE.
        tracker.add(new TrackerGoalSet("faerie_adventure_capture_leprechauns",
            new TrackerGoal("capture_leprechauns_spot_1", MissionsProvider.getMissionName(FA_Leprechaun_1Mission.class)),
            new TrackerGoal("capture_leprechauns_spot_2", MissionsProvider.getMissionName(FA_Leprechaun_2Mission.class)),
            new TrackerGoal("capture_leprechauns_spot_3", MissionsProvider.getMissionName(FA_Leprechaun_3Mission.class)),
            new TrackerGoal("capture_leprechauns_spot_4", MissionsProvider.getMissionName(FA_Leprechaun_4Mission.class)),
            new TrackerGoal("capture_leprechauns_spot_5", MissionsProvider.getMissionName(FA_Leprechaun_5Mission.class)),
            new TrackerGoal("capture_leprechauns_spot_6", MissionsProvider.getMissionName(FA_Leprechaun_6Mission.class))));
        // The region check tests the player's position at the moment of the check.
        tracker.add(new TrackerGoalSet(FAERIE_ADVENTURE, new TrackerGoal("go_back_to_the_centaur_garden", (player, goal) ->
                FA_Centaur_GardenMission.NEARBY_CENTAUR_REGION.isInside(player)),
            new TrackerGoal("grind_all_the_leprechaun_crates_in_the_compactors", (player, goal) -> {
                //noinspection PointlessArithmeticExpression
                int treasureCount = Helpers.getItemStacksCount(player, ModItems.LEPRECHAUN_TREASURE.get());
                // The threshold is 6*2 + 1*4 = 16, so a count of 15 from
                // Helpers.getItemStacksCount fails and 16 or more passes.
                return treasureCount >= ((6*2) + (1*4));
            })));
        tracker.add(FAERIE_ADVENTURE, "give_the_centaur_all_the_pots_of_gold", centaurGarden, "check_end_reqs");
        // This is the final faerie step; it names the garden mission with no stage, unlike the
        // staged talk_to_centaur step above.
        tracker.add(FAERIE_ADVENTURE, "talk_to_centaur", centaurGarden);
    }

    private static void chapter2(StoryTracker tracker) {
        tracker.add("chapter2", "talk_to_duncan", "chapter_2_general_duncan_dialogue", "before_take_soul_and_eye");
        tracker.add("chapter2", "give_general_duncan_soul_and_eye",
                "chapter_2_general_duncan_dialogue", "take_soul_and_eye");
        tracker.add("chapter2", "talk_to_duncan", "chapter_2_general_duncan_dialogue", "pre_req_dialogue");
        // Chapter2 ends with a set that includes a coming_soon goal whose condition always returns
        // false.
        tracker.add(new TrackerGoalSet("chapter2",
                new TrackerGoal("eat_supremacy_2_cake", ModAdvancements.EAT_SUPREMACY_CAKE_2),
                new TrackerGoal("get_required_items_for_general_duncan",
                        "chapter_2_general_duncan_dialogue", "req_check"),
                new TrackerGoal("coming_soon", (player, trackerGoal) -> false)));
    }

    private static void addSideTracker(String key, StoryTracker tracker) {
        // Map.put replaces any tracker already registered under the same key.
        trackers.put(key, tracker);
    }

    public static StoryTracker getTracker(String key) {
        // Returns null for a key that was never registered.
        return trackers.get(key);
    }

    public static void setMission(ServerPlayerEntity player, Map<String, TrackerStep> steps) {
        // Turns the chosen steps into NBT for this player and sends them as a MISSION_TRACKER
        // update to that one client.
        PacketUtil.sendToClient(player, new S2CUpdateNBTPacket(S2CUpdateNBTPacket.UpdateType.MISSION_TRACKER,
                TrackerStep.stepsToNbt(player, steps)));
    }

    public static void clearMission() {
        // Sends an empty compound as the MISSION_TRACKER update to every player.
        PacketUtil.playToAll(new S2CUpdateNBTPacket(S2CUpdateNBTPacket.UpdateType.MISSION_TRACKER, new CompoundNBT()));
    }

    public static StoryTracker getMainTracker() {
        return mainTracker;
    }

    private static Map<String, StoryTracker> getTrackers() {
        // update iterates this copy instead of the static map; the copy is a HashMap, so it does
        // not keep registration order, and update does not need that order because it collects
        // results into another HashMap.
        return new HashMap<>(trackers);
    }

    public static void update() {
        // Recomputes and resends the tracker steps for each player returned by
        // ServerHelper.getPlayers.
        ServerHelper.getPlayers().forEach(StoryTrackerController::update);
    }

    public static void update(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;

        MapType mapType = Helpers.getMapType(overworld);

        // Outside survival maps nothing is computed and no packet is sent to the player.
        if (mapType != MapType.SURVIVAL) return;

        Map<String, TrackerStep> steps = new HashMap<>();

        for (Map.Entry<String, StoryTracker> entry : getTrackers().entrySet()) {
            StoryTracker tracker = entry.getValue();

            if (!tracker.canStart(player)) continue;

            // The returned value is used as an index into tracker.steps; for a tracker with 3
            // steps, a result of 3 or more leaves nothing to show.
            int progress = tracker.updateSilent(player);

            if (progress >= tracker.steps.size()) continue;

            // The current step is stored under its tracker's registry key.
            steps.put(entry.getKey(), tracker.steps.get(progress));
        }

        // The packet is sent even when steps is empty, for example when no tracker can start.
        setMission(player, steps);
    }

}
