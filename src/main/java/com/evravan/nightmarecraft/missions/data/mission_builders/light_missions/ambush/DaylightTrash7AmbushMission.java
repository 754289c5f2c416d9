/*
 * Builds the "trash_7" ambush light mission from a region of 16 around spawnCenter, with a stage
 * that spawns four mob types, including many werewolves. getMission fixes the count of each type
 * before the stage exists. The stage callback only loops over those counts and hands each one to
 * MissionHelper.spawnMobs for the requesting player. The count rolls, the requirement check and
 * the spawning all go through the single overworld field.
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

public class DaylightTrash7AmbushMission extends LightMissionBuilder {

    private static final Vector3d spawnCenter = new Vector3d(1811, 78, -120);

    /**
     * Taken from ServerHelper.overworld at construction time; the builder keeps that reference
     * even if ServerHelper's field later changes.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "trash_7";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16));
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The result comes only from the overworld's func_72935_r(); the player argument is
        // unused.
        return overworld.func_72935_r();
    }

    @Override
    public long getCooldownT() {
        return 3600L;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        // Rolled once per getMission call, so a mission's mob numbers never change after it is
        // built. field_200763_C always starts at 1 because nextInt(1) returns 0. The next two
        // types draw 1 to 9 and the werewolf 1 to 10, each before DiffMult scales it with the
        // overworld.
        Map<EntityType<? extends MobEntity>, Integer> entityTypes = new HashMap<EntityType<? extends MobEntity>, Integer>() {{
            put(EntityType.field_200763_C, MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(1) + 1));
            put(EntityType.field_200725_aD, MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(9) + 1));
            put(EntityType.field_200727_aF, MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(9) + 1));
            put(ModEntityTypes.WEREWOLF.get(), MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(10) + 1));
        }};

        // At 60, this is wider than the 40 used by the other trash ambushes, while the trigger
        // region stays at 16.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 60);
        return new LightMission(getName(), player, new Stage("ambush", ambushRegion, stage -> {
            // The spawn order depends on HashMap iteration and is not fixed; each entry becomes
            // one spawnMobs call with the 0 and 10 arguments.
            for(Map.Entry<EntityType<? extends MobEntity>, Integer> entry : entityTypes.entrySet())
                MissionHelper.spawnMobs(entry.getValue(), entry.getKey(), overworld, spawnCenter, 0, 10, player);
        }));
    }

}
