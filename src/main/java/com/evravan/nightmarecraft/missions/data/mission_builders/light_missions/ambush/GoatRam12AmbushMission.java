/*
 * Builds the "goat_ram_12" light mission around a fixed overworld point. A player in the region of
 * 40 there starts a stage whose first callback may spawn rams and mountain goats. The position
 * count comes from getMission, which draws it before the stage exists, and the callback adds a 40
 * percent gate and per-position coin flips. The second callback given to Stage is empty. Without a
 * checkRequirements override, the requirement comes from LightMissionBuilder.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.ambush;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class GoatRam12AmbushMission extends LightMissionBuilder {

    private static final Vector3d spawnCenter = new Vector3d(2300, 82, 17);

    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "goat_ram_12";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40));
    }

    @Override
    public long getCooldownT() {
        return 3600L;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        // nextInt(3) + 1 gives 1 to 3; it is drawn once when the mission is built and reused when
        // the stage runs.
        int ram_goat_count = (overworld.field_73012_v.nextInt(3) + 1);

        // Matches the trigger region's center and size 40 but is its own instance.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40);
        return new LightMission(getName(), player, new Stage("ambush", ambushRegion, stage -> {
            LightMission mission = (LightMission) stage.getMission();

            // Only results 0 to 39 out of 0 to 99 pass, so 60 percent of stage runs spawn nothing.
            if (overworld.field_73012_v.nextInt(100) < 40) {
                for (int i = 0; i < ram_goat_count; i++) {
                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 7);
                    // The two checks roll independently, so a single position can get a ram and a
                    // mountain goat together, just one of them, or neither.
                    if (overworld.field_73012_v.nextInt(2) == 0)
                        MissionHelper.createMobEntity(ModEntityTypes.RAM.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                    if (overworld.field_73012_v.nextInt(2) == 1)
                        MissionHelper.createMobEntity(ModEntityTypes.MOUNTAINGOAT.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                }
            }
        }, stage -> {
        }));
    }

}
