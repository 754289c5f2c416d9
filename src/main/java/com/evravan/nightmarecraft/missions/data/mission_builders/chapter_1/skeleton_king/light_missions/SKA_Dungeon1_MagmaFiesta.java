/*
 * Defines a light mission that a player is offered while they hold the oasis-map advancement and
 * the "skeleton_king" group is unfinished. getTriggerRegions exposes two regions, but getMission
 * builds a single "rise" stage bound to triggerRegion1 alone. That stage's callback queues one
 * RiseSpawnSchedule per enemy and then tags each spawned mob. Counts come straight from
 * enemyCount, with no DiffMult scaling as in the trash missions.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

/**
 * Spawns a swarm of magma cubes rising from the ground
 */
public class SKA_Dungeon1_MagmaFiesta extends LightMissionBuilder {
    /**
     * Both corners share x = 2198, so the box is flat in x until expand(1.5, 0, 0) gives it width,
     * along x only.
     */
    private final Region3d triggerRegion1 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2198, 100, -783), new Vector3d(2198, 110, -762)).expand(1.5, 0, 0);
    private final Region3d triggerRegion2 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2156, 100, -764), new Vector3d(2204, 110, -764)).expand(1.5, 0, 0);
    /**
     * getTriggerRegions hands out this HashSet itself, so callers see the same instance for every
     * call.
     */
    private final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(triggerRegion1);
        set.add(triggerRegion2);
    });

    /**
     * Holds a single point, so getRandomFromList below can only ever return (2185, 100, -779).
     */
    private final List<Vector3d> spawnPoints = Helpers.make(new ArrayList<>(), list -> {
        list.add(new Vector3d(2185, 100, -779));
    });

    /**
     * Static and shared by every instance; each entry maps an entity type to how many to raise,
     * here 13 of one type.
     */
    private static final Map<EntityType<?>, Integer> enemyCount = Helpers.make(new HashMap<>(), map -> {
        map.put(EntityType.field_200792_f, 13);
    });

    @Override
    public String getName() {
        return "ska_dungeon1_magma_fiesta";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
            !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // This uses the same unit as the trash missions' 20 * 60 * 30 (36000), so this cooldown is
        // 40 times shorter.
        return 900;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return this.triggerRegions;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(this.getName(), player, new Stage("rise", triggerRegion1, stage -> {
            ServerWorld overworld = ServerHelper.overworld;
            double randomOffset = 0.5;

            for (Map.Entry<EntityType<?>, Integer> entry : enemyCount.entrySet()) {
                // The origin is picked once per entity type, not once per mob, so every mob of a
                // type rises from the same origin.
                Vector3d spawnOrigin = Helpers.getRandomFromList(spawnPoints);

                for (int i = 0; i < entry.getValue(); i++) {
                    // Each mob's position is spawnOrigin passed through func_72441_c with three
                    // fresh values, each drawn between -randomOffset and randomOffset.
                    RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(entry.getKey(), overworld, new PosAndRotation(spawnOrigin.func_72441_c(
                        Helpers.getRandom(-randomOffset, randomOffset),
                        Helpers.getRandom(-randomOffset, randomOffset),
                        Helpers.getRandom(-randomOffset, randomOffset))));
                    riseSpawn.setDirectionSmartPreset1(Direction.UP);
                    // Each mob gets its own speed between 0.02 and 0.07, so the group rises at
                    // staggered rates.
                    riseSpawn.setSpeed(Helpers.getRandom(0.02, 0.07));
                    Scheduler.schedule(riseSpawn);
                    // The entity is read from the schedule after it has been queued, and the cast
                    // throws ClassCastException for any type in enemyCount whose entity is not a
                    // MobEntity.
                    MissionHelper.prepareAndTagTrashMob((MobEntity) riseSpawn.getEntity());
                }
            }
        }));
    }
}
