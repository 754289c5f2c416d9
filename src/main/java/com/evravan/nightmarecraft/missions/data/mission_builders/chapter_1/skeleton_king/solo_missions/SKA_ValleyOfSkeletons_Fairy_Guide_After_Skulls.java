/*
 * Creates a one-stage mission built by MissionHelper.setupFairyGuideStage over two stacked regions
 * and sixteen checkpoints, available once the player has the OASIS_MAP advancement. getMission
 * wraps a stage named guide, bound to the lower region, and passes it with both regions and the
 * checkpoint list to the helper. It then adds the helper's result to the mission.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class SKA_ValleyOfSkeletons_Fairy_Guide_After_Skulls extends SoloMissionBuilder {
    /**
     * Spans y 11 to 87 and holds the start of the route.
     */
    public final Region3d triggerRegion1 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(1887, 11, -1507), new Vector3d(1933, 87, -1480));
    /**
     * Spans y 87 to 108, so it sits on top of triggerRegion1 and meets it at height 87.
     */
    public final Region3d triggerRegion2 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(1955, 87, -1536), new Vector3d(1919, 108, -1503));
    /**
     * Both regions act as triggers and are also handed to the guide stage. The lambda parameter
     * named set is the ArrayList.
     */
    public final List<Region3d> triggerRegions = Helpers.make(new ArrayList<>(), (set) -> {
        set.add(triggerRegion1);
        set.add(triggerRegion2);
    });
    /**
     * Sixteen points in route order, climbing from y 19 to y 104. The first lies inside
     * triggerRegion1 and the last inside triggerRegion2, so the route runs from the lower region
     * into the upper one. The list is static and shared by every mission this builder creates.
     */
    public static final List<Vector3d> checkpoints = Helpers.make(new ArrayList<>(), (list) -> {
        list.add(new Vector3d(1909.4497305218736, 19, -1491.5318663549099));
        list.add(new Vector3d(1910.5372394929261, 22, -1490.1090847491444));
        list.add(new Vector3d(1910.5679728189007, 28, -1492.4679985863493));
        list.add(new Vector3d(1910.4801732571952, 36, -1493.6210318336296));
        list.add(new Vector3d(1917.4515375586118, 38, -1486.4371322352931));
        list.add(new Vector3d(1923.6151092152313, 44, -1485.5997978787725));
        list.add(new Vector3d(1922.2843336759754, 51, -1484.5966707101827));
        list.add(new Vector3d(1914.4923908721228, 54, -1493.6473267876333));
        list.add(new Vector3d(1911.5011563630762, 55, -1497.520804501587));
        list.add(new Vector3d(1912.5035425963295, 60, -1498.508977038487));
        list.add(new Vector3d(1911.6696248777655, 69, -1499.6580302545603));
        list.add(new Vector3d(1914.5820361528645, 78, -1501.5876232890603));
        list.add(new Vector3d(1925.4747504697827, 80, -1507.5541685262938));
        list.add(new Vector3d(1924.4235055067263, 87, -1509.4892596895916));
        list.add(new Vector3d(1926.8346486606965, 97, -1509.68026241374));
        list.add(new Vector3d(1925.5626752507453, 104, -1505.7890870836825));

    });

    @Override
    public String getName() {
        return "ska_valley_of_skeletons_fairy_guide_after_skulls";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Prepare mission
        SoloMission mission = new SoloMission(getName(), player);
        // The stage is bound to the lower region, where the first checkpoint lies. addStage yields
        // the SoloMission that this method returns.
        return mission.addStage(MissionHelper.setupFairyGuideStage(player, mission, new Stage("guide", triggerRegion1), triggerRegions, checkpoints));
    }
}
