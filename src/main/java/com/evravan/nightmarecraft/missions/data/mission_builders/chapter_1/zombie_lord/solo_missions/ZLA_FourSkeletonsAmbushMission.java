/*
 * Builds a solo ambush mission of four skeleton waves that spawn one after another around a fixed
 * point. The mission is offered when the overworld's func_72935_r check passes, and it triggers
 * inside a 30-block region. getMission creates four empty sets, one per wave. The stage's start
 * callback spawns wave one, and each later stage task spawns the next wave once an HpCondition on
 * the previous wave's set is met; the last task finishes the mission. The four prepare methods
 * share the same base setup of ZLAMobPrepare, a tenfold base modifier, a refill, daylight-burn
 * protection and a bow, and differ only in the off-hand arrow and, for wave one, a persistent
 * target goal.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreeperWoods_Trash1;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_FourSkeletonsAmbushMission extends SoloMissionBuilder {
    
    /**
     * Centre of both the trigger region and the ambush stage region; every wave's spawn position
     * is derived from it.
     */
    private static final Vector3d spawnCenter = new Vector3d(1978, 75, 354);
    /**
     * Field initializer, so checkRequirements uses whatever ServerHelper.overworld held when this
     * builder was constructed.
     */
    public final ServerWorld overworld = ServerHelper.overworld;
    
    @Override
    public String getName() { return "ambush_fourskeletons"; }
    
    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // This is the only requirement for offering the mission; the player argument is not
        // consulted.
        return overworld.func_72935_r();
    }
    
    @Override
    public Collection<Region3d> getTriggerRegions() {
        // Same centre and 30-block radius as ambushRegion in getMission, so the mission triggers
        // and stages in the same area.
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 30));
    }
    

    /**
     * Wave one: on top of the shared setup, it inserts a PersistentTargetGoal at priority 0 aimed
     * at the given player and puts a tipped arrow with Potions.field_185246_r in the off hand.
     */
    private static void preparemobwave1(SkeletonEntity mob, ServerPlayerEntity player) {
        // Runs first; every modifier and item set below is applied after it.
        ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player);
        ItemStack tippedarrow = PotionUtils.func_185188_a(new ItemStack(Items.field_185167_i), Potions.field_185246_r);
        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
        // MULTIPLY_BASE with amount 10 adds ten times the attribute's base value, so a base of 20
        // ends at 20 + 200 = 220.
        mob.func_110148_a(Attributes.field_233818_a_).func_233769_c_(
                new AttributeModifier(MissionHelper.HP_MODIFIER, "health_boost", 10, AttributeModifier.Operation.MULTIPLY_BASE));
        // Placed after the modifier is added, so the value passed in is read with the boost
        // already in place.
        mob.func_70606_j(mob.func_110138_aP());
        Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
        mob.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151031_f));
        mob.func_184611_a(Hand.OFF_HAND, tippedarrow);
        mob.func_110163_bv();
    }

    /**
     * Wave two: same as wave one except that no PersistentTargetGoal is added and the tipped arrow
     * uses Potions.field_185219_B.
     */
    private static void preparemobwave2(SkeletonEntity mob, ServerPlayerEntity player) {
        ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player);
        ItemStack tippedarrow = PotionUtils.func_185188_a(new ItemStack(Items.field_185167_i), Potions.field_185219_B);
        mob.func_110148_a(Attributes.field_233818_a_).func_233769_c_(
                new AttributeModifier(MissionHelper.HP_MODIFIER, "health_boost", 10, AttributeModifier.Operation.MULTIPLY_BASE));
        mob.func_70606_j(mob.func_110138_aP());
        Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
        mob.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151031_f));
        mob.func_184611_a(Hand.OFF_HAND, tippedarrow);
        mob.func_110163_bv();
    }

    /**
     * Wave three: no tipped arrow; the off hand holds ModItems.FIRE_ARROW instead.
     */
    private static void preparemobwave3(SkeletonEntity mob, ServerPlayerEntity player) {
        ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player);
        mob.func_110148_a(Attributes.field_233818_a_).func_233769_c_(
                new AttributeModifier(MissionHelper.HP_MODIFIER, "health_boost", 10, AttributeModifier.Operation.MULTIPLY_BASE));
        mob.func_70606_j(mob.func_110138_aP());
        Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
        mob.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151031_f));
        mob.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.FIRE_ARROW.get()));
        mob.func_110163_bv();
    }

    /**
     * Wave four: like wave three but with ModItems.BOMB_ARROW in the off hand.
     */
    private static void preparemobwave4(SkeletonEntity mob, ServerPlayerEntity player) {
        ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player);
        mob.func_110148_a(Attributes.field_233818_a_).func_233769_c_(
                new AttributeModifier(MissionHelper.HP_MODIFIER, "health_boost", 10, AttributeModifier.Operation.MULTIPLY_BASE));
        mob.func_70606_j(mob.func_110138_aP());
        Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
        mob.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151031_f));
        mob.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.BOMB_ARROW.get()));
        mob.func_110163_bv();
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        
        // Local variable that shadows the field; the spawn lambdas capture this one, read each
        // time getMission runs.
        ServerWorld overworld = ServerHelper.overworld;
        // Mobs spawned per wave; every spawn loop below runs this many times, so with 1 each wave
        // is a single skeleton.
        final int skeletonCount = 1;
        final Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 30);
        
        // Created empty and handed to the HpConditions below before any mob exists; the spawning
        // lambdas fill these same instances later, so they must stay the objects the conditions
        // were given.
        Set<LivingEntity> skeletonswave1 = new HashSet<>();
        Set<LivingEntity> skeletonswave2 = new HashSet<>();
        Set<LivingEntity> skeletonswave3 = new HashSet<>();
        Set<LivingEntity> skeletonswave4 = new HashSet<>();
        
        SoloMission mission = new SoloMission(getName(), player);
        // each following wave spawns once the previous wave is dead
        return mission.addStage(new Stage("ambush", ambushRegion, stage -> {
                    for(int i = 0; i < skeletonCount; i++) {
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 0);
                        // The result is assigned to SkeletonEntity, so field_200741_ag must yield
                        // that class for the prepare methods to accept it.
                        SkeletonEntity skeletonEntity = MissionHelper.createMobEntity(EntityType.field_200741_ag, overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                        preparemobwave1(skeletonEntity, player);
                        skeletonswave1.add(skeletonEntity);
                    }
            })
            .addStageTask(new StageTask(stageTask -> {
                // Spawns wave two; this task's condition reads skeletonswave1 at 0 percent with
                // LESS_OR_EQUALS.
                for (int i = 0; i < skeletonCount; i++) {
                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 0);
                    SkeletonEntity skeletonEntity = MissionHelper.createMobEntity(EntityType.field_200741_ag, overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                    preparemobwave2(skeletonEntity, player);
                    skeletonswave2.add(skeletonEntity);
                }
            })
            .addCondition(new HpCondition(skeletonswave1, 0, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS_OR_EQUALS, true)))
            .addStageTask(new StageTask(stageTask -> {
                // Wave three spawns under a condition on skeletonswave2; the set filled here is
                // the one the next task's condition reads.
                for (int i = 0; i < skeletonCount; i++) {
                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 0);
                    SkeletonEntity skeletonEntity = MissionHelper.createMobEntity(EntityType.field_200741_ag, overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                    preparemobwave3(skeletonEntity, player);
                    skeletonswave3.add(skeletonEntity);
                }
            })
            .addCondition(new HpCondition(skeletonswave2, 0, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS_OR_EQUALS, true)))
            .addStageTask(new StageTask(stageTask -> {
                // Wave four spawns under a condition on skeletonswave3 and fills skeletonswave4
                // for the final task.
                for (int i = 0; i < skeletonCount; i++) {
                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 0);
                    SkeletonEntity skeletonEntity = MissionHelper.createMobEntity(EntityType.field_200741_ag, overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                    preparemobwave4(skeletonEntity, player);
                    skeletonswave4.add(skeletonEntity);
                }
            })
            .addCondition(new HpCondition(skeletonswave3, 0, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS_OR_EQUALS, true)))
            .addStageTask(new StageTask(stageTask -> {
                // Final task, gated on skeletonswave4 by the same 0 percent LESS_OR_EQUALS
                // HpCondition; it spawns nothing and only ends the mission.
                mission.finishMission();
            })
                    .addCondition(new HpCondition(skeletonswave4, 0, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS_OR_EQUALS, true)))
        );
    }
}
