/*
 * Builds a solo ambush made of four skeleton waves at a fixed overworld point. Entering the stage
 * region spawns wave 1. Each later stage task spawns the next wave once an HpCondition finds the
 * previous wave's set at 0 percent or less, and the last task finishes the mission when wave 4
 * reaches that point. The four HashSets created in getMission carry each wave from the lambda that
 * spawns it to the condition that watches it. The four preparemobwave methods differ only in the
 * off-hand item each skeleton gets.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.ambush;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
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
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class FourSkeletonsAmbushMission extends SoloMissionBuilder {
    /**
     * Centre of the trigger region, the stage region and every wave's spawn point.
     */
    private static final Vector3d spawnCenter = new Vector3d(1978, 75, 354);
    /**
     * Read from ServerHelper.overworld when the builder is constructed; getMission reads
     * ServerHelper.overworld again into a local of the same name and uses that.
     */
    public final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "ambush_fourskeletons";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The player is not consulted; eligibility is only overworld.func_72935_r().
        return overworld.func_72935_r();
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // A new Region3d with size 30 is built on each call; getMission builds its own equal one,
        // 30D, for the stage.
        return Collections.singleton(
                new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 30)
        );
    }

    /**
     * Sets up a wave 1 skeleton in order: a PersistentTargetGoal on the given player added to
     * field_70715_bh with 0 as first argument, the health modifier, daylight burn protection,
     * Items.field_151031_f in the main hand, a tipped arrow in the off hand, then func_110163_bv.
     */
    private static void preparemobwave1(SkeletonEntity mob, PlayerEntity player) {

        // Wave 1's off-hand item is an Items.field_185167_i stack with Potions.field_185246_r
        // applied through PotionUtils.
        ItemStack tippedarrow = PotionUtils.func_185188_a(new ItemStack(Items.field_185167_i), Potions.field_185246_r);

        // The goal receives the player passed in, which getMission supplies as the player the
        // mission is built for.
        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
        // MULTIPLY_BASE with amount 10 adds 10 times the base value, so a base of 20 becomes 20 +
        // 20 × 10 = 220. All waves use the same MissionHelper.HP_MODIFIER modifier UUID.
        mob.func_110148_a(Attributes.field_233818_a_)
                .func_233769_c_(
                        new AttributeModifier(MissionHelper.HP_MODIFIER, "health_boost", 10, AttributeModifier.Operation.MULTIPLY_BASE));

        Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
        mob.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151031_f));
        mob.func_184611_a(Hand.OFF_HAND, tippedarrow);
        mob.func_110163_bv();
    }

    /**
     * Same setup as wave 1 except that the tipped arrow carries Potions.field_185219_B.
     */
    private static void preparemobwave2(SkeletonEntity mob, PlayerEntity player) {

        ItemStack tippedarrow = PotionUtils.func_185188_a(new ItemStack(Items.field_185167_i), Potions.field_185219_B);

        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
        mob.func_110148_a(Attributes.field_233818_a_)
                .func_233769_c_(
                        new AttributeModifier(MissionHelper.HP_MODIFIER, "health_boost", 10, AttributeModifier.Operation.MULTIPLY_BASE));
        Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
        mob.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151031_f));
        mob.func_184611_a(Hand.OFF_HAND, tippedarrow);
        mob.func_110163_bv();
    }

    /**
     * Same setup as the earlier waves, but the off hand holds a plain ModItems.FIRE_ARROW stack
     * with no potion applied.
     */
    private static void preparemobwave3(SkeletonEntity mob, PlayerEntity player) {

        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
        mob.func_110148_a(Attributes.field_233818_a_)
                .func_233769_c_(
                        new AttributeModifier(MissionHelper.HP_MODIFIER, "health_boost", 10, AttributeModifier.Operation.MULTIPLY_BASE));
        Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
        mob.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151031_f));
        mob.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.FIRE_ARROW.get()));
        mob.func_110163_bv();
    }

    /**
     * Same setup again, with a ModItems.BOMB_ARROW stack in the off hand.
     */
    private static void preparemobwave4(SkeletonEntity mob, PlayerEntity player) {

        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
        mob.func_110148_a(Attributes.field_233818_a_)
                .func_233769_c_(
                        new AttributeModifier(MissionHelper.HP_MODIFIER, "health_boost", 10, AttributeModifier.Operation.MULTIPLY_BASE));
        Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
        mob.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151031_f));
        mob.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.BOMB_ARROW.get()));
        mob.func_110163_bv();
    }

    @Override
    public SoloMission getMission(final ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;
        // One skeleton per wave; raising this spawns that many in every wave, and each HpCondition
        // then watches the whole larger set.
        final int skeletoncnt = 1;

        // Stage region; it is built the same way as the trigger region returned by
        // getTriggerRegions.
        final Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 30D);

        // Each set is created empty per call and filled only by the lambda that spawns that wave,
        // so each HpCondition sees its wave only after that spawn has run.
        final Set<LivingEntity> skeletonswave1 = new HashSet<>();
        final Set<LivingEntity> skeletonswave2 = new HashSet<>();
        final Set<LivingEntity> skeletonswave3 = new HashSet<>();
        final Set<LivingEntity> skeletonswave4 = new HashSet<>();

        SoloMission mission = new SoloMission(getName(), player);
        return mission.addStage(
                new Stage("ambush", ambushRegion, (stage) -> {
                    for (int i = 0; i < skeletoncnt; i++) {
                        // Called with both offset bounds 0 here and in every other wave.
                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 0);
                        final SkeletonEntity skeletonEntity = MissionHelper.createMobEntity(
                                EntityType.field_200741_ag,
                                overworld,
                                spawnPos.field_72450_a,
                                spawnPos.field_72448_b,
                                spawnPos.field_72449_c);
                        preparemobwave1(skeletonEntity, player);
                        skeletonswave1.add(skeletonEntity);
                    }
                }).addStageTask(
                        new StageTask(
                                (stageTask) -> {
                                    for (int i = 0; i < skeletoncnt; i++) {
                                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 0);
                                        final SkeletonEntity skeletonEntity = MissionHelper.createMobEntity(
                                                EntityType.field_200741_ag,
                                                overworld,
                                                spawnPos.field_72450_a,
                                                spawnPos.field_72448_b,
                                                spawnPos.field_72449_c);
                                        preparemobwave2(skeletonEntity, player);
                                        skeletonswave2.add(skeletonEntity);
                                    }
                                }
                        ).addCondition(
                                new HpCondition(
                                        skeletonswave1,
                                        0,
                                        HpCondition.Type.PERCENTAGE,
                                        HpCondition.Operator.LESS_OR_EQUALS,
                                        true
                                )
                        )

                ).addStageTask(
                        new StageTask(
                                (stageTask) -> {
                                    // Wave 3 spawns after wave 2's set meets the same 0 percent
                                    // test.
                                    for (int i = 0; i < skeletoncnt; i++) {
                                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 0);
                                        final SkeletonEntity skeletonEntity = MissionHelper.createMobEntity(
                                                EntityType.field_200741_ag,
                                                overworld,
                                                spawnPos.field_72450_a,
                                                spawnPos.field_72448_b,
                                                spawnPos.field_72449_c);
                                        preparemobwave3(skeletonEntity, player);
                                        skeletonswave3.add(skeletonEntity);
                                    }
                                }
                        ).addCondition(
                                new HpCondition(
                                        skeletonswave2,
                                        0,
                                        HpCondition.Type.PERCENTAGE,
                                        HpCondition.Operator.LESS_OR_EQUALS,
                                        true
                                )
                        )
                ).addStageTask(
                        new StageTask(
                                (stageTask) -> {
                                    // Wave 4 follows wave 3 in the same way, using the
                                    // ModItems.BOMB_ARROW setup.
                                    for (int i = 0; i < skeletoncnt; i++) {
                                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 0);
                                        final SkeletonEntity skeletonEntity = MissionHelper.createMobEntity(
                                                EntityType.field_200741_ag,
                                                overworld,
                                                spawnPos.field_72450_a,
                                                spawnPos.field_72448_b,
                                                spawnPos.field_72449_c);
                                        preparemobwave4(skeletonEntity, player);
                                        skeletonswave4.add(skeletonEntity);
                                    }
                                }
                        ).addCondition(
                                new HpCondition(
                                        skeletonswave3,
                                        0,
                                        HpCondition.Type.PERCENTAGE,
                                        HpCondition.Operator.LESS_OR_EQUALS,
                                        true
                                )
                        )

                ).addStageTask(
                        new StageTask(
                                (stageTask) -> {
                                    // Finishing waits on wave 4's set, so the mission stays open
                                    // until the last skeleton passes the same 0 percent test.
                                    mission.finishMission();
                                }
                        ).addCondition(
                                new HpCondition(
                                        skeletonswave4,
                                        0,
                                        HpCondition.Type.PERCENTAGE,
                                        HpCondition.Operator.LESS_OR_EQUALS,
                                        true
                                )
                        )
                )
        );

    }
}
