/*
 * Runs the goat lady story mission, which has one stage named "barrier" that starts when a player
 * without the identity advancement enters the house. The stage start makes sure the goat lady NPC
 * exists and is posed without AI. It then seals the doorway with blocks and an anti-grief region,
 * pushes the player outside and freezes them. Three dialogues then play in a chain: the end of the
 * first removes the wall and the kick-out task, and the end of the third finishes the mission.
 * `addWall` and `removeWall` share the door positions and the region name, so either one can undo
 * the other from any caller.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.story;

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
import com.evravan.nightmarecraft.util.Helpers;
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

public class GoatLadyMission extends SoloMissionBuilder {
    /**
     * Read once when the builder is created, so `ServerHelper.overworld` must already be set by
     * then.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    private static final String GOAT_LADY_MISSION_REGION = "goat_lady_mission_region";
    /**
     * Flags for the temporary anti-grief region: damage, block changes, interactions, freezing,
     * snow and entry are denied, while the region stays visible.
     */
    private static final Map<Property, Boolean> GOAT_LADY_MISSION_REGION_PROPERTIES = new EnumMap<>(Property.class);
    static {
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
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.VISIBLE, true);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.VISIBLE_CREATIVE, true);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.SHOW_PROPERTIES, false);
        GOAT_LADY_MISSION_REGION_PROPERTIES.put(Property.ALLOW_ENTRY, false);
    }
    /**
     * `new BlockPos` floors each coordinate, so the spawn point set from this is (1619, 81, -63).
     */
    public static final Vector3d goatLadyBedLocation = new Vector3d(1619.5, 81, -62.5);

    /**
     * The two positions stack at y 81 and 82 to form a two-high wall at x 1615.
     */
    private static final BlockPos barrierPos1 = new BlockPos(1615, 81, -62);
    private static final BlockPos barrierPos2 = new BlockPos(1615, 82, -62);
    /**
     * x 1614.5 is just west of the wall at x 1615, so a player placed here is outside the sealed
     * house.
     */
    private static final Vector3d outsideBarrierPos = new Vector3d(1614.5, 81, -61.5);
    /**
     * These corners define the trigger region, the house interior and the stage area, which are
     * all the same box.
     */
    private static final Vector3d missionBound1 = new Vector3d(1620, 80, -64);
    private static final Vector3d missionBound2 = new Vector3d(1614, 85, -59);
    @Override
    public String getName() {
        return "goat_lady";
    }

    @Override
    public boolean isImportant() {
        return true;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2);
        return Collections.singleton(triggerRegion);
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The finish action grants `LEARN_GOAT_LADYS_IDENTITY`, so each player can start this
        // mission only until they complete it once.
        return !Helpers.hasAdvancement(player, ModAdvancements.LEARN_GOAT_LADYS_IDENTITY);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // These are two separate `Region3d` instances over identical bounds, one for the stage and
        // one for the inside checks.
        Region3d houseInteriorRegion = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2);
        Region3d missionArea = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2);
        SoloMission mission = new SoloMission(this.getName(), player);

        return mission.addStage(new Stage("barrier", missionArea, stage -> {
            mission.teleportPlayersToStartIfOutside();

            // The delay is tied to this mission's UUID, and everything below runs half a second
            // after the stage starts.
            Scheduler.schedule(mission.getUuid(), 0.5f, () -> {
                Entity goatLadyEntity = MissionHelper.getUniqueNPC(overworld, "goat_lady");
                DebugCommand.reSpawnGoatLadyGoatsIfMissing(overworld);
                // If she is missing, she is spawned and looked up again; that lookup can still
                // return null, which is why every use below checks for null.
                if (goatLadyEntity == null) {
                    DebugCommand.spawnGoatLady(overworld);
                    goatLadyEntity = MissionHelper.getUniqueNPC(overworld, "goat_lady");
                }

                GoatLadyVendorEntity goatLady = (GoatLadyVendorEntity) goatLadyEntity;
                if(goatLady != null) {
                    // Places her at the fixed NPC position with yaw -270 and pitch 10, then strips
                    // her AI so she holds that pose during the dialogue.
                    goatLady.func_70080_a(UniqueNPCsSpawner.GOAT_LADY_POS.x, UniqueNPCsSpawner.GOAT_LADY_POS.y, UniqueNPCsSpawner.GOAT_LADY_POS.z, -270, 10);
                    MissionHelper.removeMobAI(goatLady);
                }

                addWall();

                // The wall is added first, so a player caught inside is moved out and cannot walk
                // back in.
                if(houseInteriorRegion.isInside(player)) {
                    player.func_70107_b(outsideBarrierPos.field_72450_a, outsideBarrierPos.field_72448_b, outsideBarrierPos.field_72449_c);
                }
                MovementController.setPlayerFrozen(player, true, false);
                if(goatLady != null) {
                    goatLady.setBarrierActive(true);
                }

                // When the part-one dialogue ends, the barrier is lifted and the kick-out task is
                // removed before the wall comes down. Without that removal, the task would keep
                // pushing the player out once the door opened.
                DialogueController.setDialogues(player, DialogueBuilder.getGoatLadyP1Dialogues(player).setEndAction(() -> {
                    if(goatLady != null) {
                        goatLady.setBarrierActive(false);
                    }
                    stage.removeStageTask("kick_player_out");
                    removeWall();
                    DialogueController.setDialogues(player, DialogueBuilder.getGoatLadyP2Dialogues(player).setEndAction(() ->{
                        DialogueController.setDialogues(player, DialogueBuilder.getGoatLadyP3Dialogues(player).setEndAction(() ->{
                            // Only the end of part three completes the mission, which then
                            // triggers the finish action.
                            stage.getMission().finishMission();
                        }).setAllVoOrigins(goatLady));
                    }).setAllVoOrigins(goatLady));
                }).setAllVoOrigins(goatLady));
            });

        }, stage -> {
            // The stage end action undoes the start setup: it sets the bed spawn, removes the wall
            // and lifts the NPC barrier.
            setSpawnPointToGoatLady(player);
            removeWall();

            GoatLadyVendorEntity goatLady = (GoatLadyVendorEntity) MissionHelper.getUniqueNPC(overworld, "goat_lady");
            if(goatLady != null) {
                goatLady.setBarrierActive(false);
            }
        }).setSpawnPos(outsideBarrierPos, -90, 12).addStageTask(new StageTask(stageTask -> {
            // Whenever the player is inside the house, this task moves them back out and freezes
            // them. It then resets itself after 0.25 seconds so it can fire again on the next
            // entry.
            if(houseInteriorRegion.isInside(player)) {
                player.func_70107_b(outsideBarrierPos.field_72450_a, outsideBarrierPos.field_72448_b, outsideBarrierPos.field_72449_c);
            }
            MovementController.setPlayerFrozen(player, true, false);
            Scheduler.schedule(stageTask.getMissionUUID(), 0.25f, stageTask::reset);
        }).addCondition(new RegionCondition(player, houseInteriorRegion, RegionCondition.Type.INSIDE)).setTag("kick_player_out")))
        .addFinishAction(completedMission -> {
            // The wall is removed again here. `removeWall` only swaps the wall block and removes
            // the region by name, so repeating it after the stage end leaves nothing else changed.
            removeWall();

            Helpers.giveItem(player, EntityInteractionHandler.makeZombieLordMap(player));
            // Makes the goat lady's bed the player's respawn point in the overworld.
            Helpers.setPlayerSpawnPos(player, overworld.func_234923_W_(), new BlockPos(goatLadyBedLocation));

            Helpers.grantAdvancement(player, ModAdvancements.GOAT_LADY_M1COMPLETE);
            Helpers.grantAdvancement(player, ModAdvancements.LEARN_GOAT_LADYS_IDENTITY);
        });
    }

    /**
     * Applies the single-player overload to each player in turn; an empty collection does nothing.
     */
    public static void setSpawnPointToGoatLady(Collection<ServerPlayerEntity> players) {
        for(ServerPlayerEntity player : players) {
            setSpawnPointToGoatLady(player);
        }
    }

    public static void setSpawnPointToGoatLady(ServerPlayerEntity player) {
        Helpers.setPlayerSpawnPos(player, World.field_234918_g_, new BlockPos(goatLadyBedLocation));
    }

    public static void addWall() {
        ServerWorld overworld = ServerHelper.overworld;

        Helpers.fillBlocks(overworld, Blocks.field_180401_cv, false, barrierPos1, barrierPos2);

        // The region covers x 1615 to 1621 and z -64 to -59 over the full height from y 0 to 255,
        // sealing the whole house column.
        AntiGriefSavedData.get(ServerHelper.overworld).addRegion(new AGRegion(
                Helpers.OVERWORLD_DIM, GOAT_LADY_MISSION_REGION, new Vector3d(1621, 0, -64), new Vector3d(1615, 255, -59))
                .setProperties(GOAT_LADY_MISSION_REGION_PROPERTIES)
                .setColor(16727551)
        );

        // Marks the saved anti-grief data as needing sync after the new region is added.
        AntiGriefSavedData.get(overworld).setSyncNeeded(true);
    }

    public static void removeWall(){
        ServerWorld overworld = ServerHelper.overworld;

        // Only positions that hold the wall block are replaced, so any other block placed there is
        // left alone.
        Helpers.replaceBlocks(overworld, Blocks.field_180401_cv, Blocks.field_150350_a, barrierPos1, barrierPos2);

        // The region is removed by its fixed name, matching the one `addWall` registers.
        AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(GOAT_LADY_MISSION_REGION);
    }
}
