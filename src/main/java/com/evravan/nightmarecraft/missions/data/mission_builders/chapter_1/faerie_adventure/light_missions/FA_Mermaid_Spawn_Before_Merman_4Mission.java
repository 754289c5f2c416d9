/*
 * Declares the fourth numbered drowned light mission, with a spawn range of 30, a trigger range 20
 * beyond that, and four mobs per wave. Its cooldown, eligibility check, mob template and mob
 * preparer all come from FA_Mermaid_Spawn_Before_Merman_1Mission, so changing any of them there
 * changes this mission too.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Spawn_Before_Merman_4Mission extends LightMissionBuilder {
    public static final Vector3d SPAWN_POS = new Vector3d(259, 26, 2447);
    public static final int SPAWN_RANGE = 30;
    /**
     * Adds 20 instead of doubling: 30 + 20 gives 50, where doubling as the _1 and _2 missions do
     * would give 60.
     */
    public static final int TRIGGER_RANGE = SPAWN_RANGE + 20;
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, SPAWN_RANGE);
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, TRIGGER_RANGE);

    /**
     * Takes a fresh MobInfo from the _1 mission's getDrownedBase, so setting the count to 4 here
     * leaves the _1 mission and the other variants at their own counts.
     */
    private static final MobBreedery BREEDERY = new MobBreedery()
            .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
            .addSpawnRegion(SPAWN_REGION)
            .addMob(FA_Mermaid_Spawn_Before_Merman_1Mission.getDrownedBase().setSpawnCount(4));

    @Override
    public long getCooldownT() {
        return FA_Mermaid_Spawn_Before_Merman_1Mission.BEFORE_MERMAN_FOLLOWING_COOLDOWN_T;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(TRIGGER_REGION);
    }

    @Override
    public int getAttemptToStartFrequency() {
        return 20; // Every second
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return FA_Mermaid_Spawn_Before_Merman_1Mission.beforeMermanFollowingCondition(player);
    }

    @Override
    public String getName() {
        return "fa_mermaid_spawn_drowned_before_merman_4";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Each call captures the player it is given, so missions built for different players keep
        // separate target bindings even though BREEDERY is shared.
        return new LightMission(getName(), player,
                new Stage("spawn", TRIGGER_REGION,
                        (stage) -> BREEDERY.spawnWave((mob) -> FA_Mermaid_Spawn_Before_Merman_1Mission.mobPreparer.accept(mob, player)))
        );
    }
}
