/*
 * Runs a single-stage mission at the mountain-top cave. Entering MISSION_AREA both starts the
 * mission and fires its one stage. The stage swaps in the extreme spawn config and plays two
 * dialogue lines. When the dialogue ends, it wakes the eye totems inside that same area and turns
 * them on the player. getTriggerRegions and the stage share one region object, so the trigger
 * volume and the stage volume cannot drift apart.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.skeleton_king_area;

import com.evravan.nightmarecraft.config.ConfigHelper;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.entities.spawning.SpawnController;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_MountainTop_Cave_Totem extends LightMissionBuilder{

    public static final Vector3d TOTEM_POS = new Vector3d(2096, 165, -1596);
    public static final String zoneConfigExtremePath = "/assets/nightmarecraft/missions/SKA_MountainTop_Cave_Totem/zone_config_extreme.json";

    /**
     * A 15-radius region around TOTEM_POS. It is used in three places: the trigger set, the stage,
     * and the AABB for the totem search. Changing the radius or centre here therefore moves all
     * three together.
     */
    public final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, TOTEM_POS, 15);

    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(MISSION_AREA);
    });

    @Override
    public String getName() {
        return "ska_mountain_top_cave_totem";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        AxisAlignedBB totemAABB = Helpers.region3dToAxisAligned(MISSION_AREA);
        ServerWorld overworld = ServerHelper.overworld;

        LightMission mission = new LightMission(getName(), player);

        return (LightMission) mission.addStage(new Stage("dialogue", MISSION_AREA, (stage) -> {

            // The bundled JSON config is installed at once. The zone config is reread only after
            // the scheduled delay of 5, which is tied to this mission's UUID.
            SpawnController.setConfig(ConfigHelper.readConfigFromResources(zoneConfigExtremePath, SpawnController.Config.class));

            Scheduler.schedule(mission.getUuid(), 5, (schedule) -> {
                SpawnController.readZoneConfig();
            });

            DialogueController.setDialogues(player,
                    
                    new Dialogues()
                    .add("script.nightmarecraft.skeleton_king.totem_5_1")
                    .add("script.nightmarecraft.skeleton_king.totem_5_2")
                    .setEndAction(() -> {
                        
                        // totemAABB and overworld were captured when getMission ran, so the search
                        // uses the mission-area box from build time. Only entities of class
                        // EyeEvilTotemEntity inside that box are handed over to be awakened.
                        Helpers.awakenTotemsInAABBAndAttackPlayer(
                            player, 
                            overworld.func_217357_a(EyeEvilTotemEntity.class, totemAABB)
                        );

                        // The stage advances inside the end action, after the totems are woken, so
                        // it waits for both dialogue lines to finish.
                        mission.loadNextStage();
                    }));

        }));

    }

}
