/*
 * Defines a light mission that, when a qualifying player enters MISSION_AREA, raises three mob
 * types around MISSION_MIDDLE. Their counts come from MissionHelper.DiffMult applied to 5, 5 and
 * 10. Spawning follows the same per-mob delayed-task path as the other trash missions: a random
 * delay, a random spot within 8 of the centre, tagging, then queuing the rise. preparemob holds a
 * separate routine that caps a mob's follow range at MAX_AGGRO_RANGE and rebuilds its goals around
 * one player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.goals.missions.AllowOnlyThisTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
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
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon1_Trash3 extends LightMissionBuilder {
    /**
     * This is the spawn centre; each mob lands at a random spot between 0 and 8 from it.
     */
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2147, 99, -751);
    private final Region3d MISSION_AREA = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2201, 99, -774),
            new Vector3d(2209, 118, -763)
    );

    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Counts pair with MOB_TYPES by index, and the third type gets the largest share, DiffMult of
     * 10. This field relies on overworld being declared above it.
     */
    private final int[] MOB_COUNT = {
            MissionHelper.DiffMult(overworld, 5),
            MissionHelper.DiffMult(overworld, 5),
            MissionHelper.DiffMult(overworld, 10)
    };

    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            add(ModEntityTypes.TALL_SKELETON_ENTITY.get());
            add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
            add(EntityType.field_200722_aA);
        }
    };

    /**
     * Upper bound used by preparemob when trimming a mob's follow range.
     */
    private final double MAX_AGGRO_RANGE = 15D;

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(this.MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_dungeon1_trash3";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
            !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 30 Mins
        return 20 * 60 * 30;
    }

    /**
     * Caps the follow range and removes WaterAvoidingRandomWalkingGoal from field_70714_bg and
     * HurtByTargetGoal from field_70715_bh. It then adds an AllowOnlyThisTargetGoal for the player
     * to field_70715_bh with 0 as the first argument, and finally calls func_110163_bv.
     */
    private void preparemob(MobEntity mob, PlayerEntity player) {
        // cap the follow range at MAX_AGGRO_RANGE
        final double aggro_range = mob.func_233637_b_(Attributes.field_233819_b_);
        // Only values above 15 are changed; a mob already at 15 or below keeps its range and gets
        // no modifier.
        if (aggro_range > MAX_AGGRO_RANGE) {
            // For example, a range of 35 gives a difference of 20, and the ADDITION modifier of
            // -20 below brings it back to exactly 15.
            final double aggro_range_diff = aggro_range - MAX_AGGRO_RANGE;
            // The modifier carries MissionHelper.LONG_RANGE as its id and subtracts exactly the
            // excess over MAX_AGGRO_RANGE.
            mob.func_110148_a(Attributes.field_233819_b_).func_233769_c_(new AttributeModifier(MissionHelper.LONG_RANGE, "long range follow", -aggro_range_diff, AttributeModifier.Operation.ADDITION));
        }
        // Clears by goal class, so every WaterAvoidingRandomWalkingGoal is removed, not just one
        // instance.
        Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);

        // drop the HurtBy goal so the mob only ever targets the given player
        Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class);
        mob.field_70715_bh.func_75776_a(0, new AllowOnlyThisTargetGoal(mob, player));
        mob.func_110163_bv();
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(this.getName(), player, new Stage(this.getName(), MISSION_AREA, stage -> {
            // create mobs
            for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                // The loop index is copied into a final local so that each delayed task keeps the
                // type it was created for.
                final int curmobtype = mobtype;
                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // Each mob is raised by its own task, delayed by (float) Math.random() * 5, a
                    // value in [0, 5).
                    Scheduler.schedule((float) Math.random() * 5F, () -> {
                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0.0D, 8.0D);
                        final RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        // Every mob rises at the same fixed speed, 0.1523.
                        riseSpawn.setSpeed(0.1523D);
                        final MobEntity mob = (MobEntity) riseSpawn.getEntity();
                        // The mob is tagged before the schedule is queued, so it is prepared
                        // before rising.
                        MissionHelper.prepareAndTagTrashMob(mob);
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
