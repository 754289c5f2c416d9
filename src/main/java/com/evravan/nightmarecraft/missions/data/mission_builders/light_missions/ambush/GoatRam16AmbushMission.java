/*
 * Defines goat_ram_16, an ambush light mission whose one stage covers a region around a fixed
 * overworld point. The spawn round count is fixed in getMission and captured by the stage's first
 * callback, which on a 40 in 100 roll spawns, per round, a ram and a mountain goat on independent
 * coin flips; the second callback is empty.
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

public class GoatRam16AmbushMission extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(1612, 84, -92);
    /**
     * Taken from ServerHelper.overworld at construction, so the builder must not be created before
     * that static is set.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "goat_ram_16";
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
        // Between 1 and 3 rounds: nextInt(3) yields 0 to 2 and the + 1 shifts it up.
        final int ram_goat_count = overworld.field_73012_v.nextInt(3) + 1;
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40);
        return new LightMission(this.getName(), player, new Stage("ambush", ambushRegion,
            stage -> {
                LightMission mission = (LightMission) stage.getMission();
                // 40 of the 100 possible draws, 0 to 39, start the spawning.
                if (overworld.field_73012_v.nextInt(100) < 40) {
                    for (int i = 0; i < ram_goat_count; ++i) {
                        // Drawn anew each round; a ram and a goat spawned in the same round share
                        // this position.
                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 7);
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
