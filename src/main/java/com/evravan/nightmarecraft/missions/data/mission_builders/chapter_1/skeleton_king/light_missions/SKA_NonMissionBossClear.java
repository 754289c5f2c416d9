/*
 * Defines a cleanup light mission that fires when a player enters a region 256 wider than the
 * skeleton king mission bounds. Its stage passes every entity in that player's world to
 * func_70106_y if its type is in SKA_SkeletonKingMission.skEntityTypes and MissionsController does
 * not track it. Re-triggering is limited by a cooldown of 30.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.group_missions.SKA_SkeletonKingMission;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class SKA_NonMissionBossClear extends LightMissionBuilder {

    /**
     * The expanded box serves both as the only trigger region and as the stage region.
     */
    private final Region3d yeetRegion = new Region3d(Helpers.OVERWORLD_DIM, SKA_SkeletonKingMission.missionBound1,
                                                    SKA_SkeletonKingMission.missionBound2).expand(256);

    @Override
    public String getName() {
        return "ska_non_mission_boss_clear";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(yeetRegion);
    }

    @Override
    public long getCooldownT() {
        return 30;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // The filter scans every entity of the player's world, not only those inside yeetRegion,
        // and entities tracked by missions are left untouched.
        return new LightMission(getName(), player, new Stage("yeet", yeetRegion, stage -> {
            ((ServerWorld) player.field_70170_p).getEntities().filter(e -> SKA_SkeletonKingMission.skEntityTypes.contains(e.func_200600_R())
                    && !MissionsController.isTrackedByMissions(e))
                    .forEach(Entity::func_70106_y);
        }));
    }
}
