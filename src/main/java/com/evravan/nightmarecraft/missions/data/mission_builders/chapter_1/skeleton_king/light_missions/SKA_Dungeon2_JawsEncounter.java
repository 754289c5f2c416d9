/*
 * Defines a light mission that spawns one wave of SHARK, BIG_PIRANHA and SMALL_PIRANHA mobs when a
 * player with the oasis-map advancement enters a box while the skeleton_king mission group is
 * unfinished. The overrides give LightMissionBuilder the trigger region, name, requirement check
 * and cooldown. getMission builds a single-stage LightMission whose stage callback fires the
 * shared static spawner.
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

public class SKA_Dungeon2_JawsEncounter extends LightMissionBuilder {
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2276, 133, -729);
    private static final Vector3d C1 = new Vector3d(2255,133,-722);
    private static final Vector3d C2 = new Vector3d(2281,150,-756);
    /**
     * Box spanning x 2255..2281, y 133..150, z -756..-722 from the two corners; MISSION_MIDDLE
     * (2276, 133, -729) lies inside it, on its floor. As an instance field, each builder instance
     * holds its own region.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);
    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Static, so one spawner serves every mission this class builds. The configured counts total 4
     * + 35 + 5 = 44 mobs per wave, placed within radius 3 of MISSION_MIDDLE with a consecutive
     * delay of 3 and tagged with the "trash_mob" patch.
     */
    public static final MobBreedery spawner = new MobBreedery()
        .addMob(ModEntityTypes.SHARK.get(), info -> info.setSpawnCount(4))
        .addMob(ModEntityTypes.BIG_PIRANHA.get(), info -> info.setSpawnCount(35))
        .addMob(ModEntityTypes.SMALL_PIRANHA.get(), info -> info.setSpawnCount(5))
        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 3))
        .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
        .setConsecutiveSpawnDelayT(3)
        .addEntityPatch("trash_mob");

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // Wraps the same MISSION_AREA in a new immutable singleton on each call.
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_dungeon2_jawsencounter";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // True only when the player has the advancement and the skeleton_king group is not yet
        // finished; both clauses must hold.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP)
            && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 1200 * 30 = 36000, computed as a long because of the L suffix.
        return 1200L*30;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        // The stage reuses the mission name and the trigger box, so the stage area matches the
        // region that started the mission.
        return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, stage -> {
            spawner.spawnWave();
        }));
    }
}
