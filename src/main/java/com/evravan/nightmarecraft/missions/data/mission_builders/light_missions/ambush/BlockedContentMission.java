/*
 * Defines a light mission over the region between two fixed overworld bounds, with a short
 * cooldown. Its stage callback spawns one minotaur and a batch of endermites around the player's
 * position at that moment. The endermite batch is limited to the shortfall below MAX_SPAWNS, using
 * the number of endermites already found in the region, and capped at 10. Every endermite in the
 * new batch gets func_184224_h(true).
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

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class BlockedContentMission extends LightMissionBuilder {
    /**
     * Captured once when the builder is constructed, not re-read from ServerHelper later.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Returned by getCooldownT. It is a non-final static, so all instances share it; 60 is far
     * below the 3600 that the daylight ambushes return.
     */
    private static int reset = 60;
    private static final Vector3d missionBound1 = new Vector3d(246,1,67);
    private static final Vector3d missionBound2 = new Vector3d(-290,256,132);

    /**
     * Upper limit used when counting the endermites already inside the mission region before each
     * batch.
     */
    private static final int MAX_SPAWNS = 30;
    @Override
    public String getName() {
        return "blocked_content_mission";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2));
    }

    @Override
    public long getCooldownT() {
        return reset;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Spans the same bounds as the trigger region, so the endermite count below covers the
        // whole trigger area.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2);

        return new LightMission(getName(), player, new Stage("infestation", ambushRegion,
                stage -> {
                    PlayerEntity playerIn = player;
                    // Read when the stage callback runs, so mobs appear wherever the player stands
                    // at that moment and not at a fixed point.
                    Vector3d playerpos = new Vector3d(playerIn.func_226277_ct_(), playerIn.func_226278_cu_(), playerIn.func_226281_cx_());
                    MissionHelper.spawnMobs(1, ModEntityTypes.MINOTAUR, overworld, playerpos, 0D, 10D, player);
                    // The batch is the room left under MAX_SPAWNS, capped at 10. With 25 present
                    // it is min(10, 5) = 5; with none it is 10; with 30 or more the value is zero
                    // or below.
                    int spawnCount = Math.min(10,MAX_SPAWNS - overworld.func_217357_a(EndermiteEntity.class, Helpers.region3dToAxisAligned(ambushRegion)).size());
                    Collection<EndermiteEntity> endermites = MissionHelper.spawnMobs(spawnCount, EntityType.field_200804_r, overworld, playerpos,  0D, 10D, player);
                    for (EndermiteEntity endermite : endermites) {
                        // Only the endermites returned from this batch are changed; ones already
                        // in the region keep their state.
                        endermite.func_184224_h(true);
                    }
                }, stage -> {
        }));
    }
}
