/*
 * Raises a pack of werewolves near MISSION_MIDDLE when the player enters the 50-radius area around
 * it. The stage walks MOB_TYPES and MOB_COUNT in step and schedules each mob at its own random
 * delay. Each delayed task builds a RiseSpawnSchedule, configures the entity with preparemob and
 * armMobHands, and then hands the rise to the Scheduler. MOB_COUNT, MOB_TYPES and MOB_WEAPONS_HELD
 * are read with the same group index, so they must keep the same length.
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

public class SKA_TowardsValleySkeletons_Trash1 extends LightMissionBuilder {
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2089, 142, -1808);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);

    final ServerWorld overworld = ServerHelper.overworld;

    /**
     * Ceiling for the attribute that preparemob reads. Values above it are pulled down to exactly
     * 15; values at or below it are left alone.
     */
    private static final double MAX_AGGRO_RANGE = 15.0;

    /**
     * Per-group counts: 3 from group 0 plus 2 from group 1, so each trigger raises 5 werewolves.
     */
    private final int[] MOB_COUNT = { 3, 2 };
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            add(ModEntityTypes.WEREWOLF);
            add(ModEntityTypes.WEREWOLF);
        }
    };

    /**
     * One row per group holding the two items passed to armMobHands. Both rows are air, so these
     * werewolves rise holding nothing.
     */
    private Item[][] MOB_WEAPONS_HELD = {
        {
            Items.field_190931_a, // air
            Items.field_190931_a
        },

        {
            Items.field_190931_a,
            Items.field_190931_a
        }
    };

    @Override
    public String getName() {
        return "SKA_TowardsValleySkeletons_Trash1";
    }

    @Override
    public long getCooldownT() {
        // The same cooldown value as the other trash builders in this package.
        return 36000;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    private void preparemob(MobEntity mob, PlayerEntity player) {

            // The cap subtracts the excess instead of overwriting the base value. For example, a
            // reading of 35 gives a diff of 20 and an ADDITION modifier of -20, leaving 15. A
            // reading of 15 or less adds no modifier.
            double aggro_range = mob.func_233637_b_(Attributes.field_233819_b_);

            if (aggro_range > MAX_AGGRO_RANGE) {
                double aggro_range_diff = aggro_range - MAX_AGGRO_RANGE;
                mob.func_110148_a(Attributes.field_233819_b_).func_233769_c_(
                        new AttributeModifier(MissionHelper.LONG_RANGE, "long range follow", -aggro_range_diff, AttributeModifier.Operation.ADDITION));
            }

            Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class); // remove random wandering
            Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class); // remove the goal that allows this mob to search for other enemies other than the player if it was attacked.

            // Priority 0 puts this goal ahead of the mob's remaining target goals.
            mob.field_70715_bh.func_75776_a(0, new AllowOnlyThisTargetGoal(mob, player)); // add target goal that only allows this player to be targeted

            mob.func_110163_bv(); // keep the mob from despawning
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;

        return new LightMission(getName(), player,

            new Stage(getName(), MISSION_AREA, (stage) -> {

               for (int mobtype=0; mobtype < MOB_TYPES.size(); mobtype++) {
                   // Copied into an effectively final local because the lambda below runs later
                   // and cannot capture the changing loop variable.
                   int curmobtype = mobtype;

                  for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {

                      // spawn the mob sometime in the next 5 seconds
                      Scheduler.schedule((float)Math.random() * 5, () -> {
                        // Each mob gets its own position, drawn randomly around MISSION_MIDDLE
                        // with bounds 0 and 3. It is computed when that mob's delayed task runs,
                        // up to 5 seconds after the stage starts.
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 3);

                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, 
                            new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));

                        riseSpawn.setSpeed(0.1523);

                        // The entity is taken from the rise schedule before that schedule is
                        // queued. This lets attributes, goals and held items all be set before the
                        // rise begins.
                        MobEntity mob = (MobEntity)riseSpawn.getEntity();

                        preparemob(mob, player);
                        MissionHelper.armMobHands(mob, MOB_WEAPONS_HELD[curmobtype][0], MOB_WEAPONS_HELD[curmobtype][1]);

                        // The configured rise is queued last. The enclosing task runs once per
                        // mob, so each mob gets its own RiseSpawnSchedule.
                        Scheduler.schedule(riseSpawn);
                      });

                   }

               }
            }));

    }

}
