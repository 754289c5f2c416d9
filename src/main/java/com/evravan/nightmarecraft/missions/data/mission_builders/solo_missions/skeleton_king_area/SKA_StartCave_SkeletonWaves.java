/*
 * Builds a three-stage solo mission in which each stage raises one wave of mobs around its own
 * spawn point and moves on once an HpCondition over that wave holds. The stages share one enemies
 * set, which is cleared at the start of each stage so it holds only the current wave's spawns.
 * Every spawn is delayed at random through the Scheduler. The per-wave arrays are indexed by wave
 * number and need at least WAVES_COUNT entries.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_StartCave_SkeletonWaves extends SoloMissionBuilder {
    private final static Vector3d MISSION_MIDDLE = new Vector3d(2066, 89, -2209);
    private final static Vector3d SKELLIES_TRIGGER1 = new Vector3d(2047, 95, -2198);
    private final static Vector3d SKELLIES_TRIGGER2 = new Vector3d(2038, 95, -2196);

    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM,MISSION_MIDDLE,5);

    /**
     * Number of stages built; WAVES_SIZE is read per wave while the mission is built, so raising
     * this without extending both arrays throws ArrayIndexOutOfBoundsException in getMission.
     */
    private final int WAVES_COUNT = 3;
    private final int[] WAVES_SIZE = {5, 15, 15};
    /**
     * Paired by index with WAVES_SIZE: wave 0 spawns 5 at MISSION_MIDDLE, wave 1 spawns 15 at
     * SKELLIES_TRIGGER1 and wave 2 spawns 15 at SKELLIES_TRIGGER2.
     */
    private final Vector3d[] WAVES_SPAWNING_POINTS = {MISSION_MIDDLE, SKELLIES_TRIGGER1, SKELLIES_TRIGGER2};

    @Override
    public String getName() {
        return "ska_startcave_skeletonwaves";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public boolean isImportant() {
        return true;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        ServerWorld world = ServerHelper.overworld;
        Set<LivingEntity> enemies = new HashSet<>();
        SoloMission mission = new SoloMission(getName(),player);

        for(int wave = 0; wave < WAVES_COUNT; wave++){
            // Effectively final copy of the loop index, needed because the stage and spawn lambdas
            // capture it and run later.
            final int waveCount = wave;
            // Each stage's task calls loadNextStage once its HpCondition over enemies holds; the
            // condition's last argument is that wave's size, for example 15 for wave 1.
            mission.addStage(new Stage("skellies_wave_" + wave, MISSION_AREA, stage ->{
                // Every stage's HpCondition watches this one set, so without the clear, mobs from
                // earlier waves would still be counted for the current wave.
                enemies.clear();

                for(int i = 0; i < WAVES_SIZE[waveCount]; i++){
                    Scheduler.schedule((float) Math.random() * 5, () -> {
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(WAVES_SPAWNING_POINTS[waveCount], 0, 3);
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200741_ag,world, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        enemies.add((LivingEntity) riseSpawn.getEntity());

                        MobEntity skeleton = (MobEntity) riseSpawn.getEntity();
                        skeleton.field_70715_bh.func_75776_a(0,new PersistentTargetGoal((MobEntity) riseSpawn.getEntity(), player));

                        riseSpawn.setSpeed(0.1523);

                        Scheduler.schedule(riseSpawn);
                    });
                }
            },stage -> {}).addStageTask(new StageTask(task -> mission.loadNextStage()).addCondition(
                    new HpCondition(enemies,0,HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS,true,WAVES_SIZE[waveCount])
            ))
        );
        }

        return mission;
    }

}
