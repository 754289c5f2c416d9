/*
 * Builds a one-stage light mission for a radius-50 region around MISSION_MIDDLE, with a cooldown
 * set by getCooldownT. When the stage runs, it schedules rise-spawns of three groups:
 * DOG_SKELETON_ENTITY, WEREWOLF and one vanilla entity type, in the counts held in MOB_COUNT.
 * Before each mob is queued, preparemob caps its aggro range and restricts its targeting to the
 * triggering player. armMobHands then gives it the two items in the MOB_WEAPONS_HELD row for its
 * group. All three tables share one index, so adding a group means extending every one of them.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.goals.missions.AllowOnlyThisTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_DragonCave_Trash2 extends LightMissionBuilder {
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2404, 106, -2220);
    /**
     * Radius 50; the same region is returned as the trigger region and passed to the stage.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);
    final ServerWorld overworld = ServerHelper.overworld;
    private static final double MAX_AGGRO_RANGE = 15.0;
    /**
     * Counts 10, 4 and 11, one for each MOB_TYPES entry in order, 25 mobs in total.
     */
    private final int[] MOB_COUNT = {10, 4, 11};
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
        add(ModEntityTypes.DOG_SKELETON_ENTITY);
        add(ModEntityTypes.WEREWOLF);
        add(EntityType.field_200741_ag);
    }};
    /**
     * Each row is the item pair for the same-index mob type; the stage reads columns 0 and 1, so
     * each row must have two entries.
     */
    private Item[][] MOB_WEAPONS_HELD = {
            {Items.field_151040_l, Items.field_190931_a},
            {Items.field_190931_a, Items.field_190931_a},
            {Items.field_151055_y, Items.field_190931_a},
    };

    @Override
    public String getName() {
        return "SKA_DragonCave_Trash2";
    }

    @Override
    public long getCooldownT() {
        // A fixed 36000, matching Trash1's override, in the base builder's unit.
        return 36000;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    /**
     * A mob whose aggro-range attribute reads 40 gets an ADDITION modifier of -25, leaving 15. At
     * 15 or below, no modifier is added. The method also drops the random-walk and hurt-by goals
     * and adds an AllowOnlyThisTargetGoal for the player, so retaliation is replaced by a fixed
     * target.
     */
    private void preparemob (MobEntity mob, PlayerEntity player) {
        double aggro_range = mob.func_233637_b_(Attributes.field_233819_b_);
        if (aggro_range > MAX_AGGRO_RANGE) {
            double aggro_range_diff = aggro_range - MAX_AGGRO_RANGE;
            mob.func_110148_a(Attributes.field_233819_b_).func_233769_c_(new AttributeModifier(
                    MissionHelper.LONG_RANGE, "long range follow", -aggro_range_diff,
                    AttributeModifier.Operation.ADDITION));
        }
        Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
        Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class);
        mob.field_70715_bh.func_75776_a(0, new AllowOnlyThisTargetGoal(mob, player));
        mob.func_110163_bv();
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;
        return new LightMission(getName(), player,
                new Stage(getName(), MISSION_AREA, stage -> {
                    // The outer loop walks the three groups by index, and the inner loop schedules
                    // MOB_COUNT[curmobtype] spawns for each group. The index is copied to a final
                    // local for the lambda.
                    for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                        int curmobtype = mobtype;
                        for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                            // Each of the 25 spawns waits its own random delay in [0, 5) and
                            // appears within radius 3 of MISSION_MIDDLE.
                            Scheduler.schedule((float)Math.random() * 5, () -> {
                                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 3);
                                RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                riseSpawn.setSpeed(0.1523);
                                MobEntity mob = (MobEntity) riseSpawn.getEntity();
                                preparemob(mob, player);
                                // Applied after preparemob and before Scheduler.schedule, so the
                                // mob already holds its items when it rises.
                                MissionHelper.armMobHands(mob, MOB_WEAPONS_HELD[curmobtype][0], MOB_WEAPONS_HELD[curmobtype][1]);
                                Scheduler.schedule(riseSpawn);
                            });
                        }
                    }
                }));
    }
}
