/*
 * Builds a solo siege mission of three mob waves spread over a hill. It is offered once
 * MissionHelper.goatPathMapObtained is true for the player and triggers within 50 blocks of
 * spawnCenter. Each wave is a static MobBreedery from ZLA_CreeperWoods_Trash1.getZLABreedery with
 * its own mob mix, a 3-block spawn region, RISE spawning, a consecutive spawn delay of 3 and the
 * trash_mob entity patch. getMission spawns wave one when the 60-block ambush stage starts, and
 * waves two and three each when a RegionCondition finds the player inside that wave's region.
 * Every spawned mob goes through ZLAMobPrepare with the player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreeperWoods_Trash1;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_SafeHouse1_HillSiegeAmbush extends SoloMissionBuilder {

  /**
   * Same coordinates as wave1; used for the 50-block trigger region and the 60-block ambush stage
   * region.
   */
  private static final Vector3d spawnCenter = new Vector3d(1147, 80, 174);
  final ServerWorld overworld = ServerHelper.overworld;
  private static final Vector3d wave1 = new Vector3d(1147.0, 80.0, 174.0);
  private static final Vector3d wave2 = new Vector3d(1223.0, 92.0, 226.0);
  private static final Vector3d wave3 = new Vector3d(1203.0, 87.0, 252.0);
  private final Region3d wave1region = new Region3d(Helpers.OVERWORLD_DIM, wave1, 30);
  /**
   * Radius 30 around wave2; the player entering it releases wave two.
   */
  private final Region3d wave2region = new Region3d(Helpers.OVERWORLD_DIM, wave2, 30);
  /**
   * Wider radius of 50 around wave3 for the third wave's trigger.
   */
  private final Region3d wave3region = new Region3d(Helpers.OVERWORLD_DIM, wave3, 50);

  @Override
  public String getName() {
    return "ambush_hillsiege";
  }

  @Override
  public boolean checkRequirements(ServerPlayerEntity player) {
    return MissionHelper.goatPathMapObtained(player);
  }

  @Override
  public Collection<Region3d> getTriggerRegions() {
    return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 50));
  }

  /**
   * Static, so each wave's breedery is built once when the class loads and is shared by every
   * mission this builder creates. Wave one is 10 plus Helpers.getRandomInt(5) of field_200725_aD
   * and 3 of field_200741_ag.
   */
  public static final MobBreedery spawner_wave_1 = ZLA_CreeperWoods_Trash1.getZLABreedery()
          .addMob(EntityType.field_200725_aD, (info) -> {
              info.setSpawnCount((Helpers.getRandomInt(5) + 10));
          })
          .addMob(EntityType.field_200741_ag, info -> {
              info.setSpawnCount(3);
          })
          .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, wave1, 3))
          .setSpawnType(MobBreedery.SPAWN_TYPE.RISE).setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");
  /**
   * Wave two adds a third mob type: 5 plus Helpers.getRandomInt(3) of field_200763_C, 5 of
   * field_200725_aD and 2 of field_200741_ag, rising around wave2.
   */
  public static final MobBreedery spawner_wave_2 = ZLA_CreeperWoods_Trash1.getZLABreedery()
          .addMob(EntityType.field_200763_C, (info) -> {
              info.setSpawnCount((Helpers.getRandomInt(3) + 5));
          })
          .addMob(EntityType.field_200725_aD, info -> {
              info.setSpawnCount(5);
          })
          .addMob(EntityType.field_200741_ag, info -> {
              info.setSpawnCount(2);
          })
          .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, wave2, 3))
          .setSpawnType(MobBreedery.SPAWN_TYPE.RISE).setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");
  /**
   * Wave three is one ModEntityTypes.GARBAGE plus 3 each of three vanilla types, rising around
   * wave3.
   */
  public static final MobBreedery spawner_wave_3 = ZLA_CreeperWoods_Trash1.getZLABreedery()
          .addMob(ModEntityTypes.GARBAGE.get(), info -> info.setSpawnCount(1))
                .addMob(EntityType.field_200725_aD, info -> {
                    info.setSpawnCount(3);
                })
                .addMob(EntityType.field_200727_aF, info -> {
                    info.setSpawnCount(3);
                })
                .addMob(EntityType.field_200763_C, info -> {
                    info.setSpawnCount(3);
                })
          .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, wave3, 3))
                .setSpawnType(MobBreedery.SPAWN_TYPE.RISE).setConsecutiveSpawnDelayT(3)
          .addEntityPatch("trash_mob");

  @Override
  public SoloMission getMission(ServerPlayerEntity player) {
    // Radius 60 around spawnCenter, wider than the 50-block trigger region, so a player who
    // triggers the mission is already inside the stage area.
    final Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 60);
    SoloMission mission = new SoloMission(getName(), player);
    // later waves spawn when the player walks into their regions
    return mission.addStage(new Stage(getName(), ambushRegion, stage -> {
      // Wave one spawns as soon as the stage starts, and each spawned mob gets the shared setup
      // bound to this player.
      spawner_wave_1.spawnWave(mobEntity -> {
        ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mobEntity, player);
      });
    })
            .addStageTask(new StageTask(stageTask -> {
              // Runs once the RegionCondition finds the player inside wave2region; it does not
              // wait for wave one to be cleared.
              spawner_wave_2.spawnWave(mobEntity -> {
                ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mobEntity, player);
              });
            }).addCondition(new RegionCondition(player, wave2region, RegionCondition.Type.INSIDE)))
            .addStageTask(new StageTask(stageTask -> {
              // Same as wave two, but gated on the player entering the 50-block wave3region.
              spawner_wave_3.spawnWave(mobEntity -> {
                ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mobEntity, player);
              });
            }).addCondition(new RegionCondition(player, wave3region, RegionCondition.Type.INSIDE)))
    );
  }
}
