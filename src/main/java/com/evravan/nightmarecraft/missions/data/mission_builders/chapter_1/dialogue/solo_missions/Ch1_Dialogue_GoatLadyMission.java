/*
 * Runs a one-stage dialogue mission in the goat lady's house, offered while the player lacks the
 * identity advancement. The stage moves the player to its start if they are outside and respawns
 * the goat lady and goats when missing. It then removes her AI, raises a block wall plus a named
 * anti-grief region, and marks the player frozen. A repeating kick_player_out task acts whenever
 * the player is inside the interior box, until part one of the dialogue ends. That end action
 * clears the barrier flag, the task and the wall, then chains parts two and three; part three
 * finishes the mission. The finish action removes the wall, gives a map, sets spawn at the bed and
 * grants both advancements.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.commands.DebugCommand;
import com.evravan.nightmarecraft.dialogue.DialogueBuilder;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.entities.npc.vendors.GoatLadyVendorEntity;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import static com.evravan.nightmarecraft.util.Helpers.OVERWORLD_DIM;
import static com.evravan.nightmarecraft.util.Helpers.fillBlocks;
import static com.evravan.nightmarecraft.util.Helpers.giveItem;
import static com.evravan.nightmarecraft.util.Helpers.grantAdvancement;
import static com.evravan.nightmarecraft.util.Helpers.hasAdvancement;
import static com.evravan.nightmarecraft.util.Helpers.replaceBlocks;
import static com.evravan.nightmarecraft.util.Helpers.setPlayerSpawnPos;

public class Ch1_Dialogue_GoatLadyMission extends SoloMissionBuilder {
    /**
     * Shadows the inherited overworld field with the same ServerHelper value, read at
     * construction.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    private static final String GOAT_LADY_MISSION_REGION = "goat_lady_mission_region";
    /**
     * Flags applied to the anti-grief region that addWall creates. The EnumMap keeps exactly one
     * value per Property.
     */
    private static final Map<Property, Boolean> GOAT_LADY_MISSION_REGION_PROPERTIES = new EnumMap<>(Property.class);
    /**
     * Converted with new BlockPos, which floors each coordinate, so the spawn block is (1619, 81,
     * -63).
     */
    public static final Vector3d goatLadyBedLocation = new Vector3d(1619.5, 81, -62.5);

    /**
     * Two stacked positions at y 81 and 82. addWall fills them and removeWall clears them.
     * outsideBarrierPos floors to the cell at x 1614, beside this column at x 1615.
     */
    private static final BlockPos barrierPos1 = new BlockPos(1615, 81, -62);
    private static final BlockPos barrierPos2 = new BlockPos(1615, 82, -62);
    private static final Vector3d outsideBarrierPos = new Vector3d(1614.5, 81, -61.5);
    /**
     * Opposite corners of the box that serves as the trigger region, the stage area and the
     * interior check, spanning x 1614 to 1620, y 80 to 85 and z -64 to -59.
     */
    private static final Vector3d missionBound1 = new Vector3d(1620, 80, -64);
    private static final Vector3d missionBound2 = new Vector3d(1614, 85, -59);

    static {
        // Turns off every damage, block-change and interaction flag, plus water freezing and snow
        // generation, inside the region.
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.ENTITY_DMG, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.PLAYER_DMG, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.ANIMAL_DMG, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.MOB_DMG, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.FALL_DMG, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.BLOCK_BREAK, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.BLOCK_PLACE, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.BLOCK_EXPLODE, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.ENTITY_INTERACT, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.ITEM_INTERACT, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.BLOCK_INTERACT_M1, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.BLOCK_INTERACT_M2, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.WATER_FREEZE, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.SNOW_GENERATES, false);

        // Only the two visibility flags are on; properties stay hidden and entry is not allowed.
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.VISIBLE, true);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.VISIBLE_CREATIVE, true);

        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.SHOW_PROPERTIES, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.ALLOW_ENTRY, false);
    }

    public String getName() {
        return "goat_lady";
    }

    public boolean isImportant() {
        return true;
    }

    public Collection<Region3d> getTriggerRegions() {
        // Creates a new single-element collection on each call, over the same box as the stage
        // area.
        return Collections.singleton(new Region3d(OVERWORLD_DIM, missionBound1, missionBound2));
    }

    public boolean checkRequirements(ServerPlayerEntity player) {
        // Offered only until the identity advancement is held, and the finish action grants that
        // advancement.
        return !hasAdvancement(player, ModAdvancements.LEARN_GOAT_LADYS_IDENTITY);
    }

    public SoloMission getMission(ServerPlayerEntity player) {
        // houseInteriorRegion and missionArea are separate Region3d objects over the same box. The
        // first drives the inside checks and the kick condition; the second is the stage area.
        Region3d houseInteriorRegion = new Region3d(OVERWORLD_DIM, missionBound1, missionBound2);

        Region3d missionArea = new Region3d(OVERWORLD_DIM, missionBound1, missionBound2);

        SoloMission mission = new SoloMission(getName(), player);
        return mission.addStage(new Stage("barrier", missionArea, stage -> {
            mission.teleportPlayersToStartIfOutside();

            // Setup runs half a second after the stage loads, keyed by the mission UUID.
            Scheduler.schedule(mission.getUuid(), 0.5, () -> {
                Entity goatLadyEntity = MissionHelper.getUniqueNPC(overworld, "goat_lady");
                DebugCommand.reSpawnGoatLadyGoatsIfMissing(overworld);
                // If no goat lady is found, DebugCommand spawns her and the lookup repeats. The
                // result can still be null, and each later use checks for that.
                if (goatLadyEntity == null) {
                    DebugCommand.spawnGoatLady(overworld);
                    goatLadyEntity = MissionHelper.getUniqueNPC(overworld, "goat_lady");
                }

                GoatLadyVendorEntity goatLady = (GoatLadyVendorEntity) goatLadyEntity;

                if (goatLady != null) {
                    // Passes the spawner's fixed goat lady coordinates and two fixed values to the
                    // entity, then removes her mob AI.
                    goatLady.func_70080_a(UniqueNPCsSpawner.GOAT_LADY_POS.x, UniqueNPCsSpawner.GOAT_LADY_POS.y, UniqueNPCsSpawner.GOAT_LADY_POS.z, -270, 10);
                    MissionHelper.removeMobAI(goatLady);
                }

                // The wall and region are added before the inside check and freeze below.
                // removeWall later undoes both the blocks and the region.
                addWall();
                if (houseInteriorRegion.isInside(player)) {
                    player.func_70634_a(outsideBarrierPos.field_72450_a, outsideBarrierPos.field_72448_b, outsideBarrierPos.field_72449_c);
                }
                MovementController.setPlayerFrozen(player, true, false);

                if (goatLady != null) {
                    // The barrier flag stays on during part one and is cleared either in part
                    // one's end action or in the stage's second callback.
                    goatLady.setBarrierActive(true);
                }
                DialogueController.setDialogues(player, DialogueBuilder.getGoatLadyP1Dialogues(player).setEndAction(() -> {
                    if (goatLady != null) {
                        goatLady.setBarrierActive(false);
                    }
                    // Removes the repeating task by the tag set below, so the inside check and
                    // re-freezing stop once part one ends.
                    stage.removeStageTask("kick_player_out");
                    removeWall();
                    DialogueController.setDialogues(player, DialogueBuilder.getGoatLadyP2Dialogues(player).setEndAction(() -> {
                        DialogueController.setDialogues(player, DialogueBuilder.getGoatLadyP3Dialogues(player).setEndAction(() -> {
                            // Part three finishes the mission, then sets the bed spawn and grants
                            // the completion advancement. The finish action does both of these as
                            // well.
                            stage.getMission().finishMission();

                            setPlayerSpawnPos(player, overworld.func_234923_W_(), new BlockPos(goatLadyBedLocation));
                            grantAdvancement(player, ModAdvancements.GOAT_LADY_M1COMPLETE);
                        }).setAllVoOrigins(goatLady));
                    }).setAllVoOrigins(goatLady));
                }).setAllVoOrigins(goatLady));
            });
        }, stage -> {
            // Second Stage callback: it resets spawn to the bed, removes the wall and region, and
            // clears the barrier flag. It looks the goat lady up afresh because the first
            // callback's reference is out of scope here.
            setSpawnPointToGoatLady(player);
            removeWall();
            GoatLadyVendorEntity goatLady = (GoatLadyVendorEntity) MissionHelper.getUniqueNPC(overworld, "goat_lady");
            if (goatLady != null) {
                goatLady.setBarrierActive(false);
            }
        }).setSpawnPos(outsideBarrierPos, -90, 12).addStageTask(new StageTask(stageTask -> {
            // Runs while the RegionCondition finds the player inside the interior. It sends them
            // to outsideBarrierPos and re-marks them frozen, then resets itself after 0.25 seconds
            // so that it can fire again.
            if (houseInteriorRegion.isInside(player)) {
                player.func_70634_a(outsideBarrierPos.field_72450_a, outsideBarrierPos.field_72448_b, outsideBarrierPos.field_72449_c);
            }
            MovementController.setPlayerFrozen(player, true, false);

            Scheduler.schedule(stageTask.getMissionUUID(), 0.25, stageTask::reset);
        }).addCondition(new RegionCondition(player, houseInteriorRegion, RegionCondition.Type.INSIDE)).setTag("kick_player_out")
        )).addFinishAction(mission1 -> {
            removeWall();

            giveItem(player, EntityInteractionHandler.makeZombieLordMap(player));

            setPlayerSpawnPos(player, overworld.func_234923_W_(), new BlockPos(goatLadyBedLocation));
            grantAdvancement(player, ModAdvancements.GOAT_LADY_M1COMPLETE);
            grantAdvancement(player, ModAdvancements.LEARN_GOAT_LADYS_IDENTITY);

        });
    }

    /**
     * Applies the single-player version to each player in iteration order; an empty collection
     * changes nothing.
     */
    public static void setSpawnPointToGoatLady(Collection<ServerPlayerEntity> players) {
        for (ServerPlayerEntity player : players) {
            setSpawnPointToGoatLady(player);
        }
    }

    public static void setSpawnPointToGoatLady(ServerPlayerEntity player) {
        setPlayerSpawnPos(player, World.field_234918_g_, new BlockPos(goatLadyBedLocation));
    }

    /**
     * Static and bound to ServerHelper.overworld, so it runs without a builder instance. It fills
     * both barrier positions, registers the named region with the flags above, and marks the saved
     * data as needing sync.
     */
    public static void addWall() {
        ServerWorld overworld = ServerHelper.overworld;
        fillBlocks(overworld, Blocks.field_180401_cv, false, barrierPos1, barrierPos2);

        // The anti-grief box covers y 0 to 255 over x 1615 to 1621 and z -64 to -59. That is one
        // block toward positive x from the mission box's x range of 1614 to 1620.
        AntiGriefSavedData.get(ServerHelper.overworld).addRegion(new AGRegion(OVERWORLD_DIM, GOAT_LADY_MISSION_REGION, new Vector3d(1621, 0, -64), new Vector3d(1615, 255, -59)).setProperty(GOAT_LADY_MISSION_REGION_PROPERTIES).setColor(0xFF3DFF));
        AntiGriefSavedData.get(overworld).setSyncNeeded(true);
    }

    public static void removeWall() {
        ServerWorld overworld = ServerHelper.overworld;
        // Replaces only blocks of the wall type at the two positions, leaving any other block
        // there untouched, then removes the region by its name.
        replaceBlocks(overworld, Blocks.field_180401_cv, Blocks.field_150350_a, barrierPos1, barrierPos2);

        AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(GOAT_LADY_MISSION_REGION);
    }
}
