/*
 * Builds a one-stage light mission that fills a cave with rising hostile mobs, for players with
 * the oasis-map advancement while skeleton_king is unfinished. Entering triggerRegion runs the
 * stage, which schedules MAX_ENEMIES independent tasks at random delays. Each task picks a random
 * spawn region and mob type, configures the mob, and only then schedules a RiseSpawnSchedule for
 * it. Nothing counts mobs already present, so each trigger adds a full set.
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

public class SKA_Serenent_Cave_Enemies extends LightMissionBuilder {

    /**
     * Centres of the four spawn regions built per instance below, each made with the extents 8, 3,
     * 8.
     */
    private static final List<Vector3d> spawnMiddles = Helpers.make(new ArrayList<>(), (list) -> {
        list.add(new Vector3d(2025, 168, -1560));
        list.add(new Vector3d(2019, 170, -1545));
        list.add(new Vector3d(2007, 170, -1530));
        list.add(new Vector3d(1993, 161, -1516));
    });

    private static final List<EntityType<? extends MobEntity>> mobTypes = Helpers.make(new ArrayList<>(), (list) -> {
        list.add(EntityType.field_200741_ag);
        list.add(EntityType.field_200722_aA);
        list.add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
        list.add(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get());
    });

    private final List<Region3d> spawnRegions = Helpers.make(new ArrayList<>(), (list) -> {
        for (Vector3d midPos : spawnMiddles) {
            list.add(new Region3d(Helpers.OVERWORLD_DIM, midPos, 8, 3, 8));
        }
    });

    /**
     * Number of spawn tasks scheduled per stage run, not a cap checked against existing mobs.
     */
    public final int MAX_ENEMIES = 250;

    public static final Vector3d CORNER_POS1 = new Vector3d(1970, 145, -1488);
    public static final Vector3d CORNER_POS2 = new Vector3d(2042, 173, -1554);

    public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, CORNER_POS1, CORNER_POS2);

    @Override
    public String getName() {
        return "ska_serenent_cave_enemies";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP)
                && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(triggerRegion);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Read once per getMission call and shared by all 250 scheduled tasks of that mission.
        ServerWorld overworld = ServerHelper.overworld;
        // The stage region is the first spawn region, built around (2025, 168, -1560).
        LightMission lightMission = new LightMission(getName(), player, new Stage("spawner", spawnRegions.get(0), (stage) -> {
            for (int i = 0; i < MAX_ENEMIES; i++) {
                // Each delay is Math.random() * 60, so the spawns spread over [0, 60) in the
                // scheduler's units, for example 0.5 gives a delay of 30.
                Scheduler.schedule((float)(Math.random() * 60), (schedule) -> {
                    Vector3d spawnPos = Helpers.getRandomPos(Helpers.getRandomFromList(spawnRegions));
                    RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(Helpers.getRandomFromList(mobTypes), overworld,
                            new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                    riseSpawn.setSpeed(0.1523);
                    MobEntity mob = (MobEntity) riseSpawn.getEntity();
                    // Drops are disabled and the mob is prepared with the player before riseSpawn
                    // is scheduled, so these settings are in place when the rise begins.
                    Helpers.getDuck(mob).setDropsEnabled(false);
                    MissionHelper.prepareMobPersistant(mob, player);
                    // Assigned after prepareMobPersistant, so this value replaces whatever that
                    // helper left in field_82179_bU.
                    mob.field_82179_bU = false;
                    Scheduler.schedule(riseSpawn);
                });
            }
        }));

        return lightMission;
    }
}
