/*
 * Defines a werewolf-only ambush at a higher point, y 92, whose mission name is
 * "zombiewoods_trash8". The static spawner raises werewolves from a fixed base count of 2 scaled
 * by MissionHelper.DiffMult, with no random roll. checkRequirements asks only for the goat path
 * map, with no world query. getMission ties the "ambush" stage to spawner.spawnWave and to
 * ZLA_CreeperWoods_Trash1.ZLAMobPrepare for the mission's player.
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

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_ZombieWoods_Trash8 extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(1216, 92, 351);
    final static ServerWorld overworld = ServerHelper.overworld;

    /**
     * This string is passed to the LightMission constructor as the mission's name in getMission.
     */
    @Override public String getName() { return "zombiewoods_trash8"; }

    @Override public Collection<Region3d> getTriggerRegions() { return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16)); }

    /**
     * The base count is always 2, so any variation in count comes only from what DiffMult returns
     * for the captured overworld.
     */
    public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
            // Create an object with entity count and spawner which is responsible for spawning the entities
            .addMob(ModEntityTypes.WEREWOLF.get(), (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, 2)))
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 3))
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Returns exactly what goatPathMapObtained returns.
        return MissionHelper.goatPathMapObtained(player);
    }

    @Override
    public long getCooldownT() {
        // 3600 ticks, which is three minutes at 20 ticks per second.
        return 20 * 60 * 3;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Uses 16, the same as the trigger region, so the stage covers the area where the mission
        // started.
        final Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16);

        return new LightMission(getName(), player, new Stage("ambush", ambushRegion, stage -> {
            // Each werewolf spawned in the wave is passed to ZLAMobPrepare with the player
            // captured from getMission.
            spawner.spawnWave(mob -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player));
        }));
    }
}
