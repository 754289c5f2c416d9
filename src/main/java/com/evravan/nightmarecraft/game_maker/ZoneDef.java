/*
 * Zone definition holding the block ids that identify the zone, display and reward options, and an
 * optional list of waves. When that list is absent or empty, the inherited spawn fields serve as
 * the zone's single wave.
 */
package com.evravan.nightmarecraft.game_maker;

import java.util.List;

public class ZoneDef extends SpawnDef {
    public String name;
    public String block;
    public List<String> blocks;

    public Boolean awardKeyOnClearance;

    public List<SpawnDef> waves;

    public int getLastWaveIndex() {
        return waves != null && !waves.isEmpty() ? waves.size() - 1 : 0;
    }

    public SpawnDef getWave(int index) {
        if (waves == null || waves.isEmpty()) {
            if (index == 0) return this;
            return null;
        }

        return waves.get(index);
    }

    public Boolean displayZoneComplete = true;

    public List<String> triggerZoneOnClearance;
}
