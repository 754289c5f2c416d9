/*
 * Keeps a static set of region Triggers and runs them by game time. init clears the set, registers
 * fixed triggers only on SURVIVAL maps, and then calls UniqueNPCsSpawner.init. tick runs each
 * trigger whose frequency divides the current game time. Triggers added through regMissionTrigger
 * land in the same set, so they must be registered after init, whose clear would drop them.
 */
package com.evravan.nightmarecraft.triggers;

import com.evravan.nightmarecraft.entities.npc.vendors.GoatLadyVendorEntity;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.data.MissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.data.MapType;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;

import static com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner.KENNEDY_POS;
import static com.evravan.nightmarecraft.util.Helpers.NETHER_DIM;
import static com.evravan.nightmarecraft.util.Helpers.OVERWORLD_DIM;
import static com.evravan.nightmarecraft.util.Helpers.grantAdvancementIfHasParentAdvancement;
import static com.evravan.nightmarecraft.util.Helpers.graduallyCycleToMidnightAndStop;

public class TriggersController {

    /**
     * Trigger does not override equals, so entries are distinct by identity and run in no fixed
     * order.
     */
    private static final Set<Trigger> triggerRegions = new HashSet<>();

    /**
     * Key in the skeleton king mission's saved data that remembers that the skeleton king trigger
     * switched the game rule off, so it is restored only once, also after a restart.
     */
    private static final String WAS_ETERNAL_DARKNESS = "wasEternalDarkness";

