/*
 * Sets up an ambush mission at another overworld point, using a static MobBreedery that raises
 * four mob types with RISE spawning. The trigger area and the stage region are both built from
 * spawnCenter with 16, while mobs appear in the region built from spawnCenter with 3. Entering the
 * area starts the "ambush" stage, whose callback spawns the wave. Each mob is then passed to
 * ZLA_CreeperWoods_Trash1.ZLAMobPrepare with the player who started the mission.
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

public class ZLA_ZombieWoods_Trash4 extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(2157, 75, 350);
    final static ServerWorld overworld = ServerHelper.overworld;

    @Override public String getName() { return "trash_4"; }

    @Override public Collection<Region3d> getTriggerRegions() { return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16)); }

    /**
     * The addMob calls register the types in this order. Each lambda only sets a count on the
     * MobInfo it receives. Three entries roll getRandomInt(7) + 1, so if a roll returned 6, the
     * base count would be 7 before DiffMult.
     */
    public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
            // Create an object with entity count and spawner which is responsible for spawning the entities
            .addMob(EntityType.field_200725_aD, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(7) + 1)))
            .addMob(EntityType.field_200741_ag, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(3) + 1)))
            .addMob(ModEntityTypes.WEREWOLF.get(), (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(7) + 1)))
            .addMob(EntityType.field_200748_an, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(7) + 1)))
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 3))
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The map check comes first and short-circuits, so the world is queried only for players
        // who pass it.
        if (!MissionHelper.goatPathMapObtained(player)) {
            return false;
        }
        return overworld.func_72935_r();
    }

    @Override
    public long getCooldownT() {
        // 3600 ticks between runs, which is three minutes at 20 ticks per second.
        return 20 * 60 * 3;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // A new Region3d is made for each mission, built from the same arguments as the trigger
        // region, so the stage covers the area that started it.
        final Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16);

        return new LightMission(getName(), player, new Stage("ambush", ambushRegion, stage -> {
            // The lambda captures player, so mobs in this wave are prepared against the player
            // this mission was built for, even though the spawner object is shared by all missions
            // of this class.
            spawner.spawnWave(mob -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player));
        }));
    }
}
