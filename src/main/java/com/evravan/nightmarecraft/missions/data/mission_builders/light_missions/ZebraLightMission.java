/*
 * Defines a light mission tied to one overworld region built from a fixed point and 30d.
 * getTriggerRegions exposes that region, checkRequirements allows a start only while the player
 * holds the zebra map, and getMission builds a single "spawn" stage whose callback creates one
 * zebra near the player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions;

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

public class ZebraLightMission extends LightMissionBuilder {
    private static final Vector3d spawnCorner1 = new Vector3d(-789, 70, 1279);
    private final Region3d region1 = new Region3d(Helpers.OVERWORLD_DIM, spawnCorner1, 30d);
    /**
     * Read once when the builder is constructed, so later changes to ServerHelper.overworld are
     * not seen, and the spawn callback creates the zebra in this stored world.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "zebra_light";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // A new list is built on each call, so a caller that changes it does not affect region1.
        List<Region3d> trigger_regions = new ArrayList<>();
        trigger_regions.add(region1);
        return trigger_regions;
    }

    @Override
    public long getCooldownT() {
        // Evaluates to 20 * 60 * 60 = 72000.
        return 20 * 60 * 60;
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.isHoldingItem(player, ModItems.ZEBRA_MAP.get());
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // The stage uses region1, the same object getTriggerRegions returns, and
        // player.func_213303_ch() is read when the callback runs, not when getMission is called.
        return new LightMission(this.getName(), player, new Stage("spawn", region1, stage -> {
            Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(player.func_213303_ch(), 5d, 30d);

            MissionHelper.createMobEntity(ModEntityTypes.ZEBRA.get(), overworld,
                    spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
        }));
    }
}
