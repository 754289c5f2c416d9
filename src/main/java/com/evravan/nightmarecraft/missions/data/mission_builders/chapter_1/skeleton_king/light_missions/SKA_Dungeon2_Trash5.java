/*
 * Builds a repeatable light mission that spawns a wave of four custom entity types when an
 * eligible player walks into a fixed overworld box. The overrides supply the trigger box, name,
 * eligibility and cooldown. getMission wraps a single Stage over the same box whose callback calls
 * spawnWave on the static MobBreedery, which is set up once at class load and shared by every
 * mission instance.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon2_Trash5 extends LightMissionBuilder {
    // trigger
    private final static Vector3d MISSION_MIDDLE = new Vector3d(2165, 135, -759);
    private final static Vector3d C1 = new Vector3d(2171, 135, -752);
    private final static Vector3d C2 = new Vector3d(2159, 148, -784);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);

    // Mob Controller
    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Per wave: 5 CAPE_PIRATE_SKELETON, 3 SMALL_PIRATE_SKELETON, 4 TENTACLES_PIRATE_SKELETON and 2
     * CAPTAIN_PIRATE_SKELETON, 14 in all, none given equipment. They are placed in a region built
     * from MISSION_MIDDLE and 3, using the RISE spawn type and a consecutive delay of 3.
     */
    public static final MobBreedery spawner = new MobBreedery().addMob(ModEntityTypes.CAPE_PIRATE_SKELETON.get(),
            info -> info.setSpawnCount(5)
            ).addMob(ModEntityTypes.SMALL_PIRATE_SKELETON.get(),
            info -> info.setSpawnCount(3)
            ).addMob(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get(),
            info -> info.setSpawnCount(4)
            ).addMob(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get(),
            info -> info.setSpawnCount(2)
            ).addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 3)
                    ).setSpawnType(MobBreedery.SPAWN_TYPE.RISE
            ).setConsecutiveSpawnDelayT(3
            ).addEntityPatch("trash_mob");

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public String getName() {
        // The same string also names the single stage in getMission.
        return "ska_dungeon2_trash5";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
                !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 36000, which at 20 ticks per second is 30 minutes.
        return 20 * 30 * 60;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(getName(), player,
                new Stage(getName(), MISSION_AREA, stage -> spawner.spawnWave())
        );
    }
}
