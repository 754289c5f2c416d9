/*
 * Runs a third creeper-woods ambush centred on a different point from the first two. A player who
 * has the goat path map and enters the 16-block region starts one stage, which spawns a wave from
 * this class's static breedery and hands each mob to ZLAMobPrepare so it targets that player.
 * Breedery setup and mob preparation come from ZLA_CreeperWoods_Trash1.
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

public class ZLA_CreeperWoods_Trash3 extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(1882, 72, 372);
    /**
     * Must stay above spawner, because static fields initialize in textual order and the
     * spawn-count expressions pass this value to DiffMult.
     */
    final static ServerWorld overworld = ServerHelper.overworld;

    /**
     * A breedery of its own from getZLABreedery, shared by every mission of this class. Each of
     * the two entries uses the base count 6 scaled by DiffMult, and ModEntityTypes.WEREWOLF.get()
     * is resolved once, when the class initializes.
     */
    static public final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
            .addMob(EntityType.field_200797_k,
                    info -> info.setSpawnCount((MissionHelper.DiffMult(ZLA_CreeperWoods_Trash3.overworld, 6))))
            .addMob(ModEntityTypes.WEREWOLF.get(),
                    info -> info.setSpawnCount((MissionHelper.DiffMult(ZLA_CreeperWoods_Trash3.overworld, 6))))
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,spawnCenter, 3))
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");

    @Override
    public String getName() {
        return "creeperwoods_trash3";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM,spawnCenter, 16));
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Only players for whom goatPathMapObtained is true can start this mission.
        return MissionHelper.goatPathMapObtained(player);
    }

    @Override
    public long getCooldownT() {
        // 60 × 60 = 3600.
        return 60 * 60;
    }

    public LightMission getMission(ServerPlayerEntity player) {
        HashMap<EntityType<? extends MobEntity>,Integer> mob_counts = new HashMap<EntityType<? extends MobEntity>,Integer>(){{
            put(EntityType.field_200725_aD, MissionHelper.DiffMult(ZLA_CreeperWoods_Trash3.overworld, ZLA_CreeperWoods_Trash3.overworld.field_73012_v.nextInt(4) + 4));
            put(EntityType.field_200727_aF, MissionHelper.DiffMult(ZLA_CreeperWoods_Trash3.overworld, ZLA_CreeperWoods_Trash3.overworld.field_73012_v.nextInt(1) + 2));
            put(ModEntityTypes.WEREWOLF.get(), MissionHelper.DiffMult(ZLA_CreeperWoods_Trash3.overworld, ZLA_CreeperWoods_Trash3.overworld.field_73012_v.nextInt(1) + 2));
        }};
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM,spawnCenter, 16);
        // Starts one wave from the static spawner and passes each spawned mob, with this mission's
        // player, to ZLAMobPrepare.
        return new LightMission(ZLA_CreeperWoods_Trash3.this.getName(), player, new Stage("ambush", ambushRegion, stage -> {
                spawner.spawnWave((mob) -> {
                    ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player);
                });}));
    }
}
