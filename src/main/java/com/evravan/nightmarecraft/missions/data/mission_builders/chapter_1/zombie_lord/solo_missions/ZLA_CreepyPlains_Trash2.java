/*
 * Defines a three-wave trash-mob mission around a fixed plains point, offered to players for whom
 * MissionHelper.goatPathMapObtained returns true. The wave spawners are built once in a static map
 * keyed 1 to 3. Each wave starts from the shared ZLA breedery with a common spawn region and RISE
 * spawn type. getMission turns each wave into a stage whose start spawns that wave. Each spawned
 * mob is prepared against the player and added to the mission's enemies, and one shared task
 * advances when no enemies remain.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreeperWoods_Trash1;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class ZLA_CreepyPlains_Trash2 extends SoloMissionBuilder {
    private static final Vector3d TRIGGER1 = new Vector3d(2304, 75, 331);
    private final Region3d MISSION_AREA1 = new Region3d(Helpers.OVERWORLD_DIM, TRIGGER1, 30);

    /**
     * FLOOR has the same coordinates as TRIGGER1, so mobs rise within 10 of the center of the 30
     * trigger area.
     */
    private static final Vector3d FLOOR = new Vector3d(2304, 75, 331);
    /**
     * SPAWN_REGION must be declared before waves: static fields initialize in textual order, and
     * getBaseBreedery reads this field while the waves map is being built.
     */
    private static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, FLOOR, 10);

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return MissionHelper.goatPathMapObtained(player);
    }

    /**
     * The totals are 31 mobs in wave 1 (1 giant spider plus 30 of field_200748_an), 30 in wave 2
     * (six types with 5 each) and 21 in wave 3 (1 GARBAGE plus four types with 5 each).
     */
    private static final Map<Integer, MobBreedery> waves = Helpers.make(new HashMap<>(), map -> {
        map.put(1, getBaseBreedery()
                .addMob(ModEntityTypes.GIANT_SPIDER.get(), info -> info.setSpawnCount(1))
                .addMob(EntityType.field_200748_an, info -> info.setSpawnCount(30)));
        map.put(2, getBaseBreedery()
                .addMob(EntityType.field_200797_k, info -> info.setSpawnCount(5))
                .addMob(EntityType.field_200725_aD, info -> info.setSpawnCount(5))
                .addMob(EntityType.field_200763_C, info -> info.setSpawnCount(5))
                .addMob(EntityType.field_200748_an, info -> info.setSpawnCount(5))
                .addMob(EntityType.field_200741_ag, info -> info.setSpawnCount(5))
                .addMob(EntityType.field_204724_o, info -> info.setSpawnCount(5)));
        map.put(3, getBaseBreedery()
                .addMob(ModEntityTypes.GARBAGE.get(), info -> info.setSpawnCount(1))
                .addMob(EntityType.field_200725_aD, info -> info.setSpawnCount(5))
                .addMob(EntityType.field_200763_C, info -> info.setSpawnCount(5))
                .addMob(EntityType.field_204724_o, info -> info.setSpawnCount(5))
                .addMob(EntityType.field_200727_aF, info -> info.setSpawnCount(5)));
    });

    /**
     * Called once per wave, so every map entry gets its own addMob chain on top of these shared
     * settings; a consecutive spawn delay of 3 spaces out the individual spawns.
     */
    public static MobBreedery getBaseBreedery() {
        return ZLA_CreeperWoods_Trash1.getZLABreedery()
                .addSpawnRegion(SPAWN_REGION)
                .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
                .setConsecutiveSpawnDelayT(3)
                .addEntityPatch("trash_mob");
    }

    @Override
    public String getName() {
        return "ZLA_CreepyPlains_Trash2";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA1);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);
        // A single task instance is reused by all three stages; it is expected to load the next
        // stage once the enemy list is empty.
        StageTask continueTask = MissionHelper.getNoEnemiesLoadNextStageTask();

        for (int i = 1; i <= 3; i++) {
            // The loop index is copied into an effectively final local so each stage lambda spawns
            // its own wave; capturing i directly would not compile.
            int wave = i;
            mission.addStage(new Stage(
                    "mob_wave_" + wave,
                    MISSION_AREA1,
                    stage -> waves.get(wave).spawnWave(mob -> {
                        ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player);
                        // Adding every spawned mob to getEnemies is what lets the shared continue
                        // task detect when a wave has been cleared.
                        mission.getEnemies().add(mob);
                    })).addStageTask(continueTask));
        }

        return mission;
    }
}
