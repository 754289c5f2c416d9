/*
 * Builds a one-stage solo mission around a cake block that a horde of hostile mobs tries to reach
 * and eat. Entering the radius-20 missionArea starts the stage, which places the cake on a
 * pedestal block and wraps that single block in an anti-grief region; ending the stage removes the
 * region by the same name. Three tasks share the mission's entity list and its BITE_COUNT data:
 * one spawns 60 mobs that walk to the cake, one counts bites while a listed mob is near the cake
 * and replaces the cake after more than 10, and one sees the cake gone, gives the mobs back their
 * normal AI and finishes the mission.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.entities.goals.missions.FollowPathGoal;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreeperWoods_Trash1;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_ZombiePlains_Cakeisalie extends SoloMissionBuilder {

    /**
     * Property values for the cake's anti-grief region; the region spans only cakePos, so these
     * settings apply to the cake block alone.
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
        map.put(Property.VISIBLE_CREATIVE, true);
        map.put(Property.SHOW_PROPERTIES, true);
        map.put(Property.ALLOW_ENTRY, true);
    });

    /**
     * Types drawn at random for spawning, and also the only types whose presence near the cake
     * counts as a bite.
     */
    public static final List<EntityType<? extends MobEntity>> mobTypes = Arrays.asList(EntityType.field_200725_aD, EntityType.field_200727_aF, EntityType.field_200763_C);

    public static final String THE_LIE = "the_lie";
    public static final BlockPos cakePos = new BlockPos(1685,78,814);
    public static final double mobsSpawnDistanceFromPlayer = 12;
    /**
     * Key in the mission's data holding how many bite ticks have run; absent until the first bite.
     */
    public static final String BITE_COUNT = "bite_count";

    public final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Radius-20 region centred on the cake, used as the trigger region, as the stage region and as
     * the spawn task's condition.
     */
    public final Region3d missionArea = new Region3d(Helpers.OVERWORLD_DIM,
            new Vector3d(cakePos.func_177958_n(), cakePos.func_177956_o(), cakePos.func_177952_p()),
            20);

    @Override
    public String getName() {
        return "ambush_the_cake_is_a_lie";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return MissionHelper.goatPathMapObtained(player);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(missionArea);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Shadows the field, reading ServerHelper.overworld again each time a mission is built.
        ServerWorld overworld = ServerHelper.overworld;

        SoloMission mission = new SoloMission(getName(), player);
        return mission.addStage(
                new Stage(THE_LIE, missionArea,
                        (stage) -> {
                            // create/ cake in a one block pedastool
                            overworld.func_175656_a(cakePos.func_177977_b(), Blocks.field_196658_i.func_176223_P());
                            overworld.func_175656_a(cakePos, ModBlocks.GRYPHON_CAKE.get().func_176223_P());
                            // THE_LIE is the name the stage end callback passes to removeRegion,
                            // so the two must stay equal.
                            AntiGriefSavedData.get(ServerHelper.overworld).addRegion(new AGRegion(Helpers.OVERWORLD_DIM, THE_LIE, cakePos, cakePos).setProperty(cakeProtectionProperties));
                        },
                        (stage) -> {
                           AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(THE_LIE);
                        }
        ).addStageTask(
                new StageTask((stageTask) -> {
                    Vector3d playerPos = player.func_213303_ch();
                    Vector3d cakePos3d = Helpers.vector3dFromBlockPos(cakePos);
                    Vector3d diff = cakePos3d.func_178788_d(playerPos);
                    // Distance over x and z only, so a height difference between player and cake
                    // does not shrink the horizontal offset.
                    double dist = Helpers.getDistance(playerPos.field_72450_a, playerPos.field_72449_c, cakePos3d.field_72450_a, cakePos3d.field_72449_c);
                    // Example: player at (1685, 78, 834), cake at (1685, 78, 814) gives diff (0,
                    // 0, -20) and dist 20, so the scaled offset is (0, 0, -12) and the middle is
                    // (1685, 78, 846); y is offset by the full height difference.
                    Vector3d spawnMiddlePos = playerPos.func_178788_d(diff.func_216372_d(1.0 / dist * mobsSpawnDistanceFromPlayer, 1, 1.0 / dist * mobsSpawnDistanceFromPlayer)); //Spawn 12 blocks away from the player, on the side facing away from the cake

                    // Each pass adds one mob, so 60 mobs join the mission's entities every time
                    // this task runs.
                    for (int i = 0; i < 60; i++) {
                        // spawn a mob randomly in a 12 block radius
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnMiddlePos, 0, mobsSpawnDistanceFromPlayer);
                        // Math.random() * 3 truncates to 0, 1 or 2, picking each of mobTypes with
                        // equal odds.
                        final MobEntity mob = MissionHelper.createMobEntity(mobTypes.get((int) (Math.random() * mobTypes.size())), overworld, new PosAndRotation(spawnPos));

                        // Moves the mob to the first nearby space found for it before it is
                        // tracked and prepared.
                        Helpers.setEntityPos(mob, Helpers.getFirstNearbySpaceForEntity(mob));

                        mission.addMissionEntity(mob);

                        prepareMobForCake(mob);

                        // nextInt(100) yields 0 to 99, so values under 40 give a 40% chance;
                        // non-zombie types never get the gear.
                        if (mob instanceof ZombieEntity && overworld.field_73012_v.nextInt(100) < 40) {
                            mob.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_151028_Y));
                            mob.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151030_Z));
                            mob.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(Items.field_151165_aa));
                            mob.func_184201_a(EquipmentSlotType.FEET, new ItemStack(Items.field_151167_ab));
                            mob.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151040_l));
                        }
                    }
                }).addCondition(new RegionCondition(player, missionArea, RegionCondition.Type.INSIDE))
        ).addStageTask(
                new StageTask((stageTask -> {
                    // Fires when the cake position holds the block the bite task places after the
                    // eleventh bite. Iterates over a copy because stopTrackingEntity changes the
                    // mission's entities during the loop.
                    for (Entity e : new HashSet<>(stageTask.getMission().getEntities())) {
                        if (e instanceof MobEntity) {
                            MobEntity mob = ((MobEntity)e);
                            MobEntityDuck mobDuck = ((MobEntityDuck)mob);
                            mobDuck.resetDefaultAI();
                            mob.func_184224_h(false);
                            ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player);
                            // Removes the ADDITION boost that prepareMobForCake added under the
                            // same MissionHelper.MOVEMENT_SPEED id.
                            mob.func_110148_a(Attributes.field_233821_d_).func_188479_b(MissionHelper.MOVEMENT_SPEED);

                            mission.stopTrackingEntity(mob);
                        }
                    }

                    mission.finishMission();
                })).addCondition(new LambdaCondition((stageTask) -> overworld.func_180495_p(cakePos).func_177230_c().equals(Blocks.field_150350_a)))
        ).addStageTask(
                new StageTask((stageTask)-> {
                    for (Entity e : stageTask.getMission().getEntities()) {
                        if (e instanceof MobEntity) {
                            // Turns each tracked mob's eyes toward the cake while a bite happens.
                            e.func_200602_a(EntityAnchorArgument.Type.EYES, Helpers.vector3dFromBlockPos(cakePos));
                        }
                    }

                    overworld.func_184133_a(null, cakePos, SoundEvents.field_187537_bA, SoundCategory.AMBIENT, 1.523f, Helpers.getRandomPitch());

                    // Stores 1 when BITE_COUNT is missing, otherwise the previous count plus one,
                    // so bites add up across runs of this task.
                    mission.getData().func_74768_a(BITE_COUNT, mission.getData().func_74764_b(BITE_COUNT) ? mission.getData().func_74762_e(BITE_COUNT) + 1 : 1);

                    NightmareCraft.LOGGER.debug("Cake bitten");

                    // The count must exceed 10, so bites 1 to 10 leave the cake and the 11th
                    // replaces it, which meets the finishing task's condition.
                    if (mission.getData().func_74762_e(BITE_COUNT) > 10) {
                        overworld.func_175656_a(cakePos, Blocks.field_150350_a.func_176223_P());
                    }

                }).setFrequency(7).addCondition(new LambdaCondition((stageTask) -> {
                    // Any mob inside a box reaching 2.5 blocks from the cake is checked, but only
                    // listed types return true, so other mobs nearby never bite.
                    List<MobEntity> mobs = overworld.func_217357_a(MobEntity.class, Helpers.getExpandedFromOriginAABB(Helpers.vector3dFromBlockPos(cakePos), 2.5));
                    for (MobEntity mob : mobs) {
                        if (mobTypes.contains(mob.func_200600_R()))
                            return true;
                    }

                    return false;
                }))
        ));
    }

    /**
     * Sets a mob up to head for the cake: its goals are cleared so the path goal at priority 0 is
     * all it follows, it gets a speed boost that the finishing task removes by id, and daylight
     * burning is switched off for it.
     */
    private static void prepareMobForCake(MobEntity mob) {
        MobEntityDuck mobDuck = ((MobEntityDuck)mob);
        mobDuck.clearCurrentGoals();
        mob.field_70714_bg.func_75776_a(0, new FollowPathGoal(mob, Lists.newArrayList(cakePos), 1.0D, false));
        // ADDITION adds 0.1523 to the base speed before multipliers, so a base of 0.23 becomes
        // about 0.38.
        mob.func_110148_a(Attributes.field_233821_d_).func_233769_c_(new AttributeModifier(MissionHelper.MOVEMENT_SPEED, "speed boost", 0.152300000190734863, AttributeModifier.Operation.ADDITION));
        Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
    }
}
