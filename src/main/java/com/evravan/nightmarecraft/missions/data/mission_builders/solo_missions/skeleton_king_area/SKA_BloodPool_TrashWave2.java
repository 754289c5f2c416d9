/*
 * Builds a three-wave fight at a second blood pool spot, triggered by MISSION_AREA1 around
 * TRIGGER1. Each stage raises its wave around the spawn point for that wave. Before a mob's rise
 * is queued, its aggro range is capped at 15 and its targeting is locked to the player. All stages
 * share one enemies set: each stage start clears and refills it, and each stage's HpCondition
 * watches it and then calls loadNextStage. Wave counts and types sit in parallel arrays, indexed
 * first by wave and then by mob-type slot.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.goals.missions.AllowOnlyThisTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_BloodPool_TrashWave2 extends SoloMissionBuilder {
    private static final Vector3d TRIGGER1 = new Vector3d(2118, 86, -2115);
    private final Region3d MISSION_AREA1 = new Region3d(Helpers.OVERWORLD_DIM, TRIGGER1, 5);

    private static final Vector3d WAVE_1_SPAWNPOINT = new Vector3d(2141, 86, -2109);
    private static final Vector3d WAVE_2_SPAWNPOINT = new Vector3d(2166, 87, -2124);
    private static final Vector3d WAVE_3_SPAWNPOINT = new Vector3d( 2173, 87, -2172);
    /**
     * Indexed by wave, so it needs at least WAVES_COUNT entries. Wave 2 spawns around (2173, 87,
     * -2172).
     */
    private final static Vector3d[] WAVES_SPAWNPOINTS = {
            WAVE_1_SPAWNPOINT,
            WAVE_2_SPAWNPOINT,
            WAVE_3_SPAWNPOINT
    };
    /**
     * Count for each mob-type slot. Index t pairs with WAVESS_MOB_TYPES[wave][t], so both arrays
     * of a wave must be the same length.
     */
    private final int[] WAVE_1_MOB_COUNT = {10, 10};
    private final int[] WAVE_2_MOB_COUNT = {10, 10};
    private final int[] WAVE_3_MOB_COUNT = {4, 10};

    /**
     * Wave totals are 10+10 = 20, 10+10 = 20 and 4+10 = 14, and each total goes to that wave's
     * HpCondition.
     */
    private final int[][] WAVES_MOB_COUNT = {
        WAVE_1_MOB_COUNT,
        WAVE_2_MOB_COUNT,
        WAVE_3_MOB_COUNT
    };

    private final EntityType[] WAVE_11_MOB_TYPES = {
            ModEntityTypes.FOURARMS_SKELETON_ENTITY,
            EntityType.field_200722_aA
    };
    private final EntityType[] WAVE_22_MOB_TYPES = {
            ModEntityTypes.FOURARMS_SKELETON_ENTITY,
            ModEntityTypes.FOURARMS_SKELETON_ENTITY
    };
    private final EntityType[] WAVE_33_MOB_TYPES = {
            ModEntityTypes.DOG_SKELETON_ENTITY,
            ModEntityTypes.FOURARMS_SKELETON_ENTITY
    };
    /**
     * Type for each wave and slot. For example, wave 1 raises twenty FOURARMS_SKELETON_ENTITY
     * across its two slots.
     */
    private final EntityType[][] WAVESS_MOB_TYPES = {
            WAVE_11_MOB_TYPES,
            WAVE_22_MOB_TYPES,
            WAVE_33_MOB_TYPES
    };

    /**
     * Must not exceed the length of any wave-indexed array, because getMission reads all of them
     * by wave.
     */
    private final int WAVES_COUNT = 3;

    private final double MAX_AGGRO_RANGE = 15.0;

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // Builds a new list on each call, holding only MISSION_AREA1.
        List<Region3d> trigger_regions = new ArrayList<>();
        trigger_regions.add(MISSION_AREA1);
        return trigger_regions;
    }

    @Override
    public String getName() {
        return "ska_bloodpool_trashwave2";
    }

    @Override
    public long getCooldownT() {
        // Cooldown of 36,000, in whatever units getCooldownT uses.
        return 36_000;
    }

    /**
     * Prepares a newly created mob before its rise is queued: it caps the attribute read into
     * aggro_range, removes a walking goal and a retaliation goal, and locks the mob's targeting to
     * the player.
     */
    private void preparemob(MobEntity mob, PlayerEntity player){
        final double aggro_range = mob.func_233637_b_(Attributes.field_233819_b_);
        // Caps by subtraction. A range of 40 gives a diff of 25 and an ADDITION modifier of -25,
        // bringing the range down to 15. Ranges of 15 or less are left alone.
        if (aggro_range > MAX_AGGRO_RANGE){
            double aggro_range_diff = aggro_range - MAX_AGGRO_RANGE;
            mob.func_110148_a(Attributes.field_233819_b_).func_233769_c_(
                    new AttributeModifier(MissionHelper.LONG_RANGE, "long range follow", -aggro_range_diff, AttributeModifier.Operation.ADDITION)
            );
        }
        // WaterAvoidingRandomWalkingGoal is removed from one goal set and HurtByTargetGoal from
        // the other, so the mobs neither wander at random nor turn on whatever hurts them.
        // AllowOnlyThisTargetGoal then goes in at priority 0.
        Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
        Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class);
        mob.field_70715_bh.func_75776_a(0, new AllowOnlyThisTargetGoal(mob, player));
        mob.func_110163_bv();
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;
        // One set for all three stages; every HpCondition holds this same reference.
        Set<LivingEntity> enemies = new HashSet<>();

        SoloMission mission = new SoloMission(getName(), player);

        for (int wave = 0; wave < WAVES_COUNT; wave++){
            // Copy of the loop index, so the stage lambdas capture a fixed wave number.
            int waveCount = wave;
            mission.addStage(new Stage("mob_wave_" + wave, MISSION_AREA1,
                            stage -> {
                                // Clearing first removes the previous wave's mobs, so each stage's
                                // condition sees only the mobs spawned in that stage.
                                enemies.clear();
                                // For wave 2, slot 0 runs four times with DOG_SKELETON_ENTITY and
                                // slot 1 runs ten times with FOURARMS_SKELETON_ENTITY. Each mob is
                                // placed at a random offset, with bounds 0 and 3, from
                                // WAVE_3_SPAWNPOINT.
                                for (int mob_types = 0; mob_types < WAVES_MOB_COUNT[waveCount].length; mob_types++) {
                                    for (int mob_count = 0; mob_count < WAVES_MOB_COUNT[waveCount][mob_types]; mob_count++) {
                                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(WAVES_SPAWNPOINTS[waveCount], 0, 3);
                                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(
                                                WAVESS_MOB_TYPES[waveCount][mob_types], overworld,
                                                new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c)
                                        );
                                        // The entity is available as soon as the schedule is
                                        // built, so it is added and prepared before
                                        // Scheduler.schedule queues the rise.
                                        enemies.add((LivingEntity) riseSpawn.getEntity());
                                        MobEntity entity = (MobEntity)riseSpawn.getEntity();
                                        preparemob(entity, player);
                                        riseSpawn.setSpeed(0.1523);
                                        Scheduler.schedule(riseSpawn);
                                    }
                                }
                            }, stage-> {
                    }
                    )
                    .addStageTask(
                            new StageTask(task -> mission.loadNextStage())
                                    .addCondition(new HpCondition(enemies, 0.0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, Arrays.stream(WAVES_MOB_COUNT[waveCount]).sum()))
                    )
            );
        }

        return mission;
    }
}
