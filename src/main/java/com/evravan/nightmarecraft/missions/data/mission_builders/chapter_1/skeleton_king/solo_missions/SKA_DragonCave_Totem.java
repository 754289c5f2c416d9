/*
 * Builds a solo mission around a fixed totem position. When the player enters TRIGGER_AREA, the
 * first stage saves EXPLOSION_AREA and sets off a blast above the totem. It then refills the
 * ground below with random blocks and shows a dialogue whose end awakens the totems. The mission
 * then passes straight to a stage that finishes it when the ASSOCIATED_TOTEM NPC dies. Both stages
 * share two tasks. One damages the player outside OUT_OF_BOUNDS_AREA. The other, once the totem is
 * dead, drops that penalty and ends the mission hard when the player leaves a widened trigger
 * area.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.BlockInfo;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

public class SKA_DragonCave_Totem extends SoloMissionBuilder
{
    /**
     * Unique NPC id checked by two tasks: the task that lifts the bounds penalty and the task that
     * finishes the mission.
     */
    public static final String ASSOCIATED_TOTEM = "totem_ska_dragon_cave_1";

    public static final int EXPLOSION_RADIUS = 9;
    public static final Vector3d TOTEM_POS = new Vector3d(2477, 109, -2120);
    public static final Vector3d EXPLOSION_POS = TOTEM_POS.func_72441_c(0, 19, 0);
    /**
     * Area whose block state is saved under the mission name before the explosion changes it.
     */
    public final Region3d EXPLOSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, EXPLOSION_POS, 7);
    /**
     * Leaving this area (25 around the totem) starts the damage task; it is tighter than
     * TRIGGER_AREA (35), so the player is penalised before reaching the edge of the trigger area.
     */
    public final Region3d OUT_OF_BOUNDS_AREA = new Region3d(Helpers.OVERWORLD_DIM, TOTEM_POS, 25);
    public final Region3d TRIGGER_AREA = new Region3d(Helpers.OVERWORLD_DIM, TOTEM_POS, 35);
    /**
     * Returned by getTriggerRegions; TRIGGER_AREA is its only member.
     */
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(TRIGGER_AREA));
    /**
     * Pool that the refill loop draws from, with a separate random pick for each block position.
     */
    public final List<Block> groundBlocks = Helpers.make(new ArrayList<>(), list -> {
        list.add(Blocks.field_150403_cj);
        list.add(Blocks.field_196604_cC);
    });

    @Override
    public String getName()
    {
        return "ska_dragon_cave_totem";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        // Offered only once the player has the oasis map advancement and while the skeleton_king
        // group mission is not finished.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public boolean isImportant()
    {
        return true;
    }

    @Override
    public double getAutoFailDistance()
    {
        return 512D;
    }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        return this.triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player)
    {
        // Computed from TRIGGER_AREA, so the end of the dialogue awakens only totems inside that
        // box.
        AxisAlignedBB totemAABB = Helpers.region3dToAxisAligned(this.TRIGGER_AREA);
        ServerWorld overworld = ServerHelper.overworld;
        ResourceLocation dimResLoc = Helpers.getWorldKey(overworld);
        SoloMission mission = new SoloMission(this.getName(), player);

        // The warning text and the damage amount come from SKA_Docks_Totem. The tag lets
        // removeBoundsTask remove this task by name.
        final StageTask stayWithinBoundsTask = MissionHelper.getStayWithinBoundsOrElseDamageStageTask(player,
                this.OUT_OF_BOUNDS_AREA, SKA_Docks_Totem.STAY_WITHIN_BOUNDS_WARNING, SKA_Docks_Totem.getOutOfBoundsDamage(player), 10, 3)
                .setTag("totem_stay_within_bounds");

        // Fires when the totem dies: it removes the bounds task, then adds a task that ends the
        // mission hard once the player is outside TRIGGER_AREA expanded by 10.
        StageTask removeBoundsTask = new StageTask(stageTask -> {
            stageTask.getStage().removeStageTask("totem_stay_within_bounds");

            StageTask stopMissionOutsideTriggerRegionLeaveAfterTotemTask = new StageTask(task -> mission.endMissionHard())
                    .addCondition(new RegionCondition(player, TRIGGER_AREA.expand(10), RegionCondition.Type.OUTSIDE));

            stageTask.getStage().addStageTask(stopMissionOutsideTriggerRegionLeaveAfterTotemTask);

        }).addCondition(MissionHelper.getUniqueNPCDeadCondition(overworld, ASSOCIATED_TOTEM));

        // The body runs the world changes and then calls loadNextStage, so the mission is already
        // in "finish_totem" while the dialogue is still showing.
        mission.addStage(new Stage("dialogue", TRIGGER_AREA, stage -> {

            // Runs before the explosion so the snapshot of EXPLOSION_AREA is taken from the area
            // as it stood before the blast.
            WorldStateData.get().saveOrLoadIfPresent(dimResLoc, this.getName(), Helpers.getAreaState(EXPLOSION_AREA));

            overworld.func_217385_a(null, EXPLOSION_POS.field_72450_a, EXPLOSION_POS.field_72448_b,
                    EXPLOSION_POS.field_72449_c, EXPLOSION_RADIUS, Explosion.Mode.BREAK);

            // Fill square layers below the totem, growing with depth, with random ground blocks
            BlockPos basePos = new BlockPos(TOTEM_POS);

            // Nine layers, for depths 1 through 9 below the totem.
            for (int i = 1; i < 10; i++)
            {
                for (BlockInfo info : Helpers.getBlocks(overworld, basePos.func_177964_d(i).func_177965_g(i).func_177979_c(i), basePos.func_177970_e(i).func_177985_f(i).func_177979_c(i), true))
                {
                    overworld.func_175656_a(info.pos, Helpers.getRandomFromList(this.groundBlocks).func_176223_P());
                }
            }
            // Spawn particles around explosion center
            SKA_Valley_Totem.addParticles(overworld, EXPLOSION_POS, 5, 2, 5D);

            // Set dialogues; the totems awaken once they end
            DialogueController.setDialogues(player, new Dialogues()
                    .add("script.nightmarecraft.skeleton_king.totem_3")
                    .setAllYAlign(DialogueAlignment.BOTTOM)
                    .setEndAction(() -> {
                        // The query runs when the dialogue ends, not when the stage starts, so it
                        // finds the totems present at that moment.
                        List<EyeEvilTotemEntity> totems = overworld.func_217357_a(EyeEvilTotemEntity.class, totemAABB);
                        Helpers.awakenTotemsInAABBAndAttackPlayer(player, totems);
                        // Make sure the totems stay aware of the player for 40 blocks
                        totems.forEach(totem -> totem.func_184212_Q().func_187227_b(EyeEvilTotemEntity.ATTACK_RANGE, 40F));
                    }));

            // Without this call the mission would stay in the dialogue stage, and the finish
            // condition in the next stage would never be checked.
            mission.loadNextStage();
        }));

        // The empty body only waits; the attached task finishes the mission once the totem NPC is
        // dead.
        mission.addStage(new Stage("finish_totem", TRIGGER_AREA, stage -> {

        }).addStageTask(new StageTask(stageTask -> mission.finishMission())
                .addCondition(MissionHelper.getUniqueNPCDeadCondition(overworld, ASSOCIATED_TOTEM))));


        // The same two task instances go into both stages, so the bounds penalty and the post-kill
        // exit carry over when the mission moves from "dialogue" to "finish_totem".
        for (Stage stage : mission.getStages())
        {
            stage.addStageTask(stayWithinBoundsTask);
            stage.addStageTask(removeBoundsTask);
        }

        return mission;
    }
}
