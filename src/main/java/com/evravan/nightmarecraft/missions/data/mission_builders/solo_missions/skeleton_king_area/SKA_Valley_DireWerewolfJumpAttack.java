/*
 * Builds a solo mission, offered only after "ska_valley_meeting_angel_vendor" is finished, in
 * which a dire werewolf spawns on a ledge and is thrown toward a jump point. Once it lands near
 * bridgeTopPos, it turns the blocks of wallSaveArea into falling blocks and begins chasing the
 * player. The single stage snapshots the wall area first, and the werewolf is found again later
 * through its WEREWOLF tag. Delayed steps are queued on Scheduler under the mission's UUID, and
 * the mission finishes when the werewolf's HP condition reaches 0.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Valley_DireWerewolfJumpAttack extends SoloMissionBuilder {

    final static PosAndRotation werewolfPos = new PosAndRotation(2322.3914970414644, 116, -2336.4632793114924, -46.838978f, 55.685192f);
    final static PosAndRotation bridgeTopPos = new PosAndRotation(2329.55892708319, 106, -2339.384946136405, -16.088638f, 39.785065f);
    final static Vector3d bridgeJumpPos = new Vector3d(2324.8838195909884, 122.64747688872457, -2336.9607252161713);
    final static Vector3d passageWayPos = new Vector3d(2326.0731330431136, 85, -2338.498221323819);
    final static Vector3d wallMiddle = new Vector3d(2326, 94, -2339);
    /**
     * The wall whose block state is stored when the stage starts and whose blocks are later turned
     * into falling blocks.
     */
    final static Region3d wallSaveArea = new Region3d(Helpers.OVERWORLD_DIM,new Vector3d(2319, 85, -2336),new Vector3d(2332, 102, -2345));

    final static String WEREWOLF = "werewolf";

    /**
     * A radius-32 region around passageWayPos that serves as both the trigger region and the stage
     * region.
     */
    final Region3d startArea =  new Region3d(Helpers.OVERWORLD_DIM, passageWayPos, 32);
    /**
     * Read from ServerHelper.overworld when the builder is constructed, not when a mission starts.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(startArea));

    @Override
    public String getName() {
        return "ska_valley_dire_werewolf_jump_attack";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return MissionSavedData.isSoloMissionFinished(player.func_110124_au(), "ska_valley_meeting_angel_vendor");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);
        // Used to key each delayed Scheduler task to this mission.
        UUID missionUUID = mission.getUuid();
        return mission.addStage(new Stage("yump", startArea, stage ->
                {
                    // The wall area's state is stored under the mission name before anything in it
                    // is changed.
                    WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(wallSaveArea));
                    DireWereWolfEntity werewolf = MissionHelper.createMissionEntity(mission, ModEntityTypes.DIRE_WEREWOLF, overworld, werewolfPos);
                    // The tag is what later lets the RegionCondition, HpCondition and
                    // getMissionCreature find this entity.
                    mission.tagEntity(werewolf, WEREWOLF);
                    // AI is removed so the werewolf only moves by the scripted throw; it is
                    // restored later by resetMobDefaultAI.
                    MissionHelper.removeMobAI(werewolf);
                    werewolf.func_200602_a(EntityAnchorArgument.Type.EYES, bridgeJumpPos);
                    werewolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_howl"), 6f, Helpers.getRandomPitch());

                    // After a 3 delay, the werewolf is thrown toward the block containing
                    // bridgeJumpPos.
                    Scheduler.schedule(missionUUID, 3f , (schedule) -> {
                        MissionHelper.throwEntityTowardsTarget(werewolf, new BlockPos(bridgeJumpPos), 1, 10, true);
                    });

                })
                .addStageTask(new StageTask(stageTask -> {
                            // Runs once the tagged werewolf is inside the radius-6 region around
                            // bridgeTopPos; it looks up the werewolf by tag and turns it toward
                            // the player.
                            DireWereWolfEntity werewolf = (DireWereWolfEntity) mission.getMissionCreature(WEREWOLF);
                            werewolf.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
                            // After a 0.5 delay, every block returned for wallSaveArea is
                            // converted to a falling block entity and the werewolf howls again.
                            Scheduler.schedule(missionUUID, 0.5f, (schedule) -> {
                                Set<FallingBlockEntity> fallingBlocks = new HashSet<>();
                                werewolf.func_184224_h(false);

                                for (BlockInfo blockInfo : Helpers.getBlocks(overworld, wallSaveArea, false)) {
                                   fallingBlocks.add(Helpers.turnBlockToFallingBlockEntity(overworld, blockInfo.pos));
                                }

                                werewolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_howl"), 6f, Helpers.getRandomPitch());

                                // After a further 1.5 delay, the default AI is restored and a
                                // priority-0 PersistentTargetGoal is added so the werewolf targets
                                // this player.
                                Scheduler.schedule(missionUUID, 1.5f , (schedule1) -> {
                                    Helpers.resetMobDefaultAI(werewolf);
                                    werewolf.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(werewolf, player));
                                });

                            });

                        }).addCondition(new RegionCondition(WEREWOLF, new Region3d(Helpers.OVERWORLD_DIM, bridgeTopPos.pos, 6), RegionCondition.Type.INSIDE))

                ).addStageTask(new StageTask(stageTask -> {
                    // Entity tracking is stopped before the mission is finished; this task's
                    // HpCondition fires when the tagged werewolf's HP value is at or below 0.
                    mission.stopTrackingAllEntities();
                    mission.finishMission();
                }).addCondition(new HpCondition(WEREWOLF,0, HpCondition.Type.VALUE, HpCondition.Operator .LESS_OR_EQUALS, true))));
    }
}
