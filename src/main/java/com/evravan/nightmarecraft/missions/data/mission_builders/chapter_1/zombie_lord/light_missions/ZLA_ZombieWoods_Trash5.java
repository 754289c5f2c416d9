/*
 * Defines the largest mixed ambush so far: five mob types rise in the small region at spawnCenter
 * when the "ambush" stage of the built LightMission runs. Counts are rolled per type through
 * Helpers.getRandomInt and scaled by MissionHelper.DiffMult against the overworld captured at
 * class load. The shared breedery comes from ZLA_CreeperWoods_Trash1.getZLABreedery(). Mobs are
 * prepared through that class's ZLAMobPrepare with the mission's player.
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

public class ZLA_ZombieWoods_Trash5 extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(2384, 75, 268);
    final static ServerWorld overworld = ServerHelper.overworld;

    @Override public String getName() { return "trash_5"; }

    @Override public Collection<Region3d> getTriggerRegions() { return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16)); }

    /**
     * Each entry adds 1 to its roll, so the roll bounds 3, 5, 5, 7 and 2 set each type's spread.
     * For instance, if getRandomInt(7) returned 4 for the fourth type, its base would be 5 before
     * DiffMult scales it.
     */
    public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
            .addMob(EntityType.field_200797_k, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(3) + 1)))
            .addMob(EntityType.field_200725_aD, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(5) + 1)))
            .addMob(EntityType.field_200727_aF, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(5) + 1)))
            .addMob(EntityType.field_200763_C, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(7) + 1)))
            .addMob(ModEntityTypes.WEREWOLF.get(), (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(overworld, Helpers.getRandomInt(2) + 1)))
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 3))
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        if (!MissionHelper.goatPathMapObtained(player)) {
            return false;
        }
        // The mission is allowed only when both the goat path map check and this world query hold.
        return overworld.func_72935_r();
    }

    @Override
    public long getCooldownT() {
        // 3600 ticks, which is three minutes at 20 ticks per second.
        return 20 * 60 * 3;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Built with 16, the same as the trigger region, rather than the 3 used for spawning.
        final Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16);

        return new LightMission(getName(), player, new Stage("ambush", ambushRegion, stage -> {
            // spawnWave receives a per-mob callback; ZLAMobPrepare is applied to each mob with
            // this mission's player.
            spawner.spawnWave(mob -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player));
        }));
    }
}
