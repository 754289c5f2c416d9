/*
 * Runs a second creeper-woods ambush at the same spawn point as ZLA_CreeperWoods_Trash1. Players
 * who have the goat path map and enter the 16-block region trigger one stage, which spawns a wave
 * from a static breedery and makes each mob target that player. It reuses getZLABreedery and
 * ZLAMobPrepare from ZLA_CreeperWoods_Trash1, so edits there change this mission too.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_CreeperWoods_Trash2 extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(1813, 74, 444);
    /**
     * Must stay above spawner, because static fields initialize in order and the spawn-count
     * expressions read this value.
     */
    final static ServerWorld overworld = ServerHelper.overworld;

    /**
     * A separate breedery from getZLABreedery, shared by all missions of this class but not with
     * Trash1's. The base counts 10 and 4 go through DiffMult, and mobs rise within a radius-3
     * region around spawnCenter, with 3 passed as the consecutive-spawn delay.
     */
    static public final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
            .addMob(EntityType.field_200797_k,
                    info -> info.setSpawnCount((MissionHelper.DiffMult(ZLA_CreeperWoods_Trash2.overworld, 10))))
            .addMob(EntityType.field_200748_an,
                    info -> info.setSpawnCount((MissionHelper.DiffMult(ZLA_CreeperWoods_Trash2.overworld, 4))))
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,spawnCenter, 3))
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");

    @Override
    public String getName() {
        return "creeperwoods_trash2";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM,spawnCenter, 16));
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Same gate as the other creeper-woods ambushes: only players for whom goatPathMapObtained
        // is true can start it.
        return MissionHelper.goatPathMapObtained(player);
    }

    @Override
    public long getCooldownT() {
        // 60 × 60 = 3600, matching the other ambushes here.
        return 60 * 60;
    }

    public LightMission getMission(ServerPlayerEntity player) {
        HashMap<EntityType<? extends MobEntity>,Integer> mob_counts = new HashMap<EntityType<? extends MobEntity>,Integer>(){{
            put(EntityType.field_200725_aD, MissionHelper.DiffMult(ZLA_CreeperWoods_Trash2.overworld, ZLA_CreeperWoods_Trash2.overworld.field_73012_v.nextInt(4) + 4));
            put(EntityType.field_200727_aF, MissionHelper.DiffMult(ZLA_CreeperWoods_Trash2.overworld, ZLA_CreeperWoods_Trash2.overworld.field_73012_v.nextInt(1) + 2));
            put(ModEntityTypes.WEREWOLF.get(), MissionHelper.DiffMult(ZLA_CreeperWoods_Trash2.overworld, ZLA_CreeperWoods_Trash2.overworld.field_73012_v.nextInt(1) + 2));
        }};
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM,spawnCenter, 16);
        // Each mob the wave spawns is passed to ZLAMobPrepare with the player this mission was
        // built for.
        return new LightMission(ZLA_CreeperWoods_Trash2.this.getName(), player, new Stage("ambush", ambushRegion, stage -> {
                spawner.spawnWave((mob) -> {
                    ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player);
                });}));
    }
}
