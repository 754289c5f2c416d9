/*
 * Sets up goat_ram_18, a one-stage ambush light mission centred on a fixed overworld point. A
 * round count chosen in getMission and a fresh entity set are captured by the stage's first
 * callback; when a 40 in 100 roll passes, each round may spawn a ram and, on a separate flip, a
 * mountain goat, recording every spawned mob in that set.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.ambush;

import com.evravan.nightmarecraft.entities.passive.mountables.MountainGoatEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.RamEntity;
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
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class GoatRam18AmbushMission extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(225, 75, 310);
    /**
     * Captured from ServerHelper.overworld at construction time; that static must already be set.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "goat_ram_18";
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
        // Counts 1, 2 or 3: nextInt(3) is 0 to 2, plus one.
        final int ram_goat_count = overworld.field_73012_v.nextInt(3) + 1;
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40);
        // Created per mission rather than as a field, so each built mission tracks only its own
        // spawns.
        Set<LivingEntity> missiontarget = new HashSet<>();
        return new LightMission(this.getName(), player, new Stage("ambush", ambushRegion,
            stage -> {
                LightMission mission = (LightMission) stage.getMission();
                if (overworld.field_73012_v.nextInt(100) < 40) {
                    for (int i = 0; i < ram_goat_count; ++i) {
                        // All spawns in a round share this position; the next round draws a new
                        // one.
                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 7);
                        if (overworld.field_73012_v.nextInt(2) == 0) {
                            RamEntity ram = MissionHelper.createMobEntity(ModEntityTypes.RAM.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                            missiontarget.add(ram);
                        }
                        // Checked independently of the ram flip, so with three rounds the set can
                        // reach six entities or stay empty.
                        if (overworld.field_73012_v.nextInt(2) == 1) {
                            MountainGoatEntity goat = MissionHelper.createMobEntity(ModEntityTypes.MOUNTAINGOAT.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                            missiontarget.add(goat);
                        }

                    }
                }
            },
            stage -> {
            }
        ));
    }

}
