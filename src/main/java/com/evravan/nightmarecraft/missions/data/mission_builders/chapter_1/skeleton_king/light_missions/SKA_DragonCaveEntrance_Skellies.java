/*
 * Floods the dragon cave entrance with a large horde of rising skeletons once a qualifying player
 * steps into a small region by the trigger point. The single stage reads a running count from the
 * mission's NBT data and queues only the spawns still missing, recording progress as it goes. Each
 * queued task spawns a rising mob above the trigger point, gives it a PersistentTargetGoal aimed
 * at the player who started the mission, and passes its RiseSpawnSchedule to Scheduler.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_DragonCaveEntrance_Skellies extends LightMissionBuilder {

    /**
     * The trigger point and the spawning point differ: the player trips a radius-5 region here,
     * and mobs rise near SPAWNING_POINT instead.
     */
    private static final Vector3d MISSION_TRIGGER = new Vector3d(2364, 91, -2305);
    private static final Vector3d SPAWNING_POINT = new Vector3d(2380, 103, -2286);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_TRIGGER, 5.0d);

    /**
     * The total number of spawns across every run of the stage; the NBT counter below is compared
     * against this.
     */
    private final int SKELETON_COUNT = 150;

    @Override
    public String getName() {
        return "ska_dragoncaveentrance_skellies";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
                !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        ServerWorld overworld = ServerHelper.overworld;

        LightMission mission = new LightMission(this.getName(), player);

        mission.addStage(new Stage(getName(), MISSION_AREA, (stage) -> {

            // The mission's own data holds the progress counter, and the lambda captures mission
            // so that it writes to the same object it reads.
            CompoundNBT data = mission.getData();

            // The value stored under spawn_amount; for example, if an earlier run recorded 40, the
            // loop below queues only the remaining 110.
            int skeletons_spawned = data.func_74762_e("spawn_amount");

            // At 150 or above, nothing is queued, so repeated stage runs cannot exceed the total.
            if (skeletons_spawned < SKELETON_COUNT) {
                for (int i = skeletons_spawned; i < SKELETON_COUNT; i++) {
                    // Delays are spread uniformly over [0, 50), ten times the window of the camp
                    // missions, so the 150 mobs arrive over a longer stretch.
                    Scheduler.schedule((float) Math.random() * 50f, () -> {
                        // Each spawn is offset by radius bounds 0 to 3 around SPAWNING_POINT.
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(SPAWNING_POINT, 0.0D, 3.0D);

                        // Before the schedule is queued, a PersistentTargetGoal bound to the
                        // triggering player is added through field_70715_bh with 0 as its first
                        // argument.
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200741_ag, overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));

                        ((MobEntity) riseSpawn.getEntity()).field_70715_bh.func_75776_a(0,
                                new PersistentTargetGoal((MobEntity) riseSpawn.getEntity(), player));

                        // Both slots get Items.field_190931_a; unlike the camp missions, this one
                        // does not call prepareAndTagTrashMob.
                        MissionHelper.armMobHands((MobEntity) riseSpawn.getEntity(), Items.field_190931_a, Items.field_190931_a);
                        riseSpawn.setSpeed(0.1523D);
                        Scheduler.schedule(riseSpawn);
                    });
                    // The counter is advanced as each spawn is queued, not when it spawns, so a
                    // stored value of 150 means every spawn has been scheduled, even if some have
                    // not yet risen.
                    data.func_74768_a("spawn_amount", i + 1);
                }
            }
        }));

        return mission;
    }
    
}
