/*
 * Spawns a trash-mob ambush around a fixed overworld point when a qualifying player enters the
 * surrounding region. Players need the oasis-map advancement, and the "skeleton_king" group must
 * be unfinished. getMission builds one Stage whose callback schedules every spawn. Spawns are
 * grouped by the shared index into MOB_TYPES, MOB_COUNT and MOB_WEAPONS_HELD, so these tables must
 * stay aligned in length and order.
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
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_TowardsValleySkeletons_Trash2 extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2085, 138, -1770);
    /**
     * Uses the static MISSION_MIDDLE with 50 and serves as both the trigger region and the stage's
     * region.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);
    private static final double MAX_AGGRO_RANGE = 15;

    /**
     * Holds whatever ServerHelper.overworld referenced when this builder was constructed.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    /**
     * Placed after overworld because instance fields initialize in textual order; above it,
     * DiffMult would receive null. Both groups use the base 5, evaluated once per builder.
     */
    private final int[] MOB_COUNT = {MissionHelper.DiffMult(overworld, 5),
            MissionHelper.DiffMult(overworld, 5)};

    /**
     * The same type twice, so the two spawn groups differ only in the hand items from
     * MOB_WEAPONS_HELD.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<?
            extends MobEntity>>(){{
        add(EntityType.field_200741_ag);
        add(EntityType.field_200741_ag);
    }};

    /**
     * Row 0 arms the first group and row 1 the second. Changing a row changes only that group's
     * equipment.
     */
    private Item[][] MOB_WEAPONS_HELD = new Item[][]{
            {Items.field_190931_a, Items.field_190931_a},
            {Items.field_151036_c, Items.field_185159_cQ}
    };

    @Override
    public String getName() {
        return "SKA_TowardsValleySkeletons_Trash2";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
                !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        return 36000L;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(getName(), player,
                new Stage(getName(), MISSION_AREA, stage -> {
                    // curmobtype exists so the lambda captures a fixed index instead of the
                    // changing loop variable.
                    for(int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++){
                        int curmobtype = mobtype;
                        for(int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++){
                            // Delays are random in [0, 5): the cast applies to Math.random() and
                            // the result is then scaled by 5f.
                            Scheduler.schedule((float) Math.random() * 5f, ()->{
                                // Each mob gets its own offset from MISSION_MIDDLE within the
                                // bounds 0 and 3.
                                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE,
                                        0, 3);
                                RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype),
                                        overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b,
                                        spawnPos.field_72449_c));
                                riseSpawn.setSpeed(0.1523);
                                // Setup runs on the entity before Scheduler receives the rise
                                // schedule, so tagging and arming come first.
                                MobEntity mob = (MobEntity) riseSpawn.getEntity();
                                MissionHelper.prepareAndTagTrashMob(mob);
                                MissionHelper.armMobHands(mob, MOB_WEAPONS_HELD[curmobtype][0],
                                        MOB_WEAPONS_HELD[curmobtype][1]);
                                Scheduler.schedule(riseSpawn);
                            });
                        }
                    }
                }));
    }
}
