/*
 * Builds a solo mission of five stages in a fixed overworld area. When each stage loads, it
 * empties a shared enemies set and schedules twenty delayed rise spawns of
 * EntityType.field_200741_ag around SKELLIES_MIDDLE. Each spawned entity is added to that set.
 * Every stage has one StageTask that carries an HpCondition over the same set, and when the task
 * runs it calls mission.loadNextStage to move to the next wave.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.sketon_king_area;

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
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Docks_TotemSkellies extends SoloMissionBuilder
{
    private final static Vector3d MISSION_MIDDLE = new Vector3d(2058, 71, -2298);
    /**
     * It has the same height and z as MISSION_MIDDLE but lies 7 blocks further along x (2065
     * against 2058), so the skeletons appear off-centre inside the mission area.
     */
    private final static Vector3d SKELLIES_MIDDLE = new Vector3d(2065, 71, -2298);
    /**
     * The region is built from MISSION_MIDDLE and 15 in the overworld, and it serves both as the
     * trigger region and as the area of every stage.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 15);

    private final int WAVES_COUNT = 5;

    @Override
    public String getName()
    {
        return "ska_docks_totemskellies";
    }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        // The mission area is the only region returned, so a single region triggers this mission.
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player)
    {
        final ServerWorld overworld = ServerHelper.overworld;
        // All five stages share this one set. Each stage clears it in onLoad before scheduling its
        // own spawns, and the set is handed to every stage's HpCondition.
        final Set<LivingEntity> enemies = new HashSet<>();

        SoloMission mission = new SoloMission(getName(), player);
        for (int wave = 1; wave <= WAVES_COUNT; wave++)
        {
            final int curr_wave = wave;

            // The stage names run from skellies_wave_1 to skellies_wave_5, following the loop
            // counter.
            mission.addStage(new Stage("skellies_wave_" + curr_wave,
                    MISSION_AREA,
                    (stage) -> // onLoad
                    {
                        enemies.clear();
                        for (int i = 0; i < 20; i++)
                        {
                            // Math.random() lies in [0, 1), so each of the twenty spawns starts
                            // after a delay in [0, 5) Scheduler units, which staggers them instead
                            // of spawning them all at once.
                            Scheduler.schedule((float) Math.random() * 5, () -> {
                                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(SKELLIES_MIDDLE, 0,3);
                                RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200741_ag, overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                // The entity is added to enemies when the delayed task runs and
                                // before its rise schedule is queued. As a result the set fills
                                // gradually over the first five units of the stage.
                                enemies.add((LivingEntity) riseSpawn.getEntity());
                                riseSpawn.setSpeed(0.1523);
                                Scheduler.schedule(riseSpawn);
                            });
                        }
                    },
                    (stage) -> {} // onUnload
            ).addStageTask(new StageTask(
                    (task) -> {
                        mission.loadNextStage();
                    }
            ).addCondition(new HpCondition(enemies, 0.0F, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, 20))));
        }

        return mission;
    }
}
