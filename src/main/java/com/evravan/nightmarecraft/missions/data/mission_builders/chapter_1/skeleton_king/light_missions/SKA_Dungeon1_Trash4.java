/*
 * Defines a light mission that, when a qualifying player enters MISSION_AREA, raises three mob
 * types around MISSION_MIDDLE. Their counts come from MissionHelper.DiffMult applied to 10, 5 and
 * 2. The flow matches the other trash missions, except that getMission reads
 * ServerHelper.overworld again into a local, and the spawn tasks use that local.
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

public class SKA_Dungeon1_Trash4 extends LightMissionBuilder {
    /**
     * This is the spawn centre; each mob rises at a random spot between 0 and 8 from it.
     */
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2195, 101, -651);
    private final Region3d MISSION_AREA = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2177,96,-697),
            new Vector3d(2160,112,-680)

    );

    /**
     * This field is what MOB_COUNT's DiffMult calls receive, so it must stay declared above
     * MOB_COUNT.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Evaluated at construction with the overworld field, not the local in getMission. Index i
     * pairs with MOB_TYPES entry i, and the largest count comes first.
     */
    private final int[] MOB_COUNT = {
            MissionHelper.DiffMult(overworld, 10),
            MissionHelper.DiffMult(overworld, 5),
            MissionHelper.DiffMult(overworld, 2),
    };

    /**
     * Static, so the ModEntityTypes .get() calls run once, when the class is first initialised.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            add(EntityType.field_200722_aA);
            add(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get());
            add(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get());
        }
    };

    private final double MAX_AGGRO_RANGE = 15D;

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(this.MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_dungeon1_trash4";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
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
        // This local shadows the field. The spawn tasks capture this value, which is read each
        // time getMission runs, so they use whatever ServerHelper.overworld holds then rather than
        // at construction.
        final ServerWorld overworld = ServerHelper.overworld;
        return new LightMission(this.getName(), player, new Stage(this.getName(), MISSION_AREA, stage -> {
            // create mobs
            for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                final int curmobtype = mobtype;
                // The loop bound reads MOB_COUNT by the same index as MOB_TYPES, so MOB_COUNT
                // needs at least three entries.
                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // Each mob spawns from its own task delayed by a random value in [0, 5), and
                    // curmobtype fixes which type that task raises.
                    Scheduler.schedule((float) Math.random() * 5F, () -> {
                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0.0D, 8.0D);
                        final RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        riseSpawn.setSpeed(0.1523D);
                        final MobEntity mob = (MobEntity) riseSpawn.getEntity();
                        // Tagging comes before the schedule is queued, so the mob is prepared
                        // before its rise begins.
                        MissionHelper.prepareAndTagTrashMob(mob);
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
