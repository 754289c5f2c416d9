/*
 * Stages a one-shot ambush at the docks: a player entering a box above the blast point starts a
 * stage that records the surrounding blocks, detonates an explosion and then spawns a skeleton
 * cyclops at the crater. triggerArea decides when the mission starts, while ambushArea bounds the
 * stage itself. saveArea shares its centre and radius with ambushArea, and is what WorldStateData
 * stores under the mission name. The world is looked up in the constructor, so the builder must be
 * created after the overworld is available.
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

public class SKA_Docks_CyclopsEruptionMission extends LightMissionBuilder {

    public static final Vector3d boomPos = new Vector3d(2100, 76, -2283);
    public static final Vector3d CORNER_POS = new Vector3d(2060, 128, -2276);

    /**
     * ambushArea and saveArea are separate instances with the same centre and 20 radius; changing
     * one does not move the other.
     */
    final Region3d ambushArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, 20.0d);
    /**
     * A box with one corner at boomPos's x and z but at height 64, and the other at CORNER_POS, so
     * it spans from y 64 up to 128.
     */
    final Region3d triggerArea = new Region3d(Helpers.OVERWORLD_DIM, 
        new Vector3d(boomPos.func_82615_a(), 64, boomPos.func_82616_c()), 
        CORNER_POS);
    final Region3d saveArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, 20.0d);

    /**
     * A mutable one-element set built once per instance; getTriggerRegions returns this same
     * object on every call.
     */
    final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(triggerArea));

    final ServerWorld overworld;

    public SKA_Docks_CyclopsEruptionMission() {
        super();

        // Resolved from OVERWORLD_DIM through getWorld here, rather than through the static field
        // the other missions read.
        this.overworld = ServerHelper.getWorld(Helpers.OVERWORLD_DIM);
    }
    
    @Override
    public String getName() {
        return "ska_docks_cyclops_eruption";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
                !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        LightMission mission = new LightMission(getName(), player);

        // A single stage named calm_before_the_storm; addStage's result is cast back to
        // LightMission for the caller.
        return (LightMission) mission.addStage(new Stage("calm_before_the_storm", ambushArea, (stage) -> {

            // Save the area
            WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, this.getName(), Helpers.getAreaState(saveArea));

            // Strength 15 at boomPos with Explosion.Mode.DESTROY; the null first argument means no
            // entity is passed as the source.
            overworld.func_217385_a(null, boomPos.field_72450_a, boomPos.field_72448_b, boomPos.field_72449_c, 15.0f, Explosion.Mode.DESTROY);

            // Created only after the explosion, so the blast at the same spot has already happened
            // when the cyclops appears.
            SkeletonCyclopsEntity cyclops = MissionHelper.createMobEntity(ModEntityTypes.SKELETON_CYCLOPS.get(), overworld, new PosAndRotation(boomPos));

            // func_70624_b is called with the player the mission was built for.
            cyclops.func_70624_b(player);
        }));
    }
    
}
