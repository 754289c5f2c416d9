/*
 * Spawns 25 mobs in two groups around MISSION_MIDDLE: 20 of a vanilla EntityType and 5 from
 * ModEntityTypes. checkRequirements and getTriggerRegions decide when the mission may run and
 * where. getMission wires the spawning into a single Stage over MISSION_AREA.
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

public class SKA_MountainTop_Pirates7 extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2398.0, 234.0, -1544.0);
    private final static Vector3d C1 = new Vector3d(2388.0, 240.0, -1534.0);
    private final static Vector3d C2 = new Vector3d(2408.0, 220.0, -1554.0);
    /**
     * Built from C1 and C2 in the overworld dimension. The same instance is both the trigger
     * region and the stage's region.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);

    final ServerWorld overworld = ServerHelper.overworld;

    /**
     * Index 0 pairs with EntityType.field_200797_k (20 mobs) and index 1 with
     * SMALL_PIRATE_SKELETON (5), so one run queues 25 tasks.
     */
    private final int[] MOB_COUNT = {20, 5};
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
        add(EntityType.field_200797_k);
        add(ModEntityTypes.SMALL_PIRATE_SKELETON.get());
    }};

    @Override
    public String getName() {
        return "SKA_MountainTop_Pirates7";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        // Requires the OBTAIN_OASIS_MAP advancement and an unfinished "skeleton_king" group. The
        // second check takes no player, so it reads state common to all players.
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

        // The Stage lambda does not spawn directly. It queues one Scheduler task per mob, so the
        // mobs appear over a random 0 to 5 spread instead of in one burst.
        return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, stage -> {
            // Mobs
            for(int mobtype = 0; mobtype < MOB_COUNT.length; mobtype++) {
                final int curmobtype = mobtype;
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
                        // The PosAndRotation above copies the three fields of spawnPos, and the
                        // speed is set on the schedule before it is handed to Scheduler.
                        riseSpawn.setSpeed(0.1523);

                        MobEntity mob = (MobEntity) riseSpawn.getEntity();

                        // Preparation and tagging come before scheduling the rise, so the mob is
                        // set up before the rise schedule can act on it.
                        MissionHelper.prepareAndTagTrashMob(mob);

                        // Make them come up - after spawned
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
