/*
 * Builds a one-stage light mission for a radius-15 region around MISSION_MIDDLE. When the stage
 * runs, it schedules rise-spawns for each entry of MOB_TYPES, in the quantity given by the entry
 * at the same index in MOB_COUNT. Before each mob is handed to the scheduler, preparemob caps the
 * attribute it reads as aggro range and strips its wandering and retaliation goals. It also ties
 * the mob's targeting to the triggering player.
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
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_DragonCaveEntrance_TallSkeleIntro extends LightMissionBuilder {
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2391, 102, -2277);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 15);
    /**
     * Entry n is how many of MOB_TYPES.get(n) to raise: 4, 4 and 1, nine mobs in total. The array
     * is indexed by the loop over MOB_TYPES, so it must have at least as many entries as that
     * list, or the stage throws an index error.
     */
    private final int[] MOB_COUNT = {4, 4, 1};

    /**
     * The list order matters, because each position pairs with the same position in MOB_COUNT.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
        add(ModEntityTypes.DOG_SKELETON_ENTITY);
        add(ModEntityTypes.FOURARMS_SKELETON_ENTITY);
        add(ModEntityTypes.TALL_SKELETON_ENTITY);
    }};
    /**
     * Upper bound applied to a spawned mob's aggro-range attribute by preparemob; values at or
     * below it are left alone.
     */
    private final double MAX_AGGRO_RANGE = 15.0;

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_dragoncaveentrance_tallskeleintro";
    }

    /**
     * Adjusts the mob before it rises. If its aggro-range attribute is 35, the difference is 20,
     * and an ADDITION modifier of -20 brings it to 15. A value of 10 gets no modifier. After that,
     * the mob's random-walk and hurt-by goals are removed, and an AllowOnlyThisTargetGoal for the
     * player is added to the same collection the hurt-by goal was cleared from.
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
                    // curmobtype copies the loop counter because the lambda below can only capture
                    // an effectively final local.
                    for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                        int curmobtype = mobtype;
                        for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                            // A random delay in [0, 5) for each mob staggers the nine spawns. All
                            // of them appear within radius 3 of MISSION_MIDDLE, not across the
                            // full radius-15 region.
                            Scheduler.schedule((float)Math.random() * 5, () -> {
                                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 3);
                                RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                riseSpawn.setSpeed(0.1523);
                                MobEntity mob = (MobEntity) riseSpawn.getEntity();
                                // preparemob runs on the entity before the schedule is queued, so
                                // the mob already has its goals and attribute modifier when the
                                // rise starts.
                                preparemob(mob, player);
                                Scheduler.schedule(riseSpawn);
                            });
                        }
                    }
                }));
    }
}
