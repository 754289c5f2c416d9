/*
 * Builds a repeatable light mission named "goat_ram_8" that can place a few rams and mountain
 * goats around one fixed overworld point. Its single trigger region and its "ambush" stage region
 * share a center and size, and its cooldown is 3600. The slot count is drawn in getMission. The
 * stage's first callback then draws a 40 in 100 ambush chance and spawn rolls per slot, all from
 * overworld.field_73012_v. The second callback is empty.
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

public class ZLA_GoatRam8AmbushMission extends LightMissionBuilder {
    @Override
    public String getName() {
        // Also serves as the LightMission name built in getMission.
        return "goat_ram_8";
    }

    /**
     * Fixed anchor for this builder's trigger region, stage region and herd positions.
     */
    private static final Vector3d spawnCenter = new Vector3d(2012,76,346);
    /**
     * Taken from ServerHelper.overworld when this builder instance is created, not looked up on
     * each mission.
     */
    final ServerWorld overworld = ServerHelper.overworld;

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
        //Goat herd set up
        int ram_goat_count = overworld.field_73012_v.nextInt(3)+1;

        // Matches getTriggerRegions' arguments, so stage and trigger cover the same area.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40);

        return new LightMission(getName(), player,

                new Stage("ambush",// name, an identifying string.
                        ambushRegion,
                        stage -> {
                            LightMission mission = (LightMission) stage.getMission();

                            // Passes on draws 0 to 39 out of 0 to 99, a 40 in 100 chance. A failed
                            // draw ends the callback with no spawns.
                            if (overworld.field_73012_v.nextInt(100) < 40){

                                for(int i = 0; i < ram_goat_count; i ++){
                                    // The offset is redrawn every pass using arguments 0 and 7, so
                                    // each slot lands at its own point near spawnCenter.
                                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 7);
                                    //each slot: 50% chance of a ram, 50% chance of a goat
                                    if(overworld.field_73012_v.nextInt(2) == 0){
                                        MissionHelper.createMobEntity(ModEntityTypes.RAM.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                                    }
                                    if(overworld.field_73012_v.nextInt(2) == 1){
                                        MissionHelper.createMobEntity(ModEntityTypes.MOUNTAINGOAT.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                                    }

                                }

                            }

                        },
                        stage -> {
                            //nothing to do
                        }
                )
        );
    }
}
