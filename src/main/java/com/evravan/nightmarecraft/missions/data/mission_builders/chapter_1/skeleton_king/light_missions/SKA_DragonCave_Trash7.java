/*
 * Sets up a light mission bound to a region around a fixed overworld point, whose single stage
 * raises a wave of skeleton-family mobs. The builder answers with its name, requirements, cooldown
 * and trigger region. getMission returns a LightMission whose Stage callback queues one delayed
 * task per mob. Each task picks a spawn point, prepares the entity and queues a rise spawn. The
 * counts in MOB_COUNT are paired by index with MOB_TYPES and fixed at construction.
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
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_DragonCave_Trash7 extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2451, 110, -2096);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);
    /**
     * Captured once, when the builder is created. Its position above MOB_COUNT matters, since
     * field initialisers run top to bottom and MOB_COUNT passes it to DiffMult.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    @SuppressWarnings("unused")
    private static final double MAX_AGGRO_RANGE = 15;
    /**
     * Base counts of 2, 13 and 10 (25 in total), each scaled by MissionHelper.DiffMult for the
     * overworld when the builder is constructed. Index i gives the count for MOB_TYPES index i.
     */
    private final int[] MOB_COUNT = new int[]{MissionHelper.DiffMult(overworld, 2), MissionHelper.DiffMult(overworld, 13), MissionHelper.DiffMult(overworld, 10)};
    /**
     * Built once at class initialisation through an anonymous subclass's initialiser block. The
     * three entries are distinct types, so each type's count is exactly its own MOB_COUNT slot.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            this.add(ModEntityTypes.TALL_SKELETON_ENTITY.get());
            this.add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
            this.add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
        }
    };

    @SuppressWarnings("unused")
    private Item[][] MOB_WEAPONS_HELD = new Item[][]{
            {Items.field_151040_l, Items.field_185159_cQ},
            {Items.field_151040_l, Items.field_185159_cQ},
            {Items.field_151040_l, Items.field_151040_l},
    };

    @Override
    public String getName() {
        return "SKA_DragonCave_Trash7";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The player must hold OBTAIN_OASIS_MAP, and the "skeleton_king" group must not be
        // finished. The second check is skipped when the first fails.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 36000 (20 * 60 * 30), which comes to thirty minutes if counted in ticks at 20 per
        // second.
        return 20 * 60 * 30;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // This region is the same instance the stage is given in getMission.
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // A fresh mission and stage are made on every call, both named by getName() and bounded by
        // MISSION_AREA.
        return new LightMission(getName(), player,
                new Stage(
                        getName(),
                        MISSION_AREA,
                        (stage) -> {
                            // With base counts 2, 13 and 10, the tasks are queued as two of slot
                            // 0, then thirteen of slot 1, then ten of slot 2, before DiffMult
                            // scaling. Their random delays mix the real spawn order.
                            for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                                // A copy is needed because Java lambdas may only capture
                                // effectively final locals, and mobtype is reassigned by the loop.
                                int curmobtype = mobtype;
                                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                                    // (float) Math.random() * 5 gives a delay from 0 up to but not
                                    // including 5 for each mob on its own.
                                    Scheduler.schedule((float) Math.random() * 5, () -> {
                                        // The point is chosen inside the delayed task, so mobs
                                        // scatter around MISSION_MIDDLE within the 0.0 to 3.0
                                        // bounds instead of sharing one spot.
                                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0.0D, 3.0D);

                                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                        riseSpawn.setSpeed(0.1523);
                                        // The entity comes from the rise schedule and is prepared
                                        // and tagged first. Only then is the schedule handed to
                                        // the Scheduler.
                                        MobEntity mob = (MobEntity) riseSpawn.getEntity();

                                        MissionHelper.prepareAndTagTrashMob(mob);

                                        Scheduler.schedule(riseSpawn);

                                    });
                                }
                            }
                        }
                )
        );
    }
}
