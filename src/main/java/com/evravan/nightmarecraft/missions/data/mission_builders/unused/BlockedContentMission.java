/*
 * Sets up a light mission over a large overworld box that, on entry, spawns one minotaur and a
 * capped group of invulnerable endermites around the player. The same box serves as trigger region
 * and stage region, and the mission can run again after the cooldown held in reset.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.unused;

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
     * Read from ServerHelper when the builder is constructed, so the server world must exist
     * before that.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    /**
     * Returned by getCooldownT as the cooldown between runs.
     */
    private static int reset = 60;

    private static final Vector3d missionBound1 = new Vector3d(246, 1, 67);
    private static final Vector3d missionBound2 = new Vector3d(-290, 256, 132);

    /**
     * Upper bound on endermites allowed inside the box at once.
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
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2);

        return new LightMission(getName(), player, new Stage("infestation", ambushRegion,
                stage -> {
                    PlayerEntity playerIn = player;

                    // Snapshot of the player's position at stage start; every spawn is placed
                    // around it.
                    Vector3d playerpos = new Vector3d(playerIn.func_226277_ct_(), playerIn.func_226278_cu_(), playerIn.func_226281_cx_());

                    MissionHelper.spawnMobs(1, ModEntityTypes.MINOTAUR.get(), overworld, playerpos, 0, 10, player);

                    // Spawns at most 10, and only as many as fit under MAX_SPAWNS; e.g. 25
                    // endermites already in the box gives min(10, 5) = 5.
                    int spawnCount = Math.min(10, MAX_SPAWNS - overworld.func_217357_a(EndermiteEntity.class, Helpers.region3dToAxisAligned(ambushRegion)).size());

                    Collection<EndermiteEntity> endermites = MissionHelper.spawnMobs(spawnCount, EntityType.field_200804_r, overworld, playerpos, 0, 10, player);

                    for (EndermiteEntity endermite : endermites) {
                        // Makes every newly spawned endermite invulnerable.
                        endermite.func_184224_h(true);
                    }
                },
                stage -> {}
        ));
    }
}
