/*
 * Introduces a small group of modded skeletons at the dragon cave entrance when a qualifying
 * player enters a radius-15 region around the spawn centre. The single stage walks MOB_TYPES and
 * MOB_COUNT by the same index, queuing one randomly delayed RiseSpawnSchedule per mob, each within
 * radius 3 of MISSION_MIDDLE. Every entity is made persistant for the triggering player through
 * MissionHelper before its schedule is queued. Counts are fixed rather than difficulty-scaled, so
 * each run spawns exactly nine mobs.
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

public class SKA_DragonCaveEntrance_TallSkeleIntro extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2391, 102, -2277);
    /**
     * The trigger region and the spawn centre share MISSION_MIDDLE, so mobs rise close to where
     * the player crossed in.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 15.0d);

    /**
     * Fixed counts aligned by index with MOB_TYPES: 4 of the first, 4 of the second and 1 of the
     * last, 9 in all. Unlike the camp missions, these are not passed through DiffMult.
     */
    private final int[] MOB_COUNT = { 4, 4, 1 };

    /**
     * Filled once, at class initialisation; the list order must match MOB_COUNT entry for entry.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = Helpers.make(new ArrayList<>(), list -> {
        list.add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
        list.add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
        list.add(ModEntityTypes.TALL_SKELETON_ENTITY.get());
    });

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
    public String getName() {
        return "ska_dragoncaveentrance_tallskeleintro";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        ServerWorld overworld = ServerHelper.overworld;

        // The stage callback only queues work; every mob appears later, when Scheduler runs its
        // delayed tasks.
        return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, (stage) -> {

            for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                final int curmobtype = mobtype;
                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // The delay is uniform in [0, 5), and curmobtype pins the type index for each
                    // lambda.
                    Scheduler.schedule((float) Math.random() * 5f, () -> {
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0.0D, 3.0D);

                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld,
                                new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        riseSpawn.setSpeed(0.1523D);

                        MobEntity mob = (MobEntity) riseSpawn.getEntity();
                        // Takes the triggering player, so each entity is prepared with respect to
                        // that player before the rise is scheduled; no hand items are set here.
                        MissionHelper.prepareMobPersistant(mob, player);

                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
