/*
 * Configures an ambush at a further overworld point where five mob types rise. Here the werewolf
 * count has the widest roll, and the first type's roll is the narrowest. The static spawner is
 * built once from ZLA_CreeperWoods_Trash1.getZLABreedery() and shared by all missions this class
 * creates. getMission wires its "ambush" stage callback to spawner.spawnWave. checkRequirements
 * checks the goat path map first and then the overworld state.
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

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_ZombieWoods_Trash6 extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(2435, 75, 22);
    final static ServerWorld overworld = ServerHelper.overworld;

    @Override public String getName() { return "trash_6"; }

    @Override public Collection<Region3d> getTriggerRegions() { return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16)); }

    /**
     * Base counts are getRandomInt(bound) + 1, with bounds 1, 2, 2, 2 and 5. If the werewolf roll
     * returned 4, its base would be 5, which MissionHelper.DiffMult then adjusts for the
     * overworld. The spawn region reuses spawnCenter with 3, so mobs rise inside the 16-sized
     * trigger area.
     */
    public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
            // Create an object with entity count and spawner which is responsible for spawning the entities
            .addMob(EntityType.field_200797_k, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(1) + 1)))
            .addMob(EntityType.field_200725_aD, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(2) + 1)))
            .addMob(EntityType.field_200727_aF, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(2) + 1)))
            .addMob(EntityType.field_200763_C, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(2) + 1)))
            .addMob(ModEntityTypes.WEREWOLF.get(), (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(5) + 1)))
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 3))
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        if (!MissionHelper.goatPathMapObtained(player)) {
            return false;
        }
        // Evaluated only after the map check passes; a false result here blocks the mission even
        // for players with the map.
        return overworld.func_72935_r();
    }

    @Override
    public long getCooldownT() {
        // 3600 ticks, which is three minutes at 20 ticks per second.
        return 20 * 60 * 3;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // The stage region matches the trigger region's arguments, so the stage starts in the same
        // area that triggered the mission.
        final Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16);

        return new LightMission(getName(), player, new Stage("ambush", ambushRegion, stage -> {
            // The callback runs for each spawned mob and ties it to this mission's player through
            // ZLAMobPrepare.
            spawner.spawnWave(mob -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player));
        }));
    }
}
