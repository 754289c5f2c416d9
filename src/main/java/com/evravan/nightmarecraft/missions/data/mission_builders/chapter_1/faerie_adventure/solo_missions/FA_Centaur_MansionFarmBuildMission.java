/*
 * Runs a solo mission that shows the player a farm area from a spectator viewpoint and then opens
 * a build-choice dialogue. checkCondition controls whether it can start: the garden mission must
 * be finished, the FARM_BUILT key must be absent, and either no timer has started or the
 * "build_mansion_farm" timer is still on. getMission builds an "overview" stage and an empty
 * "placeholder" stage, then gives both the same leave-area fail task and start actions. The end
 * action undoes the freeze, mob protection and spectator mode, while the finish action removes the
 * display regions. getMission never calls the public static helpers for animals and containers.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.loot_modifiers.LootItemInfo;
import com.evravan.nightmarecraft.loot_modifiers.LootItemsInfo;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.MobTargetLimiter;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.RangedInt;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class FA_Centaur_MansionFarmBuildMission extends SoloMissionBuilder {

    /**
     * Key used both to look up the unique centaur NPC and to spawn it when the lookup fails.
     */
    public static final String CENTAUR = "centaur_adventure_centaur_mansion";

    /**
     * Keys tested by presence against mission NBT data; this file only reads them and never writes
     * them.
     */
    public static final String TIMER_STARTED = "timer_started";
    public static final String EXTRA_SPECTATOR_CLAIMED = "extra_spectator_claimed";
    public static final String FARM_BUILT = "farm_built";


    /**
     * Anchor point for the trigger region, the viewing platform and the positions derived below by
     * block offsets from it.
     */
    public static final BlockPos OVERVIEW_POS = new BlockPos(15, 74, 1772);

    public static final Vector3d CENTAUR_ADVENTURE_CENTAUR_MANSION_POS =
            Helpers.vector3dFromBlockPos(OVERVIEW_POS.func_177984_a().func_177978_c());

    /**
     * Return position given to givePlayerSpectatorWithReturnPos, so the player comes back here
     * after leaving spectator mode.
     */
    public static final PosAndRotation PLAYER_POS = new PosAndRotation(
            Helpers.vector3dFromBlockPos(OVERVIEW_POS.func_177984_a().func_177968_d()),
            0, 130);

    /**
     * Spectator viewpoint the player is teleported to after the return position has been stored.
     */
    public static final PosAndRotation PLAYER_SPECTATOR_POS = new PosAndRotation(
            -84, 135, 1775,
            -90, 60);

    public static final PosAndRotation PLAYER_AFTER_PATCH_POS = new PosAndRotation(
            -75.5, 77, 1775.5,
            238.3F, -8.85F);

    /**
     * Sphere of radius 8 around OVERVIEW_POS that serves as the trigger region of both stages.
     */
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM,
            Helpers.vector3dFromBlockPos(OVERVIEW_POS),
            8);

    /**
     * Corner pair used twice: as the bounds of the first display region, and as the box that
     * clearAndRespawnAnimals empties of non-player mobs.
     */
    public static final Vector3d PATCH_POS_1_1 = new Vector3d(-80, 74, 1717);
    public static final Vector3d PATCH_POS_1_2 = new Vector3d(11, 152, 1837);

    public static final Vector3d PATCH_POS_2_1 = new Vector3d(-89, 72, 1772);
    public static final Vector3d PATCH_POS_2_2 = new Vector3d(-80, 78, 1777);

    /**
     * Both regions get only visual properties; region 0 expanded by 64 also bounds the leave-area
     * fail task built in getMission.
     */
    public static final List<AGRegion> DISPLAY_REGIONS =
            Helpers.make(new ArrayList<>(), (list) -> {
                list.add(new AGRegion(Helpers.OVERWORLD_DIM, "mansion_farm_display_1",
                        PATCH_POS_1_1, PATCH_POS_1_2)
                        .setProperties(Property.getVisualOnlyProperties()));
                list.add(new AGRegion(Helpers.OVERWORLD_DIM, "mansion_farm_display_2",
                        PATCH_POS_2_1, PATCH_POS_2_2)
                        .setProperties(Property.getVisualOnlyProperties()));
            });

    public static final LootItemsInfo WHEAT_LOOT = new LootItemsInfo(
            new LootItemInfo(Items.field_151015_O, new RangedInt(1, 8), 0.8));

    public static final LootItemsInfo SEED_LOOT = new LootItemsInfo(
            new LootItemInfo(Items.field_151014_N, new RangedInt(1, 7), 0.9),
            new LootItemInfo(Items.field_185163_cU, new RangedInt(1, 3), 0.3));

    /**
     * Each position receives its own separately generated WHEAT_LOOT list when fillContainers
     * runs.
     */
    private static final List<BlockPos> WHEAT_CONTAINER_LOCATIONS =
            Helpers.make(new ArrayList<>(), (list) -> {
                list.add(new BlockPos(-22, 79, 1816));
                list.add(new BlockPos(-23, 79, 1815));
                list.add(new BlockPos(-22, 79, 1814));
                list.add(new BlockPos(-21, 79, 1813));
                list.add(new BlockPos(-21, 80, 1814));
                list.add(new BlockPos(-20, 79, 1814));
                list.add(new BlockPos(-25, 79, 1784));
            });

    private static final List<BlockPos> SEEDS_CONTAINER_LOCATIONS =
            Helpers.make(new ArrayList<>(), (list) -> {
                list.add(new BlockPos(-55, 76, 1816));
                list.add(new BlockPos(-56, 76, 1817));
                list.add(new BlockPos(-56, 76, 1818));
                list.add(new BlockPos(-56, 77, 1816));
                list.add(new BlockPos(-57, 76, 1816));
                list.add(new BlockPos(-56, 76, 1815));
            });

    /**
     * Shared starting point for every breedery, so all spawned animals use the same spawn type.
     */
    public static MobBreedery getBaseBreedery() {
        return new MobBreedery()
                .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE);
    }

    /**
     * Spawn count given to each of the four MobInfo entries below.
     */
    private static final int animalCount = 20;

    /**
     * Four breederies with one mob type each; a breedery with two spawn regions spreads its mobs
     * over both.
     */
    private static final List<MobBreedery> animals =
            Helpers.make(new ArrayList<>(), (list) -> {
                list.add(getBaseBreedery()
                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                new Vector3d(-44, 78, 1802), new Vector3d(-14, 78, 1816)))
                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                new Vector3d(-45, 78, 1792), new Vector3d(-23, 78, 1778)))
                        .addMob(new MobInfo(EntityType.field_200796_j).setSpawnCount(animalCount)));

                list.add(getBaseBreedery()
                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                new Vector3d(-34, 81, 1754), new Vector3d(-8, 81, 1759)))
                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                new Vector3d(-45, 79, 1769), new Vector3d(-23, 79, 1758)))
                        .addMob(new MobInfo(EntityType.field_200737_ac).setSpawnCount(animalCount)));

                list.add(getBaseBreedery()
                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                new Vector3d(-78, 76, 1751), new Vector3d(-56, 78, 1728)))
                        .addMob(new MobInfo(EntityType.field_200784_X).setSpawnCount(animalCount)));

                list.add(getBaseBreedery()
                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                new Vector3d(-77, 77, 1800), new Vector3d(-54, 77, 1821)))
                        .addMob(new MobInfo(EntityType.field_200795_i).setSpawnCount(animalCount)));
            });

    /**
     * Removes every non-player LivingEntity inside the PATCH_POS_1 box before spawning one wave
     * per breedery. All spawn regions lie inside that box (x from -78 to -8 within -80 to 11), so
     * repeated calls replace the animals rather than stack them.
     */
    public static void clearAndRespawnAnimals() {
        ServerHelper.overworld.func_217357_a(LivingEntity.class, new AxisAlignedBB(
                PATCH_POS_1_1, PATCH_POS_1_2)).forEach(entity -> {
                    if (!(entity instanceof PlayerEntity))
                        entity.func_70106_y();
                });

        for (MobBreedery spawner: animals) {
            spawner.spawnWave();
        }
    }

    public static void fillContainers() {
        // The fixed seed 1523 makes every call generate the same loot sequence. Wheat containers
        // draw from the generator first and seed containers second, so reordering either list
        // changes what each container gets.
        Random random = new Random(1523);
        for (BlockPos wheatContainerLocation: WHEAT_CONTAINER_LOCATIONS) {
            Helpers.addItemsToInventory(ServerHelper.overworld, wheatContainerLocation,
                    WHEAT_LOOT.generateItemsList(random));
        }

        for (BlockPos seedsContainerLocation: SEEDS_CONTAINER_LOCATIONS) {
            Helpers.addItemsToInventory(ServerHelper.overworld, seedsContainerLocation,
                    SEED_LOOT.generateItemsList(random));
        }
    }

    /**
     * Reads the stored solo-mission data under this mission's registered name, not the live
     * mission's data. If EXTRA_SPECTATOR_CLAIMED is present it opens the plain build choice;
     * otherwise it opens the variant with the spectator option.
     */
    public static void openBuildDialogue(ServerPlayerEntity player) {
        CompoundNBT missionData = MissionSavedData.getSoloMissionData(player.func_110124_au(),
                MissionsProvider.getMissionName(FA_Centaur_MansionFarmBuildMission.class));
        DialogueChoiceHandler.openChoiceGui(player,
                missionData.func_74764_b(EXTRA_SPECTATOR_CLAIMED) ?
                        DialogueChoiceHandler.BUILD_MANSION_FARM_ID :
                        DialogueChoiceHandler.BUILD_MANSION_FARM_W_SPECTATOR_ID);
    }

    /**
     * Delegates to the static checkCondition so the same test can run without a builder instance.
     */
    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return checkCondition(player);
    }

    @Override
    public int getAttemptToStartFrequency() {
        return 20;
    }

    @Override
    public String getName() {
        return "fa_centaur_mansion_farm_build";
    }

    /**
     * Example: garden finished, no FARM_BUILT, TIMER_STARTED present, but the timer is off, so the
     * result is false. With TIMER_STARTED absent, the timer state is never consulted.
     */
    public static boolean checkCondition(ServerPlayerEntity player) {
        String centaurMansion = MissionsProvider.getMissionName(FA_Centaur_MansionFarmBuildMission.class);
        UUID playerUUID = player.func_110124_au();

        CompoundNBT data = MissionSavedData.getSoloMissionData(playerUUID, centaurMansion);

        // Finishing the garden mission is a precondition; the other two tests read this mission's
        // stored NBT.
        return MissionSavedData.isMissionFinished(player.func_110124_au(),
                FA_Centaur_GardenMission.class) &&
                !data.func_74764_b(FARM_BUILT) &&
                (!data.func_74764_b(TIMER_STARTED) ||
                TimeTrackerController.isTimerOn(playerUUID, "build_mansion_farm"));
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);

        UUID missionUUID = mission.getUuid();
        CompoundNBT data = mission.getData();

        // Stages //
        StageTask areaLeaveTask = MissionHelper.getOutOfAreaFailTask(player,
                DISPLAY_REGIONS.get(0).expand(64));

        // The stage action runs once the player enters TRIGGER_REGION, and everything after the
        // spectator switch is driven by scheduled callbacks rather than by stage changes.
        mission.addStage(new Stage("overview", TRIGGER_REGION,
                (stage) -> {
                    // Starts the "build_mansion_farm" timer that checkCondition later consults,
                    // with 12000 as its length. It is skipped when TIMER_STARTED is already in the
                    // mission data.
                    if (!data.func_74764_b(TIMER_STARTED))
                        TimeTrackerController.setTimeTracker(player.func_110124_au(),
                                "build_mansion_farm",
                                ServerHelper.getGameTime(),
                                12000L);
                    buildPlatform();

                    // Reuses the existing centaur only if it is present and added to the world;
                    // otherwise it tries a fresh spawn for this player.
                    Entity centaur = MissionHelper.getUniqueNPC(overworld, CENTAUR);
                    if (centaur == null || !centaur.isAddedToWorld())
                        centaur = UniqueNPCsSpawner.attemptNPCSpawn(CENTAUR, player);

                    // getRegion can return null when no "StartingHouse" region exists, in which
                    // case nothing is hidden.
                    AGRegion starterHouseRegion = AntiGriefSavedData.get(overworld).getRegion("StartingHouse");
                    if (starterHouseRegion != null)
                        starterHouseRegion.setProperty(Property.VISIBLE_CREATIVE, false);

                    // The return position must be stored before the teleport; if the order were
                    // reversed, returning would leave the player at the spectator viewpoint.
                    Helpers.givePlayerSpectatorWithReturnPos(player, PLAYER_POS);
                    Helpers.teleport(player, PLAYER_SPECTATOR_POS);

                    // Both outer schedules count from the stage start: the dialogue at 3 and the
                    // fade at 30. The inner schedule at 3.25 is nested, so it fires 33.25 after
                    // the start, just after the fade begins.
                    Scheduler.schedule(missionUUID, 3, (afterShortWaitSchedule) -> {
                        DialogueController.setDialogues(player, new Dialogues().add(
                                "gui.nightmarecraft.world_patcher.centaur.inform_player"));
                    });

                    Scheduler.schedule(missionUUID, 30, (afterWaitSchedule) -> {
                        FadeOverlay.set(player, 3, 60, 3, 0);
                        Scheduler.schedule(missionUUID, 3.25, (fadedInSchedule) -> {
                            Helpers.returnPlayerFromSpectator(player);
                            openBuildDialogue(player);
                            // Ending through the next stage is why the empty "placeholder" stage
                            // exists.
                            mission.endMissionOnNextStageHard();
                        });
                    });
                }));

        mission.addStage(new Stage("placeholder", TRIGGER_REGION, (placeholderStage) -> {
        }));

        // Runs after both stages are added, so each stage gets the shared fail task and start
        // actions; stages added later would not.
        for (Stage stage: mission.getStages()) {
            stage.addStageTask(areaLeaveTask);
            stage.addStartAction((startingStage) -> {
                MovementController.setPlayerFrozen(player, true, false);
                AntiGriefSavedData.addRegionServer(DISPLAY_REGIONS);
                MobTargetLimiter.protectCreatureFromTargeting(player.func_110124_au());
            });
        }

        // Reverses each start action except the region registration, and also returns the player
        // from spectator in case the mission ends before the scheduled return.
        mission.addEndAction((endedMission) -> {
            MovementController.setPlayerFrozen(player,false, false);
            MobTargetLimiter.unprotectCreatureFromTargeting(player.func_110124_au());
            Helpers.returnPlayerFromSpectator(player);
        });

        // Only the finish action removes the display regions; a plain end leaves them registered.
        mission.addFinishAction((finishedMission) -> AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(DISPLAY_REGIONS));

        return mission;
    }

    /**
     * Builds the viewing platform at OVERVIEW_POS with range 3.
     */
    public static void buildPlatform() {
        buildPlatform(ServerHelper.overworld, OVERVIEW_POS, 3);
    }

    /**
     * Fills two boxes whose corners are pos shifted by range in opposite directions. The first
     * box, with corners further offset by 1 and 4, is filled with the first block; the second, at
     * pos's own level, is filled with the second block.
     */
    public static void buildPlatform(ServerWorld world, BlockPos pos, int range) {
        Helpers.fillBlocks(world, Blocks.field_150350_a, false,
                pos.func_177964_d(range).func_177965_g(range).func_177981_b(1),
                pos.func_177970_e(range).func_177985_f(range).func_177981_b(4));
        Helpers.fillBlocks(world, Blocks.field_196658_i, false,
                pos.func_177964_d(range).func_177965_g(range),
                pos.func_177970_e(range).func_177985_f(range));
    }
}
