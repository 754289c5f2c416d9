/*
 * Builds a solo ambush that raises three GiantEntity mobs near spawnCenter and finishes once their
 * HP condition is met. The trigger region is 48 around spawnCenter, and the stage region is 16
 * around the same point. At stage start, three spawns are scheduled after random delays. Each runs
 * preparemob, is tracked by the mission and is added to the local mobs set. That set is shared
 * with the HpCondition on the single stage task, whose action calls finishMission.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.ambush;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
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

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.monster.GiantEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class AttackOnTitanAmbushMission extends SoloMissionBuilder {

    private static final Vector3d spawnCenter = new Vector3d(2122, 83, 27);

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // The 48-radius trigger is wider than the 16-radius stage region built in getMission.
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 48));
    }

    /**
     * Adds PersistentTargetGoal at priority 0 to field_70715_bh and MeleeAttackGoal at priority 0
     * to field_70714_bg, and turns the mob toward the player's eyes anchor first.
     */
    private static void preparemob(GiantEntity mob, PlayerEntity player) {
            mob.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
            mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
            mob.field_70714_bg.func_75776_a(0, new MeleeAttackGoal(mob, 0.7D, true));
            // Adds 2.0 to field_233820_c_, using the MissionHelper.KNOCKBACK_RESISTANCE modifier
            // id.
            mob.func_110148_a(Attributes.field_233820_c_)
                    .func_233769_c_(new AttributeModifier(MissionHelper.KNOCKBACK_RESISTANCE, "knockback_resist",
                            2.0D, AttributeModifier.Operation.ADDITION));

            // Halves field_233823_f_: the value read with func_111125_b is divided by 2 and
            // written back. For example, 50 becomes 25.
            mob.func_110148_a(Attributes.field_233823_f_)
                    .func_111128_a(mob.func_110148_a(Attributes.field_233823_f_).func_111125_b() / 2);
            // Sets field_233819_b_, the follow range, straight to 128, while the valley trash
            // mission caps the same attribute at 15.
            mob.func_110148_a(Attributes.field_233819_b_)
                    .func_111128_a(128);
            Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
            mob.func_110163_bv();
    }

    @Override
    public String getName() {
        return "ambush_attackontitan";
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16);
        // Starts empty and is filled only by the delayed spawn lambdas. HpCondition receives this
        // same set object.
        Set<LivingEntity> mobs = new HashSet<>();

        SoloMission mission = new SoloMission(getName(), player);

        mission.addStage(
                new Stage(getName(), ambushRegion,
                        stage -> {
                            // Three giants, each with its own delay in [0, 5).
                            for (int i = 0; i < 3; i++) {
                                Scheduler.schedule(
                                        (float) Math.random() * 5,
                                        () -> {
                                            // Spawn points are 0 to 8 from spawnCenter, inside the
                                            // 16-radius stage region.
                                            Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 8);
                                            RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(
                                                    EntityType.field_200812_z, overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                            riseSpawn.setSpeed(0.1523d);
                                            GiantEntity giant = (GiantEntity) riseSpawn.getEntity();
                                            preparemob(giant, player);
                                            // The giant is both tracked by the mission and added
                                            // to mobs, so the HP check covers every giant spawned.
                                            mission.trackEntity(giant);
                                            mobs.add(giant);
                                            Scheduler.schedule(riseSpawn);
                                });
                            }
                        }
                )
                        .addStageTask(new StageTask(stageTask -> {
                    // The condition is built with a 0 threshold, PERCENTAGE type and
                    // LESS_OR_EQUALS operator over mobs, plus true and 3.
                    mission.finishMission();
                }).addCondition(new HpCondition(mobs, 0, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS_OR_EQUALS, true,3))));

        // addStage's return value is ignored; the mission object it changed is returned directly.
        return mission;
    }
}
