/*
 * Builds a repeatable light mission that fills a valley spot with mobs rising out of the ground,
 * each bound to the player who walked in. MISSION_AREA, 50 around MISSION_MIDDLE, is both the
 * trigger region and the single stage's region. When the stage starts, it walks MOB_TYPES by
 * index, takes each type's count from MOB_COUNT at the same index, and schedules every spawn after
 * its own random delay. Each spawned mob goes through preparemob before its rise schedule is
 * queued, so it already carries the capped follow range and the player-only target goal when it
 * appears.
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
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Valley_Trash2 extends LightMissionBuilder {
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2269f, 83f, -2285f);
    /**
     * Kept as an instance field and reused, so the trigger region and the stage region are the
     * same object.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50f);

    /**
     * Counts line up with MOB_TYPES by index: 6, 6 and 10 mobs, 22 in all. This array must have at
     * least as many entries as MOB_TYPES, or the spawn loop throws an
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] MOB_COUNT = new int[]{
            6, 6, 10
    };

    /**
     * Order matters: the index selects the count in MOB_COUNT, and index 1 is the only type that
     * gets armed hands.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            add(ModEntityTypes.DOG_SKELETON_ENTITY);
            add(ModEntityTypes.FOURARMS_SKELETON_ENTITY);
            add(EntityType.field_200722_aA);
        }
    };

    /**
     * Upper bound for the follow range that preparemob enforces.
     */
    private final double MAX_AGGRO_RANGE = 15.0;

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_valley_trash2";
    }

    @Override
    public long getCooldownT() {
        // 20 * 60 * 30 = 36000; at 20 ticks per second, as durationInT is derived elsewhere, that
        // is 30 minutes.
        return 20 * 60 * 30;
    }
    
    private void preparemob(MobEntity mob, PlayerEntity player) {
        //Limits the follow range to MAX_AGGRO_RANGE
        double aggro_range = mob.func_233637_b_(Attributes.field_233819_b_);
        // Example: a follow range of 35 gives a difference of 20, so a -20 ADDITION modifier
        // brings it down to 15. Ranges already at or below 15 are left alone.
        if (aggro_range > MAX_AGGRO_RANGE) {
            double aggro_range_diff = aggro_range - MAX_AGGRO_RANGE;
            mob.func_110148_a(Attributes.field_233819_b_)
                .func_233769_c_(new AttributeModifier(MissionHelper.LONG_RANGE, "long range follow", -aggro_range_diff, AttributeModifier.Operation.ADDITION));
        }
        // Removes the wandering goal and the retaliation goal so that only the goal added next
        // chooses what the mob attacks.
        Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
        Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class);
        // Priority 0 puts AllowOnlyThisTargetGoal ahead of every other goal in field_70715_bh.
        mob.field_70715_bh.func_75776_a(0, new AllowOnlyThisTargetGoal(mob, player));
        mob.func_110163_bv();
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;

        // The mission has one stage with only a start action. Everything it does is spawning; it
        // sets no stop rule of its own.
        return new LightMission(getName(), player,

        new Stage(getName(), MISSION_AREA, stage -> {
            for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                // A per-iteration copy, because the lambda below can only capture an effectively
                // final variable.
                int curmobtype = mobtype;
                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // Each mob gets its own delay in [0, 5), so the group rises staggered rather
                    // than all at once.
                    Scheduler.schedule(
                            (float) Math.random() * 5,
                            () -> {
                                // The spawn point is 0 to 3 away from MISSION_MIDDLE, so all 22
                                // mobs come up close together.
                                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 3);
                                //Pop up of the ground
                                RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(
                                        MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                riseSpawn.setSpeed(0.1523d);
                                // The entity already exists before the rise is scheduled, which
                                // lets it be prepared and armed first.
                                MobEntity mob = (MobEntity) riseSpawn.getEntity();

                                preparemob(mob, player);
                                // Index 1 is FOURARMS_SKELETON_ENTITY in MOB_TYPES; reordering
                                // that list moves the weapon to a different type.
                                if (curmobtype == 1) {
                                    MissionHelper.armMobHands(mob, Items.field_151031_f, Items.field_190931_a);
                                }
                                // Queued last, so the mob never rises without its goals and gear.
                                Scheduler.schedule(riseSpawn);
                            }
                    );
                }
            }


        }));
    }
}
