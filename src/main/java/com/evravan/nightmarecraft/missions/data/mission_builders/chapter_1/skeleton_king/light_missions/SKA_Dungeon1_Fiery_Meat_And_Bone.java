/*
 * Defines a light mission that raises one burst of 23 mobs around a single point when an eligible
 * player enters the first trigger box. Each enemy type rises from a point jittered by up to 3
 * blocks on every axis, and every mob is passed to MissionHelper.prepareAndTagTrashMob. The
 * mission has a cooldown of 900, and it stops being offered once the skeleton_king group mission
 * is finished.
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

public class SKA_Dungeon1_Fiery_Meat_And_Bone extends LightMissionBuilder {

    private final Region3d triggerRegion1 = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2180, 100, -700),
            new Vector3d(2198, 110, -762)).expand(1.5, 0, 0);

    private final Region3d triggerRegion2 = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2140, 100, -727),
            new Vector3d(2204, 110, -764)).expand(1.5, 0, 0);

    /**
     * A HashSet, unlike the lists in the sibling missions. Order is not kept, and a region equal
     * to one already present would not be added again.
     */
    private final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(triggerRegion1);
        set.add(triggerRegion2);
    });

    /**
     * With one entry, getRandomFromList always returns (2160, 100, -717), so every mob spawns
     * around that point.
     */
    private final List<Vector3d> spawnPoints = Helpers.make(new ArrayList<>(), list -> {
        list.add(new Vector3d(2160,100,-717));
    });

    /**
     * The counts total 15 + 4 + 4 = 23 mobs per trigger. HashMap order decides which type is
     * scheduled first.
     */
    private static final Map<EntityType<?>, Integer> enemyCount = Helpers.make(new HashMap<>(), map -> {
        map.put(EntityType.field_200792_f, 15);
        map.put(ModEntityTypes.DOG_SKELETON_ENTITY.get(), 4);
        map.put(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(), 4);
    });

    @Override
    public String getName() {
        return "ska_dungeon1_fiery_meat_and_bones";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
                !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 900, in whatever unit getCooldownT is read by the mission system.
        return 900L;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Only triggerRegion1 starts this stage. triggerRegion2 is reported by getTriggerRegions
        // but is not used here.
        return new LightMission(getName(), player, new Stage("rise", triggerRegion1, stage -> {
            ServerWorld overworld = ServerHelper.overworld;
            final double randomOffset = 3;
            enemyCount.forEach((enemyType, selectedMobCount) -> {
                // The point is chosen once per enemy type, so all mobs of one type share the base
                // position before their own jitter.
                Vector3d spawnPos = Helpers.getRandomFromList(spawnPoints);
                for(int i = 0; i<selectedMobCount; i++) {
                    // Each axis is offset by a fresh value in [-3, 3], so a mob can start up to 3
                    // blocks above or below y = 100.
                    RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(enemyType, overworld, new PosAndRotation(spawnPos.func_72441_c(
                        Helpers.getRandom(-randomOffset, randomOffset),
                        Helpers.getRandom(-randomOffset, randomOffset),
                        Helpers.getRandom(-randomOffset, randomOffset))));
                    // Every mob rises UP at a speed drawn from 0.02 to 0.07.
                    riseSpawn.setDirectionSmartPreset1(Direction.UP);
                    riseSpawn.setSpeed(Helpers.getRandom(0.02, 0.07));
                    Scheduler.schedule(riseSpawn);
                    MobEntity mob = (MobEntity) (riseSpawn.getEntity());
                    // Unlike the other missions here, these mobs get no PersistentTargetGoal. They
                    // are only prepared and tagged.
                    MissionHelper.prepareAndTagTrashMob(mob);
                }
            });
        }));
    }
}
