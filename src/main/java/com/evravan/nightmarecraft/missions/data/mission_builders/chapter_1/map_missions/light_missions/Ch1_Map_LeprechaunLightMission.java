/*
 * Defines a light mission for a player carrying one of four leprechaun maps inside the overworld
 * region tied to that map: the player loses the map and one to three leprechauns spawn nearby. The
 * region-to-map table supplies the trigger regions. The stage action looks up which region started
 * the mission and checks that its map is held, then consumes the map and spawns. If the right map
 * is not held, the player's last start time for this mission is reset instead.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.map_missions.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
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
import net.minecraft.item.Item;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class Ch1_Map_LeprechaunLightMission extends LightMissionBuilder {

    private static final Vector3d spawnCenter1 = new Vector3d(285, 73, 1649);
    private static final Vector3d spawnCenter2 = new Vector3d(654, 76, 1984);
    private static final Vector3d spawnCenter3 = new Vector3d(-510, 72, 2039);
    private static final Vector3d spawnCenter4 = new Vector3d(-657, 111, 1521);

    /**
     * Each key is a trigger region (size argument 15), and its value is the only map that pays out
     * there. getTriggerRegions and getMapItemFromRegion both read this one table.
     */
    private final Map<Region3d, Item> regionToMapItemMap = Helpers.make(new HashMap<>(), (map) -> {
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter1, 15), ModItems.LEPRECHAUN_1_MAP.get());
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter2, 15), ModItems.LEPRECHAUN_2_MAP.get());
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter3, 15), ModItems.LEPRECHAUN_3_MAP.get());
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter4, 15), ModItems.LEPRECHAUN_4_MAP.get());
    });

    @Override
    public String getName() {
        return "leprechaun_1";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // Returns the live key-set view of the table, not a copy.
        return regionToMapItemMap.keySet();
    }

    @Override
    public long getCooldownT() {
        return 72000L;
    }

    @Override
    public boolean requiresChunksToBeLoadedToStart() {
        return false;
    }

    @Override
    public int getAttemptToStartFrequency() {
        return 20;
    }

    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Drawn once per getMission call, before the stage runs. nextInt(3) gives 0 to 2, so the
        // count is 1 to 3; for example, a draw of 2 spawns 3 leprechauns.
        int leprechaun_count = overworld.field_73012_v.nextInt(3) + 1;
        // The stage gets whichever key the HashMap iterator yields first, and that order is not
        // fixed. This is why the action asks the mission for the region that actually triggered
        // it.
        return new LightMission(getName(), player, new Stage("spawn", regionToMapItemMap.keySet().iterator().next(), (stage) -> {
            // create mobs when go to location
            Region3d triggerRegion = stage.getMission().getTriggeredByRegion();
            Item mapItem = getMapItemFromRegion(triggerRegion);
            // The null test runs first, so a missing trigger region skips the item check.
            // getMapItemFromRegion returns null for any region that is not a key.
            if (triggerRegion != null && Helpers.isHoldingItem(player, mapItem)) {
                Helpers.removeItem(player, mapItem);
                for (int i = 0; i < leprechaun_count; i++) {
                    // Each leprechaun gets its own random offset, with arguments 5 and 15, from
                    // the player's current position, so they scatter rather than stack.
                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(player.func_213303_ch(), 5, 15);
                    MissionHelper.createMobEntity(ModEntityTypes.LEPRECHAUN.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                }
            } else {
                // no matching trigger or map held, so reset the start timer
                MissionSavedData.get().resetLightMissionLastStartTime(player.func_110124_au(), stage.getMission().getName());
            }
        }));
    }

    private Item getMapItemFromRegion(Region3d region) {
        // A plain HashMap lookup, which works only if the triggering region equals one of the
        // keys.
        return regionToMapItemMap.get(region);
    }
}
