/*
 * Builds a one-player mission of four mixed waves that rise around points near one trigger area,
 * available once the player has the OASIS_MAP advancement and subject to a cooldown. For each
 * wave, parallel tables give a count and an entity type for each of four slots, plus two items per
 * slot. getMission walks these tables to spawn, retarget and arm every mob synchronously when the
 * stage starts. A shared enemies set, cleared at each stage start, feeds an HpCondition, and the
 * stage's task loads the next stage once that condition holds. Unlike the cave waves, these mobs
 * are neither delayed nor passed to trackEntity.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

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
import com.evravan.nightmarecraft.story.ModAdvancements;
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
    private static final Vector3d TRIGGER1 = new Vector3d(2062, 129, -1771);
    /**
     * Built from a centre point and the number 16 rather than two corners. It serves both as the
     * trigger region and as the area of every stage.
     */
    private final Region3d MISSION_AREA1 = new Region3d(Helpers.OVERWORLD_DIM, TRIGGER1, 16);
    private final int WAVES_COUNT = 4;
    /**
     * Indexed by wave. The last two entries are the same point, so waves 2 and 3 rise at one
     * place.
     */
    private static final Vector3d[] WAVES_SPAWNPOINTS = {
            new Vector3d(2040, 129, -1768),
            new Vector3d(2032, 136, -1766),
            new Vector3d(2024, 136, -1755),
            new Vector3d(2024, 136, -1755)};
    /**
     * Rows are waves and columns are slots, matching WAVESS_MOB_TYPES and the weapon tables. Wave
     * 1 has 0 in slot 3, so its type there is never spawned. The row sums are 14, 10, 12 and 11.
     */
    private final int[][] WAVES_MOB_COUNT = {
            {5, 5, 2, 2},
            {2, 2, 6, 0},
            {7, 3, 1, 1},
            {4, 4, 2, 1}
    };
    private final EntityType[][] WAVESS_MOB_TYPES = {
            {EntityType.field_200741_ag, EntityType.field_200741_ag, ModEntityTypes.DOG_SKELETON_ENTITY.get(), ModEntityTypes.FOURARMS_SKELETON_ENTITY.get()},
            {ModEntityTypes.TALL_SKELETON_ENTITY.get(), ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(), ModEntityTypes.DOG_SKELETON_ENTITY.get(), EntityType.field_200741_ag},
            {EntityType.field_200741_ag, ModEntityTypes.TALL_SKELETON_ENTITY.get(), EntityType.field_200741_ag, EntityType.field_200741_ag},
            {ModEntityTypes.DOG_SKELETON_ENTITY.get(), ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(), EntityType.field_200741_ag, EntityType.field_200797_k}
    };
    /**
     * Each row is one slot and holds the two items passed to armMobHands. All four wave tables
     * currently hold the same rows.
     */
    private Item[][] MOB_WEAPONS_HELD_W1 = {
            {Items.field_151031_f, Items.field_190931_a},
            {Items.field_190931_a, Items.field_190931_a},
            {Items.field_151040_l, Items.field_151103_aS},
            {Items.field_190931_a, Items.field_190931_a},
    };
    private Item[][] MOB_WEAPONS_HELD_W2 = {
            {Items.field_151031_f, Items.field_190931_a},
            {Items.field_190931_a, Items.field_190931_a},
            {Items.field_151040_l, Items.field_151103_aS},
            {Items.field_190931_a, Items.field_190931_a},
    };
    private Item[][] MOB_WEAPONS_HELD_W3 = {
            {Items.field_151031_f, Items.field_190931_a},
            {Items.field_190931_a, Items.field_190931_a},
            {Items.field_151040_l, Items.field_151103_aS},
            {Items.field_190931_a, Items.field_190931_a},
    };
    private Item[][] MOB_WEAPONS_HELD_W4 = {
            {Items.field_151031_f, Items.field_190931_a},
            {Items.field_190931_a, Items.field_190931_a},
            {Items.field_151040_l, Items.field_151103_aS},
            {Items.field_190931_a, Items.field_190931_a},
    };

    /**
     * Field initializers run in declaration order, so this list must stay below the four tables or
     * it would collect nulls. The order of the add calls makes the list index equal the wave
     * number.
     */
    private List<Item[][]> MOB_WEAPONS_HELD = new ArrayList<Item[][]>() {{
        add(MOB_WEAPONS_HELD_W1);
        add(MOB_WEAPONS_HELD_W2);
        add(MOB_WEAPONS_HELD_W3);
        add(MOB_WEAPONS_HELD_W4);
    }};

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // A new list is built on each call, unlike the cave mission, which returns one stored set.
        List<Region3d> trigger_regions = new ArrayList<>();
        trigger_regions.add(MISSION_AREA1);

        return trigger_regions;
    }

    @Override
    public String getName() {
        return "SKA_TowardsValleySkeletons_TrashSwarm";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }
    @Override
    public long getCooldownT() {
        return 36000L;
    }

    /**
     * Removes the WaterAvoidingRandomWalkingGoal and the HurtByTargetGoal, then binds both target
     * goals to this player. Without the removals the mob could wander off or switch to whatever
     * hurt it, instead of staying on the mission's player.
     */
    private void preparemob(MobEntity mob, PlayerEntity player){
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
            mission.addStage(new Stage("mob_wave_" + wave, MISSION_AREA1,
                            (stage) -> {
                                enemies.clear();
                                // The outer loop walks the four slots and the inner loop spawns
                                // that slot's count. For wave 0 that is 5 + 5 + 2 + 2 = 14 mobs,
                                // all at random offsets from one spawn point.
                                for (int mob_types = 0; mob_types < WAVES_MOB_COUNT[waveCount].length; mob_types++) {
                                    for (int mob_count = 0; mob_count < WAVES_MOB_COUNT[waveCount][mob_types]; mob_count++) {
                                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(WAVES_SPAWNPOINTS[waveCount], 0, 3);
                                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(WAVESS_MOB_TYPES[waveCount][mob_types], overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                        // The entity exists before the schedule is queued, so it
                                        // joins enemies and is prepared and armed before it rises.
                                        // The MobEntity cast assumes every listed type produces a
                                        // MobEntity.
                                        enemies.add((LivingEntity) riseSpawn.getEntity());
                                        MobEntity entity = (MobEntity) riseSpawn.getEntity();
                                        preparemob(entity,player);
                                        // Index 0 of the slot's row goes in as the first item and
                                        // index 1 as the second.
                                        MissionHelper.armMobHands(entity, MOB_WEAPONS_HELD.get(waveCount)[mob_types][0],MOB_WEAPONS_HELD.get(waveCount)[mob_types][1]);
                                        // The speed is set before Scheduler takes the schedule.
                                        riseSpawn.setSpeed(0.1523);
                                        Scheduler.schedule(riseSpawn);
                                    }
                                }
                            },
                            (stage) -> {
                            }
                    )
                            .addStageTask(new StageTask((task) -> {
                                // The last argument is 70% of the wave's total, truncated. For
                                // wave 0, float 0.7 times 14 is 9.8, which is cast to 9. Waves 1
                                // to 3 give 7, 8 and 7.
                                mission.loadNextStage();
                            }).addCondition(new HpCondition(enemies, 0, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, (int) ((float) 0.7 * Arrays.stream(WAVES_MOB_COUNT[waveCount]).sum()))
                            ))
            );
        }

        return mission;
    }
}
