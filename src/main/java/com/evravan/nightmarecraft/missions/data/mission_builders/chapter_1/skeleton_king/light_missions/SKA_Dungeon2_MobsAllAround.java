/*
 * Defines a light mission around a point in the dungeon whose single stage raises a weighted mix
 * of three skeleton types along three edges of a rectangle and turns off their fall damage. It
 * applies only to players holding the oasis-map advancement while the skeleton_king group is
 * unfinished. getCooldownT is not overridden here, so the cooldown inherited from
 * LightMissionBuilder applies. The same sphere serves as both trigger region and stage area.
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
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class SKA_Dungeon2_MobsAllAround extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2254, 139, -643);
    private static final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE,50); // 50b radius
    /**
     * The three spawn regions share y 140.41 and chain end to start: x 2254.8 to 2302.7 along z
     * near -641.5, then z -641.4 to -661.9 along x near 2302.6, then x back to 2254.2 along z near
     * -662.3. Together they trace three sides of a rectangle and leave the side near x 2254 open.
     */
    private static final Region3d spawnRegion1 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2254.8025394908345, 140.412684421211, -641.6999999880791), new Vector3d(2302.676003255563, 140.412684421211, -641.4096421314115));
    private static final Region3d spawnRegion2 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2302.676003255563, 140.412684421211, -641.4096421314115), new Vector3d(2302.582342485266, 140.412684421211, -661.9238333715447));
    private static final Region3d spawnRegion3 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2302.582342485266, 140.412684421211, -661.9238333715447), new Vector3d(2254.2497747596035, 140.412684421211, -662.2919003826278));
    /**
     * Built once and returned from every getTriggerRegions call; Collections.singleton makes it
     * immutable.
     */
    private static final Set<Region3d> triggerRegions = Collections.singleton(MISSION_AREA);
    /**
     * No mob gets a spawn count or other info here; the wave is configured through the WEIGHT
     * chance type with setWeightEnemiesToSpawn(50) instead. The RISE spawn type is paired with
     * setRiseSpawnDirectionToAll, and the three types are added with default settings.
     */
    private static final MobBreedery breedery = new MobBreedery()
        .addSpawnRegion(spawnRegion1, spawnRegion2, spawnRegion3)
        .setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.WEIGHT)
        .setWeightEnemiesToSpawn(50)
        .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
        .setRiseSpawnDirectionToAll()
        .addMob(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get())
        .addMob(ModEntityTypes.DOG_SKELETON_ENTITY.get())
        .addMob(ModEntityTypes.TALL_SKELETON_ENTITY.get());

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public String getName() {
        return "ska_dungeon2_mobs_all_around";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP)
            && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(getName(),
            player,
            new Stage(getName(), MISSION_AREA, stage -> {
                // The per-mob callback disables fall damage through the handle Helpers.getDuck
                // returns, so mobs coming up along the raised edges are not hurt by a drop.
                breedery.spawnWave(mob -> {
                    Helpers.getDuck(mob).setFallDamageEnabled(false);
                });
            }));
    }
}
