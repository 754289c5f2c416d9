/*
 * Defines a light mission that spawns one giraffe near a player who is holding the giraffe map
 * inside a single overworld region. The builder supplies the region, name, cooldown and
 * requirement check. getMission wraps one "spawn" stage, and that stage's action does the
 * spawning.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.map_missions.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class Ch1_Map_GiraffeLightMission extends LightMissionBuilder {

    private static final Vector3d spawnCorner1 = new Vector3d(-408, 89, -87);

    /**
     * Sole trigger region, built from spawnCorner1 with size argument 30. It is shared by
     * getTriggerRegions and the spawn stage, so both use the same area.
     */
    private final Region3d region1 = new Region3d(Helpers.OVERWORLD_DIM, spawnCorner1, 30);

    @Override
    public String getName() {
        return "giraffe_light";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // A fresh list is built on each call, so a caller that changes it does not touch region1.
        List<Region3d> trigger_regions = new ArrayList<>();
        trigger_regions.add(region1);
        return trigger_regions;
    }

    @Override
    public long getCooldownT() {
        return 72000L;
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.isHoldingItem(player, ModItems.GIRAFFE_MAP.get());
    }

    /**
     * Copied from ServerHelper.overworld once, when this builder is constructed. A later change to
     * that static is not seen here.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(getName(), player, new Stage("spawn", region1, (stage) -> {
            // create mobs when go to location
            Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(player.func_213303_ch(), 5, 30);
            // The spawn point is a random offset, with arguments 5 and 30, from where the player
            // is when the action runs, not from region1 itself.
            MissionHelper.createMobEntity(ModEntityTypes.GIRAFFE.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
        }));
    }
}