    public static void init() {
        Region3d KENNEDY_AREA = new Region3d(OVERWORLD_DIM, KENNEDY_POS.pos, 3);
        ServerWorld overworld = ServerHelper.overworld;
        // The map type is read from ServerHelper.overworld, so that world must be available when
        // init runs.
        MapType mapType = Helpers.getMapType(overworld);
        triggerRegions.clear();
        if(mapType== MapType.SURVIVAL) {
            Region3d goatLadyDespawnRegion = new Region3d(OVERWORLD_DIM, new Vector3d(1617, 83, -62), 64);

            regTrigger(new Trigger(goatLadyDespawnRegion, (player, region) -> {
                // This trigger runs only on game times divisible by 20, so the % 100 test passes
                // on every fifth run: at time 100 it removes the vendors, at 120 it does not. It
                // acts only once zombie_lord is finished, and it runs per player inside, so the
                // removal can repeat within one tick.
                if (ServerHelper.getGameTime() % 100 == 0 && MissionSavedData.isGroupMissionFinished("zombie_lord")) {
                    for (GoatLadyVendorEntity goatLady : overworld.func_217357_a(GoatLadyVendorEntity.class, Helpers.region3dToAxisAligned(goatLadyDespawnRegion)))
                        goatLady.func_70106_y();
                }
            }));

            regTrigger(new Trigger(KENNEDY_AREA, (player, region) -> {
                // startMissionSoft is called on each run while the player stays in the area and
                // their progress is 0 or less.
                if (MissionSavedData.get().getPlayerSoloMissionProgress(player.func_110124_au(), "kennedy_dialogue") <= 0)
                    MissionsProvider.getSoloMissionBuilder("kennedy_dialogue").startMissionSoft(player, KENNEDY_AREA);
            }));

            regTrigger(new Trigger(new Region3d(OVERWORLD_DIM, new Vector3d(-100, 122, 1533), new Vector3d(-86, 111, 1520)), (player, region) -> {
                // The first advancement is attempted on every run inside the box; the second also
                // needs the player to hold a SPECIAL_BLOOD_VIAL.
                Helpers.grantAdvancementIfHasParentAdvancement(player, ModAdvancements.FOUND_SPIDER_CAVES);
                if (Helpers.hasItem(player, ModItems.SPECIAL_BLOOD_VIAL.get()))
                    Helpers.grantAdvancementIfHasParentAdvancement(player, ModAdvancements.EXIT_SPIDER_CAVE_AFTER_VICTORY);
            }));

            // Stops the daylight cycle at night while the skeleton king lives, restores it afterwards
            Region3d skeletonKingArea = new Region3d(OVERWORLD_DIM, new Vector3d(2007, 0, -2331), new Vector3d(2444, 255, -408));
            regTrigger(new Trigger(skeletonKingArea, (player, region) -> {
                if(!MissionSavedData.isGroupMissionFinished("skeleton_king")) {
                    // The flag is written, followed by func_76185_a, on every run while the
                    // mission is unfinished and before the rule is touched, so a later run after
                    // the finish knows the rule was switched off here.
                    MissionSavedData.getGroupMissionData("skeleton_king").func_74757_a(WAS_ETERNAL_DARKNESS, true);
                    MissionSavedData.get().func_76185_a();
                    // The rule is switched off only while it still reads true, so repeated runs
                    // leave it alone.
                    if(ServerHelper.overworld.func_82736_K().func_223585_a(GameRules.field_223607_j).func_223572_a())
                        ServerHelper.overworld.func_82736_K().func_223585_a(GameRules.field_223607_j).func_223570_a(false, null);
                    // When overworld.func_72935_r() is false the time is left as it is; otherwise
                    // graduallyCycleToMidnightAndStop runs with 5 and an empty callback.
                    if(!overworld.func_72935_r()) return;
                    graduallyCycleToMidnightAndStop(overworld, 5, () -> {});
                } else if(MissionSavedData.getGroupMissionData("skeleton_king").func_74767_n(WAS_ETERNAL_DARKNESS)) {
                    ServerHelper.overworld.func_82736_K().func_223585_a(GameRules.field_223607_j).func_223570_a(true, null);
                    MissionSavedData.getGroupMissionData("skeleton_king").func_82580_o(WAS_ETERNAL_DARKNESS);
                    MissionSavedData.get().func_76185_a();
                }
            }));

            // This trigger and those after it each call grantAdvancementIfHasParentAdvancement for
            // a player inside their box, at the default frequency of 20.
            regTrigger(new Trigger(new Region3d(OVERWORLD_DIM, new Vector3d(253, 251, -216), new Vector3d(379, 300, -329)), (player, region) -> {
                grantAdvancementIfHasParentAdvancement(player, ModAdvancements.TRAVEL_TO_OASIS);
            }));

            regTrigger(new Trigger(new Region3d(OVERWORLD_DIM, new Vector3d(1451, 41, -682),32,10,32), (player, region) -> {
                grantAdvancementIfHasParentAdvancement(player, ModAdvancements.RIVER_SAFEHOUSE);
            }));

            regTrigger(new Trigger(new Region3d(OVERWORLD_DIM, new Vector3d(2052, 32, -2349), new Vector3d(1964, 128, -2293)), (player, region) -> {
                grantAdvancementIfHasParentAdvancement(player, ModAdvancements.RIVER_END);
            }));

            regTrigger(new Trigger(new Region3d(OVERWORLD_DIM, new Vector3d(1984, 3, -1643), new Vector3d(1994, 13, -1633)), (player, region) -> {
                grantAdvancementIfHasParentAdvancement(player, ModAdvancements.VALLEY_OF_SKULLS);
            }));

            regTrigger(new Trigger(new Region3d(OVERWORLD_DIM, new Vector3d(2240, 92, -1142), new Vector3d(2250, 102, -1132)), (player, region) -> {
                grantAdvancementIfHasParentAdvancement(player, ModAdvancements.SKELETON_FORTRESS);
            }));

            regTrigger(new Trigger(new Region3d(OVERWORLD_DIM, new Vector3d(2232, 99, -797), new Vector3d(2242, 109, -787)), (player, region) -> {
                grantAdvancementIfHasParentAdvancement(player, ModAdvancements.SKELETON_KING_DUNGEON_ENTRANCE);
            }));

            regTrigger(new Trigger(new Region3d(OVERWORLD_DIM, new Vector3d(2235, 130, -702), new Vector3d(2245, 140, -692)), (player, region) -> {
                grantAdvancementIfHasParentAdvancement(player, ModAdvancements.SKELETON_KING_DUNGEON_L1);
            }));

            regTrigger(new Trigger(new Region3d(OVERWORLD_DIM, new Vector3d(2286, 143, -717), new Vector3d(2275, 133, -689)), (player, region) -> {
                grantAdvancementIfHasParentAdvancement(player, ModAdvancements.SKELETON_KING_DUNGEON_L2);
            }));

            regTrigger(new Trigger(new Region3d(NETHER_DIM, new Vector3d(297, 66, -82), new Vector3d(288, 51, -73)), (player, region) -> {
                grantAdvancementIfHasParentAdvancement(player, ModAdvancements.SKELETON_KING_NETHER);
            }));

            regTrigger(new Trigger(new Region3d(OVERWORLD_DIM, new Vector3d(2153, 153, -636), new Vector3d(2170, 162, -654)), (player, region) -> {
                grantAdvancementIfHasParentAdvancement(player, ModAdvancements.SKELETON_KING_CHAMBER);
            }));
        }
        // UniqueNPCsSpawner.init runs for every map type, not only SURVIVAL.
        UniqueNPCsSpawner.init();
    }

    public static void tick() {
        for(Trigger triggerRegion : triggerRegions) {
            // Example: with frequency 20, game times 40 and 60 run the trigger and 41 does not. A
            // frequency of 0 would make the modulo throw ArithmeticException.
            if((ServerHelper.getGameTime() % triggerRegion.getFrequency()) == 0)
                triggerRegion.tick();
        }
    }

    public static void regMissionTrigger(MissionBuilder missionBuilder) {
        // Builders without trigger regions get no trigger. The builder's region collection is
        // handed to Trigger as is, startMissionSoft serves as the (player, region) action, and the
        // builder sets the frequency.
        if(missionBuilder.getTriggerRegions() != null)
            regTrigger(new Trigger(missionBuilder.getTriggerRegions(), missionBuilder::startMissionSoft).setFrequency(missionBuilder.getAttemptToStartFrequency()));
    }

    public static void regTrigger(Trigger trigger) {
        // Adding the same Trigger instance twice keeps a single entry.
        triggerRegions.add(trigger);
    }
}
