/*
 * Builds a one-stage light mission for a small region around MISSION_TRIGGER, which serves as both
 * the trigger region and the stage region. When the stage runs, it schedules delayed rise-spawns
 * of a single entity type within radius 3 of SPAWNING_POINT, up to SKELETON_COUNT in all. Each
 * spawned mob gets a PersistentTargetGoal bound to the triggering player. The stage reads the
 * value stored under "spawn_amount" in the mission's NBT data and uses it as the starting index,
 * so only the remaining spawns are scheduled.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_DragonCaveEntrance_Skellies extends LightMissionBuilder {
    private static final Vector3d MISSION_TRIGGER = new Vector3d(2364, 91, -2305);
    private static final Vector3d SPAWNING_POINT = new Vector3d(2380, 103, -2286);
    /**
     * Radius 5 around the trigger point; getTriggerRegions returns this region and the stage is
     * also built with it.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_TRIGGER, 5);
    private final int SKELETON_COUNT = 150;

    @Override
    public String getName() {
        return "ska_dragoncaveentrance_skellies";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;
        LightMission mission = new LightMission(getName(), player);

        mission.addStage(new Stage(getName(), MISSION_AREA, stage -> {
            CompoundNBT data = mission.getData();

            // Resume from the spawn count stored in the mission data
            int skeletons_spawned = data.func_74762_e("spawn_amount");
            // With a stored value of 40, the loop schedules indices 40 through 149, which is 110
            // spawns. A stored value of 150 or more schedules nothing. A missing key reads as
            // whatever the data object returns by default.
            if (skeletons_spawned < SKELETON_COUNT) {
                for (int i = skeletons_spawned; i < SKELETON_COUNT; i++) {
                    // Each spawn waits its own random delay in [0, 5), so the rises are spread out
                    // rather than all created at once. The lambda runs later, so it uses the
                    // player and overworld captured when getMission was called.
                    Scheduler.schedule((float) Math.random() * 5, () -> {
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(SPAWNING_POINT, 0, 3);
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200741_ag, overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        ((MobEntity) riseSpawn.getEntity()).field_70715_bh.func_75776_a(0, new PersistentTargetGoal((MobEntity) riseSpawn.getEntity(), player));
                        // The same rise speed is used by every builder in this package.
                        riseSpawn.setSpeed(0.1523);
                        Scheduler.schedule(riseSpawn);
                    });
                    // The index is written when each spawn is scheduled, not when the delayed
                    // spawn actually runs, so the stored value advances during this loop.
                    data.func_74768_a("spawn_amount", i);
                }
            }
        }));

        return mission;
    }
}
