/*
 * Builds a one-stage ambush that unlocks once the player has finished the
 * SKA_SecondBase_MeetingTentAngel solo mission. Entering triggerRegion spawns a dire werewolf at
 * werewolfSpawnPos and throws it toward leapPos. After a scheduled delay of 2.0 it hands the
 * werewolf the player through func_70624_b. getMission stores the player's world in the overworld
 * field, which the stage lambda reads only when it runs.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_SecondBase_MeetingTentAngel;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_SecondBase_DireWerewolfLeapFight extends LightMissionBuilder {

    public static final PosAndRotation werewolfSpawnPos = new PosAndRotation(2160.5, 170, -1816.5, -3.6304026f, 20.79904f);
    public static final BlockPos leapPos = new BlockPos(2160, 180, -1808);

    public static final Vector3d t1 = new Vector3d(2172, 100, -1833);
    public static final Vector3d t2 = new Vector3d(2156, 150, -1778);

    /**
     * Box between t1 (2172, 100, -1833) and t2 (2156, 150, -1778); the same region both triggers
     * the mission and bounds its stage.
     */
    public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, t1, t2);

    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), (set) ->
            set.add(triggerRegion)
    );

    /**
     * Set on every getMission call and read by the stage lambda at run time, so all missions from
     * this builder use whichever world was stored last.
     */
    ServerWorld overworld;

    @Override
    public String getName() {
        return "ska_second_base_dire_werewolf_leap_fight";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return MissionSavedData.isSoloMissionFinished(player.func_110124_au(), SKA_SecondBase_MeetingTentAngel.class);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        LightMission mission = new LightMission(getName(), player);
        overworld = (ServerWorld) player.field_70170_p;

        return (LightMission) mission.addStage(new Stage("yump", triggerRegion, (stage) -> {
            DireWereWolfEntity werewolf = MissionHelper.createMobEntity(ModEntityTypes.DIRE_WEREWOLF.get(), overworld, werewolfSpawnPos);
            // The target is leapPos at y 180, ten above the spawn height of 170; the values 2, 0.4
            // and true go to MissionHelper unchanged.
            MissionHelper.throwEntityTowardsTarget(werewolf, Helpers.vector3dFromBlockPos(leapPos), 2, 0.4, true);
            // Delayed by 2.0 so the func_70624_b call comes after the throw has begun; the lambda
            // holds the werewolf and player references until then.
            Scheduler.schedule(2.0, (schedule) -> werewolf.func_70624_b(player));
        }));
    }
}
