/*
 * Sets up a light mission around a fixed overworld point, whose stage raises a mixed wave of
 * werewolf and skeleton-family mobs. The builder exposes name, requirements, cooldown and trigger
 * region. getMission returns one LightMission holding one Stage, whose callback queues a delayed
 * spawn task for each mob. Each task places the mob, prepares it and queues a rise spawn. Slot i
 * of MOB_COUNT selects both the count and the MOB_TYPES entry at the same index, and the counts
 * are fixed when the builder is constructed.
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

public class SKA_DragonCave_Trash9 extends LightMissionBuilder {
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2460, 112, -2056);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);
    /**
     * Taken from ServerHelper when the builder is built. It sits above MOB_COUNT because
     * MOB_COUNT's initialiser, which runs after it, reads it.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    @SuppressWarnings("unused")
    private static final double MAX_AGGRO_RANGE = 15;
    /**
     * Five equal base counts of 5 (25 in all), each scaled by MissionHelper.DiffMult for the
     * overworld once, at construction.
     */
    private final int[] MOB_COUNT = new int[]{MissionHelper.DiffMult(overworld, 5), MissionHelper.DiffMult(overworld, 5), MissionHelper.DiffMult(overworld, 5), MissionHelper.DiffMult(overworld, 5), MissionHelper.DiffMult(overworld, 5)};
    /**
     * Filled once at class initialisation through an anonymous subclass's initialiser. Entries 1
     * and 2 are the same type, so at base scale that type takes 5 plus 5.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            this.add(ModEntityTypes.WEREWOLF.get());
            this.add(EntityType.field_200741_ag);
            this.add(EntityType.field_200741_ag);
            this.add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
            this.add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
            this.add(ModEntityTypes.TALL_SKELETON_ENTITY.get());
        }
    };

    @SuppressWarnings("unused")
    private Item[][] MOB_WEAPONS_HELD = new Item[][]{
            {Items.field_190931_a, Items.field_190931_a},
            {Items.field_151031_f, Items.field_190931_a},
            {Items.field_151040_l, Items.field_151103_aS},
            {Items.field_151036_c, Items.field_151036_c},
            {Items.field_151040_l, Items.field_185159_cQ},
    };

    @Override
    public String getName() {
        return "SKA_DragonCave_Trash9";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Requires the OBTAIN_OASIS_MAP advancement first. Only then, through short-circuiting,
        // does it check that the "skeleton_king" group is unfinished.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 36000 in total (20 * 60 * 30), thirty minutes when taken as ticks at 20 per second.
        return 20 * 60 * 30;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // Returns the same MISSION_AREA object that getMission passes to its stage.
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // A new LightMission and Stage are constructed per call, sharing the mission name and
        // MISSION_AREA.
        return new LightMission(getName(), player,
                new Stage(
                        getName(),
                        MISSION_AREA,
                        (stage) -> {
                            // The bound is MOB_COUNT.length, which is 5, so indices 0 through 4
                            // run. Each index reads MOB_COUNT and MOB_TYPES at the same position.
                            for (int mobtype = 0; mobtype < MOB_COUNT.length; mobtype++) {
                                // Gives the lambda an effectively final value to capture, since
                                // mobtype itself is reassigned each iteration.
                                int curmobtype = mobtype;
                                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                                    // A random delay in [0, 5) per mob spreads the wave out over
                                    // time instead of spawning it in one step.
                                    Scheduler.schedule((float) Math.random() * 5, () -> {
                                        // Chosen when the task fires, so each mob lands at its own
                                        // random point near MISSION_MIDDLE, with 0.0 and 3.0 as
                                        // the bounds.
                                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0.0D, 3.0D);

                                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                        riseSpawn.setSpeed(0.1523);
                                        // The rise schedule's entity is prepared and tagged before
                                        // the schedule is submitted, so that setup comes first.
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
