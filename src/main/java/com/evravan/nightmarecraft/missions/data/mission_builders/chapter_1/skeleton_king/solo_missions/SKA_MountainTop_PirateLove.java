/*
 * Builds a solo ambush mission: when the player enters a small region, three pirate skeletons are
 * spawned around them and steered toward them. The mission finishes once the shared enemies set
 * meets its HpCondition. A second stage task, with no condition, places a TNT entity on each
 * enemy. An explosion handler then strips the enemies and all blocks from any explosion centred
 * within a wide radius. Spawned skeletons and TNT are both registered with mission.trackEntity.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonGoCloseWithWeaponGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonStayCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.ExplosionEvent;

public class SKA_MountainTop_PirateLove extends SoloMissionBuilder {
    private static final Vector3d ambushPos = new Vector3d(2305, 230, -1753);
    /**
     * Entering this radius of 8 around the ambush point starts the mission's only stage.
     */
    private final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, ambushPos, 8d);
    /**
     * Explosions centred within 256 of the ambush point are stripped of block damage and of the
     * enemies by the handler at the end of getMission.
     */
    private final Region3d noExplosionRegion = new Region3d(Helpers.OVERWORLD_DIM, ambushPos, 256d);
    /**
     * Built once per builder and returned as the same set by getTriggerRegions.
     */
    private final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(triggerRegion);
    });

    /**
     * Used both as the number of skeletons spawned and as the count handed to HpCondition, so
     * changing it keeps the two in step.
     */
    private final int enemyCount = 3;

    @Override
    public String getName() {
        return "ska_mountain_top_pirate_love";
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
    public SoloMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;
        SoloMission mission = new SoloMission(getName(), player);
        Set<LivingEntity> enemies = new HashSet<>();

        // Add stages to mission
        mission.addStage(new Stage("fwen_time", triggerRegion, stage -> {
            // spawn pirate skeletons around the player
            Scheduler.schedule(mission.getUuid(), 0.5, schedule -> {
                // Runs 0.5 after the stage starts, scheduled under the mission's UUID. Positions
                // are taken around where the player stands at that moment, with 10 and 20 passed
                // as the radius arguments.
                for(int i = 0; i < enemyCount; i++) {
                    PirateSkeletonBaseEntity enemy = ModEntityTypes.SMALL_PIRATE_SKELETON.get().func_200721_a(overworld);
                    Vector3d pos = Helpers.offsetVector3dInRadiusRandomly(player.func_213303_ch(), 10, 20);
                    enemy.func_213386_a(overworld, overworld.func_175649_E(new BlockPos(pos)), SpawnReason.NATURAL, null, null);
                    mission.trackEntity(enemy);
                    // The position is set and then adjusted by getFirstNearbySpaceForEntity before
                    // the entity is added to the world.
                    Helpers.setEntityPos(enemy, pos);
                    Helpers.getFirstNearbySpaceForEntity(enemy);
                    overworld.func_217376_c(enemy);
                    enemies.add(enemy);

                    // The AI is cleared before the new goals are added. The priority 0 goal
                    // targets this player, and the approach goals use priorities 3 and 2, with two
                    // of them sharing priority 2.
                    Helpers.clearMobAI(enemy);
                    enemy.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(enemy, player));
                    enemy.field_70714_bg.func_75776_a(3, new PirateSkeletonGoCloseWithWeaponGoal(enemy, 1d));
                    enemy.field_70714_bg.func_75776_a(2, new PirateSkeletonGoCloseGoal(enemy, 1.5d));
                    enemy.field_70714_bg.func_75776_a(2, new PirateSkeletonStayCloseGoal(enemy));
                }
            });
        }).addStageTask(new StageTask(stageTask -> {
            mission.finishMission();
        }).addCondition(new HpCondition(enemies, 0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, enemyCount))
        ).addStageTask(new StageTask(stageTask -> {
            // This task has no condition and runs at frequency 25, dropping a TNT entity at the
            // current position of each entity in the enemies set.
            for(Entity entity : enemies) {
                TNTEntity tnt = EntityType.field_200735_aa.func_200721_a(overworld);
                Helpers.setEntityPos(tnt, entity.func_213303_ch());
                overworld.func_217376_c(tnt);
                mission.trackEntity(tnt);
            }
        }).setFrequency(25))
        .registerEventHandler(ExplosionEvent.Detonate.class, (stage, event) -> {
            // Removing the enemies from the affected list keeps their own TNT from hurting them,
            // and clearing the block list leaves the terrain intact. Explosions outside the region
            // are left as they are.
            if(noExplosionRegion.isInside(event.getExplosion().getPosition())) {
                event.getAffectedEntities().removeAll(enemies);
                event.getAffectedBlocks().clear();
            }
        }));

        return mission;
    }
}
