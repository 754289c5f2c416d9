/*
 * Runs the largest of the pirate waves here: 15 small, 10 cape and 8 tentacle pirate skeletons, 33
 * mobs in all, rising at random points near MISSION_MIDDLE when a qualifying player enters the
 * trigger box. Its corners C1 and C2 are the same as in SKA_MountainTop_Pirates2, so both builders
 * use the same box, each under its own name and cooldown. Each mob is queued separately with a
 * random delay, and its delayed task builds, tags and schedules a RiseSpawnSchedule.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_MountainTop_Pirates3 extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2344,229,-1749);

    private static final Vector3d C1 = new Vector3d(2322,246,-1710);
    private static final Vector3d C2 = new Vector3d(2275,190,-1667);

    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);

    final ServerWorld overworld = ServerHelper.overworld;

    private static final double MAX_AGGRO_RANGE = 15.0d;

    /**
     * Parallel to MOB_TYPES by index; for example, entry 1 is 10, so ten CAPE_PIRATE_SKELETON mobs
     * are queued. The two lists must change together.
     */
    private final int[] MOB_COUNT = new int[] {
            //first index is for small pirates
            // second index is for cape pirates
            // third index is for tentacle pirates
            15,10,8
    };

    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            add(ModEntityTypes.SMALL_PIRATE_SKELETON.get());
            add(ModEntityTypes.CAPE_PIRATE_SKELETON.get());
            add(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get());
        }
    };

    @Override
    public String getName() {
        return "SKA_MountainTop_Pirates3";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP)
                && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        return 36000L;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;

        return new LightMission(getName(),player, new Stage(getName(),MISSION_AREA, stage -> {
            for (int mobtype=0;mobtype< MOB_COUNT.length;mobtype++) {
                // Copied so the delayed lambda can capture an effectively final index.
                int curmobtype = mobtype;
                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // Delays are drawn per mob from 0 up to 5, spreading the 33 spawns over that
                    // window.
                    Scheduler.schedule((float) Math.random() * 5, () -> {
                        // Each mob's offset of radius 0 to 3 around MISSION_MIDDLE is chosen when
                        // its task runs.
                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 3);
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        riseSpawn.setSpeed(0.1523);
                        // The entity is prepared and tagged before the rise is scheduled, so it
                        // carries the tag from the start.
                        MobEntity mob = (MobEntity) riseSpawn.getEntity();
                        MissionHelper.prepareAndTagTrashMob(mob);
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
