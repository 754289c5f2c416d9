/*
 * Builds the "trash_5" ambush light mission at a fixed overworld point, triggered from a region of
 * 16 around spawnCenter. The region's stage spawns five mob types around that point for the player
 * passed to getMission. getMission rolls every mob count up front, and the stage callback only
 * reads those counts back when it runs. Every method reads the world through the overworld field
 * rather than the player's own world.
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
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class DaylightTrash5AmbushMission extends LightMissionBuilder {

    private static final Vector3d spawnCenter = new Vector3d(2384, 75, 268);

    /**
     * Copied from ServerHelper.overworld once, when this builder is constructed, so ServerHelper
     * must already hold the world by then; a later reassignment there is not seen here.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "trash_5";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16));
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The player argument is ignored; the answer depends only on the shared overworld's
        // func_72935_r().
        return overworld.func_72935_r();
    }

    @Override
    public long getCooldownT() {
        return 3600L;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        // Counts are drawn here, once per getMission call, and not when the stage fires, so each
        // mission keeps its own roll. nextInt(n) + 1 yields 1 to n before DiffMult adjusts it with
        // the overworld; for example nextInt(7) + 1 for field_200763_C gives 1 to 7. All five keys
        // are distinct, so no put overwrites another.
        Map<EntityType<? extends MobEntity>, Integer> entityTypes = new HashMap<EntityType<? extends MobEntity>, Integer>() {{
            put(EntityType.field_200797_k, MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(3) + 1));
            put(EntityType.field_200725_aD, MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(5) + 1));
            put(EntityType.field_200727_aF, MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(5) + 1));
            put(EntityType.field_200763_C, MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(7) + 1));
            put(ModEntityTypes.WEREWOLF.get(), MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(2) + 1));
        }};

        // Uses the same center as the trigger region but a size of 40 instead of 16.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40);
        return new LightMission(getName(), player, new Stage("ambush", ambushRegion, stage -> {
            // HashMap iteration order is unspecified, so the order in which types spawn is not
            // fixed; each type gets one spawnMobs call with the same 0 and 10 arguments.
            for(Map.Entry<EntityType<? extends MobEntity>, Integer> entry : entityTypes.entrySet())
                MissionHelper.spawnMobs(entry.getValue(), entry.getKey(), overworld, spawnCenter, 0, 10, player);
        }));
    }

}
