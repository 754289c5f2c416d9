/*
 * Runs one mission over four overworld regions, each paired with its own leprechaun map item.
 * Unlike the other builders it has no item check before starting. Instead, the stage callback
 * looks up which region triggered the mission, consumes that region's map if the player holds it
 * and spawns one to three leprechauns. Otherwise it resets the player's recorded start time for
 * this mission.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions;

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

public class LeprechaunLightMission extends LightMissionBuilder {
    private static final Vector3d spawnCenter1 = new Vector3d(285, 73, 1649);
    private static final Vector3d spawnCenter2 = new Vector3d(654, 76, 1984);
    private static final Vector3d spawnCenter3 = new Vector3d(-510, 72, 2039);
    private static final Vector3d spawnCenter4 = new Vector3d(-657, 111, 1521);
    /**
     * Each key is a region of radius value 15d around one of the four centers, and its value is
     * the map item the player must hold there.
     */
    private final Map<Region3d, Item> regionToMapItemMap = Helpers.make(new HashMap<>(), map -> {
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter1, 15d), ModItems.LEPRECHAUN_1_MAP.get());
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter2, 15d), ModItems.LEPRECHAUN_2_MAP.get());
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter3, 15d), ModItems.LEPRECHAUN_3_MAP.get());
        map.put(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter4, 15d), ModItems.LEPRECHAUN_4_MAP.get());
    });

    /**
     * Read once when the builder is constructed; the callback uses it both for spawning and for
     * its random source.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "leprechaun_1";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // Returns the map's live key set, so the regions handed out are the very objects used as
        // lookup keys in getMapItemFromRegion.
        return regionToMapItemMap.keySet();
    }

    @Override
    public long getCooldownT() {
        return 20 * 60 * 60;
    }

    @Override
    public int getAttemptToStartFrequency() {
        // Only this builder overrides this value, returning 20.
        return 20;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Chosen once per getMission call, before the stage runs: nextInt(3) gives 0 to 2, so the
        // count is 1 to 3.
        int leprechaun_count = overworld.field_73012_v.nextInt(3) + 1;
        // HashMap iteration order is unspecified, so any of the four regions may be the stage's
        // region; the callback relies on getTriggeredByRegion instead.
        return new LightMission(this.getName(), player, new Stage("spawn", regionToMapItemMap.keySet().iterator().next(), stage -> {
            Region3d triggerRegion = stage.getMission().getTriggeredByRegion();
            // With a null triggerRegion, HashMap.get returns null here, and the check below then
            // takes the reset branch.
            Item mapItem = getMapItemFromRegion(triggerRegion);

            if (triggerRegion != null && Helpers.isHoldingItem(player, mapItem)) {
                // The map is removed before the spawn loop, so one map pays for the whole group of
                // 1 to 3 leprechauns.
                Helpers.removeItem(player, mapItem);

                for (int i = 0; i < leprechaun_count; i++) {
                    // Each leprechaun gets its own random position from func_213303_ch() with 5d
                    // and 15d, a smaller second value than the other missions' 30d.
                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(player.func_213303_ch(), 5d, 15d);

                    MissionHelper.createMobEntity(ModEntityTypes.LEPRECHAUN.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                }
            } else {
                // Reached when no region is known or the player lacks that region's map; the reset
                // is keyed by func_110124_au() and the mission's name.
                MissionSavedData.get().resetLightMissionLastStartTime(player.func_110124_au(), stage.getMission().getName());
            }
        }));
    }

    /**
     * Returns null for a region that is not one of the four keys.
     */
    private Item getMapItemFromRegion(Region3d region) {
        return regionToMapItemMap.get(region);
    }
}
