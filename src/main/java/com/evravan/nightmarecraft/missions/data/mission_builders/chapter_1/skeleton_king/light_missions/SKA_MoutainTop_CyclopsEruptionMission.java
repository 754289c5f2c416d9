/*
 * Builds a one-stage light mission for players who hold the oasis-map advancement while the
 * skeleton_king group mission is unfinished. Entering triggerArea starts it. Its stage runs the
 * area-state call for saveArea, then a destructive world call at boomPos, then spawns a skeleton
 * cyclops aimed at the player. The regions and the overworld reference are fixed per builder
 * instance, so every mission built here shares them.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

public class SKA_MoutainTop_CyclopsEruptionMission extends LightMissionBuilder {

    public static final Vector3d boomPos = new Vector3d(2424, 243, -1550);
    public static final Vector3d spawnPos = new Vector3d(2424, 236, -1550);

    public static final Vector3d CORNER_POS = new Vector3d(2060, 76, -2276);

    /**
     * ambushArea and saveArea are built with identical arguments around boomPos; ambushArea bounds
     * the stage and saveArea feeds the area-state call.
     */
    final Region3d ambushArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, 20);
    /**
     * Spans from (2450, 232, -1535) to spawnPos (2424, 236, -1550).
     */
    final Region3d triggerArea = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2450, 232, -1535), spawnPos);
    final Region3d saveArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, 20);
    final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), (set) ->
            set.add(triggerArea)
    );

    /**
     * Resolved once when the builder is constructed, so the overworld must already exist then; the
     * stage lambda reuses this reference on every run.
     */
    final ServerWorld overworld = ServerHelper.getWorld(Helpers.OVERWORLD_DIM);

    @Override
    public String getName() {
        return "ska_mountaintop_cyclops_eruption";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP)
                && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        LightMission mission = new LightMission(getName(), player);
        return (LightMission) mission.addStage(new Stage("calm_before_the_storm", ambushArea, (stage) -> {
            // Keyed by the mission name and run before the Explosion.Mode.DESTROY call below, so
            // the state it handles for saveArea is the one from before the blast.
            WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(saveArea));
            overworld.func_217385_a(null, boomPos.field_72450_a, boomPos.field_72448_b, boomPos.field_72449_c, 17F, Explosion.Mode.DESTROY);

            // spawnPos is 7 blocks under boomPos (236 against 243), inside the blasted area, and
            // the new cyclops is handed the triggering player through func_70624_b.
            SkeletonCyclopsEntity cyclops = MissionHelper.createMobEntity(ModEntityTypes.SKELETON_CYCLOPS.get(), overworld, new PosAndRotation(spawnPos));
            cyclops.func_70624_b(player);
        }));
    }
}
