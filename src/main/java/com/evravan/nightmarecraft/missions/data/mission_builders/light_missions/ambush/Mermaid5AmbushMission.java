/*
 * Sets up an overworld ambush triggered within radius 16 of spawnCenter: getMission returns a
 * one-stage LightMission whose first callback, on a 40 percent roll, spawns three or four
 * MERPEOPLE entities around a fixed point just north of that center and two blocks lower. The
 * second callback is empty, so the stage does nothing further.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.ambush;

import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleEntity;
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

public class Mermaid5AmbushMission extends LightMissionBuilder {

    private static final Vector3d spawnCenter = new Vector3d(-1327, 63, 2393);

    /**
     * Assigned from ServerHelper.overworld during construction; a builder made before that static
     * is set keeps a null world.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    public Mermaid5AmbushMission() {

    }

    @Override
    public String getName() {
        return "mermaid5";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16.0D));
    }

    @Override
    public long getCooldownT() {
        return 3600L;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // nextInt(2) returns 0 or 1, so 3 or 4 entities, drawn once when getMission runs, not per
        // callback.
        int mermaidcount = overworld.field_73012_v.nextInt(2) + 3;

        // Same arguments as the trigger region, so the stage covers the area that starts the
        // mission.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16.0D);
        return new LightMission(getName(), player,
                new Stage("ambush", ambushRegion,
                        stage -> {
                            LightMission mission = (LightMission) stage.getMission();
                            // Values 0 through 39 pass, 40 out of 100, so most runs of this
                            // callback spawn nothing.
                            if (overworld.field_73012_v.nextInt(100) < 40) {

                                for (int i = 0; i < mermaidcount; i++) {

                                    // Spawns scatter around (-1326, 61, 2402) instead of
                                    // spawnCenter, with the helper's bounds 0 and 3.
                                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(new Vector3d(-1326, 61, 2402), 0, 3);

                                    MerPeopleEntity entity = MissionHelper.createMobEntity(ModEntityTypes.MERPEOPLE.get(), overworld,
                                            spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                                }
                            }

                        },
                        stage -> {})
        );
    }

}
