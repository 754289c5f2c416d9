/*
 * Builds a one-player mission of three waves of risen enemies inside one cave region, available
 * once the player has the OASIS_MAP advancement. getMission adds one Stage per wave. Each stage's
 * start callback clears a shared enemies set and schedules that wave's spawns around the wave's
 * point. Its StageTask calls loadNextStage once an HpCondition over that set holds. Every stage
 * and condition shares the same enemies set, so clearing it at each stage start is what limits a
 * condition to the current wave.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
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

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_StartCave_SkeletonWaves extends SoloMissionBuilder {
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2066, 89, -2209);
    private static final Vector3d SKELLIES_TRIGGER1 = new Vector3d(2047, 95, -2198);
    private static final Vector3d SKELLIES_TRIGGER2 = new Vector3d(2038, 95, -2196);

    /**
     * Both corners share z -2220, so the region only gains depth along z through the third
     * argument of the expand call.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2060, 88, -2220), new Vector3d(2100, 105, -2220)).expand(0, 0, 1.5);
    /**
     * The same set instance is returned from every getTriggerRegions call.
     */
    private final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), (set) -> {
        set.add(MISSION_AREA);
    });

    /**
     * WAVES_SIZE and WAVES_SPAWNING_POINTS are indexed by wave number, so WAVES_COUNT must not
     * exceed their lengths or the spawn callback throws. Wave 0 spawns 5 near MISSION_MIDDLE, and
     * waves 1 and 2 spawn 15 near each trigger point.
     */
    private final int WAVES_COUNT = 3;
    private final int[] WAVES_SIZE = {5, 15, 15};
    private final Vector3d[] WAVES_SPAWNING_POINTS = {MISSION_MIDDLE, SKELLIES_TRIGGER1, SKELLIES_TRIGGER2};

    @Override
    public String getName() {
        return "ska_startcave_skeletonwaves";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public boolean isImportant() {
        return true;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;

        // One set for the whole mission, captured by every stage's callback and every HpCondition.
        Set<LivingEntity> enemies = new HashSet<>();
        SoloMission mission = new SoloMission(getName(), player);

        for (int wave = 0; wave < WAVES_COUNT; wave++) {
            // The lambdas run later, when the stage starts, so they need an effectively final copy
            // of the loop index.
            final int waveCount = wave;

            mission.addStage(new Stage("skellies_wave_" + wave, MISSION_AREA,
                            (stage) -> {
                                // Dropping the previous wave's entries keeps the condition for
                                // this stage from counting old enemies.
                                enemies.clear();

                                for (int i = 0; i < WAVES_SIZE[waveCount]; i++) {
                                    // Each spawn is deferred by a random delay in [0, 5) through
                                    // Scheduler, so the enemies set fills over that window rather
                                    // than all at stage start.
                                    Scheduler.schedule((float) Math.random() * 5f, () -> {
                                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(WAVES_SPAWNING_POINTS[waveCount], 0, 3);
                                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200741_ag, overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                        // The entity is read from the schedule before the schedule
                                        // is queued, so it can be added, configured and tracked
                                        // before it rises. The cast assumes the spawned type is a
                                        // MobEntity.
                                        MobEntity enemy = (MobEntity) riseSpawn.getEntity();
                                        enemies.add(enemy);

                                        enemy.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_190931_a));
                                        // Binds a PersistentTargetGoal to this mission's player.
                                        enemy.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(enemy, player));

                                        // The speed is set before the RiseSpawnSchedule is handed
                                        // to Scheduler.
                                        riseSpawn.setSpeed(0.1523);
                                        Scheduler.schedule(riseSpawn);
                                        // Only this mission passes its enemies to trackEntity.
                                        mission.trackEntity(enemy);
                                    });
                                }

                            },
                            (stage) -> {
                            }
                    )
                            .addStageTask(new StageTask((task) -> {
                                // The condition watches the enemies set, compares against 0 with
                                // LESS_OR_EQUALS and receives the wave size as its last argument
                                // (5, then 15 and 15). When it holds, the mission moves to the
                                // next stage.
                                mission.loadNextStage();
                            }).addCondition(new HpCondition(enemies, 0, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, WAVES_SIZE[waveCount]))
                            ));
        }

        return mission;
    }
}
