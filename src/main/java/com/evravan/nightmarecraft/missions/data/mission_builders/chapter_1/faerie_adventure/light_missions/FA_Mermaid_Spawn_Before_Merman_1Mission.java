/*
 * Declares the first numbered drowned light mission, along with the shared pieces the other
 * numbered variants reuse: the getDrownedBase template, the eligibility check, the cooldown and
 * the mob preparer. When a player who passes beforeMermanFollowingCondition is inside the trigger
 * region, the single "spawn" stage spawns two mobs into the inner spawn region. Each of those mobs
 * gets a PersistentTargetGoal aimed at that player. The breedery is static and shared by every
 * mission instance, while each getMission call captures its player fresh.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Crying_MermaidMission;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.function.BiConsumer;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Spawn_Before_Merman_1Mission extends LightMissionBuilder {
    public static final Vector3d SPAWN_POS = new Vector3d(126, 40, 2318);
    public static final int SPAWN_RANGE = 20;
    /**
     * Twice the spawn range, giving 40, so the trigger area around SPAWN_POS reaches well past the
     * area where the mobs appear.
     */
    public static final int TRIGGER_RANGE = SPAWN_RANGE * 2;
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, SPAWN_RANGE);
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, TRIGGER_RANGE);

    private static final MobBreedery BREEDERY = new MobBreedery()
            .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
            .addSpawnRegion(SPAWN_REGION)
            .addMob(getDrownedBase().setSpawnCount(2));

    /**
     * Returns a new MobInfo on every call, so the _4, _5 and _6 missions can each set their own
     * spawn count without changing each other's.
     */
    public static MobInfo getDrownedBase() {
        return new MobInfo(EntityType.field_204724_o)
                .setAttributeMultiplier(Attributes.field_233821_d_, 2);
    }


    /**
     * The _2, _4, _5 and _6 missions also use this as their cooldown. If it is counted in ticks
     * like the 20-per-second start frequency, 36000 is 30 minutes.
     */
    public static final long BEFORE_MERMAN_FOLLOWING_COOLDOWN_T = 36000L;

    @Override
    public long getCooldownT() {
        return BEFORE_MERMAN_FOLLOWING_COOLDOWN_T;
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
        return beforeMermanFollowingCondition(player);
    }

    /**
     * True only while isFARunning holds and the player lacks FOUND_THE_MERMAN. Once that
     * advancement is earned, checkRequirements is false for this mission and for the _2, _4, _5
     * and _6 missions.
     */
    public static boolean beforeMermanFollowingCondition(ServerPlayerEntity player) {
        return FA_Mermaid_Crying_MermaidMission.isFARunning(player) &&
                !Helpers.hasAdvancement(player, ModAdvancements.FOUND_THE_MERMAN);
    }

    @Override
    public String getName() {
        return "fa_mermaid_spawn_drowned_before_merman_1";
    }

    /**
     * Static and shared, with the player passed in as an argument. Each spawned mob therefore gets
     * its own PersistentTargetGoal bound to the player whose mission spawned it. The goal is
     * handed to func_75776_a on the mob's field_70715_bh with 0 as the first argument.
     */
    public static final BiConsumer<MobEntity, ServerPlayerEntity> mobPreparer = (mob, player) -> {
        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
    };

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(getName(), player,
                new Stage("spawn", TRIGGER_REGION,
                        (stage) -> BREEDERY.spawnWave((mob) -> mobPreparer.accept(mob, player)))
        );
    }
}
