/*
 * Builds a solo mission in which the player right-clicks a treasure block and then fights three
 * waves of skeletons around it. getMission adds the stages in order: a chest stage, then one stage
 * for each entry of enemyWaves. Each stage moves on by calling mission.loadNextStage. All wave
 * stages share one enemies set: a wave's start action clears it and fills it as mobs are spawned,
 * and that wave's HpCondition watches the same set.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MountainTop_DontTouchMyTreasureSpawn;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class SKA_MountainTop_DontTouchMyTreasureFight extends SoloMissionBuilder {
    /**
     * The treasure block and its centre point come from the spawn mission's class, so both
     * missions point at the same location.
     */
    public static final BlockPos treasurePos = SKA_MountainTop_DontTouchMyTreasureSpawn.treasurePos;
    public static final Vector3d treasurePos3d = SKA_MountainTop_DontTouchMyTreasureSpawn.treasurePos3d;

    /**
     * List order is wave order: wave 0 has 10 small pirate skeletons, wave 1 has 6 small ones plus
     * 1 captain, and wave 2 has a single cyclops. Adding a map here adds one more wave stage with
     * no other change, since getMission loops over the list's size.
     */
    private static final List<Map<EntityType<? extends MobEntity>, Integer>> enemyWaves = Helpers.make(new ArrayList<>(), list -> {
        list.add(Helpers.make(new HashMap<>(), map -> {
            map.put(ModEntityTypes.SMALL_PIRATE_SKELETON.get(), 10);
        }));

        list.add(Helpers.make(new HashMap<>(), map -> {
            map.put(ModEntityTypes.SMALL_PIRATE_SKELETON.get(), 6);
            map.put(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get(), 1);
        }));

        list.add(Helpers.make(new HashMap<>(), map -> {
            map.put(ModEntityTypes.SKELETON_CYCLOPS.get(), 1);
        }));
    });

    /**
     * Every stage of this mission, chest and waves alike, uses this sphere of radius 12 around the
     * treasure point.
     */
    private final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, treasurePos3d, 12d);

    @Override
    public String getName() {
        return "ska_mountain_top_dont_touch_my_treasure_fight";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public boolean hasCheckpoints() {
        return false;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);
        // Created on each getMission call, so each player's mission gets its own set. It holds
        // only the current wave's mobs because each wave's start action clears it first.
        Set<LivingEntity> enemies = new HashSet<>();
        ServerWorld overworld = ServerHelper.overworld;
        int waveCount = enemyWaves.size();

        // load chest stage
        mission.addStage(new Stage("chest_trigger", triggerRegion, stage -> {

        }).registerEventHandler(PlayerInteractEvent.RightClickBlock.class, (stage, event) -> {
            // The handler sees right-clicks by any player, so this check keeps other players from
            // advancing this player's mission.
            if(event.getPlayer() == player) {
                if(event.getPos().equals(treasurePos)) {
                    mission.loadNextStage(); // complete this chest stage and load first enemy wave stage
                }
            }
        }));

        for(int i = 0; i < waveCount; i++) {
            int wave = i;

            // mobs of this wave and their quantities
            Map<EntityType<? extends MobEntity>, Integer> waveInfo = enemyWaves.get(wave);
            // Total number of mobs in the wave, handed to the HpCondition below; for wave 1 this
            // is 6 + 1 = 7.
            int waveSize = waveInfo.values().stream().mapToInt(Integer::intValue).sum();

            // create a stage for this wave
            mission.addStage(new Stage("wave_" + i, triggerRegion, stage -> {
                enemies.clear();

                // spawn each mob type of this wave after a random delay of up to 5 seconds
                for(Map.Entry<EntityType<? extends MobEntity>, Integer> entry : waveInfo.entrySet()) {
                    // Each mob type draws its own delay from [0, 5), so different types in one
                    // wave may appear seconds apart, while all mobs of a single type appear
                    // together.
                    Scheduler.schedule((float) (Math.random() * 5f), schedule1 -> {
                        for(int j = 0 ; j < entry.getValue(); j++) {
                            Vector3d pos = Helpers.offsetVector3dInRadiusRandomly(treasurePos3d, 5d, 15d);
                            RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(entry.getKey(), overworld, new PosAndRotation(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c));
                            riseSpawn.setSpeed(0.1523d);
                            // The mob goes into enemies as soon as it is created, before its rise
                            // is scheduled, so it is already in the set the condition watches
                            // while it is still rising.
                            MobEntity mob = (MobEntity) riseSpawn.getEntity();
                            MissionHelper.prepareMobPersistant(mob, player);
                            enemies.add(mob);
                            Scheduler.schedule(riseSpawn);
                        }
                    });
                }
            }).addStageTask(new StageTask(stageTask -> {
                // When this wave's condition is met the next stage is loaded; after the last wave
                // no further stage is added by this builder.
                mission.loadNextStage();
            }).addCondition(new HpCondition(enemies, 0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true,waveSize))));
        }

        return mission;
    }
}
