/*
 * Builds the goat_ram_2 ambush at a fixed overworld spawnCenter. It is a single-stage light
 * mission whose first callback spawns rams and mountain goats on a 60 in 100 roll. The trigger
 * region and the stage region are created separately but with identical arguments, so both must
 * change together. The round count is fixed in getMission before the stage exists, and the
 * callback closes over it.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions;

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

public class ZLA_GoatRam2AmbushMission extends LightMissionBuilder
{
    private static final Vector3d spawnCenter = new Vector3d(1225.0, 92.0, 355.0);

     /**
      * Captured from ServerHelper.overworld at construction, not looked up on each call. A builder
      * made too early holds whatever value that field had at that moment.
      */
     final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() { return "goat_ram_2"; }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40.0D));
    }

    @Override
    public long getCooldownT() { return 3600L; }

    @Override
    public LightMission getMission(ServerPlayerEntity player)
    {
        // Draws 0, 1 or 2 and adds 1, so one mission runs 1, 2 or 3 spawn rounds.
        int ram_goat_count = overworld.field_73012_v.nextInt(3) + 1;

        Region3d ambushRegion = new Region3d (Helpers.OVERWORLD_DIM, spawnCenter, 40.0D);
        return new LightMission(this.getName(), player,
                new Stage("ambush",ambushRegion,
                        stage -> {

                            LightMission mission = (LightMission) stage.getMission();
                            // Values 0 to 59 pass: 60 of 100 runs spawn mobs, which is higher than
                            // the builders here that use 40.
                            if (overworld.field_73012_v.nextInt(100) < 60) {
                                for (int i = 0; i < ram_goat_count; i++) {
                                    // Each round picks its own point near spawnCenter, using 0.0
                                    // and 7.0 as the helper's arguments.
                                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0.0D, 7.0D);

                                    // The ram and goat draws are separate, so with 2 rounds the
                                    // stage can add anywhere from 0 to 4 mobs.
                                    if (overworld.field_73012_v.nextInt(2) == 0) {
                                        MissionHelper.createMobEntity(ModEntityTypes.RAM.get(), this.overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                                    }
                                    if (overworld.field_73012_v.nextInt(2) == 1) {
                                        MissionHelper.createMobEntity(ModEntityTypes.MOUNTAINGOAT.get(), this.overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                                    }
                                }
                            }
                        },
                        stage -> { }
                ));
    }
}
