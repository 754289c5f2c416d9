/*
 * Defines a light mission that spawns a school of big and small piranhas at a fixed point tied to
 * whichever of twenty overworld regions started it. regionMapint maps each trigger region to its
 * spawn point, and getTriggerRegions exposes its keys. The stage action looks up the triggering
 * region to find where to spawn. No held item is checked in this class.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.map_missions.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class Ch1_Map_PiranhaLightMission extends LightMissionBuilder {

    private static final Vector3d spawnCenter1 = new Vector3d(306, 245, -256);
    private static final Vector3d spawnCenter2 = new Vector3d(398, 204, -371);
    private static final Vector3d spawnCenter3 = new Vector3d(438, 204, -415);
    private static final Vector3d spawnCenter4 = new Vector3d(534, 175, -554);
    private static final Vector3d spawnCenter5 = new Vector3d(668, 150, -588);
    private static final Vector3d spawnCenter6 = new Vector3d(766, 144, -606);
    private static final Vector3d spawnCenter7 = new Vector3d(901, 115, -606);
    private static final Vector3d spawnCenter8 = new Vector3d(1042, 114, -598);
    private static final Vector3d spawnCenter9 = new Vector3d(1214, 84, -599);
    private static final Vector3d spawnCenter10 = new Vector3d(1274, 85, -599);
    private static final Vector3d spawnCenter11 = new Vector3d(1334, 83, -741);
    private static final Vector3d spawnCenter12 = new Vector3d(1861, 53, -1683);
    private static final Vector3d spawnCenter13 = new Vector3d(1829, 53, -1633);
    private static final Vector3d spawnCenter14 = new Vector3d(1797, 50, -1587);
    private static final Vector3d spawnCenter15 = new Vector3d(1784, 51, -1534);
    private static final Vector3d spawnCenter16 = new Vector3d(1769, 48, -1463);
    private static final Vector3d spawnCenter17 = new Vector3d(1725, 39, -1163);
    private static final Vector3d spawnCenter18 = new Vector3d(1437, 57, -638);
    private static final Vector3d spawnCenter19 = new Vector3d(2210, 133, -671);
    /**
     * Regions 19 and 20 are given as two corner points instead of a center and a size. Their spawn
     * points, spawnCenter19 and spawnCenter20, are kept separately as the map values.
     */
    private static final Vector3d sC19_C1 = new Vector3d(2204, 133, -652);
    private static final Vector3d sC19_C2 = new Vector3d(2214, 150, -681);

    private static final Vector3d spawnCenter20 = new Vector3d(2279, 132, -755);
    private static final Vector3d sC20_C1 = new Vector3d(2272, 133, -742);
    private static final Vector3d sC20_C2 = new Vector3d(2282, 150, -760);


    /**
     * Keys 1 to 18 are built from their own spawn point with size argument 30 and map back to that
     * same point. If two constructed regions were equal as keys, the later put would replace the
     * earlier one.
     */
    private final Map<Region3d, Vector3d> regionMapint = Helpers.make(new HashMap<>(), (map) -> {
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter1, 30), spawnCenter1);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter2, 30), spawnCenter2);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter3, 30), spawnCenter3);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter4, 30), spawnCenter4);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter5, 30), spawnCenter5);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter6, 30), spawnCenter6);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter7, 30), spawnCenter7);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter8, 30), spawnCenter8);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter9, 30), spawnCenter9);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter10, 30), spawnCenter10);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter11, 30), spawnCenter11);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter12, 30), spawnCenter12);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter13, 30), spawnCenter13);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter14, 30), spawnCenter14);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter15, 30), spawnCenter15);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter16, 30), spawnCenter16);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter17, 30), spawnCenter17);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter18, 30), spawnCenter18);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, sC19_C1, sC19_C2), spawnCenter19);
        map.put(new Region3d(Helpers.OVERWORLD_DIM, sC20_C1, sC20_C2), spawnCenter20);
    });

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return regionMapint.keySet();
    }

    /**
     * Captured from ServerHelper.overworld once, when the builder is created. Every piranha spawns
     * into this captured world.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "piranha_1";
    }

    @Override
    public long getCooldownT() {
        // This value is 1200, against 72000 in the other map missions, which is one sixtieth of
        // theirs.
        return 1200L;
    }

    @Override
    public boolean requiresChunksToBeLoadedToStart() {
        return false;
    }

    @Override
    public int getAttemptToStartFrequency() {
        return 20;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // The stage region is the first key the HashMap iterator returns, in no fixed order. The
        // action therefore relies on getTriggeredByRegion, not on this argument.
        return new LightMission(getName(), player, new Stage("spawn", regionMapint.keySet().iterator().next(), (stage) -> {
            // create mobs when go to location
            Region3d triggerRegion = stage.getMission().getTriggeredByRegion();
            // Looked up before the null test. A null region also yields null here, but spawnPos is
            // used only inside the non-null branch. A non-null region must be a key of
            // regionMapint, or the loop would dereference null.
            Vector3d spawnPos = getSpawnCenterFromRegion(triggerRegion);
            // Each of the 15 passes spawns one big and one small piranha, so 30 mobs appear. They
            // all appear at the same point, with no random offset, unlike the other map missions.
            int piranha_count = 15;
            if (triggerRegion != null) {
                for (int i = 0; i < piranha_count; i++) {
                    MissionHelper.createMobEntity(ModEntityTypes.BIG_PIRANHA.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                    MissionHelper.createMobEntity(ModEntityTypes.SMALL_PIRANHA.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                }
            } else {
                // no trigger region known, so reset the start timer
                MissionSavedData.get().resetLightMissionLastStartTime(player.func_110124_au(), stage.getMission().getName());
            }
        }));
    }

    private Vector3d getSpawnCenterFromRegion(Region3d region) {
        // A plain HashMap lookup that depends on the region handed back being equal to a key.
        return regionMapint.get(region);
    }
}
