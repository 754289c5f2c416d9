/*
 * Builds a one-stage light mission for a single player. Entering MISSION_AREA starts a stage that
 * schedules 25 delayed spawns around MISSION_MIDDLE. Each spawn's type, count and weapons come
 * from three parallel tables that share the mob-type index. Each spawn callback builds a
 * RiseSpawnSchedule, adjusts the mob through preparemob, arms both hands and only then queues the
 * rise schedule with Scheduler. The same region is the sole trigger region and the stage region,
 * so it both starts the mission and bounds the stage.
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

public class SKA_DragonCave_Trash7 extends LightMissionBuilder {

    /**
     * Centre shared by the trigger region and by every randomised spawn point, so moving it moves
     * the whole encounter.
     */
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2451.00, 110.00, -2096.00);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);

    final ServerWorld overworld = ServerHelper.overworld;

    /**
     * Upper bound enforced in preparemob on the attribute it reads from each spawned mob.
     */
    private static final double MAX_AGGRO_RANGE = 15;

    /**
     * Spawn count per MOB_TYPES index: 2 + 13 + 10 gives 25 mobs each time the stage runs. The
     * loop in getMission is bounded by MOB_TYPES.size(), so this array and MOB_WEAPONS_HELD need
     * at least that many entries or indexing throws.
     */
    private final int MOB_COUNT[] = new int[]{2, 13, 10};
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            add(ModEntityTypes.TALL_SKELETON_ENTITY);
            add(ModEntityTypes.DOG_SKELETON_ENTITY);
            add(ModEntityTypes.FOURARMS_SKELETON_ENTITY);
        }
    };
    /**
     * One row per MOB_TYPES index; column 0 and column 1 are passed to MissionHelper.armMobHands
     * in that order.
     */
    private Item[][] MOB_WEAPONS_HELD = new Item[][]{{Items.field_151040_l,    Items.field_185159_cQ}, {Items.field_151040_l,      Items.field_185159_cQ}, {Items.field_151040_l,        Items.field_151040_l}};

    @Override
    public String getName() {
        return "SKA_DragonCave_Trash7";
    }

    @Override
    public long getCooldownT() {
        return 36000L;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    /**
     * Runs on each freshly created mob before its rise schedule is queued. If the attribute read
     * below exceeds MAX_AGGRO_RANGE, an ADDITION modifier of the negative excess lowers it. For
     * example, 35 gives a diff of 20 and a -20 modifier, so the value is 15 when no multiplying
     * modifiers apply. Values of 15 or less are left unchanged.
     */
    private void preparemob(MobEntity mob, PlayerEntity player) {
        double aggro_range = mob.func_233637_b_(Attributes.field_233819_b_);
        if (aggro_range > MAX_AGGRO_RANGE) {
            double aggro_range_diff = aggro_range - MAX_AGGRO_RANGE;
            mob.func_110148_a(Attributes.field_233819_b_)
                    .func_233769_c_(new AttributeModifier(MissionHelper.LONG_RANGE,
                            "long range follow", -aggro_range_diff, AttributeModifier.Operation.ADDITION));
        }

        // Strips these two goal types from the mob's two goal selectors, so it neither wanders
        // randomly nor retargets whoever hurts it.
        Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
        Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class);

        // Priority 0 places the player-only target goal ahead of any target goal the mob still
        // has.
        mob.field_70715_bh.func_75776_a(0, new AllowOnlyThisTargetGoal(mob, player));
        mob.func_110163_bv();
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;
        // The stage lambda runs when the stage starts; the mission holds only this one stage.
        return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, stage -> {

            for(int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                // Copied into an effectively final local so the spawn lambda below can capture the
                // current index.
                final int curmobtype = mobtype;
                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // Each mob gets its own Scheduler entry with a random delay in [0, 5), so the
                    // 25 spawns are staggered rather than simultaneous.
                    Scheduler.schedule(((float) Math.random()) * 5.0f, () -> {
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 3);
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        riseSpawn.setSpeed(0.1523);
                        // The cast requires every MOB_TYPES entry to yield a MobEntity. Setup and
                        // arming happen before Scheduler.schedule(riseSpawn), so the mob is
                        // configured before the rise schedule is handed over.
                        MobEntity mob = (MobEntity) riseSpawn.getEntity();
                        preparemob(mob, player);
                        MissionHelper.armMobHands(mob, MOB_WEAPONS_HELD[curmobtype][0], MOB_WEAPONS_HELD[curmobtype][1]);
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
