/*
 * Declares a light mission that spawns 15 BABYSEAL mobs once a player who passes the
 * follow-merperson spawn condition is in the trigger region. getMission builds one "spawn" stage,
 * and that stage runs one wave from a breedery built once at class load and shared by every
 * mission it returns.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;

public class FA_Mermaid_Spawn_BabySeals extends LightMissionBuilder {
    /**
     * Reuses the mermaid-villagers mission's region object, so moving that region moves both this
     * trigger area and this spawn area.
     */
    public static final Region3d TRIGGER_REGION = FA_Mermaid_Spawn_Mermaid_Villagers.TRIGGER_REGION;
    /**
     * Spawns into TRIGGER_REGION itself rather than into a smaller inner region, as the drowned,
     * whale and dolphin missions do.
     */
    private static final MobBreedery BREEDERY = MobBreedery.newBlankBreedery()
            .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
            .addSpawnRegion(TRIGGER_REGION)
            .setMaxEnemyCount(ModEntityTypes.BABYSEAL.get(), 15)
            .addMob(new MobInfo(ModEntityTypes.BABYSEAL.get()).setSpawnCount(15));

    @Override
    public long getCooldownT() {
        // Far shorter than the 36000 used by the whale, dolphin and drowned missions in this
        // package.
        return 100L;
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
        // The blue whale and dolphin missions use this same gate.
        return FA_Mermaid_Spawn_FollowMerperson.spawnCondition(player);
    }

    @Override
    public String getName() {
        return "fa_mermaid_spawn_baby_seals";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return  new LightMission(getName(), player,
                new Stage("spawn", TRIGGER_REGION,
                        (stage) -> BREEDERY.spawnWave())
        );
    }
}
