/*
 * Builds a light mission that, while the faerie adventure is running for the player, spawns one
 * mixed wave at a lower point than the two drowned-only spots, inside a larger radius-16 area. The
 * requirement, trigger and single stage follow the same pattern as the other spawn builders in
 * this package. What differs is the mob mix and a shorter cooldown.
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

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Each wave is three drowned and three small piranhas.
 */
public class FA_Mermaid_Spawn_Drowned_And_Piranhas extends LightMissionBuilder {
    public static final Vector3d SPAWN_POS = new Vector3d(594, 19, 2472);
    /**
     * Radius 16 for both the spawn and trigger regions, wider than the radius 10 used by the
     * drowned-only builders.
     */
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 16);
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 16);

    /**
     * Unlike the drowned-only builders, the drowned entry here is a fresh MobInfo of
     * EntityType.field_204724_o and does not go through getDrownedBase(). The small piranhas come
     * from the mod's own entity registry.
     */
    private static final MobBreedery BREEDERY = new MobBreedery()
            .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
            .addSpawnRegion(SPAWN_REGION)
            .addMob(new MobInfo(EntityType.field_204724_o).setSpawnCount(3))
            .addMob(new MobInfo(ModEntityTypes.SMALL_PIRANHA.get()).setSpawnCount(3));

    @Override
    public long getCooldownT() {
        // 12000 is a third of the 36000 that the other faerie-adventure spawn builders here
        // return, so in the same unit this wave can recur three times as often.
        return 12000;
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
        // Requires the faerie adventure to be running, the same check used by the drowned-only and
        // piranha spawns.
        return FA_Mermaid_Crying_MermaidMission.isFARunning(player);
    }

    @Override
    public String getName() {
        return "fa_mermaid_spawn_drowned_and_piranhas";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // The stage action spawns one wave from the shared static breedery each time it runs.
        return new LightMission(
                getName(), player,
                new Stage("spawn", TRIGGER_REGION, stage -> BREEDERY.spawnWave())
        );
    }
}
