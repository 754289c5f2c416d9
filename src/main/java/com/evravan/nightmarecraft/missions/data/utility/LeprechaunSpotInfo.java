/*
 * Holds one leprechaun spot: a trigger region and how many leprechauns belong to it, plus a static
 * map from string keys to spots that all callers share. setSpotInfo registers a spot and replaces
 * any earlier one under the same key, and getSpotInfo returns null for a key never set.
 */
package com.evravan.nightmarecraft.missions.data.utility;

import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.HashMap;
import java.util.Map;

public class LeprechaunSpotInfo {

    public static final String LEPRECHAUN_SPOT = "leprechaun_spot";
    private static final Map<String, LeprechaunSpotInfo> leprechaunSpots = new HashMap<>();

    public final int leprechaunCount;
    public final Region3d triggerRegion;

    /**
     * Uses a count of one when none is given.
     */
    public LeprechaunSpotInfo(Region3d triggerRegion){
        this(triggerRegion, 1);
    }

    public LeprechaunSpotInfo(Region3d triggerRegion, int leprechaunCount) {
        this.leprechaunCount = leprechaunCount;
        this.triggerRegion = triggerRegion;
    }

    public static LeprechaunSpotInfo getSpotInfo(String key) {
        return leprechaunSpots.get(key);
    }

    public static void setSpotInfo(String key, LeprechaunSpotInfo info) {
        leprechaunSpots.put(key, info);
    }

    @Override
    public String toString() {
        return "leprechaunCount: " + leprechaunCount + ",\n" +
                "triggerRegion: " + triggerRegion + ",\n";
    }
}
