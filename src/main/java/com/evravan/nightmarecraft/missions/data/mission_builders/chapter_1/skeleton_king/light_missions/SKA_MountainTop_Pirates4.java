/*
 * Defines a light mission that spawns 35 mobs of three kinds around MISSION_MIDDLE.
 * checkRequirements gates it, getTriggerRegions exposes MISSION_AREA, and getMission builds a
 * one-stage LightMission. The stage action queues one randomly delayed task per mob, and each task
 * builds a RiseSpawnSchedule, tags its mob and then hands the rise to Scheduler.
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

public class SKA_MountainTop_Pirates4 extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2419.0, 230.0, -1695.0);
    private final static Vector3d C1 = new Vector3d(2360.0, 252.0, -1764.0);
    private final static Vector3d C2 = new Vector3d(2317.0, 125.0, -1716.0);
    /**
     * The same box serves as the trigger region and as the stage's region in getMission.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);

    final ServerWorld overworld = ServerHelper.overworld;

    private static final double MAX_AGGRO_RANGE = 15;

    /**
     * Entry i is how many mobs of MOB_TYPES.get(i) to spawn, here 15 + 10 + 10 = 35. MOB_TYPES
     * needs at least this many entries, or the spawn task throws IndexOutOfBoundsException.
     */
    private final int[] MOB_COUNT = {15, 10, 10};
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
        add(ModEntityTypes.SMALL_PIRATE_SKELETON.get());
        add(ModEntityTypes.CAPE_PIRATE_SKELETON.get());
        add(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get());
    }};

    @Override
    public String getName() {
        return "SKA_MountainTop_Pirates4";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        // The group check takes no player, so once "skeleton_king" is finished the mission is
        // refused for every player, whether or not they hold the advancement.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP)
                && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        return 36000; // 30min
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        ServerWorld overworld = ServerHelper.overworld;

        return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, stage -> {
            // Mobs
            for(int mobtype = 0; mobtype < MOB_COUNT.length; mobtype++) {
                // The lambda below can only capture effectively final locals, and mobtype changes
                // on each pass, so its value is copied here.
                final int curmobtype = mobtype;
                // Each pass queues one task with a delay of (float) Math.random() times 5f, which
                // lies between 0 and 5. A draw of 0.4 waits 2.0, so mobs of all types come up
                // mixed in time.
                for(int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // Come and spawn up!
                    Scheduler.schedule((float) Math.random() * 5f, () -> {
                        // pos
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 3);

                        // spawn!
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(
                                MOB_TYPES.get(curmobtype),
                                overworld,
                                new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        riseSpawn.setSpeed(0.1523);

                        MobEntity mob = (MobEntity) riseSpawn.getEntity();

                        MissionHelper.prepareAndTagTrashMob(mob);

                        // Make them come up - after spawned
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
