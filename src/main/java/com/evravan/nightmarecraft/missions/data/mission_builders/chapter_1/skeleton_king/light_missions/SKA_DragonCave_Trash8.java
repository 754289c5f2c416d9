/*
 * Sets up a light mission around a fixed overworld point that raises a wave of five mob slots when
 * its stage runs. The builder supplies its name, requirements, cooldown and trigger region to the
 * mission system. getMission builds one LightMission with one Stage, and that stage's callback
 * queues a separately delayed task for every mob. Each task chooses a spawn point, prepares the
 * entity and queues its rise spawn. MOB_COUNT and MOB_TYPES line up by index, and both have five
 * entries.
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

public class SKA_DragonCave_Trash8 extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2447, 110, -2078);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);
    /**
     * Read once from ServerHelper at construction. It is declared above MOB_COUNT so that it is
     * already set when MOB_COUNT's initialiser passes it to DiffMult.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    @SuppressWarnings("unused")
    private static final double MAX_AGGRO_RANGE = 15;
    /**
     * Base counts of 15, 3, 3, 3 and 1 (25 in all), scaled through MissionHelper.DiffMult for the
     * overworld. They are computed once per builder instance.
     */
    private final int[] MOB_COUNT = new int[]{MissionHelper.DiffMult(overworld, 15), MissionHelper.DiffMult(overworld, 3), MissionHelper.DiffMult(overworld, 3), MissionHelper.DiffMult(overworld, 3), MissionHelper.DiffMult(overworld, 1)};
    /**
     * The five entries are filled at class initialisation by an anonymous subclass's initialiser
     * block. Entries 0 and 3 are the same type, so that type's base share is 15 plus 3, which is
     * 18.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            this.add(EntityType.field_200741_ag);
            this.add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
            this.add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
            this.add(EntityType.field_200741_ag);
            this.add(ModEntityTypes.TALL_SKELETON_ENTITY.get());
        }
    };

    @SuppressWarnings("unused")
    private Item[][] MOB_WEAPONS_HELD = new Item[][]{
            {Items.field_151031_f, Items.field_190931_a},
            {Items.field_151040_l, Items.field_185159_cQ},
            {Items.field_151055_y, Items.field_151040_l},
            {Items.field_151103_aS, Items.field_185159_cQ},
            {Items.field_151040_l, Items.field_185159_cQ},
    };

    @Override
    public String getName() {
        return "SKA_DragonCave_Trash8";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // && short-circuits, so MissionSavedData is only consulted once the player is known to
        // have OBTAIN_OASIS_MAP.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 20 * 60 * 30 = 36000, which would be thirty minutes at 20 ticks per second if the value
        // is in ticks.
        return 20 * 60 * 30;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // A one-element set holding MISSION_AREA, the same region the stage uses.
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Each call produces a new LightMission with a single Stage, named like the mission and
        // limited to MISSION_AREA.
        return new LightMission(getName(), player,
                new Stage(
                        getName(),
                        MISSION_AREA,
                        (stage) -> {
                            // MOB_TYPES.size() is 5, matching MOB_COUNT's length, so every index
                            // is valid in both. Slot 0 alone queues 15 tasks at base scale.
                            for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                                // This copy is effectively final, so the lambda below can capture
                                // it, which it cannot do with the changing loop variable.
                                int curmobtype = mobtype;
                                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                                    // Each mob is queued with its own delay in [0, 5), so the 25
                                    // or so base spawns trickle in rather than appearing all at
                                    // once.
                                    Scheduler.schedule((float) Math.random() * 5, () -> {
                                        // Drawn at run time inside the task, giving each mob a
                                        // separate random point around MISSION_MIDDLE bounded by
                                        // 0.0 and 3.0.
                                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0.0D, 3.0D);

                                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                        riseSpawn.setSpeed(0.1523);
                                        // The entity is prepared and tagged through MissionHelper
                                        // before its rise schedule is passed to the Scheduler.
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
