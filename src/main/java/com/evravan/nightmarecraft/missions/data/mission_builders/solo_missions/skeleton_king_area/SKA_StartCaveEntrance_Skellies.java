/*
 * Builds a one-stage solo mission for the box between two fixed corners. When the stage starts, it
 * schedules 20 melee spawns and 8 archer spawns around three fixed points, each after its own
 * random delay. Every spawned entity goes into a set that the stage's HpCondition watches, and the
 * stage task finishes the mission once that condition holds. Each spawn is a RiseSpawnSchedule
 * whose entity is set up first and only then handed to the Scheduler, so any change to the entity
 * must come before that call.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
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
     * The corners go to Region3d as given: corner 1 holds the larger Y and Z (81, -2255) and
     * corner 2 the smaller (74, -2270).
     */
    private final static Vector3d MISSION_CORNER1 = new Vector3d(2079d, 81d, -2255d);
    private final static Vector3d MISSION_CORNER2 = new Vector3d(2091d, 74d, -2270d);

    private static final Vector3d ARCHER_SPAWN_1 = new Vector3d(2064, 98, -2256);
    private static final Vector3d ARCHER_SPAWN_2 = new Vector3d(2097, 84, -2260);
    private static final Vector3d MELEE_SPAWN = new Vector3d(2077, 88, -2232);

    /**
     * The same box is the trigger region and the stage's region, so it both starts the mission and
     * bounds its stage.
     */
    private final Region3d MISSION_AREA2 = new Region3d(Helpers.OVERWORLD_DIM,MISSION_CORNER1,MISSION_CORNER2);
 

    @Override
    public String getName() {
        return "ska_startcaveentrance_skellies";
    }


    @Override
    public Collection<Region3d> getTriggerRegions() {
        /*The collection of regions that trigger this mission. */
        return Collections.singleton(MISSION_AREA2);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;
        // The HpCondition is built with this set while it is still empty; only the delayed spawn
        // lambdas fill it, and the condition keeps this same instance.
        Set<LivingEntity> enemies = new HashSet<>();
        SoloMission mission = new SoloMission(getName(),player);
        // The task attached after this stage calls finishMission once its HpCondition over enemies
        // holds; its last argument is 15, against 28 entities spawned in all.
        mission.addStage(new Stage("skellies", MISSION_AREA2, stage ->{
            // spawn melee skeleton minions that rush player
            for(int i = 0; i < 20; i++){
                // Each melee spawn gets its own random delay in [0, 5), so the 20 spawns are
                // spread out over time instead of landing together.
                Scheduler.schedule((float) Math.random() * 5, () -> {
                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MELEE_SPAWN, 0, 3);
                    RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200741_ag,overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                    // The entity can be read from the schedule before it is scheduled, so it is
                    // put in enemies and given its PersistentTargetGoal before Scheduler.schedule
                    // runs.
                    enemies.add((LivingEntity) riseSpawn.getEntity());

                    ((MobEntity) riseSpawn.getEntity()).field_70715_bh.func_75776_a(0,new PersistentTargetGoal((MobEntity) riseSpawn.getEntity(), player));

                    riseSpawn.setSpeed(0.1523);

                    Scheduler.schedule(riseSpawn);
                });
            }

            // spawn ranged skeleton minions that shoot bows
            for(int i = 0; i < 8; i++){
                // Copy of i, because a lambda may only capture effectively final locals.
                final int count = i;
                Scheduler.schedule((float) Math.random() * 5, () -> {
                    Vector3d spawn = ARCHER_SPAWN_1;
                    // Even indices use ARCHER_SPAWN_1 and odd ones ARCHER_SPAWN_2, so i = 0, 2, 4,
                    // 6 go to the first point and i = 1, 3, 5, 7 to the second, four archers each.
                    if(count % 2 == 1) {
                        spawn = ARCHER_SPAWN_2;
                    }
                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawn, 0, 3);
                    RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200741_ag,overworld,new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                    enemies.add((LivingEntity) riseSpawn.getEntity());

                    // weapons
                    ((LivingEntity)(riseSpawn.getEntity())).func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151031_f));

                    ((MobEntity) riseSpawn.getEntity()).field_70715_bh.func_75776_a(0,new PersistentTargetGoal((MobEntity) riseSpawn.getEntity(), player));

                    riseSpawn.setSpeed(0.1523);

                    Scheduler.schedule(riseSpawn);
                });
            }



        }).addStageTask(new StageTask(task -> mission.finishMission()).addCondition(new HpCondition(enemies,0,HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS,true,15)))
        );
        return mission;
    }

}
