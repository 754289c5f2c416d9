/*
 * Builds a four-stage solo mission, triggered in a radius-16 region, in which each stage spawns a
 * mixed wave of mobs at once and moves on when an HpCondition over that wave holds. Per-wave
 * tables give, for each of four mob slots, a count, an entity type and a pair of held items,
 * indexed by wave and then by slot. Each spawned mob goes through preparemob and is armed before
 * its schedule is handed to the Scheduler. The stages share one enemies set, which is cleared at
 * the start of each stage.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.goals.missions.AllowOnlyThisTargetGoal;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_TowardsValleySkeletons_TrashSwarm extends SoloMissionBuilder {
    private static final Vector3d TRIGGER1 = new Vector3d(2040d, 129.0d, -1768d);
    /**
     * Radius-16 region around TRIGGER1, used both as the sole trigger region and as the region of
     * every stage.
     */
    private final Region3d MISSION_AREA1 = new Region3d(Helpers.OVERWORLD_DIM,TRIGGER1,16);

    /**
     * Number of stages built; WAVES_SPAWNPOINTS, WAVES_MOB_COUNT, WAVESS_MOB_TYPES and
     * MOB_WEAPONS_HELD each need at least this many wave entries.
     */
    private final int WAVES_COUNT = 4;
    /**
     * Indexed by wave; the first point equals TRIGGER1, and the last two entries are the same
     * point.
     */
    private final static Vector3d[] WAVES_SPAWNPOINTS = {
            new Vector3d(2040D, 129.0D, -1768D),
            new Vector3d(2032D, 136D, -1766D),
            new Vector3d(2024D, 136D, -1755D),
            new Vector3d(2024D, 136D, -1755D)
    };

    
    /**
     * Rows are waves and columns are mob slots, matching the columns of WAVESS_MOB_TYPES and the
     * rows of each weapons table. A count of 0 skips its slot, as wave 1's fourth slot does. Row
     * sums are 14, 10, 12 and 11.
     */
    private final int[][] WAVES_MOB_COUNT = {
        {5, 5, 2, 2},
        {2, 2, 6, 0},
        {7, 3, 1, 1},
        {4, 4, 2, 1}
    }; 
    
    /**
     * Each cell is the type spawned for that wave and slot; for example, wave 0 slot 2 spawns 2 of
     * ModEntityTypes.DOG_SKELETON_ENTITY.
     */
    private final EntityType[][] WAVESS_MOB_TYPES = {
        {EntityType.field_200741_ag,EntityType.field_200741_ag,ModEntityTypes.DOG_SKELETON_ENTITY,ModEntityTypes.FOURARMS_SKELETON_ENTITY},
        {ModEntityTypes.TALL_SKELETON_ENTITY,ModEntityTypes.FOURARMS_SKELETON_ENTITY,ModEntityTypes.DOG_SKELETON_ENTITY,EntityType.field_200741_ag},
        {EntityType.field_200741_ag,ModEntityTypes.TALL_SKELETON_ENTITY,EntityType.field_200741_ag,EntityType.field_200741_ag},
        {ModEntityTypes.DOG_SKELETON_ENTITY,ModEntityTypes.FOURARMS_SKELETON_ENTITY,EntityType.field_200741_ag,EntityType.field_200797_k}
    };

    /**
     * One row per mob slot, holding the first and second item passed to MissionHelper.armMobHands;
     * all four per-wave tables hold the same items.
     */
    private Item[][] MOB_WEAPONS_HELD_W1 = {
        {Items.field_151031_f,Items.field_190931_a},
        {Items.field_190931_a,Items.field_190931_a},
        {Items.field_151040_l,Items.field_151103_aS},
        {Items.field_190931_a,Items.field_190931_a},
        };

    private Item[][] MOB_WEAPONS_HELD_W2 = {
        {Items.field_151031_f,Items.field_190931_a},
        {Items.field_190931_a,Items.field_190931_a},
        {Items.field_151040_l,Items.field_151103_aS},
        {Items.field_190931_a,Items.field_190931_a},
        };

    private Item[][] MOB_WEAPONS_HELD_W3 = {
        {Items.field_151031_f,Items.field_190931_a},
        {Items.field_190931_a,Items.field_190931_a},
        {Items.field_151040_l,Items.field_151103_aS},
        {Items.field_190931_a,Items.field_190931_a},
        };

    private Item[][] MOB_WEAPONS_HELD_W4 = {
        {Items.field_151031_f,Items.field_190931_a},
        {Items.field_190931_a,Items.field_190931_a},
        {Items.field_151040_l,Items.field_151103_aS},
        {Items.field_190931_a,Items.field_190931_a},
        };

        /**
         * Double-brace initializer: an anonymous ArrayList subclass whose instance initializer
         * adds the four tables. Field initializers run in source order, so this field must stay
         * below MOB_WEAPONS_HELD_W1 to W4, or it would add nulls.
         */
        private List<Item[][]> MOB_WEAPONS_HELD = new ArrayList<Item[][]>() {{
        add(MOB_WEAPONS_HELD_W1);
        add(MOB_WEAPONS_HELD_W2);
        add(MOB_WEAPONS_HELD_W3);
        add(MOB_WEAPONS_HELD_W4);

        }};

        @Override
        public Collection<Region3d> getTriggerRegions() {
            // A new list is built on each call, and it holds only MISSION_AREA1.
            List<Region3d> trigger_regions = new ArrayList<>();
            trigger_regions.add(MISSION_AREA1);
            return trigger_regions;
        }


        @Override
        public String getName() {
            return "SKA_TowardsValleySkeletons_TrashSwarm";
        }

        @Override
        public long getCooldownT() {
            return 36000L;
        }


        /**
         * Has Helpers.clearSpecificGoal drop WaterAvoidingRandomWalkingGoal from field_70714_bg
         * and HurtByTargetGoal from field_70715_bh, then adds PersistentTargetGoal and
         * AllowOnlyThisTargetGoal, both aimed at player and both with priority argument 0.
         */
        private void preparemob(MobEntity mob, PlayerEntity player) {
            Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
            Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class);

            mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
            mob.field_70715_bh.func_75776_a(0, new AllowOnlyThisTargetGoal(mob, player));
            mob.func_110163_bv();
        }



    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        
        ServerWorld overworld = ServerHelper.overworld;
        Set<LivingEntity> enemies = new HashSet<>();

        SoloMission mission = new SoloMission(getName(),player);

        for (int wave = 0; wave < WAVES_COUNT; wave++) {
            final int waveCount = wave;

            // The task attached after this stage calls loadNextStage once its HpCondition holds.
            // Its last argument is 70% of the wave's total, truncated by the int cast: 14 × 0.7 =
            // 9.8 gives 9, and the later waves give 7, 8 (from 8.4) and 7 (from 7.7).
            mission.addStage(new Stage("mob_wave_" + wave, MISSION_AREA1, stage -> {
                enemies.clear();

                // Loop through each mob type in this wave
                for (int mob_types = 0; mob_types < WAVES_MOB_COUNT[waveCount].length; mob_types++) {

                    // Spawn the specified number of mobs for this type
                    for (int mob_count = 0; mob_count < WAVES_MOB_COUNT[waveCount][mob_types]; mob_count++) {
                        // These spawns are created as soon as the stage starts, with no random
                        // Scheduler delay, each offset from the wave's spawn point; wave 0 creates
                        // 5 + 5 + 2 + 2 = 14 schedules.
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(WAVES_SPAWNPOINTS[waveCount], 0, 3);
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(WAVESS_MOB_TYPES[waveCount][mob_types], overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        // The mob is registered in enemies and fully set up before
                        // Scheduler.schedule, so its goals and held items are in place before the
                        // schedule runs.
                        enemies.add((LivingEntity) riseSpawn.getEntity());

                        MobEntity entity = (MobEntity) riseSpawn.getEntity();

                        // Prepare and arm the mob
                        preparemob(entity, player);
                        // Items come from row mob_types of this wave's table; for wave 2 slot 2,
                        // that is row 2 of MOB_WEAPONS_HELD_W3.
                        MissionHelper.armMobHands(entity, MOB_WEAPONS_HELD.get(waveCount)[mob_types][0], MOB_WEAPONS_HELD.get(waveCount)[mob_types][1]);
                        riseSpawn.setSpeed(0.1523);

                        // Schedule the riseSpawn
                        Scheduler.schedule(riseSpawn);
                    }
                }
            }, stage -> {}).addStageTask(new StageTask(task -> mission.loadNextStage()).addCondition(
                        new HpCondition(enemies, 0, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, (int)(Arrays.stream(WAVES_MOB_COUNT[waveCount]).sum() * 0.7f))
                )));
        }

        return mission;
    }
    
}
