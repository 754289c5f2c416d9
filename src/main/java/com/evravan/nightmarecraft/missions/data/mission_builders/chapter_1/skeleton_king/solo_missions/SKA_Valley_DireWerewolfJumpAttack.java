/*
 * Builds a scripted solo mission, available once SKA_Valley_MeetingAngelVendor is finished, in
 * which a dire werewolf leaps to a bridge and knocks down a wall before fighting the player.
 * Entering the radius-32 area around passageWayPos saves or restores the wall blocks. It then
 * spawns the werewolf with its AI removed, turns it toward bridgeJumpPos and, after a delay,
 * throws it there. When the tagged werewolf comes within 6 of bridgeTopPos, a task turns the wall
 * into falling blocks, and a short while later it restores the werewolf's AI and sets it on the
 * player. A second task finishes the mission once the werewolf's health reaches 0.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.BlockInfo;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Valley_DireWerewolfJumpAttack extends SoloMissionBuilder {

    /**
     * Spawn point and facing of the werewolf: coordinates followed by two rotation floats.
     */
    static final PosAndRotation werewolfPos = new PosAndRotation(2322.3914970414644, 116, -2336.4632793114924,
            -46.838978F, 55.685192F);
    static final PosAndRotation bridgeTopPos = new PosAndRotation(2329.55892708319, 106, -2339.384946136405,
            -16.088638F, 39.785065F);
    static final Vector3d bridgeJumpPos = new Vector3d(2324.8838195909884, 122.64747688872457, -2336.9607252161713);
    static final Vector3d passageWayPos = new Vector3d(2326.0731330431136, 85, -2338.498221323819);

    static final Vector3d wallMiddle = new Vector3d(2326, 94, -2339);
    /**
     * The same box is snapshotted at stage start and later converted block by block into falling
     * blocks, so the saved state is the wall before it collapses.
     */
    final Region3d wallSaveArea = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2319, 85, -2336),
            new Vector3d(2332, 102, -2345));
    /**
     * Tag shared by tagEntity, getMissionCreature and both conditions; all must use the same
     * string to find the werewolf.
     */
    static final String WEREWOLF = "werewolf";
    final Region3d startArea = new Region3d(Helpers.OVERWORLD_DIM, passageWayPos, 32);

    /**
     * Captures ServerHelper.overworld when the builder is constructed, not when a mission starts.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(startArea);
    });

    @Override
    public String getName() {
        return "ska_valley_dire_werewolf_jump_attack";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return MissionSavedData.isSoloMissionFinished(player.func_110124_au(), SKA_Valley_MeetingAngelVendor.class);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return this.triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);
        // Every schedule is keyed by this UUID so it belongs to this mission run.
        UUID missionUUID = mission.getUuid();

        mission.addStage(new Stage("yump", startArea, stage -> {
            WorldStateData.get()
                    .saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(wallSaveArea));

            // MissionHelper.createMissionEntity is given the mission, so the werewolf is created
            // as part of this run; the mission then tags it for lookup by the later tasks.
            DireWereWolfEntity werewolf = MissionHelper.createMissionEntity(
                    mission,
                    ModEntityTypes.DIRE_WEREWOLF.get(),
                    overworld,
                    werewolfPos
                            );
            mission.tagEntity(werewolf, WEREWOLF);
            // Without AI the werewolf cannot path or turn on its own while the scripted throw
            // runs; resetMobDefaultAI restores it after the wall falls.
            MissionHelper.removeMobAI(werewolf);
            werewolf.func_200602_a(EntityAnchorArgument.Type.EYES, bridgeJumpPos);
            werewolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_howl"), 6f, Helpers.getRandomPitch());

            // A delay of 3 lets the howl play before the werewolf is launched toward
            // bridgeJumpPos.
            Scheduler.schedule(missionUUID, 3, schedule -> {
                MissionHelper.throwEntityTowardsTarget(werewolf, bridgeJumpPos, 2, 0.4, true);
            });

        }).addStageTask(new StageTask(stageTask -> {
            // The werewolf is fetched by tag because this task is a separate lambda from the stage
            // start; the cast relies on the tag only ever being set on the DireWereWolfEntity.
            DireWereWolfEntity werewolf = (DireWereWolfEntity) mission.getMissionCreature(WEREWOLF);
            werewolf.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());

            Scheduler.schedule(missionUUID, 0.5, schedule -> {
                Set<FallingBlockEntity> fallingBlocks = new HashSet<>();
                werewolf.func_184224_h(false);
                // Every block collected from wallSaveArea is converted, so the whole snapshotted
                // wall drops at once.
                for (BlockInfo blockInfo : Helpers.getBlocks(overworld, wallSaveArea, false)) {
                    fallingBlocks.add(Helpers.turnBlockToFallingBlockEntity(overworld, blockInfo.pos));
                }
                werewolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_howl"), 6f, Helpers.getRandomPitch());

                Scheduler.schedule(missionUUID, 1.5, nestedSchedule -> {
                    // Default AI is reset before adding PersistentTargetGoal at priority 0 to
                    // field_70715_bh, so the new goal joins the restored set toward the player.
                    Helpers.resetMobDefaultAI(werewolf);
                    werewolf.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(werewolf, player));
                });
            });
        }).addCondition(new RegionCondition(WEREWOLF, new Region3d(Helpers.OVERWORLD_DIM, bridgeTopPos.pos, 6.0),
                RegionCondition.Type.INSIDE)))
                .addStageTask(new StageTask(stageTask -> {
                    // Runs when HpCondition finds the werewolf's health value less than or equal
                    // to 0, releasing all tracked entities before finishing.
                    mission.stopTrackingAllEntities();
                    mission.finishMission();
                }).addCondition(new HpCondition(WEREWOLF, 0f, HpCondition.Type.VALUE,
                        HpCondition.Operator.LESS_OR_EQUALS, true)))
                        );

        return mission;
    }

}
