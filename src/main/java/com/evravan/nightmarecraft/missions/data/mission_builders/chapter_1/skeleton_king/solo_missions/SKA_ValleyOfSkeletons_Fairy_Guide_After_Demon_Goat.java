/*
 * Creates a one-stage mission built by MissionHelper.setupFairyGuideStage over two regions and ten
 * checkpoints, available once the player has the OASIS_MAP advancement. getMission wraps a stage
 * named guide, bound to the first region, and passes it with the full region list and the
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

public class SKA_ValleyOfSkeletons_Fairy_Guide_After_Demon_Goat extends SoloMissionBuilder {
    public final Region3d triggerRegion1 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2270, 152, -1718), new Vector3d(2326, 179, -1703));
    public final Region3d triggerRegion2 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2317, 172, -1714), new Vector3d(2330, 203, -1680));
    /**
     * Both regions act as triggers and are also handed to the guide stage. The lambda parameter
     * named set is the ArrayList.
     */
    public final List<Region3d> triggerRegions = Helpers.make(new ArrayList<>(), (set) -> {
        set.add(triggerRegion1);
        set.add(triggerRegion2);
    });
    /**
     * Ten points in route order, climbing from y 155 to y 202. The first lies inside
     * triggerRegion1 and the last inside triggerRegion2. The list is static and shared by every
     * mission this builder creates.
     */
    public static final List<Vector3d> checkpoints = Helpers.make(new ArrayList<>(), (list) -> {
        list.add(new Vector3d(2275.266913187564, 155, -1711.6584397474467));
        list.add(new Vector3d(2289.486214315372, 167, -1711.4402950659808));
        list.add(new Vector3d(2287.661188564552, 169, -1714.3016057372395));
        list.add(new Vector3d(2319.6089196236862, 173, -1713.363068617062));
        list.add(new Vector3d(2322.415969381302, 180, -1700.359519382902));
        list.add(new Vector3d(2325.2951648218223, 182, -1697.367896645072));
        list.add(new Vector3d(2325.440130433069, 188, -1710.6491694860874));
        list.add(new Vector3d(2323.3309403482526, 190, -1703.1764419823096));
        list.add(new Vector3d(2324.572140998009, 198, -1690.9170039261155));
        list.add(new Vector3d(2327.4262594198044, 202, -1680.409820752932));
    });

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public String getName() {
        return "ska_valley_of_skeletons_fairy_guide_after_demon_goat";
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Prepare mission
        SoloMission mission = new SoloMission(getName(), player);
        // The stage's own region is triggerRegion1, where the route begins. addStage yields the
        // SoloMission that this method returns.
        return mission.addStage(MissionHelper.setupFairyGuideStage(player, mission, new Stage("guide", triggerRegion1), triggerRegions, checkpoints));
    }
}
