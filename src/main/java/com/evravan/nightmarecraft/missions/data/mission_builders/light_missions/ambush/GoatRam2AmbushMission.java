/*
 * Builds goat_ram_2, a single-stage ambush light mission tied to a fixed overworld point.
 * getMission settles the number of spawn rounds; the stage's first callback, on a 60 in 100 roll,
 * runs those rounds and flips separately for a ram and a mountain goat each time.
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

public class GoatRam2AmbushMission extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(1225, 92, 355);
    /**
     * Copied from ServerHelper.overworld when the builder is constructed; a null there at that
     * moment stays null here.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "goat_ram_2";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40));
    }

    @Override
    public long getCooldownT() {
        return 3600;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Rolled once per mission; nextInt(3) + 1 ranges from 1 to 3.
        final int ram_goat_count = overworld.field_73012_v.nextInt(3) + 1;
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40);
        return new LightMission(this.getName(), player, new Stage("ambush", ambushRegion,
            stage -> {
                LightMission mission = (LightMission) stage.getMission();
                // 0 to 59 pass: 60 of 100 draws.
                if (overworld.field_73012_v.nextInt(100) < 60) {
                    for (int i = 0; i < ram_goat_count; ++i) {
                        // One position per round, reused for both mobs that round may spawn.
                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 7);
                        if (overworld.field_73012_v.nextInt(2) == 0) {
                            MissionHelper.createMobEntity(ModEntityTypes.RAM.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                        }
                        // Independent of the ram flip, so two rounds give 0 to 4 mobs.
                        if (overworld.field_73012_v.nextInt(2) == 1) {
                            MissionHelper.createMobEntity(ModEntityTypes.MOUNTAINGOAT.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                        }
                    }
                }
            },
            stage -> {
            }
        ));
    }

}
