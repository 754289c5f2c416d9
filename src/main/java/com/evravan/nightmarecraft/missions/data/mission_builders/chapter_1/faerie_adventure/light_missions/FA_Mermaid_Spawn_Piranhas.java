/*
 * Spawns one wave of piranhas, seven small and three big, when a player with the faerie adventure
 * running enters the radius-10 area around a fixed overworld point. Both mob types spawn from one
 * static breedery, and the mission has a single stage bound to the trigger region.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Crying_MermaidMission;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Spawn_Piranhas extends LightMissionBuilder {
    public static final Vector3d SPAWN_POS = new Vector3d(436, 26, 2438);
    /**
     * Spawn and trigger regions are equal but separate instances, so both must be edited if the
     * area changes.
     */
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 10);
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 10);

    /**
     * Both entries draw on the same SPAWN_REGION, giving 7 + 3 = 10 mobs per wave. The breedery is
     * shared by every mission this builder returns.
     */
    private static final MobBreedery BREEDERY = new MobBreedery()
            .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
            .addSpawnRegion(SPAWN_REGION)
            .addMob(new MobInfo(ModEntityTypes.SMALL_PIRANHA.get()).setSpawnCount(7))
            .addMob(new MobInfo(ModEntityTypes.BIG_PIRANHA.get()).setSpawnCount(3));

    @Override
    public long getCooldownT() {
        // Same cooldown value as the drowned-only spawns, three times the 12000 used by the mixed
        // drowned-and-piranha wave.
        return 36000;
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
        // The same faerie-adventure check as the drowned spawns, so these piranhas unlock at the
        // same point in progress.
        return FA_Mermaid_Crying_MermaidMission.isFARunning(player);
    }

    @Override
    public String getName() {
        return "fa_mermaid_spawn_piranhas";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Each run of the stage calls spawnWave once without a per-mob callback.
        return new LightMission(
                getName(), player,
                new Stage("spawn", TRIGGER_REGION, stage -> BREEDERY.spawnWave())
        );
    }
}
