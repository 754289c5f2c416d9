/*
 * Defines the first of six leprechaun capture missions. Its trigger region and name come from the
 * leprechaun spot with index 1. Its stage is the shared leprechaun capture stage. It also holds
 * the finish action that all six leprechaun missions attach, which gives the forest garden map
 * once every leprechaun mission is finished.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions;

import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.Mission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.utility.LeprechaunSpotInfo;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.entity.player.ServerPlayerEntity;

public class FA_Leprechaun_1Mission extends SoloMissionBuilder
{
    /**
     * Index 1 selects both the spot info key and the mission name "fa_centaur_leprechaun_1".
     */
    public static final int leprechaunIndex = 1;
    
    public static final LeprechaunSpotInfo associatedLeprechaunSpot;
    
    static
    {
        // Must run before the lookup below, because the lookup reads spot info by name right after
        // it.
        FA_Centaur_GardenMission.initStatics();
        associatedLeprechaunSpot = LeprechaunSpotInfo.getSpotInfo("fa_centaur_leprechaun_" + leprechaunIndex);
    }
    
    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        // Exactly one trigger region, taken from the spot looked up at class load.
        return Collections.singleton(associatedLeprechaunSpot.triggerRegion);
    }
    
    @Override
    public String getName()
    {
        // Uses the same string as the spot lookup key, so the mission name and its spot always
        // match.
        return "fa_centaur_leprechaun_" + leprechaunIndex;
    }
    
    @Override
    public SoloMission getMission(ServerPlayerEntity player)
    {
        SoloMission mission = new SoloMission(getName(), player);
        // The capture stage receives this mission's name, tying it to the same spot.
        mission.addStage(MissionHelper.getLeprechaunCaptureStage(mission, player, getName()));
        mission.addFinishAction(finishAction);
        
        return mission;
    }
    
    /**
     * Shared by all six leprechaun missions, so finishing any one of them runs the same map check.
     */
    public static final Consumer<Mission> finishAction = mission -> {
        ServerPlayerEntity player = ((SoloMission) mission).getPlayer();
        UUID playerUUID = player.func_110124_au();
        
        // Runs as a scheduled callback with a zero delay rather than inline, so the finish state
        // is read when the callback runs.
        Scheduler.schedule(0, schedule -> {
            // Check to see if player needs the forest garden map
            if (!Helpers.hasItem(player, ModItems.FOREST_GARDEN_MAP.get()) &&
                    MissionSavedData.isSoloMissionFinished(playerUUID, FA_Leprechaun_1Mission.class) &&
                    MissionSavedData.isSoloMissionFinished(playerUUID, FA_Leprechaun_2Mission.class) &&
                    MissionSavedData.isSoloMissionFinished(playerUUID, FA_Leprechaun_3Mission.class) &&
                    MissionSavedData.isSoloMissionFinished(playerUUID, FA_Leprechaun_4Mission.class) &&
                    MissionSavedData.isSoloMissionFinished(playerUUID, FA_Leprechaun_5Mission.class) &&
                    MissionSavedData.isSoloMissionFinished(playerUUID, FA_Leprechaun_6Mission.class)
            )
            {
                // Give the map
                Helpers.giveItem(
                        player,
                        EntityInteractionHandler.makeMap(
                                ServerHelper.overworld,
                                ModItems.FOREST_GARDEN_MAP.get(),
                                player.func_233580_cy_(),
                                FA_Centaur_GardenMission.CENTAUR_ADVENTURE_CENTAUR_GARDEN_POS.blockPos,
                                false
                        )
                );
            }
        });
    };
}
