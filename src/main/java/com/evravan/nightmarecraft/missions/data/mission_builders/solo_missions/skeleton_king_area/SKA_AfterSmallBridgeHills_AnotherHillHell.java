/*
 * Builds a one-stage werewolf ambush for the player who enters the region around MISSION_TRIGGER.
 * When the stage starts, a howl plays near the player and twelve spawns are queued on the
 * Scheduler with random delays, split between two spawn points. Each werewolf gets a
 * PersistentTargetGoal aimed at that player and is added to a set local to getMission. The stage
 * task's HpCondition reads that set and finishes the mission.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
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

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_AfterSmallBridgeHills_AnotherHillHell extends SoloMissionBuilder
{
    /**
     * Centre of MISSION_AREA, which serves both as the mission trigger and as the stage's region.
     */
    private static final Vector3d MISSION_TRIGGER = new Vector3d(  2220, 84, -2236);
    private static final Vector3d WEREWOLF_SPAWN1 = new Vector3d(  2260, 93, -2242);
    private static final Vector3d WEREWOLF_SPAWN2 = new Vector3d(  2215, 85, -2262);
    /**
     * Number of werewolves spawned, and also the expected count handed to HpCondition, so one
     * change keeps the loop and the condition in step.
     */
    private static final int WEREWOLVES_COUNT = 12;
    @Override
    public String getName() {
        return "ska_aftersmallbridgehills_anotherhillhell";
    }
    
    /**
     * Instance field built from the static centre with size 10; this same region object is
     * returned as the trigger and passed to the stage.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_TRIGGER, 10);
    
    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public boolean isImportant() {
        return true;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;
        // Shared by the delayed spawn callbacks, which add to it, and the HpCondition, which reads
        // it. It is created fresh on each getMission call, so each mission tracks only its own
        // werewolves.
        Set<LivingEntity> enemies = new HashSet<>();

        SoloMission mission = new SoloMission(getName(), player);

        mission
                .addStage(
                        new Stage("werewolves", MISSION_AREA, stage -> {
                            // The howl origin is a vector taken from the player, moved by a random
                            // offset that Helpers.offsetVector3dInRadiusRandomly draws with bounds
                            // 0 and 3, so its spot changes each time the stage starts.
                            Vector3d soundOrigin = Helpers.offsetVector3dInRadiusRandomly(player.func_213303_ch(), 0, 3);
                            // Played in the overworld in the AMBIENT category at volume 1.0, with
                            // a random pitch from Helpers.
                            overworld.func_184148_a(
                                    null,
                                    soundOrigin.func_82615_a(),
                                    soundOrigin.func_82617_b(),
                                    soundOrigin.func_82616_c(),
                                    SoundInit.soundMap.get("werewolf_howl"),
                                    SoundCategory.AMBIENT,
                                    1.0f,
                                    Helpers.getRandomPitch()
                            );

                            for (int i = 0; i < WEREWOLVES_COUNT; i++) {
                                // Copy of i, because the lambda below can only capture an
                                // effectively final variable.
                                int mob_count = i;
                                // Each spawn runs after its own random delay in [0, 5), so the
                                // werewolves arrive staggered and the enemies set keeps growing
                                // after the stage has started.
                                Scheduler.schedule((float) Math.random() * 5.0f, () -> {
                                    Vector3d spawnPos = null;
                                    // Even indices use WEREWOLF_SPAWN1 and odd ones use
                                    // WEREWOLF_SPAWN2. With 12 werewolves, i = 0, 2, ..., 10 puts
                                    // six at the first point and i = 1, 3, ..., 11 puts six at the
                                    // second.
                                    if (mob_count % 2 == 0){
                                        spawnPos = Helpers.offsetVector3dInRadiusRandomly(WEREWOLF_SPAWN1, 0, 6);
                                    }
                                    else {
                                        spawnPos = Helpers.offsetVector3dInRadiusRandomly(WEREWOLF_SPAWN2, 0, 6);
                                    }
                                    RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(
                                            ModEntityTypes.WEREWOLF, overworld,
                                            new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c)
                                    );
                                    // The entity is read from the schedule before the schedule is
                                    // queued, so the howl, the set entry and the target goal are
                                    // all applied first. The cast relies on
                                    // ModEntityTypes.WEREWOLF producing a WereWolfEntity.
                                    WereWolfEntity werewolf = (WereWolfEntity) riseSpawn.getEntity();
                                    werewolf.func_184185_a(SoundInit.soundMap.get("werewolf_howl"), 1.0f, Helpers.getRandomPitch());
                                    enemies.add(werewolf);
                                    ((MobEntity)werewolf).field_70715_bh.func_75776_a(0, new PersistentTargetGoal(werewolf, player));
                                    riseSpawn.setSpeed(0.1523);
                                    // The rise is queued last, after its speed of 0.1523 has been
                                    // set.
                                    Scheduler.schedule(riseSpawn);
                                });
                            }
                        })
                        .addStageTask(
                                new StageTask(task -> mission.finishMission())
                                        .addCondition(new HpCondition(enemies, 0.0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, WEREWOLVES_COUNT)
                                        )
                        )
                );
        return mission;
    }
}
