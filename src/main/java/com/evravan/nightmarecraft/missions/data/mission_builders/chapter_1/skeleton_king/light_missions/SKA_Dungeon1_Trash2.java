/*
 * Defines a light mission that fires when a qualifying player enters MISSION_AREA and raises three
 * mob types around MISSION_MIDDLE. Their counts come from MissionHelper.DiffMult applied to 3, 5
 * and 3. MOB_COUNT and MOB_TYPES are parallel by index, and each mob has its own randomly delayed
 * task that picks a spot, tags the mob, then queues its RiseSpawnSchedule. No type is armed.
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

public class SKA_Dungeon1_Trash2 extends LightMissionBuilder {

    /**
     * This is the spawn centre; each mob rises at a random spot between 0 and 8 from here.
     */
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2179, 100, -663);

    /**
     * getTriggerRegions returns this region, and getMission binds the stage to it as well.
     */
    private final Region3d MISSION_AREA = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2177,96,-697),
            new Vector3d(2160,112,-680)
    );

    /**
     * Declared before MOB_COUNT so that it is already set when DiffMult runs, since fields
     * initialise in declaration order.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Holds one count per MOB_TYPES entry, fixed at construction; having fewer entries than
     * MOB_TYPES would throw inside the spawn loop. For example, if DiffMult returned its argument
     * unchanged, the wave would total 11 mobs.
     */
    private final int[] MOB_COUNT = {
            MissionHelper.DiffMult(overworld, 3),
            MissionHelper.DiffMult(overworld, 5),
            MissionHelper.DiffMult(overworld, 3)
    };

    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
            add(ModEntityTypes.SMALL_PIRATE_SKELETON.get());
            add(ModEntityTypes.TALL_SKELETON_ENTITY.get());
        }
    };

    private final double MAX_AGGRO_RANGE = 15D;

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(this.MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_dungeon1_trash2";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Both conditions must hold. Because isGroupMissionFinished takes no player, finishing the
        // "skeleton_king" group retires this mission for every player.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
            !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 30 Mins
        return 20 * 60 * 30;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(this.getName(), player, new Stage(this.getName(), MISSION_AREA, stage -> {
            // create mobs
            for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                // The loop index is captured as a final copy, since the task lambda cannot capture
                // the changing loop variable.
                final int curmobtype = mobtype;
                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // A random delay in [0, 5) per mob spreads the spawns out instead of raising
                    // them all in one tick.
                    Scheduler.schedule((float) Math.random() * 5F, () -> {
                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0.0D, 8.0D);
                        final RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        // Every mob rises at the same fixed speed of 0.1523, unlike the random
                        // speeds in the magma mission.
                        riseSpawn.setSpeed(0.1523D);
                        final MobEntity mob = (MobEntity) riseSpawn.getEntity();
                        // The mob is tagged before its schedule is queued, so it is prepared
                        // before the rise begins.
                        MissionHelper.prepareAndTagTrashMob(mob);
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
