/*
 * Builds a one-stage solo mission in which a scripted stag walks a fixed three-point path and
 * leaves a block behind on the way. Entering the radius-10 region around startCenter triggers it.
 * The stage start spawns the stag, swaps its default AI for a path goal, boosts its speed and tags
 * it under STAG so later tasks can look it up. One task drops the block and plays a sound when the
 * stag nears the middle waypoint, and another restores the stag and finishes the mission once it
 * reaches the last waypoint.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions;

import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.entities.goals.missions.FollowPathGoal;
import com.evravan.nightmarecraft.entities.passive.StagEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.NearbyEntityTypeCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_WoodlandTemptationsMission extends SoloMissionBuilder {

    public static final String STAG = "stag";
    /**
     * Fixed id for the speed modifier added at stage start, so the final task can remove exactly
     * that modifier by the same id.
     */
    public static final UUID MOVE_SPEED = UUID.fromString("13379001-1523-baba-8008-face91169420");

    public static final Vector3d startCenter = new Vector3d(1242, 94, 386);
    public static final PosAndRotation stagPos1 = new PosAndRotation(1259.76, 95, 406.96, 140.85f, 11.5f);
    /**
     * Same coordinates as startCenter, so the drop happens at the middle of the trigger region; it
     * is also the second waypoint of the stag's path.
     */
    public static final Vector3d poopPos = new Vector3d(1242, 94, 386);
    public static final Vector3d stagPos2 = new Vector3d(1213, 92, 347);

    /**
     * Read from ServerHelper once, when the builder is constructed, not each time a mission is
     * built.
     */
    public final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "ambush_woodland_temptations";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return overworld.func_72935_r();
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM,
                startCenter, 10));
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Same centre and radius as the trigger region, but built as a separate object for the
        // stage.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM,
                startCenter, 10);

        SoloMission mission = new SoloMission(getName(), player);
        return mission.addStage(
                new Stage("temptation", ambushRegion,
                        (stage) -> {
                            StagEntity stag = MissionHelper.createMobEntity(ModEntityTypes.STAG.get(), overworld, stagPos1);
                            MobEntityDuck stagDuck = (MobEntityDuck)stag;
                            // Default AI is cleared first so the path goal added next is the only
                            // goal steering the stag; the final task restores it.
                            stagDuck.clearDefaultAI();
                            // Waypoints in order are the spawn point, poopPos and stagPos2; the
                            // two tasks below react to the last two of these.
                            stagDuck.addGoal(0, new FollowPathGoal(stag, Lists.newArrayList(new BlockPos(stagPos1.getPos()), new BlockPos(poopPos), new BlockPos(stagPos2)), 1, true));
                            mission.tagEntity(stag, STAG);

                            // MULTIPLY_TOTAL scales the final speed by 1 + 0.1523, so a base speed
                            // of 0.3 becomes about 0.346.
                            stag.func_110148_a(Attributes.field_233821_d_).func_233769_c_(new AttributeModifier(MOVE_SPEED, "move_speed", 0.1523, AttributeModifier.Operation.MULTIPLY_TOTAL));
                        },
                        (stage) -> {})
                    .addStageTask(
                            new StageTask((stageTask) -> {
                                // Drop a mushroom on the first solid ground below the stag (up to 10 blocks down)
                                StagEntity stag = ((StagEntity)stageTask.getMission().getMissionEntity(STAG));
                                // The tagged stag can be missing from the mission, in which case
                                // nothing is placed and no sound plays.
                                if (stag != null) {
                                    ServerWorld world = (ServerWorld)stag.func_130014_f_();
                                    BlockPos pos = stag.func_233580_cy_();
                                    int chances = 10;
                                    // chances counts from 10 down to 0, so pos moves down at most
                                    // 11 blocks; if the check never stops the loop, the block goes
                                    // where the search ended.
                                    while (chances >= 0 && !world.func_180495_p(pos.func_177977_b()).func_200132_m()) {
                                        pos = pos.func_177977_b();
                                        chances--;
                                    }

                                    world.func_175656_a(pos, ModBlocks.WHY_WOULD_YOU_EAT_THIS.get().func_176223_P());
                                    world.func_184148_a(null, stag.func_226277_ct_(), stag.func_226278_cu_(), stag.func_226281_cx_(), SoundInit.soundMap.get("fart"), SoundCategory.NEUTRAL, 1, 1);
                                }
                            }).setReqCount(1)
                                    .addCondition(new RegionCondition(STAG, new Region3d(Helpers.OVERWORLD_DIM, poopPos, 3), RegionCondition.Type.INSIDE))
                                    .addCondition(new NearbyEntityTypeCondition(player, 2, ModEntityTypes.STAG.get(), true, 1))
                    ).addStageTask(
                        new StageTask((stageTask -> {
                            // Runs once the stag is within 2 blocks of stagPos2, the end of its
                            // path.
                            StagEntity stag = (StagEntity)mission.getMissionEntity(STAG);
                            ((MobEntityDuck)stag).resetDefaultAI();
                            // Removes only the boost, found by its UUID, leaving any other speed
                            // modifiers on the stag.
                            stag.func_110148_a(Attributes.field_233821_d_).func_188479_b(MOVE_SPEED);

                            // AI and speed are restored and the tag dropped before finishMission,
                            // so the stag is back to normal when the mission ends.
                            mission.stopTrackingTag(STAG);

                            mission.finishMission();
                        })).addCondition(new RegionCondition(STAG, new Region3d(Helpers.OVERWORLD_DIM, stagPos2, 2), RegionCondition.Type.INSIDE))
                    )
        );
    }
}
