/*
 * Builds a one-stage solo ambush in the overworld. When a player enters missionArea, ten sheep and
 * five werewolves spawn near two fixed start points. Each mob has its AI cleared and is given a
 * FollowPathGoal toward sheepEndPos, so both groups head down the same line through missionMiddle.
 * A single stage task waits on a RegionCondition over the werewolves. It then stops them and turns
 * them toward the player, and after a scheduled delay keyed to the mission's UUID it restores
 * every mob's default AI, releases them from tracking and finishes the mission. The sheepies and
 * werewolves lists are the state shared by the spawn lambda, the condition and the task.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.ambush;

import com.evravan.nightmarecraft.entities.goals.missions.FollowPathGoal;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

/**
 * A mob ambush (ironically) consisting of sheep and werewolves
 */
public class DidntMeanToInterruptAmbushMission extends SoloMissionBuilder {
    /**
     * The werewolves start at z 406.1 and the sheep at z 393.22, so heading for sheepEndPos at z
     * 354.63 takes them through z 372 here, 34.1 along z from a werewolf's start.
     */
    public static final Vector3d missionMiddle = new Vector3d(1882, 72, 372);

    /**
     * Only .pos is read from either PosAndRotation; each mob spawns at a random offset from it
     * with bounds 0 and 3.
     */
    public static final PosAndRotation werewolfPos = new PosAndRotation(1882.7, 76, 406.1, 180, 14);
    public static final PosAndRotation sheepPos = new PosAndRotation(1883.16, 75, 393.22, 180.14f, 9);
    public static final Vector3d sheepEndPos = new Vector3d(1884.26, 71, 354.63);
    /**
     * Each path holds one waypoint, the block containing sheepEndPos, which floors to (1884, 71,
     * 354); the two lists are separate objects with equal contents.
     */
    public static final List<BlockPos> werewolfPath =  Lists.newArrayList(new BlockPos(sheepEndPos));
    public static final List<BlockPos> sheepPath =  Lists.newArrayList(new BlockPos(sheepEndPos));
    public static final int sheepCount = 10;
    public static final int werewolfCount = 5;

    /**
     * Group keys passed to groupMissionEntity.
     */
    public static final String SHEEP = "sheep";
    public static final String WEREWOLF = "werewolf";

    /**
     * Read from ServerHelper.overworld once, when this builder object is constructed.
     */
    public final ServerWorld overworld = ServerHelper.overworld;

    /**
     * Serves as both the trigger region and the stage's region, centred on missionMiddle with size
     * 24.
     */
    public final Region3d missionArea = new Region3d(Helpers.OVERWORLD_DIM, missionMiddle, 24);

    @Override
    public String getName() {
        return "ambush_didnt_mean_to_interrupt";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The player argument is not consulted; eligibility depends only on func_72935_r of the
        // stored overworld.
        return overworld.func_72935_r();
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(missionArea);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);

        // Created empty for each mission; the stage lambda fills them, and the RegionCondition and
        // stage task below read these same list objects, so they see the mobs only after that
        // lambda has run.
        List<SheepEntity> sheepies = new ArrayList<>();
        List<Entity> werewolves = new ArrayList<>();

        return mission.addStage(
                new Stage("interruption", missionArea, (stage) -> {
                    for (int i = 0; i < sheepCount; i++) {
                        final SheepEntity sheep = MissionHelper.createMobEntity(EntityType.field_200737_ac, overworld,
                                Helpers.offsetVector3dInRadiusRandomly(sheepPos.pos, 0, 3));
                        // The path goal is added after clearMobAI, so the clear does not remove
                        // it.
                        Helpers.clearMobAI(sheep);
                        sheep.field_70714_bg.func_75776_a(0, new FollowPathGoal(sheep, sheepPath, 1.523, false));
                        mission.groupMissionEntity(sheep, SHEEP);
                        sheepies.add(sheep);
                    }

                    for (int i = 0; i < werewolfCount; i++) {
                        final WereWolfEntity werewolf = MissionHelper.createMobEntity(ModEntityTypes.WEREWOLF.get(), overworld,
                                Helpers.offsetVector3dInRadiusRandomly(werewolfPos.pos, 0, 3));
                        Helpers.clearMobAI(werewolf);
                        werewolf.field_70714_bg.func_75776_a(0, new FollowPathGoal(werewolf, werewolfPath, 1.523, false));
                        // Daylight burn protection is set here at spawn and set again in the stage
                        // task.
                        Helpers.getDuck(werewolf).setProtectedFromNMCDaylightBurn(true);
                        // The same attribute is later called with func_111128_a(1.1) after
                        // func_142049_d, where spawn uses 0.23.
                        werewolf.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.23);
                        mission.groupMissionEntity(werewolf, WEREWOLF);
                        werewolves.add(werewolf);
                    }
                }).addStageTask(
                        new StageTask(
                                (stageTask) -> {
                                    // Runs once the condition below holds: each werewolf's AI is
                                    // cleared again, its navigator gets func_75499_g, and it is
                                    // turned so its eyes face the player's position.
                                    for (Entity entity : werewolves) {
                                        final WereWolfEntity werewolf = (WereWolfEntity) entity;
                                        Helpers.clearMobAI(werewolf);
                                        werewolf.func_70661_as().func_75499_g();
                                        werewolf.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
                                        Helpers.getDuck(werewolf).setProtectedFromNMCDaylightBurn(true);
                                    }

                                    // The 3.251 delay is keyed to the mission's UUID; the
                                    // werewolves stay in the stopped state set above until it
                                    // runs.
                                    Scheduler.schedule(mission.getUuid(), 3.251f, () -> {
                                        for (Entity entity : werewolves) {
                                            final WereWolfEntity werewolf = (WereWolfEntity) entity;
                                            Helpers.resetToDefaultAI(werewolf);
                                            // func_142049_d runs before func_111128_a(1.1) on the
                                            // attribute that got 0.23 at spawn.
                                            werewolf.func_110148_a(Attributes.field_233821_d_).func_142049_d();
                                            werewolf.func_110148_a(Attributes.field_233821_d_).func_111128_a(1.1);
                                            werewolf.func_70661_as().func_75499_g();
                                            werewolf.func_70624_b(player);
                                            // Each mob is released from the mission's tracking
                                            // inside the loops, and finishMission runs only after
                                            // both loops are done.
                                            mission.stopTrackingEntity(werewolf);
                                        }

                                        for (SheepEntity sheep : sheepies) {
                                            Helpers.resetToDefaultAI(sheep);
                                            // func_184224_h(false) is applied to the sheep only.
                                            sheep.func_184224_h(false);
                                            mission.stopTrackingEntity(sheep);
                                        }

                                        mission.finishMission();
                                    });
                                }
                        ).addCondition(
                                new RegionCondition(
                                        werewolves,
                                        new Region3d(Helpers.OVERWORLD_DIM, missionMiddle, 2),
                                        RegionCondition.Type.INSIDE
                                ).setReqCount(1)
                        )
                )
        );
    }
}
