/*
 * Defines a light mission that spawns one wave of 20 mobs of five types around a point when a
 * player with the oasis-map advancement enters a box while the skeleton_king group is unfinished.
 * The overrides give LightMissionBuilder the trigger box, name, requirement and cooldown.
 * getMission wraps a single stage whose callback fires the shared static spawner.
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

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon2_Trash1 extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2240, 136, -644);
    private static final Vector3d C1 = new Vector3d(2228,134,-653);
    private static final Vector3d C2 = new Vector3d(2255,148,-638);
    /**
     * Box x 2228..2255, y 134..148, z -653..-638; MISSION_MIDDLE (2240, 136, -644) lies inside it.
     * As an instance field, it is built per builder instance.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);
    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Counts 5 + 3 + 3 + 5 + 4 = 20 per wave, risen within radius 3 of MISSION_MIDDLE with a delay
     * of 3 between consecutive spawns, each tagged with the "trash_mob" patch. Because it is
     * static, every mission from this class shares it.
     */
    public static final MobBreedery spawner = new MobBreedery()
        .addMob(EntityType.field_200792_f, info -> info.setSpawnCount(5))
        .addMob(EntityType.field_200722_aA, info -> info.setSpawnCount(3))
        .addMob(ModEntityTypes.SMALL_PIRATE_SKELETON.get(), info -> info.setSpawnCount(3))
        .addMob(ModEntityTypes.DOG_SKELETON_ENTITY.get(), info -> info.setSpawnCount(5))
        .addMob(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), info -> info.setSpawnCount(4))
        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 3))
        .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
        .setConsecutiveSpawnDelayT(3)
        .addEntityPatch("trash_mob");

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // Returns a new immutable singleton around the same box on each call.
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_dungeon2_trash1";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Both the advancement and the unfinished skeleton_king group are required; failing either
        // blocks the mission.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP)
            && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 1200 * 30 = 36000 as a long, the same value the Trash2 and Jaws missions return.
        return 1200L*30;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        // The stage area equals the trigger box, and the stage callback ignores its argument.
        return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, stage -> {
            spawner.spawnWave();
        }));
    }
}
