/*
 * Builds a one-stage solo mission at a fixed overworld point. When the stage starts, its callback
 * creates werewolfCount DireWereWolfEntity mobs, boosts and tracks each one, and strips some of
 * their goals. The stage's only task calls finishMission once an HpCondition holds over the
 * werewolves set. That set is handed to the condition when the mission is built but only filled
 * later by the stage callback, so the condition and the callback share it, and it is empty until
 * the callback has run.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.ambush;

import com.evravan.nightmarecraft.entities.goals.global.WanderWithSpeedGoal;
import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ADireSituationAmbushMission extends SoloMissionBuilder {
    /**
     * The trigger region and the ambush region are both built from this point with the same value
     * 35, so they cover the same area.
     */
    private static final Vector3d spawnCenter = new Vector3d(2008, 67, 65);

    @Override
    public String getName() {
        return "ambush_adiresituation";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 35));
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Read from ServerHelper on every getMission call instead of being kept in a field, so
        // each mission uses the value current at build time.
        final ServerWorld overworld = ServerHelper.overworld;
        // Loop bound for the stage callback; with 1, each stage start creates a single werewolf.
        final int werewolfCount = 1;
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 35);

        // Each getMission call gets its own set. HpCondition keeps this reference while the stage
        // callback adds to it, so both see the same entities.
        Set<LivingEntity> werewolves = new HashSet<>();

        SoloMission mission = new SoloMission(getName(), player);

        // The task's HpCondition compares the percentage health of the set's werewolves against
        // 0.0F with LESS_OR_EQUALS; when it holds, the mission is finished.
        return mission.addStage(
                new Stage(getName(), ambushRegion, stage -> {
                    // Populate the mission with ambush mobs
                    for (int i = 0; i < werewolfCount; i++) {
                        // Both offset bounds are 0.
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 0);

                        DireWereWolfEntity werewolf = MissionHelper.createMobEntity(
                                ModEntityTypes.DIRE_WEREWOLF.get(),
                                overworld,
                                spawnPos.field_72450_a,
                                spawnPos.field_72448_b,
                                spawnPos.field_72449_c
                        );
                        Helpers.getDuck(werewolf).setProtectedFromNMCDaylightBurn(true);

                        // MULTIPLY_BASE adds amount times the base value, so 3 makes the total
                        // four times the base; for example a base of 10 becomes 40.
                        werewolf.func_110148_a(Attributes.field_233818_a_).func_233769_c_(new AttributeModifier(MissionHelper.HP_MODIFIER, "health_boost", 3, AttributeModifier.Operation.MULTIPLY_BASE));
                        // Comes after the modifier is added, so the value read through
                        // func_110138_aP already has the modifier in place.
                        werewolf.func_70606_j(werewolf.func_110138_aP());

                        werewolf.func_110163_bv();

                        // Removes the WanderWithSpeedGoal from field_70714_bg, and the next two
                        // lines remove PredatoryNearestTargetGoal and HurtByTargetGoal from
                        // field_70715_bh, so those behaviours no longer run for this werewolf.
                        Helpers.clearSpecificGoal(werewolf.field_70714_bg, WanderWithSpeedGoal.class);
                        Helpers.clearSpecificGoal(werewolf.field_70715_bh, PredatoryNearestTargetGoal.class);
                        Helpers.clearSpecificGoal(werewolf.field_70715_bh, HurtByTargetGoal.class);

                        // The finish condition reads its entities from this set, so a werewolf
                        // left out here would not count toward finishing.
                        werewolves.add(werewolf);

                        // Also registered with the mission itself, separately from the local set.
                        mission.trackEntity(werewolf);
                    }
                }).addStageTask(
                        new StageTask(stageTask -> mission.finishMission())
                                .addCondition(new HpCondition(
                                        werewolves,
                                        0.0F,
                                        HpCondition.Type.PERCENTAGE,
                                        HpCondition.Operator.LESS_OR_EQUALS,
                                        true,
                                        1
                                ))
                )
        );
    }
}
