/*
 * Builds a one-stage ambush that brings four werewolves up out of the ground near a gate, each
 * facing the player. It is offered only after the solo mission
 * ska_valley_dire_werewolf_jump_attack has been recorded as finished for that player. Entering the
 * 16-radius region around spawnMid triggers it. Each RiseSpawnSchedule gets a callback that casts
 * the schedule's entity to WereWolfEntity and passes the player to its func_70624_b.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class SKA_Valley_WerewolfGateAmbush extends LightMissionBuilder {

    static final Vector3d spawnMid = new Vector3d(2350.0, 89, -2317.0);
    static final int WEREWOLF_COUNT = 4;

    final Region3d triggerArea = new Region3d(Helpers.OVERWORLD_DIM, spawnMid, 16);

    /**
     * Built once per builder and returned as is by getTriggerRegions; it holds triggerArea alone.
     */
    final Set<Region3d> triggerRegions = Helpers.make(new HashSet<Region3d>(), set -> set.add(triggerArea));

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The lookup is keyed by player.func_110124_au(). Until that solo mission is marked
        // finished, this ambush never starts.
        return MissionSavedData.isSoloMissionFinished(player.func_110124_au(), "ska_valley_dire_werewolf_jump_attack");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public String getName() {
        return "ska_valley_werewolf_gate_ambush";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        LightMission mission = new LightMission(getName(), player);

        return (LightMission) mission.addStage(
                new Stage("ambush", triggerArea, stage -> {
                    player.func_213303_ch(); // that's bad

                    // spawn mobs
                    for (int i = 0; i < WEREWOLF_COUNT; i++) {
                        // Each werewolf gets its own random point 0 to 5 from spawnMid.
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnMid, 0, 5);
                        // The angle is computed from that spawn point toward the player and
                        // becomes the first rotation value of pos.
                        float degs = (float) Helpers.getVerticalDegs(spawnPos, player);
                        PosAndRotation pos = new PosAndRotation(spawnPos, degs, 0f);
                        // The casts in the callback assume the schedule's entity is a
                        // WereWolfEntity. That holds here because the type passed is
                        // ModEntityTypes.WEREWOLF.
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(ModEntityTypes.WEREWOLF,
                                ServerHelper.overworld, pos, schedule -> ((WereWolfEntity) ((RiseSpawnSchedule) schedule).getEntity()).func_70624_b(player));

                        Scheduler.schedule(riseSpawn);

                        // The entity is placed at pos with the computed rotation after its
                        // schedule has been queued.
                        Entity werewolf = riseSpawn.getEntity();
                        Helpers.setEntityPos(werewolf, pos);
                    }

                })
        );
    }
}
