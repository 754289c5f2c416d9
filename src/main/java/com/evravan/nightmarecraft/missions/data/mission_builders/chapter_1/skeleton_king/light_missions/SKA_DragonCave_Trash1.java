/*
 * Builds a one-stage light mission that, when its stage runs, raises a crowd of mobs around a
 * fixed overworld point. getName, checkRequirements, getTriggerRegions and getCooldownT describe
 * the mission. getMission wraps a spawn callback in a Stage. The callback walks MOB_TYPES and
 * MOB_COUNT by shared index and queues one randomly delayed task per mob. Each task builds a
 * RiseSpawnSchedule at a fresh spot, prepares and tags the mob, then queues the rise. Counts are
 * fixed when the builder is constructed, so every mission from one instance spawns the same
 * numbers.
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

public class SKA_DragonCave_Trash1 extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2397, 104, -2248);

    /**
     * One region serves as both the sole trigger region and the Stage's area. It is built from the
     * overworld dimension, MISSION_MIDDLE and the size argument 50.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);

    /**
     * Must stay declared above MOB_COUNT. Instance fields initialise in textual order, so moving
     * it below would pass DiffMult a null world.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    private static final double MAX_AGGRO_RANGE = 15;
    // Mob count for each mob type
    private final int[] MOB_COUNT = {
            MissionHelper.DiffMult(overworld, 4),
            MissionHelper.DiffMult(overworld, 6),
            MissionHelper.DiffMult(overworld, 10),
            MissionHelper.DiffMult(overworld, 5)
    };
    /**
     * Static, so the list and its .get() lookups run once, when the class is initialised, and
     * every instance shares them. Entry i is spawned MOB_COUNT[i] times. Indices 0 and 3 hold the
     * same type, so with base counts 4 and 5 that type gets 9 of the 25 base spawns.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
        // Called Instance Initializer block of a class which is executed when an object of the class is created.
        add(EntityType.field_200741_ag);
        add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
        add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
        add(EntityType.field_200741_ag);
    }};
    private Item[][] MOB_WEAPONS_HELD = {
            new Item[] { Items.field_151031_f, Items.field_190931_a },
            new Item[] { Items.field_151103_aS, Items.field_185159_cQ },
            new Item[] { Items.field_190931_a, Items.field_190931_a },
            new Item[] { Items.field_190931_a, Items.field_190931_a },
    };

    @Override
    public String getName() { return "SKA_DragonCave_Trash1";}

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Needs both the OBTAIN_OASIS_MAP advancement and an unfinished "skeleton_king" group. The
        // && skips the saved-data lookup when the advancement is missing.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() { return Collections.singleton(MISSION_AREA); }

    @Override
    public long getCooldownT() {
        return 36000L;
    }

    @Override
    public LightMission getMission(final ServerPlayerEntity player) {
        // The lambda is only stored here, so nothing spawns until the Stage invokes it. Each call
        // yields a fresh LightMission bound to the given player.
        return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, stage -> {
            // The bound is MOB_TYPES.size(), so MOB_COUNT needs at least as many entries, or
            // MOB_COUNT[curmobtype] throws ArrayIndexOutOfBoundsException.
            for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                // Lambdas capture only effectively final locals, so this copy pins the type index
                // for each queued task.
                final int curmobtype = mobtype;
                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // Math.random() lies in [0,1), so each mob gets its own delay in [0,5). For
                    // example, 0.37 gives 1.85, which staggers the spawns.
                    Scheduler.schedule((float) Math.random() * 5.0F, () -> {
                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 3);
                        final RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        riseSpawn.setSpeed(0.1523);
                        // The cast relies on MOB_TYPES being typed as MobEntity subtypes only.
                        final MobEntity mob = (MobEntity) riseSpawn.getEntity();
                        MissionHelper.prepareAndTagTrashMob(mob);
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
