/*
 * Stages a scene where a fire dragon flies to a cake on a small bridge. Entering the 32-block area
 * around CAKE_POS starts stage THE_LIE: it passes the area state to WorldStateData, places the
 * cake with a block under it, and protects the cake's position with an anti-grief region that is
 * removed when the stage ends. Four stage tasks share the stage. Player presence spawns the dragon
 * on a flight path, and the dragon near the cake plays eating sounds. Once it reaches the cake it
 * lands and eats, and the mission finishes after a 5 delay. If the player comes within 5 of the
 * dragon at any point, the mission finishes immediately. Both routes run the private
 * finishMission, which removes the cake and turns the dragon on the player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.entities.goals.missions.FollowFlyingPathGoal;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.dragon.firedragon.FireDragonEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.NearbyEntityCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_SmallBridge_DragonCakeIsALie extends SoloMissionBuilder {

  /**
   * Applied to the one-block anti-grief region at CAKE_POS. The damage, freeze, snow,
   * show-properties and entry flags are true, while the block break/place/explode, interaction and
   * visibility flags are false.
   */
  public static final Map<Property, Boolean> cakeProtectionProperties = Helpers.make(new HashMap<>(), map -> {
    map.put(Property.ENTITY_DMG, true);
    map.put(Property.PLAYER_DMG, true);
    map.put(Property.ANIMAL_DMG, true);
    map.put(Property.MOB_DMG, true);
    map.put(Property.FALL_DMG, true);
    map.put(Property.BLOCK_BREAK, false);
    map.put(Property.BLOCK_PLACE, false);
    map.put(Property.BLOCK_EXPLODE, false);
    map.put(Property.ENTITY_INTERACT, false);
    map.put(Property.ITEM_INTERACT, false);
    map.put(Property.BLOCK_INTERACT_M1, false);
    map.put(Property.BLOCK_INTERACT_M2, false);
    map.put(Property.WATER_FREEZE, true);
    map.put(Property.SNOW_GENERATES, true);
    map.put(Property.VISIBLE, false);
    map.put(Property.VISIBLE_CREATIVE, false);
    map.put(Property.SHOW_PROPERTIES, true);
    map.put(Property.ALLOW_ENTRY, true);
  });

  /**
   * THE_LIE is both the stage name and the anti-grief region id that is added and then removed.
   * DRAGON is the mission creature key the conditions look up, and finishMission reads the same
   * key as the literal "firedragon".
   */
  public static final String THE_LIE = "the_lie";
  public static final String DRAGON = "firedragon";

  public static final BlockPos CAKE_POS = new BlockPos(2199, 86, -2221);
  public static final Vector3d DRAGON_SPAWN_POS = new Vector3d(2267, 135, -2269);

  /**
   * Both regions are centred on the cake: 32 starts the mission and spawns the dragon, 10 enables
   * the eating sounds. A third region of 3 around the cake triggers the landing.
   */
  public final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, Helpers.vector3dFromBlockPos(CAKE_POS), 32D);
  public final Region3d EAT_AREA = new Region3d(Helpers.OVERWORLD_DIM, Helpers.vector3dFromBlockPos(CAKE_POS), 10D);

  /**
   * Three waypoints for FollowFlyingPathGoal. The last one, at y 85.5, lies about two blocks from
   * CAKE_POS, inside the 3-radius landing region.
   */
  public static List<Vector3d> DRAGON_PATH = Helpers.make(new ArrayList<>(), (path) -> {
    path.add(new Vector3d(2241.5911931214855, 130.1257301906092, -2260.8098988337015));
    path.add(new Vector3d(2226.764886491473, 130.1257301906092, -2229.8828598542646));
    path.add(new Vector3d(2201.250092708526, 85.5, -2222.036755584648));
  });

  @Override
  public String getName() {
    return "ska_smallbridge_dragoncakeisalie";
  }

  @Override
  public Collection<Region3d> getTriggerRegions() {
    return Collections.singleton(MISSION_AREA);
  }

  @Override
  public SoloMission getMission(ServerPlayerEntity player) {
    ServerWorld overworld = ServerHelper.overworld;
    SoloMission mission = new SoloMission(getName(), player);
    SoloMission sMission = mission;

    sMission = mission
      .addStage(new Stage(THE_LIE, MISSION_AREA, stage -> {
        // Runs before the block changes below, so the area state it is given reflects the blocks
        // as they were before the cake was placed.
        WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(MISSION_AREA));

        // Places a block at a position derived from CAKE_POS first, then the gryphon cake at
        // CAKE_POS itself.
        overworld.func_175656_a(CAKE_POS.func_177977_b(), Blocks.field_189880_di.func_176223_P());
        overworld.func_175656_a(CAKE_POS, ModBlocks.GRYPHON_CAKE.func_176223_P());

        // Create protection
        AntiGriefSavedData.get(overworld).addRegion(new AGRegion(Helpers.OVERWORLD_DIM, THE_LIE, CAKE_POS, CAKE_POS)
          .setProperties(cakeProtectionProperties));
      }, stage -> {
        // The stage end callback removes the region by the same THE_LIE id it was registered
        // under.
        AntiGriefSavedData.get(overworld).removeRegion(THE_LIE);
      }).addStageTask(new StageTask(stageTask -> {
        // Summon fire dragon
        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(DRAGON_SPAWN_POS, 0D, 3D);
        // The dragon is created under the DRAGON key, which RegionCondition, NearbyEntityCondition
        // and getMissionCreature use later to find it.
        FireDragonEntity dragon = MissionHelper.createMissionEntity(mission, DRAGON, ModEntityTypes.FIREDRAGON, overworld, new PosAndRotation(spawnPos));
        mission.addMissionEntity(dragon);
        dragon.setFlying(true);
        // After a random spawn within 3 of DRAGON_SPAWN_POS, the dragon is moved to the first
        // nearby free space for its size.
        Helpers.setEntityPos(dragon, Helpers.getFirstNearbySpaceForEntity(dragon));

        MobEntityDuck dragonDuck = (MobEntityDuck)dragon;

        // Current goals are cleared and the dragon's own logic is switched off, so the priority-0
        // FollowFlyingPathGoal alone steers it along DRAGON_PATH at 1.2.
        dragonDuck.clearCurrentGoals();

        dragon.shouldFollowDragonLogic = false;

        dragon.field_70714_bg.func_75776_a(0, new FollowFlyingPathGoal(dragon, DRAGON_PATH, 1.2F));
      }).addCondition(new RegionCondition(player, MISSION_AREA, RegionCondition.Type.INSIDE)))
      .addStageTask(new StageTask(stageTask -> {
        // Each run has a 0.2 chance of playing the eating sound at the cake. reset() re-arms the
        // task, so it keeps repeating while the dragon stays inside EAT_AREA.
        if(Math.random() < 0.2D)
          overworld.func_184133_a(null, CAKE_POS, SoundEvents.field_187537_bA, SoundCategory.AMBIENT, 1.523F, Helpers.getRandomPitch());

        stageTask.reset();
      }).tag("dragon_eat_sounds").setFrequency(1).addCondition(new RegionCondition(DRAGON, EAT_AREA, RegionCondition.Type.INSIDE)))
      .addStageTask(new StageTask(stageTask -> {
        // The lookup can return null, and then this task does nothing and schedules no finish.
        FireDragonEntity dragon = (FireDragonEntity) mission.getMissionCreature("firedragon");

        if(dragon != null) {
          // Halts and grounds the dragon: stops its navigation, clears its AI and motion, and ends
          // flight. It faces the cake, starts eating, then turns to face the player.
          dragon.func_70661_as().func_75499_g();
          dragon.field_70145_X = false;
          dragon.func_189654_d(false);
          Helpers.clearMobAI(dragon);
          dragon.func_70016_h(0,0, 0);
          dragon.func_230245_c_(true);
          dragon.setFlying(false);
          dragon.func_200602_a(EntityAnchorArgument.Type.EYES, Helpers.vector3dFromBlockPos(CAKE_POS));
          dragon.setEating(true);
          dragon.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());

          // The mission finishes after a delay of 5, scheduled under the mission's UUID.
          Scheduler.schedule(mission.getUuid(), 5F, schedule -> {
            finishMission(mission);
          });
        }
      }).addCondition(new RegionCondition(DRAGON, new Region3d(Helpers.OVERWORLD_DIM, Helpers.vector3dFromBlockPos(SKA_SmallBridge_DragonCakeIsALie.CAKE_POS), 3D), RegionCondition.Type.INSIDE)))
      .addStageTask(new StageTask(stageTask -> {
        // A player within 5 of the dragon ends the mission straight away, whether or not the
        // dragon has reached the cake yet.
        finishMission(mission);
      }).addCondition(new NearbyEntityCondition(player, 5D, DRAGON, true))));

    return sMission;
  }

  /**
   * Reverses the landing state, removes the cake block and drops the eating-sound task by its tag.
   * It then restores the dragon's default AI and dragon logic and adds a priority-0
   * PersistentTargetGoal against the mission player. Finally it releases tracked entities before
   * finishing the mission.
   */
  private void finishMission(SoloMission mission) {
    FireDragonEntity dragon = (FireDragonEntity) mission.getMissionCreature("firedragon");

    dragon.setEating(false);
    dragon.field_70145_X = false;
    dragon.func_189654_d(false);

    ServerHelper.overworld.func_175656_a(CAKE_POS, Blocks.field_150350_a.func_176223_P());

    // Removing the tagged task stops the repeating eating sounds even if the dragon remains inside
    // EAT_AREA.
    mission.getCurrentStage().removeStageTask("dragon_eat_sounds");

    Helpers.resetMobDefaultAI(dragon);

    dragon.shouldFollowDragonLogic = true;

    dragon.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(dragon, mission.getPlayer()));

    // Entities are released from mission tracking before finishMission, after the dragon's new
    // target goal has been set.
    mission.stopTrackingAllEntities();

    mission.finishMission();
  }
}
