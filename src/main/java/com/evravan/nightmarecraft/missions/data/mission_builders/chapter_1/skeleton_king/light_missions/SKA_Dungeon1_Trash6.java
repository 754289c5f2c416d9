/*
 * Light mission for another dungeon area that, when a qualifying player enters MISSION_AREA,
 * schedules rising spawns of four mob types around MISSION_MIDDLE. Each spawn gets a random delay
 * and a random point near the middle. It is then prepared as a trash mob, and for one list
 * position also given an item loadout, before its RiseSpawnSchedule is passed to Scheduler.
 * MOB_COUNT and MOB_TYPES are read in parallel by index.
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

public class SKA_Dungeon1_Trash6 extends LightMissionBuilder {

    private final static Vector3d MISSION_MIDDLE = new Vector3d(2213, 101, -741);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2254,97,-747), new Vector3d(2282, 115, -760));

    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Base counts 10, 10, 3 and 3 are passed to DiffMult with the overworld held at construction.
     * Entry i belongs to MOB_TYPES entry i, so adding a type means adding a count at the same
     * position.
     */
    private final int[] MOB_COUNT = new int[]{MissionHelper.DiffMult(overworld, 10), MissionHelper.DiffMult(overworld, 10), MissionHelper.DiffMult(overworld, 3), MissionHelper.DiffMult(overworld, 3)};
    private final static List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
        add(EntityType.field_200741_ag);
        add(EntityType.field_200722_aA);
        add(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get());
        add(ModEntityTypes.TALL_SKELETON_ENTITY.get());
    }};

    private final double MAX_AGGRO_RANGE = 15;

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_dungeon1_trash6";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Requires the oasis map advancement and an unfinished skeleton_king group mission.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        return 30 * 60 * 20L;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Read each time getMission runs. It shadows the field, and the spawn lambda captures this
        // local rather than the value stored at construction.
        ServerWorld overworld = ServerHelper.overworld;
        return new LightMission(this.getName(), player, new Stage(this.getName(), MISSION_AREA, (stage) -> {
            for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                final int curmobtype = mobtype;
                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // Each spawn waits a random delay in [0, 5) before its entity is created, so
                    // one trigger produces a staggered wave.
                    Scheduler.schedule(((float)Math.random() * 5), () -> {
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 8);
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        riseSpawn.setSpeed(0.1523);
                        MobEntity mob = (MobEntity)riseSpawn.getEntity();
                        MissionHelper.prepareAndTagTrashMob(mob);
                        // Chosen by index, not by type: only the second MOB_TYPES entry is armed,
                        // so reordering that list moves the loadout to another mob type.
                        if (curmobtype == 1) {
                            MissionHelper.armMobHands(mob, Items.field_151031_f, Items.field_190931_a);
                        }
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
