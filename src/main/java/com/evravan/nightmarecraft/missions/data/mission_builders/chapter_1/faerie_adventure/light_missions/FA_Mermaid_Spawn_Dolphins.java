/*
 * Declares a light mission that spawns three mobs of EntityType.field_205137_n into a range-20
 * region around SPAWN_POS. It starts once a player who passes
 * FA_Mermaid_Spawn_FollowMerperson.spawnCondition is within the range-40 trigger region. It
 * follows the same single "spawn" stage pattern as the seal and blue whale missions: a static
 * breedery built once, and a wave spawned without any per-mob preparation.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Spawn_Dolphins extends LightMissionBuilder {
    public static final Vector3d SPAWN_POS = new Vector3d(116, 56, 2322);
    /**
     * The spawn region uses half the trigger range, so mobs appear in a tighter area than the one
     * that starts the mission.
     */
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 20);
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 40);

    private static final MobBreedery BREEDERY = MobBreedery.newBlankBreedery()
            .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
            .addSpawnRegion(SPAWN_REGION)
            .addMob(new MobInfo(EntityType.field_205137_n)
                    .setSpawnCount(3));

    @Override
    public long getCooldownT() {
        // Literal 36000, equal to but independent of BEFORE_MERMAN_FOLLOWING_COOLDOWN_T in the _1
        // drowned mission.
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
        // Shared with the seal and blue whale missions, so this check passes or fails for all
        // three at once.
        return FA_Mermaid_Spawn_FollowMerperson.spawnCondition(player);
    }

    @Override
    public String getName() {
        return "fa_mermaid_spawn_dolphins";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return  new LightMission(getName(), player,
                new Stage("spawn", TRIGGER_REGION,
                        (stage) -> BREEDERY.spawnWave())
        );
    }
}
