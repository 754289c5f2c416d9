/*
 * Builds a one-stage light mission that, once started for a player, fills the cave around
 * MISSION_MIDDLE with mobs that hunt only that player. getMission wraps a Stage over MISSION_AREA
 * whose callback walks MOB_TYPES by index and queues MOB_COUNT[i] spawn tasks at random delays.
 * Each task builds a RiseSpawnSchedule near the middle, passes its mob through preparemob to cap
 * aggro range and swap targeting goals, arms it from MOB_WEAPONS_HELD, then queues the rise.
 * MOB_COUNT, MOB_TYPES and MOB_WEAPONS_HELD are parallel by index and must keep the same length.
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

public class SKA_DragonCave_Trash3 extends LightMissionBuilder
{
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2439, 108, -2208);
    /**
     * Region built from the overworld id, MISSION_MIDDLE and 50F; it serves as both the trigger
     * region and the stage area.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50F);

    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Ceiling for the attribute read into aggro_range; preparemob only lowers values above it and
     * never raises lower ones.
     */
    private static final double MAX_AGGRO_RANGE = 15.0;

    // mob info
    private final int[] MOB_COUNT = {4, 6, 10, 5};
    /**
     * Spawn order by index: index i spawns MOB_COUNT[i] mobs of this type, so 4 + 6 + 10 + 5 = 25
     * mobs in total.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>()
    {{
        add(ModEntityTypes.DOG_SKELETON_ENTITY);
        add(ModEntityTypes.WEREWOLF);
        add(EntityType.field_200741_ag);
        add(ModEntityTypes.FOURARMS_SKELETON_ENTITY);
    }};
    /**
     * One row per MOB_TYPES index; element 0 and element 1 go, in that order, to armMobHands for
     * every mob of that type.
     */
    private Item[][] MOB_WEAPONS_HELD = {
            {Items.field_151103_aS, Items.field_190931_a},
            {Items.field_190931_a, Items.field_190931_a},
            {Items.field_151031_f, Items.field_190931_a},
            {Items.field_151036_c, Items.field_185159_cQ}
    };


    @Override
    public String getName()
    {
        return "SKA_DragonCave_Trash3";
    }

    @Override
    public long getCooldownT()
    {
        return 36000L;
    }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        // Singleton set, so MISSION_AREA is the only region that can trigger this mission.
        return Collections.singleton(MISSION_AREA);
    }

    /**
     * Turns a spawned mob into one that targets only the given player: it caps aggro range, drops
     * random wandering and revenge targeting, and installs AllowOnlyThisTargetGoal.
     */
    private void preparemob(MobEntity mob, PlayerEntity player)
    {
        double aggro_range = mob.func_233637_b_(Attributes.field_233819_b_);
        if (aggro_range > MAX_AGGRO_RANGE)
        {
            // Example: a value of 32 gives a diff of 17, and the ADDITION modifier of -17 brings
            // the attribute to exactly 15.
            double aggro_range_diff = aggro_range - MAX_AGGRO_RANGE;
            mob.func_110148_a(Attributes.field_233819_b_).func_233769_c_(
                    new AttributeModifier(MissionHelper.LONG_RANGE, "long range follow", -aggro_range_diff,
                            AttributeModifier.Operation.ADDITION)
            );
        }

        // change mob targets
        Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
        // Without HurtByTargetGoal, the mob no longer switches to whatever hits it.
        Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class);
        // Priority 0 places the player-only goal ahead of any target goals that remain.
        mob.field_70715_bh.func_75776_a(0, new AllowOnlyThisTargetGoal(mob, player));
        mob.func_110163_bv();
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player)
    {
        // Local overworld read when the mission is built; the spawn tasks capture this local, not
        // the field.
        ServerWorld overworld = ServerHelper.overworld;
        return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, stage ->
                {
                    // The stage callback only queues tasks, so no mob exists until the scheduler
                    // runs them.
                    for (int MOB_TYPE_ITOR = 0; MOB_TYPE_ITOR < MOB_TYPES.size(); MOB_TYPE_ITOR++)
                    {
                        // Effectively final copy of the loop counter, because the lambda below
                        // cannot capture a variable that keeps changing.
                        int mobtype = MOB_TYPE_ITOR;

                        for (int mob_count_itor = 0; mob_count_itor < MOB_COUNT[mobtype]; mob_count_itor++)
                        {
                            // Each mob gets its own delay, drawn from [0, 5), which staggers the
                            // 25 spawns instead of spawning them all at once.
                            Scheduler.schedule((float) Math.random() * 5f, () -> {
                                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 3);
                                RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(mobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                riseSpawn.setSpeed(0.1523);

                                MobEntity mob = (MobEntity) riseSpawn.getEntity();
                                // The mob is prepared and armed before its rise is queued, so its
                                // goals and gear are already set when the rise runs.
                                preparemob(mob, player);
                                MissionHelper.armMobHands(mob, MOB_WEAPONS_HELD[mobtype][0], MOB_WEAPONS_HELD[mobtype][1]);
                                Scheduler.schedule(riseSpawn);
                            });
                        }
                    }
                }
        ));
    }
}
