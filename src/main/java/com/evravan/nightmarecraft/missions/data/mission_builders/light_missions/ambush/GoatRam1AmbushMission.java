/*
 * Defines goat_ram_1, a light mission with one ambush stage around a fixed overworld point. Its
 * round count is set when getMission runs, and the stage's first callback spawns rams and mountain
 * goats only when a 40 in 100 roll passes.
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

public class GoatRam1AmbushMission extends LightMissionBuilder {
    /**
     * Anchors the trigger region, the ambush region and the spawn positions alike.
     */
    private static final Vector3d spawnCenter = new Vector3d(1152, 85, 119);
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "goat_ram_1";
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
        // Chosen before the stage runs: 1 to 3 rounds, so a draw of 0 gives a single round.
        final int ram_goat_count = overworld.field_73012_v.nextInt(3) + 1;
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40);
        return new LightMission(this.getName(), player, new Stage("ambush", ambushRegion,
            stage -> {
                LightMission mission = (LightMission) stage.getMission();
                // Passes for 0 to 39, 40 out of 100 values; a miss means the stage spawns nothing.
                if (overworld.field_73012_v.nextInt(100) < 40) {
                    for (int i = 0; i < ram_goat_count; ++i) {
                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 7);
                        // Two separate coin flips per round: both mobs, one or none may appear,
                        // giving 0 to 6 in total over three rounds.
                        if (overworld.field_73012_v.nextInt(2) == 0) {
                            MissionHelper.createMobEntity(ModEntityTypes.RAM.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                        }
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
