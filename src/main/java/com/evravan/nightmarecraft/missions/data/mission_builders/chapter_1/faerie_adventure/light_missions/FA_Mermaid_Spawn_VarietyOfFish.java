/*
 * Fills a radius-20 area with a large mixed school of fish once the seagull-feeding condition
 * holds, giving each of the four mob types a count from its own range. The trigger area has radius
 * 40 around the same centre, so the stage can fire before the player reaches the spawn area. The
 * mission has a single stage that spawns one wave from a static blank breedery.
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

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Spawn_VarietyOfFish extends LightMissionBuilder {
    public static final Vector3d SPAWN_POS = new Vector3d(265, 21, 2464);
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 20);
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 40);

    /**
     * No max enemy counts are set here, unlike the villager breedery, so the wave size comes only
     * from the spawn counts.
     */
    private static final MobBreedery BREEDERY = MobBreedery.newBlankBreedery()
            .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
            .addSpawnRegion(SPAWN_REGION)
            .addMob(new MobInfo(ModEntityTypes.KOIFISH.get()).setSpawnCount(new RangedInt(3, 5)))
            .addMob(new MobInfo(EntityType.field_204262_at).setSpawnCount(new RangedInt(10, 15)))
            .addMob(new MobInfo(EntityType.field_203778_ae).setSpawnCount(new RangedInt(20, 30)))
            .addMob(new MobInfo(EntityType.field_203780_j).setSpawnCount(new RangedInt(30, 35)));

    @Override
    public long getCooldownT() {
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
        // Reuses FA_Mermaid_Spawn_FollowMerperson.spawnCondition, so this wave and the
        // seal-and-merperson scene unlock together.
        return FA_Mermaid_Spawn_FollowMerperson.spawnCondition(player);
    }

    @Override
    public String getName() {
        return "variety_of_fish";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // The stage action spawns one wave with no per-mob callback, so the fish get no patches.
        return new LightMission(
                getName(), player,
                new Stage("spawn", TRIGGER_REGION, stage -> BREEDERY.spawnWave())
        );
    }
}
