/*
 * Builds a light mission whose single stage spawns 23 mobs of four types around MISSION_MIDDLE,
 * driven by the box MISSION_AREA and the parallel MOB_COUNT and MOB_TYPES lists. Each mob is
 * queued as its own delayed task. That task builds a RiseSpawnSchedule, prepares and tags the mob,
 * then schedules the rise.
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

public class SKA_MountainTop_Pirates6 extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2472.0, 237.0, -1570.0);
    private final static Vector3d C1 = new Vector3d(2460.0, 240.0, -1580.0);
    private final static Vector3d C2 = new Vector3d(2482.0, 220.0, -1560.0);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);

    final ServerWorld overworld = ServerHelper.overworld;

    /**
     * Four counts for the four MOB_TYPES entries: 10 + 5 + 5 + 3 = 23 spawn tasks per run of the
     * stage.
     */
    private final int[] MOB_COUNT = {10, 5, 5, 3};
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
        add(ModEntityTypes.WEREWOLF.get());
        add(ModEntityTypes.SMALL_PIRATE_SKELETON.get());
        add(ModEntityTypes.CAPE_PIRATE_SKELETON.get());
        add(EntityType.field_200741_ag);
    }};

    @Override
    public String getName() {
        return "SKA_MountainTop_Pirates6";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        // Both conditions must hold. The group lookup takes no player, so finishing
        // "skeleton_king" closes this mission for everyone.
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

        // Read here rather than inside the tasks, so every task of one mission shares this world
        // reference.
        ServerWorld overworld = ServerHelper.overworld;

        return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, stage -> {
            // Mobs
            for(int mobtype = 0; mobtype < MOB_COUNT.length; mobtype++) {
                // Copied because the task lambda may capture only effectively final variables, and
                // mobtype is reassigned on every pass.
                final int curmobtype = mobtype;
                // Runs MOB_COUNT[curmobtype] times, so a count of 0 would queue nothing for that
                // type. Each task waits a delay between 0 and 5, from Math.random() scaled by 5f,
                // so all 23 spawn in a mixed order.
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

                        // The cast relies on the entity coming from a MOB_TYPES entry, each typed
                        // as extending MobEntity.
                        MobEntity mob = (MobEntity) riseSpawn.getEntity();

                        // Tagging happens before the rise is queued, so the mob is tagged before
                        // Scheduler ever receives riseSpawn.
                        MissionHelper.prepareAndTagTrashMob(mob);

                        // Make them come up - after spawned
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
