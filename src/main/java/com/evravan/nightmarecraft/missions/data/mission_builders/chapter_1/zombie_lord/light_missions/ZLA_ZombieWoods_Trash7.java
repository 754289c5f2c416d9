/*
 * Builds an ambush mission at a point north of the others, at y 78, where four mob types rise
 * through a static MobBreedery. The count lambdas roll per type, with Helpers.getRandomInt bounds
 * 1, 9, 9 and 10, and scale the result through MissionHelper.DiffMult. Entering the trigger area
 * runs the single "ambush" stage, and its callback spawns the wave. Each mob goes to
 * ZLA_CreeperWoods_Trash1.ZLAMobPrepare with the mission's player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.Helpers;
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

public class ZLA_ZombieWoods_Trash7 extends LightMissionBuilder {
    /**
     * spawnCenter anchors three regions: the trigger region, the stage region (both built with 16)
     * and the spawn region (built with 3).
     */
    private static final Vector3d spawnCenter = new Vector3d(1811, 78, -120);
    final static ServerWorld overworld = ServerHelper.overworld;

    @Override public String getName() { return "trash_7"; }
    private final int[] MOB_COUNT = new int[]{
            MissionHelper.DiffMult(overworld, 1 + Helpers.getRandomInt(1)),
            MissionHelper.DiffMult(overworld, 1 + Helpers.getRandomInt(9)),
            MissionHelper.DiffMult(overworld, 1 + Helpers.getRandomInt(9)),
            MissionHelper.DiffMult(overworld, 1 + Helpers.getRandomInt(10))
    };
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
        add(EntityType.field_200763_C);
        add(EntityType.field_200725_aD);
        add(EntityType.field_200727_aF);
        add(ModEntityTypes.WEREWOLF.get());
    }};

    @Override public Collection<Region3d> getTriggerRegions() { return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16)); }

    /**
     * The werewolf entry has the largest bound. If getRandomInt(10) returned 9, the base would be
     * 10 before DiffMult. The first entry, getRandomInt(1) + 1, has the narrowest roll of the
     * four.
     */
    public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
            // Create an object with entity count and spawner which is responsible for spawning the entities
            .addMob(EntityType.field_200763_C, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(1) + 1)))
            .addMob(EntityType.field_200725_aD, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(9) + 1)))
            .addMob(EntityType.field_200727_aF, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(9) + 1)))
            .addMob(ModEntityTypes.WEREWOLF.get(), (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(10) + 1)))
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 3))
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        if (!MissionHelper.goatPathMapObtained(player)) {
            return false;
        }
        // Checked after the map, so both conditions must hold.
        return overworld.func_72935_r();
    }

    @Override
    public long getCooldownT() {
        // 3600 ticks, which is three minutes at 20 ticks per second.
        return 20 * 60 * 3;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Created per call from the same arguments as the trigger region.
        final Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16);

        return new LightMission(getName(), player, new Stage("ambush", ambushRegion, stage -> {
            // The player is captured here, so preparation targets the player who started this
            // mission.
            spawner.spawnWave(mob -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player));
        }));
    }
}
