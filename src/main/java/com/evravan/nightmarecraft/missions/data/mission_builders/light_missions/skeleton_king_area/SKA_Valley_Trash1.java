/*
 * Raises three groups of skeleton-type mobs near MISSION_MIDDLE when the player enters the
 * 50-radius area around it. The single stage loops over MOB_TYPES and MOB_COUNT and schedules each
 * mob at a random delay. Each task builds a RiseSpawnSchedule, tags the entity with the
 * "trash_mob" patch, runs preparemob, and arms only the plain skeleton group. Only then does it
 * queue the rise. MOB_COUNT and MOB_TYPES are read with the same index, so they must stay the same
 * length.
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
import com.evravan.nightmarecraft.world.entity_patcher.EntityPatcher;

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

public class SKA_Valley_Trash1 extends LightMissionBuilder {
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2231, 85, -2270);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);

    /**
     * Group sizes in MOB_TYPES order: 4 + 4 + 6 = 14 mobs per trigger.
     */
    private final int[] MOB_COUNT = {4, 4, 6};
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            add(ModEntityTypes.DOG_SKELETON_ENTITY);
            add(EntityType.field_200741_ag); // skeleton
            add(ModEntityTypes.FOURARMS_SKELETON_ENTITY);
        }
    };

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }



    @Override
    public String getName() {
        return "ska_valley_trash1";
    }

    @Override
    public long getCooldownT() {
        // Same cooldown value as the other trash builders in this package.
        return 36000;
    }

    /**
     * Instance field, unlike the static one in the sibling trash builders, but used the same way:
     * readings above 15 are cut down to 15.
     */
    private final double MAX_AGGRO_RANGE = 15.0;

    private void preparemob(MobEntity mob, PlayerEntity player) {

        // Capped by subtracting the excess with an ADDITION modifier. For example, a reading of 32
        // gives a diff of 17, a modifier of -17, and a result of 15. A reading of 15 or less gets
        // no modifier.
        double aggro_range = mob.func_233637_b_(Attributes.field_233819_b_);

        if (aggro_range > MAX_AGGRO_RANGE) {
            double aggro_range_diff = aggro_range - MAX_AGGRO_RANGE;
            mob.func_110148_a(Attributes.field_233819_b_).func_233769_c_(
                    new AttributeModifier(MissionHelper.LONG_RANGE, "long range follow", -aggro_range_diff, AttributeModifier.Operation.ADDITION));
        }

        Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class); // remove random wandering
        Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class); // remove the goal that allows this mob to search for other enemies other than the player if it was attacked.

        // Priority 0 puts this goal first among the mob's remaining target goals.
        mob.field_70715_bh.func_75776_a(0, new AllowOnlyThisTargetGoal(mob, player)); // add target goal that only allows this player to be targeted

        mob.func_110163_bv(); // keep the mob from despawning
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;

        return new LightMission(getName(), player,

            new Stage(getName(), MISSION_AREA, (stage) -> {

               for (int mobtype=0; mobtype < MOB_TYPES.size(); mobtype++) {
                   // Effectively final copy so that each delayed lambda keeps its own group index.
                   int curmobtype = mobtype;

                  for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {

                      // spawn the mob sometime in the next 5 seconds
                      Scheduler.schedule((float)Math.random() * 5, () -> {
                        // Each mob's position is drawn randomly around MISSION_MIDDLE with bounds
                        // 0 and 3 when its task runs, up to 5 seconds after the stage starts.
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 3);

                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, 
                            new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));

                        riseSpawn.setSpeed(0.1523);

                        MobEntity mob = (MobEntity)riseSpawn.getEntity();

                        // The patch is attached before preparemob and before the rise is queued,
                        // so it is in place from the moment the mob rises.
                        EntityPatcher.addEntityPatchToEntity(mob, "trash_mob");

                        preparemob(mob, player);

                        // Index 1 is the plain skeleton entry in MOB_TYPES. Only that group gets a
                        // held item, passed as the first hand argument with air as the second.
                        // Reordering MOB_TYPES would change which mobs are armed.
                        if (curmobtype == 1)
                            MissionHelper.armMobHands(mob, Items.field_151031_f, Items.field_190931_a);

                        // Queued after all setup; each mob has its own RiseSpawnSchedule.
                        Scheduler.schedule(riseSpawn);
                      });

                   }

               }
            }));

    }

}
