/*
 * Builds a one-stage solo mission near a bridge. When the player enters a 32-radius area around
 * CAKE_POS, a gryphon cake is placed and locked by an anti-grief region, and a fire dragon is
 * spawned whose goals are replaced by a flying path that ends at the cake. While the dragon is
 * within 10 of the cake, eating sounds play at random. Once it is within 3, it halts and eats, and
 * the mission ends five scheduler units later or as soon as the player comes within 5 of the
 * dragon. finishMission removes the cake, gives the dragon back its normal AI and sets it to
 * target the player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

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
import com.evravan.nightmarecraft.story.ModAdvancements;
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

public class SKA_SmallBridge_DragonCakeIsALie extends SoloMissionBuilder
{

    /**
     * Flags for the single-block anti-grief region on the cake. The damage kinds stay enabled,
     * while breaking, placing, exploding and every interaction kind are disabled, so the cake
     * cannot be taken or changed while the region exists. The region is hidden but still shows its
     * properties and allows entry.
     */
    public static final Map<Property, Boolean> cakeProtectionProperties = Helpers.make(new HashMap<>(), propertyMap -> {
        propertyMap.put(Property.ENTITY_DMG, true);
        propertyMap.put(Property.PLAYER_DMG, true);
        propertyMap.put(Property.ANIMAL_DMG, true);
        propertyMap.put(Property.MOB_DMG, true);
        propertyMap.put(Property.FALL_DMG, true);
        propertyMap.put(Property.BLOCK_BREAK, false);
        propertyMap.put(Property.BLOCK_PLACE, false);
        propertyMap.put(Property.BLOCK_EXPLODE, false);
        propertyMap.put(Property.ENTITY_INTERACT, false);
        propertyMap.put(Property.ITEM_INTERACT, false);
        propertyMap.put(Property.BLOCK_INTERACT_M1, false);
        propertyMap.put(Property.BLOCK_INTERACT_M2, false);
        propertyMap.put(Property.WATER_FREEZE, true);
        propertyMap.put(Property.SNOW_GENERATES, true);
        propertyMap.put(Property.VISIBLE, false);
        propertyMap.put(Property.VISIBLE_CREATIVE, false);
        propertyMap.put(Property.SHOW_PROPERTIES, true);
        propertyMap.put(Property.ALLOW_ENTRY, true);
    });

    /**
     * Names both the stage and the anti-grief region, so removeRegion in the stage end callback
     * matches the region added at setup.
     */
    public static final String THE_LIE = "the_lie";
    /**
     * Key under which the dragon is stored and looked up again. The eat-sound and nearby-player
     * conditions spell out the same text literally, so the two must stay equal.
     */
    public static final String DRAGON = "firedragon";
    public static final BlockPos CAKE_POS = new BlockPos(2199, 86, -2221);
    public static final Vector3d DRAGON_SPAWN_POS = new Vector3d(2267.0, 135, -2269);
    /**
     * MISSION_AREA (32) and EAT_AREA (10) share CAKE_POS as centre, so the approaching dragon
     * enters EAT_AREA before it reaches the 3.0 region that stops it.
     */
    public final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, Helpers.vector3dFromBlockPos(CAKE_POS), 32.0);
    public final Region3d EAT_AREA = new Region3d(Helpers.OVERWORLD_DIM, Helpers.vector3dFromBlockPos(CAKE_POS), 10.0);
    /**
     * Waypoints for FollowFlyingPathGoal, descending from spawn height to the cake. The last point
     * is about 2.5 from CAKE_POS (dx 2.25, dy -0.5, dz -1.04), which is under the 3.0 radius of
     * the stop condition, so finishing the path triggers the eating task.
     */
    public static List<Vector3d> DRAGON_PATH = Helpers.make(new ArrayList<>(), positions -> {
        positions.add(new Vector3d(2241.5911931214855, 130.1257301906092, -2260.8098988337015));
        positions.add(new Vector3d(2226.764886491473, 130.1257301906092, -2229.8828598542646));
        positions.add(new Vector3d(2201.250092708526, 85.5, -2222.036755584648));
    });

    @Override
    public String getName()
    {
        return "ska_smallbridge_dragoncakeisalie";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) 
    {
        ServerWorld overworld = ServerHelper.overworld;

        SoloMission mission = new SoloMission(getName(), player);

        return mission.addStage(new Stage(THE_LIE, MISSION_AREA,  stage -> {
            //Setup dragon cake
            WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(MISSION_AREA));

            overworld.func_175656_a(CAKE_POS.func_177977_b(), Blocks.field_189880_di.func_176223_P());
            overworld.func_175656_a(CAKE_POS, ModBlocks.GRYPHON_CAKE.get().func_176223_P());

            // The region spans CAKE_POS to CAKE_POS, so only the cake block itself carries these
            // properties.
            AntiGriefSavedData.get(overworld).addRegion(new AGRegion(Helpers.OVERWORLD_DIM, THE_LIE, CAKE_POS, CAKE_POS).setProperty(cakeProtectionProperties));
        }, endStage -> {
            AntiGriefSavedData.get(overworld).removeRegion(THE_LIE);
        }).addStageTask(new StageTask(stageTask -> {
            // Spawn point is jittered by up to 3.0 around DRAGON_SPAWN_POS, then replaced by a
            // nearby space found for the dragon.
            Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(DRAGON_SPAWN_POS, 0.0, 3.0);

            FireDragonEntity dragon = MissionHelper.createMissionEntity(mission, DRAGON, ModEntityTypes.FIREDRAGON.get(), overworld, new PosAndRotation(spawnPos));
            mission.addMissionEntity(dragon);

            dragon.setFlying(true);
            Helpers.setEntityPos(dragon, Helpers.getFirstNearbySpaceForEntity(dragon));
            ((MobEntityDuck) dragon).clearCurrentGoals();

            // Stays off while the path goal drives the dragon and is switched back on in
            // finishMission. The path goal is added at priority 0 after the current goals were
            // cleared.
            dragon.shouldFollowDragonLogic = false;

            dragon.field_70714_bg.func_75776_a(0, new FollowFlyingPathGoal(dragon, DRAGON_PATH, 1.20000001f));
        }).addCondition(new RegionCondition(player, MISSION_AREA, RegionCondition.Type.INSIDE)))
        .addStageTask(new StageTask(stageTask -> {
            // Runs at frequency 1 while the dragon is inside EAT_AREA. With a 0.2 chance per run,
            // about one run in five plays the sound. reset() lets the task run again instead of
            // completing, and its tag lets finishMission remove it.
            if (Math.random() < 0.2)
            {
                overworld.func_184133_a(null, CAKE_POS, SoundEvents.field_187537_bA, SoundCategory.AMBIENT, 1.523f, Helpers.getRandomPitch());
            }

            stageTask.reset();
        }).setTag("dragon_eat_sounds").setFrequency(1)
        .addCondition(new RegionCondition("firedragon", EAT_AREA, RegionCondition.Type.INSIDE))
        )
        .addStageTask(new StageTask(stageTask -> {
            // Runs once the dragon is within 3.0 of the cake. The null check covers the case where
            // no creature is stored under DRAGON.
            FireDragonEntity dragon = (FireDragonEntity) mission.getMissionCreature(DRAGON);

            if (dragon != null)
            {
                // Navigation, AI and the flags below are cleared so the dragon stays at the cake.
                // finishMission sets some of these back and restores default AI.
                dragon.func_70661_as().func_75499_g();
                dragon.field_70145_X = false;
                dragon.func_189654_d(false);

                Helpers.clearMobAI(dragon);
                dragon.func_70016_h(0.0, 0.0, 0.0);
                dragon.func_230245_c_(true);

                dragon.setFlying(false);
                // The dragon first faces the cake and starts eating, then turns to face the
                // player's current position.
                dragon.func_200602_a(EntityAnchorArgument.Type.EYES, Helpers.vector3dFromBlockPos(CAKE_POS));
                dragon.setEating(true);

                dragon.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());

                // Ends the mission after 5.0 scheduler units, keyed to the mission's UUID. The
                // last task can end it sooner if the player walks up to the dragon.
                Scheduler.schedule(mission.getUuid(), 5.0, schedule -> {
                    finishMission(mission);
                });
            }
        })
        .addCondition(
            new RegionCondition(DRAGON, new Region3d(Helpers.OVERWORLD_DIM, Helpers.vector3dFromBlockPos(CAKE_POS), 3.0), RegionCondition.Type.INSIDE)
        ))
        .addStageTask(new StageTask(stageTask -> {
            // Ends the mission once the player is within 5 of the dragon, whether or not the
            // dragon has reached the cake.
            finishMission(mission);
        })
        .addCondition(new NearbyEntityCondition(player, 5, "firedragon", true))
        )
        );
    }

    /**
     * Shared ending for the timed path and the player-proximity path. It stops eating, overwrites
     * CAKE_POS, drops the sound task, restores default AI and adds a priority-0 goal that targets
     * the mission's player. The dragon is read without a null check, so it must exist when this
     * runs.
     */
    private void finishMission(SoloMission mission)
    {
        FireDragonEntity dragon = (FireDragonEntity) mission.getMissionCreature(DRAGON);

        dragon.setEating(false);
        dragon.field_70145_X = false;
        dragon.func_189654_d(false);
        // Overwrites the cake at CAKE_POS; the anti-grief region is removed separately by the
        // stage end callback.
        ServerHelper.overworld.func_175656_a(CAKE_POS, Blocks.field_150350_a.func_176223_P());

        mission.getCurrentStage().removeStageTask("dragon_eat_sounds");


        Helpers.resetMobDefaultAI(dragon);
        dragon.shouldFollowDragonLogic = true;
        dragon.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(dragon, mission.getPlayer()));

        mission.stopTrackingAllEntities();
        mission.finishMission();
    }
}
