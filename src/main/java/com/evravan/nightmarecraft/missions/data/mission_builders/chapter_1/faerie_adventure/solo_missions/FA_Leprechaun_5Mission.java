/*
 * Defines the fifth leprechaun capture mission. It uses the spot with index 5 for its trigger
 * region and name, and it runs the shared capture stage. It attaches the shared finish action,
 * which gives the forest garden map once all six leprechaun missions are finished.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions;

import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.utility.LeprechaunSpotInfo;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;

public class FA_Leprechaun_5Mission extends SoloMissionBuilder
{
    public static final int leprechaunIndex = 5;
    
    public static final LeprechaunSpotInfo associatedLeprechaunSpot;
    
    static
    {
        // Called before the spot lookup so the lookup reads spot info only after this call has
        // run.
        FA_Centaur_GardenMission.initStatics();
        associatedLeprechaunSpot = LeprechaunSpotInfo.getSpotInfo("fa_centaur_leprechaun_" + leprechaunIndex);
    }
    
    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        return Collections.singleton(associatedLeprechaunSpot.triggerRegion);
    }
    
    @Override
    public String getName()
    {
        // Yields "fa_centaur_leprechaun_5", the same key used for the spot lookup above.
        return "fa_centaur_leprechaun_" + leprechaunIndex;
    }
    
    @Override
    public SoloMission getMission(ServerPlayerEntity player)
    {
        SoloMission mission = new SoloMission(getName(), player);
        mission.addStage(MissionHelper.getLeprechaunCaptureStage(mission, player, getName()));
        // Reuses the shared finish action, so finishing this mission can also complete the set
        // that earns the map.
        mission.addFinishAction(FA_Leprechaun_1Mission.finishAction);
        
        return mission;
    }
}
