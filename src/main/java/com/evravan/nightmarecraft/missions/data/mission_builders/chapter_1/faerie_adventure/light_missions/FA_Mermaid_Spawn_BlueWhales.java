/*
 * Declares a light mission that spawns BLUE_WHALE mobs, with the count per wave taken from
 * RangedInt(2, 3). The whales spawn into a range-20 region when an eligible player is inside the
 * range-40 trigger region around the same centre. Eligibility is the follow-merperson spawn
 * condition shared with the seal and dolphin missions. The single-stage mission runs one wave from
 * a static breedery shared by every mission instance.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.RangedInt;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Spawn_BlueWhales extends LightMissionBuilder {
    public static final Vector3d SPAWN_POS = new Vector3d(224, 44, 2429);
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 20);
    /**
     * Trigger range 40 against 20 for spawning, both centred on SPAWN_POS, the same doubling used
     * by the _1 and _2 drowned missions.
     */
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 40);

    /**
     * Built once at class load; every LightMission this builder returns spawns from this same
     * breedery.
     */
    private static final MobBreedery BREEDERY = MobBreedery.newBlankBreedery()
            .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
            .addSpawnRegion(SPAWN_REGION)
            .addMob(new MobInfo(ModEntityTypes.BLUE_WHALE.get())
                    .setSpawnCount(new RangedInt(2, 3)));

    @Override
    public long getCooldownT() {
        // Same 36000 value as the drowned missions' shared constant, but written as a literal, so
        // changing that constant does not change this one.
        return 36000L;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(TRIGGER_REGION);
    }

    @Override
    public int getAttemptToStartFrequency() {
        return 20;
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return FA_Mermaid_Spawn_FollowMerperson.spawnCondition(player);
    }

    @Override
    public String getName() {
        return "fa_mermaid_spawn_blue_whales";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // spawnWave is called without a per-mob callback, so the whales get none of the
        // player-targeting setup the drowned missions add.
        return  new LightMission(getName(), player,
                        new Stage("spawn", TRIGGER_REGION,
                                (stage) -> BREEDERY.spawnWave())
                );
    }
}
