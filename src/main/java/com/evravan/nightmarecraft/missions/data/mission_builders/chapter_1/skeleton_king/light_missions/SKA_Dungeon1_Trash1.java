/*
 * Defines a light mission that, when a qualifying player enters MISSION_AREA, raises four mob
 * types from the ground around MISSION_MIDDLE. MOB_TYPES and MOB_COUNT are parallel, so entry i of
 * MOB_COUNT is how many of MOB_TYPES entry i to raise. Each mob comes from its own delayed task,
 * which picks a random spot, builds a RiseSpawnSchedule, tags the mob, arms two of the types and
 * only then queues the rise.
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
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon1_Trash1 extends LightMissionBuilder {
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2161, 101, -759);
    private final Region3d MISSION_AREA = new Region3d(
        Helpers.OVERWORLD_DIM,
        new Vector3d(2201, 99, -774),
        new Vector3d(2209, 118, -763)
    );

    /**
     * This field must stay declared above MOB_COUNT, because instance fields initialise top to
     * bottom; moved below, it would hand null to DiffMult. It captures whatever ServerHelper held
     * when the builder was constructed.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Counts are computed once per builder instance. The array needs at least MOB_TYPES.size()
     * entries, or the spawn loop throws ArrayIndexOutOfBoundsException. For example, if DiffMult
     * returns 5 for each entry, the wave totals 20 mobs.
     */
    private final int[] MOB_COUNT = {
            MissionHelper.DiffMult(overworld, 5),
            MissionHelper.DiffMult(overworld, 5),
            MissionHelper.DiffMult(overworld, 5),
            MissionHelper.DiffMult(overworld, 5)
    };

    /**
     * Static, so the ModEntityTypes .get() calls run once at class initialisation. Indices 0 and 1
     * hold the same type; getMission tells them apart by index alone.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            add(EntityType.field_200741_ag);
            add(EntityType.field_200741_ag);
            add(ModEntityTypes.TALL_SKELETON_ENTITY.get());
            add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
        }
    };

    private final double MAX_AGGRO_RANGE = 15D;

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(this.MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_dungeon1_trash1";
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
        return new LightMission(this.getName(), player, new Stage(this.getName(), MISSION_AREA, stage -> {
            // create mobs
            for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                // The loop index is copied into a final local because the lambda below may only
                // capture an effectively final variable.
                final int curmobtype = mobtype;
                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // Each mob gets its own task, delayed by a random value in [0, 5), so the wave
                    // trickles in rather than appearing at once.
                    Scheduler.schedule((float) Math.random() * 5F, () -> {
                            // The spot is drawn afresh for each mob when its task runs, with 0.0
                            // and 8.0 as the radius bounds around MISSION_MIDDLE.
                            final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0.0D, 8.0D);
                        final RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        riseSpawn.setSpeed(0.1523D);
                        final MobEntity mob = (MobEntity) riseSpawn.getEntity();
                            MissionHelper.prepareAndTagTrashMob(mob);
                        // Arming happens after tagging and before the rise is queued; index 1
                        // receives field_151031_f and field_190931_a.
                        if(curmobtype == 1) {
                            MissionHelper.armMobHands(mob, Items.field_151031_f, Items.field_190931_a);
                        }
                        // Index 2 receives field_151040_l and field_190931_a; indices 0 and 3 are
                        // not armed here.
                        if(curmobtype == 2) {
                                MissionHelper.armMobHands(mob, Items.field_151040_l, Items.field_190931_a);
                        }
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
