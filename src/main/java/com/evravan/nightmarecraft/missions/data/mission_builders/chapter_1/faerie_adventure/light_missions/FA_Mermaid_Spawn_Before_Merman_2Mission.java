/*
 * Declares the second numbered drowned light mission, which follows the _1 pattern at a different,
 * lower centre. It borrows the _1 mission's cooldown, eligibility check and mob preparer, so its
 * mobs target the triggering player and it stops qualifying once FOUND_THE_MERMAN is earned. It
 * keeps its own static breedery of two mobs.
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
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Spawn_Before_Merman_2Mission extends LightMissionBuilder {
    public static final Vector3d SPAWN_POS = new Vector3d(188, 9, 2369);
    public static final int SPAWN_RANGE = 20;
    /**
     * 40, twice the spawn range of 20. This matches the _1 mission rather than the +20 rule of the
     * _4 to _6 missions.
     */
    public static final int TRIGGER_RANGE = SPAWN_RANGE * 2;
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, SPAWN_RANGE);
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, TRIGGER_RANGE);

    /**
     * Created once at class load and reused for every player's mission, so all of those missions
     * share its settings.
     */
    private static final MobBreedery BREEDERY = new MobBreedery()
            .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
            .addSpawnRegion(SPAWN_REGION)
            .addMob(getDrownedBase().setSpawnCount(2));

    /**
     * Duplicates FA_Mermaid_Spawn_Before_Merman_1Mission.getDrownedBase line for line. The _4 to
     * _6 missions call that one instead, so any edit to the template must be made in both places
     * to keep all variants alike.
     */
    public static MobInfo getDrownedBase() {
        return new MobInfo(EntityType.field_204724_o)
                .setAttributeMultiplier(Attributes.field_233821_d_, 2);
    }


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
        return "fa_mermaid_spawn_drowned_before_merman_2";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(getName(), player,
                new Stage("spawn", TRIGGER_REGION,
                        (stage) -> BREEDERY.spawnWave((mob) -> FA_Mermaid_Spawn_Before_Merman_1Mission.mobPreparer.accept(mob, player)))
        );
    }
}
