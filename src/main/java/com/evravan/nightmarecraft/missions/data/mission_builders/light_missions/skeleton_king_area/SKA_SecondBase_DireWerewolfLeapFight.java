/*
 * Builds a one-stage werewolf ambush. It is gated on the player having finished the
 * "ska_valley_meeting_angel_vendor" solo mission. When the player enters the 32-radius region
 * around triggerOrigin, a dire werewolf is created at werewolfSpawnPos and thrown towards leapPos.
 * After a short scheduled delay, the player is passed to it as its target.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_SecondBase_DireWerewolfLeapFight extends LightMissionBuilder{

    public static final PosAndRotation werewolfSpawnPos = new PosAndRotation(2160.5, 170, -1816.5, -3.6304026F, 20.79904F);
    public static final BlockPos leapPos = new BlockPos(2160, 180, -1808);

    public static final Vector3d triggerOrigin = new Vector3d(2161.502247122432, 136.0, -1802.6474741171028);
    public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, triggerOrigin, 32);

    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(triggerRegion);
    });

    /**
     * Read once when the builder is constructed, not per mission, so every mission from this
     * builder uses whatever ServerHelper.overworld held at that moment.
     */
    public final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "ska_second_base_dire_werewolf_leap_fight";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The check matches this exact name string, so it has to stay in step with the getName of
        // the mission it refers to.
        return MissionSavedData.isSoloMissionFinished(player.func_110124_au(), "ska_valley_meeting_angel_vendor");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        LightMission mission = new LightMission(getName(), player);

        return (LightMission) mission.addStage(new Stage("yump", triggerRegion, (stage) -> {

            DireWereWolfEntity werewolf = MissionHelper.createMobEntity(ModEntityTypes.DIRE_WEREWOLF, overworld, werewolfSpawnPos);

            // The throw is launched with no target set yet. The player is handed over by the
            // scheduled task below, so the leap plays out before the werewolf turns on them.
            MissionHelper.throwEntityTowardsTarget(werewolf, leapPos, 1, 25, true);

            // Delay of 2 between the throw and the targeting. The lambda keeps references to both
            // this werewolf and this player.
            Scheduler.schedule(2, (schedule) -> {
                werewolf.func_70624_b(player);
            });

        }));

    }

}
