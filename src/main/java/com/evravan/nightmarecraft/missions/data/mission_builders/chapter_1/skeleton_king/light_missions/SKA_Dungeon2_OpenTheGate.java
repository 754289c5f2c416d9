/*
 * Defines a light mission whose single stage, fired when a qualifying player enters a box, records
 * the area state around a blast point, detonates at that point, and places a skeleton cyclops
 * there that persistently targets the player. The area state is registered with WorldStateData
 * under the mission name. Requirements match the sibling missions: the oasis-map advancement and
 * an unfinished skeleton_king group.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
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
import java.util.Collections;
import java.util.Set;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon2_OpenTheGate extends LightMissionBuilder {

    /**
     * Shared centre for the blast, the save sphere and the cyclops; the cyclops stands 2 blocks
     * below the blast point (136 against 138).
     */
    private static final double midX = 2165.5;
    private static final double explosionY = 138;
    private static final double cyclopsY = 136;
    private static final double midZ = -716;
    /**
     * Box x 2158..2171, y 135..151, z -736..-725; its edge at z -725 is 9 blocks from the blast
     * centre at z -716.
     */
    private static final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2171,135,-736),new Vector3d(2158,151,-725));
    private static final Set<Region3d> triggerRegions = Collections.singleton(triggerRegion);
    /**
     * Sphere of radius 18 around the blast centre; this is the area whose state is handed to
     * WorldStateData.
     */
    private static final Region3d saveArea = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(midX, explosionY, midZ), 18);
    /**
     * Resolved once, when the class is initialised.
     */
    private static final ServerWorld overworld = ServerHelper.getWorld(Helpers.OVERWORLD_DIM);

    @Override
    public String getName() {
        return "ska_dungeon2_open_the_gate";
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
    public LightMission getMission(ServerPlayerEntity player){

        return new LightMission(getName(), player, new Stage("boom", triggerRegion, stage -> {

            // Helpers.getAreaState(saveArea) is evaluated before the explosion line runs, so the
            // state passed in reflects the blocks before the blast. Moving this line below the
            // explosion would capture the damaged area instead.
            WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, this.getName(), Helpers.getAreaState(saveArea));

            // Centre (2165.5, 138, -716), value 12 and Explosion.Mode.BREAK, with null as the
            // first argument.
            ServerHelper.getWorld(Helpers.OVERWORLD_DIM).func_217385_a(null, midX,explosionY,midZ,12, Explosion.Mode.BREAK);
            // Created at y 136 in ServerHelper.overworld, not in the world looked up on the
            // previous line.
            MobEntity mob = MissionHelper.createMobEntity(ModEntityTypes.SKELETON_CYCLOPS.get(), ServerHelper.overworld, new PosAndRotation(midX, cyclopsY, midZ));
            // The player captured from getMission becomes the persistent target.
            mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
        }));
    }
}
