/*
 * Builds a solo mission that starts when the player enters a box between two corners. It spawns 28
 * rising enemies, each after its own random delay of up to five scheduler units: 20 melee near
 * MELEE_SPAWN and 8 split between two archer spawns. Each spawned enemy goes into a shared set and
 * gets a priority-0 goal to keep targeting the player. The single stage task ends the mission once
 * the HP condition over that set holds.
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
import java.util.Collections;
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

public class SKA_StartCaveEntrance_Skellies extends SoloMissionBuilder {

    /**
     * Opposite corners of the box; the trigger region and the stage share MISSION_AREA2.
     */
    private static final Vector3d MISSION_CORNER1 = new Vector3d(2079.0, 81.0, -2255.0);
    private static final Vector3d MISSION_CORNER2 = new Vector3d(2091.0, 74.0, -2270.0);
    private static final Vector3d ARCHER_SPAWN_1 = new Vector3d(2064.0, 98.0, -2256.0);
    private static final Vector3d ARCHER_SPAWN_2 = new Vector3d(2097.0, 84.0, -2260.0);
    private static final Vector3d MELEE_SPAWN = new Vector3d(2077.0, 88.0, -2232.0);
    private final Region3d MISSION_AREA2 = new Region3d(Helpers.OVERWORLD_DIM, MISSION_CORNER1, MISSION_CORNER2);

    @Override
    public String getName() {
        return "ska_startcaveentrance_skellies";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }


    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA2);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;

        Set<LivingEntity> enemies = new HashSet<>();
        SoloMission mission = new SoloMission(getName(), player);
        mission.addStage(new Stage("skellies", MISSION_AREA2, stage -> {
            // Each melee spawn gets its own delay in [0, 5), so the 20 spawns are spread out
            // rather than simultaneous. Each position is jittered by up to 3.0 around MELEE_SPAWN.
            for (int i = 0; i < 20; i++) {
                Scheduler.schedule((float) Math.random() * 5.0f, () ->  {
                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MELEE_SPAWN, 0.0, 3.0);
                    RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200741_ag, overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                    MobEntity enemy = (MobEntity) riseSpawn.getEntity();

                    // The set fills only as the delayed spawns fire, so the HP condition sees each
                    // enemy only after its delay has passed.
                    enemies.add(enemy);
                    enemy.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_190931_a));
                    enemy.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(enemy, player));

                    // getEntity is read right after construction, so the held item and target goal
                    // are set before the rise is queued at speed 0.1523.
                    riseSpawn.setSpeed(0.1523);
                    Scheduler.schedule(riseSpawn);
                });
            }
            for (int i = 0; i < 8; i++) {
                // Copy of the loop index for the lambda. Odd counts use ARCHER_SPAWN_2 and even
                // ones ARCHER_SPAWN_1, so the 8 spawns split 4 and 4.
                int count = i;
                Scheduler.schedule((float) Math.random() * 5.0f,() ->  {
                        Vector3d spawn = ARCHER_SPAWN_1;
                        if (((count % 2) == 1)) {
                            spawn = ARCHER_SPAWN_2;
                        }
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawn, 0.0, 3.0);
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200741_ag, overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        MobEntity enemy = (MobEntity) riseSpawn.getEntity();

                        enemies.add(enemy);
                        enemy.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151031_f));
                        enemy.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(enemy, player));

                        riseSpawn.setSpeed(0.1523);
                        Scheduler.schedule(riseSpawn);
                        // Only these archer spawns are passed to trackEntity; melee spawns are
                        // held only in the enemies set.
                        mission.trackEntity(enemy);
                });
            }
        }).addStageTask(new StageTask(stageTask -> {
            // The condition checks the enemies' HP as a VALUE against 0.0 with LESS_OR_EQUALS,
            // using the set as it stands when checked.
            mission.finishMission();
        }).addCondition(new HpCondition(enemies, 0.0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, 15))));
        return mission;
    }
}
