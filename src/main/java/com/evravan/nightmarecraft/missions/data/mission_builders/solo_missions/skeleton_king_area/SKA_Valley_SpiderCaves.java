/*
 * Fills a fixed cave volume with mobs while a player is inside it, as a light mission whose
 * getCooldownT returns 100. The single stage's start action first collects nearby mobs of the
 * listed types. It then schedules five batches that add new mobs to that same list, stopping once
 * the list holds MAX_MOB_COUNT. spawnMob picks a random point in the cave and a type, choosing a
 * rare type 0.5% of the time, and passes the mob to AragogsLairAmbushMission.prepareMob.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.ambush.AragogsLairAmbushMission;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Valley_SpiderCaves extends LightMissionBuilder {

  public static final ResourceLocation SPIDER_CAVES = new ResourceLocation("nightmarecraft", "spider_caves");

  public static final Vector3d bound1 = new Vector3d(2082, 138, -1705);
  public static final Vector3d bound2 = new Vector3d(1967, 67, -1664);

  public static final double SPAWN_RADIUS = 12;

  public static final String TEMP_VISUAL_REGION = "temp_spider_cave";

  public static final String MOBS = "mobs";
  public static final String SPAWN_MOBS = "spawn_mobs";

  public static final List<EntityType<? extends MobEntity>> mobTypes =
      Helpers.make(new ArrayList<>(), list -> {
        list.add(EntityType.field_200748_an);
        list.add(EntityType.field_200794_h);
      });

  public static final List<EntityType<? extends MobEntity>> rareMobTypes =
      Helpers.make(new ArrayList<>(), list -> {
        list.add(ModEntityTypes.GIANT_SPIDER);
      });

  static final int secondsPerTrigger = 5;

  /**
   * Box between bound1 and bound2; it is the only trigger region and the stage's region, and
   * spawnMob draws positions from it.
   */
  final Region3d spawn1 = new Region3d(Helpers.OVERWORLD_DIM, bound1, bound2);

  final List<Region3d> spawnAreas = Helpers.make(new ArrayList<>(), list -> list.add(spawn1));

  final ServerWorld overworld = ServerHelper.overworld;

  /**
   * Cap on the stage's mob list, which counts mobs already found near the player as well as new
   * ones, so a cave already holding 200 of the listed types gets no new spawns.
   */
  final int MAX_MOB_COUNT = 200;

  @Override
  public String getName() {
    return "ska_valley_spider_caves";
  }

  @Override
  public long getCooldownT() {
    return 100L;
  }

  @Override
  public Collection<Region3d> getTriggerRegions() {
    return spawnAreas;
  }

  @Override
  public LightMission getMission(ServerPlayerEntity player) {
    LightMission mission = new LightMission(getName(), player);

    return (LightMission) mission.addStage(new Stage("spooky_scary_spiders", spawn1, (stage) -> {
      // Mobs of either list's types inside the 60, 60, 60 box, offset to the player's coordinates,
      // seed the list so they count toward MAX_MOB_COUNT.
      List<MobEntity> mobs = Helpers.make(new ArrayList<>(), list -> {
        for (MobEntity mob : player.field_70170_p.func_217357_a(MobEntity.class,
            AxisAlignedBB.func_241550_g_(60, 60, 60).func_72317_d(player.func_226277_ct_(),
                player.func_226278_cu_(), player.func_226281_cx_()))) {
          if (mobTypes.contains(mob.func_200600_R()) || rareMobTypes.contains(mob.func_200600_R())) {
            list.add(mob);
          }
        }
      });

      // Schedules secondsPerTrigger jobs with delays 0 to 4 in Scheduler units, and every job
      // appends to the shared mobs list.
      for (int i = 0; i < secondsPerTrigger; ++i) {
        Scheduler.schedule(i, (schedule) -> {
          // The bound 4 + random*6 is redrawn at every check. j = 0 to 3 always pass, j = 9 passes
          // only when the draw exceeds 5/6, and j = 10 never passes. Each job therefore adds at
          // most 10 mobs, with larger counts less likely than from a single draw.
          for (int j = 0; j < 4 + (Math.random() * 6) && mobs.size() < MAX_MOB_COUNT; ++j) {
            mobs.add(spawnMob(player));
          }
        });
      }
    }));
  }

  public MobEntity spawnMob(ServerPlayerEntity player) {
    // Always takes the last area; with one area in the list, that is spawn1.
    Region3d spawnArea = spawnAreas.get(spawnAreas.size() - 1);
    Vector3d spawnPos = Helpers.getRandomPos(spawnArea);

    EntityType<? extends MobEntity> type;

    // 0.005 picks a rare type about once in 200 spawns; with a single rare type, the index range
    // is 0 to 0.
    if (Math.random() < .005) {
      type = rareMobTypes.get(Helpers.getRandomInt(0, rareMobTypes.size() - 1));
    } else {
      type = mobTypes.get(Helpers.getRandomInt(0, mobTypes.size() - 1));
    }

    MobEntity mob = MissionHelper.createMobEntity(type, overworld, spawnPos);
    Helpers.getFirstNearbySpaceForEntity(mob);

    // Setup is handed to the ambush mission's prepareMob along with the player, and the returned
    // mob is added to the caller's count.
    AragogsLairAmbushMission.prepareMob(mob, player);
    return mob;
  }
}
