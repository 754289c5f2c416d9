/*
 * Light mission that sends waves of rising enemies when a qualifying player enters triggerRegion.
 * The overworld difficulty sets maxMobs, which fixes the number of waves. Each wave picks one
 * origin in the spawner region and one rise direction, shared by its getRandomInt(3, 4) mobs. Each
 * mob draws its own type, position jitter and rise speed. Each RiseSpawnSchedule goes to
 * Scheduler, and its entity is tagged as a trash mob.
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
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon1_WhereAreAllTheseMobsComingFromEven extends LightMissionBuilder {

    private final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2310, 96, -680), new Vector3d(2210, 120, -628));
    private final List<Region3d> triggerRegions = Helpers.make(new ArrayList<>(), list -> list.add(triggerRegion));
    /**
     * Holds one region, so getRandomFromList always returns it. Its corners share z = -647, so
     * origins lie on a flat slab from x 2216 to 2280 and y 105 to 110.
     */
    private final List<Region3d> spawnerRegions = Helpers.make(new ArrayList<>(), list -> {
        list.add(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2216,105,-647), new Vector3d(2280,110,-647)));
    });
    /**
     * Each mob draws its type independently from these five entries. The class-load .get() calls
     * need the mod entity types registered first.
     */
    private final static List<EntityType<?>> randomEnemyTypes = Helpers.make(new ArrayList<>(), set -> {
       set.add(EntityType.field_200741_ag);
       set.add(EntityType.field_200722_aA);
       set.add(EntityType.field_200792_f);
       set.add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
       set.add(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get());
    });

    /**
     * One of these five directions is chosen per wave and passed to setDirectionSmartPreset1 for
     * every mob in that wave.
     */
    private final static List<Direction> availableRiseDirections = Helpers.make(new ArrayList<>(), list -> {
        list.add(Direction.DOWN);
        list.add(Direction.NORTH);
        list.add(Direction.SOUTH);
        list.add(Direction.EAST);
        list.add(Direction.WEST);
    });

    @Override
    public String getName() {
        return "ska_dungeon1_where_are_all_these_mobs_coming_from_even";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;

        // Stays 1 for any difficulty the switch does not list. In that case finalMaxMobs / 4 is 0
        // and the wave loop never runs.
        int maxMobs = 1;
        switch (overworld.func_175659_aa()) {
            case EASY:
                maxMobs = 50;
                break;
            case NORMAL:
                maxMobs = 80;
                break;
            case HARD:
                maxMobs = 100;
                break;
            default:
                break;
        }

        LightMission mission = new LightMission(this.getName(), player);

        double randomOffset = 2;

        // Copy needed because maxMobs is reassigned in the switch, and a lambda may only capture
        // effectively final locals.
        int finalMaxMobs = maxMobs;
        mission.addStage(new Stage("where_are_the_animals_come_from", triggerRegion, (callback) -> {
            int mobCount = 0;

            if (mobCount < finalMaxMobs) {
                // The wave count uses integer division: EASY gives 50 / 4 = 12, NORMAL 80 / 4 = 20
                // and HARD 100 / 4 = 25.
                for (int wave = 0; wave < (finalMaxMobs / 4); wave++) {
                    // Wave size is getRandomInt(3, 4), capped by finalMaxMobs minus mobCount; a
                    // cap of zero ends the mission just below.
                    int toSpawn = Math.min(finalMaxMobs - mobCount, Helpers.getRandomInt(3, 4));

                    if (toSpawn == 0) {
                        // Ends the whole mission and leaves the callback, skipping any remaining
                        // waves.
                        mission.endMission();
                        return;
                    }

                    // Origin and direction are chosen once per wave, so all mobs in a wave rise
                    // from the same spot and in the same direction.
                    Vector3d spawnOrigin = Helpers.getRandomFromList(spawnerRegions).getRandomPos();
                    Direction direction = Helpers.getRandomFromList(availableRiseDirections);

                    for (int i = 0; i < toSpawn; i++) {
                        EntityType<?> type = Helpers.getRandomFromList(randomEnemyTypes);

                        // The position combines the wave origin with three independent
                        // getRandom(-2, 2) values, one per axis, so mobs in one wave do not share
                        // a point.
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(
                                type,
                                overworld,
                                new PosAndRotation(
                                        spawnOrigin.func_72441_c(
                                                Helpers.getRandom(-randomOffset, randomOffset),
                                                Helpers.getRandom(-randomOffset, randomOffset),
                                                Helpers.getRandom(-randomOffset, randomOffset)
                                        )
                                )
                        );

                        riseSpawn.setDirectionSmartPreset1(direction);
                        // Each mob gets its own speed between 0.02 and 0.07, so a wave does not
                        // emerge in lockstep.
                        riseSpawn.setSpeed(Helpers.getRandom(0.02, 0.07));
                        Scheduler.schedule(riseSpawn);

                        // The cast requires every entry in randomEnemyTypes to produce a
                        // MobEntity; any other entity would throw ClassCastException here.
                        MissionHelper.prepareAndTagTrashMob((MobEntity)riseSpawn.getEntity());
                    }
                }
            }
        }));

        return mission;
    }
}
