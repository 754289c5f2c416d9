/*
 * Runs the same flow as the first drowned spawn at a second overworld point, spawning a smaller
 * wave of two drowned-base mobs. The mission starts only while the faerie adventure is running for
 * the player. It has one stage whose trigger area matches the spawn area.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Crying_MermaidMission;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Spawn_Drowned_2 extends LightMissionBuilder {
    public static final Vector3d SPAWN_POS = new Vector3d(582, 40, 2469);
    /**
     * Both regions are centred on SPAWN_POS with radius 10, so changing the position or the radius
     * means changing both lines.
     */
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 10);
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 10);

    /**
     * Uses the same getDrownedBase() entry as the first drowned spawn, but with a spawn count of
     * 2. The static breedery is shared by every mission instance this builder creates.
     */
    private static final MobBreedery BREEDERY = new MobBreedery()
            .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
            .addSpawnRegion(SPAWN_REGION)
            .addMob(FA_Mermaid_Spawn_Before_Merman_1Mission.getDrownedBase().setSpawnCount(2));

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
        // Gated on the same faerie-adventure check as the other drowned spawns, so they all unlock
        // together.
        return FA_Mermaid_Crying_MermaidMission.isFARunning(player);
    }

    @Override
    public String getName() {
        return "fa_mermaid_spawn_drowned_2";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // A single stage named "spawn" spawns one wave when it runs on TRIGGER_REGION.
        return new LightMission(
                getName(), player,
                new Stage("spawn", TRIGGER_REGION, stage -> BREEDERY.spawnWave())
        );
    }
}
