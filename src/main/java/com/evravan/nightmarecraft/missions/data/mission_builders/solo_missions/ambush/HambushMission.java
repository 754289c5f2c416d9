/*
 * Builds a one-stage solo ambush around a fixed overworld point. On entering missionArea, 25 pigs
 * spawn around missionMiddle with their AI cleared and turned to face it. One stage task turns
 * every pig back toward the centre, now and then plays a sound at a pig, and resets itself each
 * run. Another waits for the player to be inside werewolfRegion, then removes the pigs, spawns
 * five werewolves near the centre and finishes the mission. The pigs are shared between the spawn
 * lambda and the tasks through the mission's PIGS group rather than a local list.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.ambush;

import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

/**
 * A hambush. Better known as "becoming werewolf food"
 */
public class HambushMission extends SoloMissionBuilder {
    public static final BlockPos shroomPos = new BlockPos(1897, 80, -38);
    /**
     * Centre of both regions, derived from shroomPos through Helpers.vector3dFromBlockPos.
     */
    public static final Vector3d missionMiddle = Helpers.vector3dFromBlockPos(shroomPos);
    public static final String PIGS = "pigs";
    /**
     * Size 48 for the trigger and stage area; werewolfRegion uses size 5 around the same centre.
     */
    public final Region3d missionArea = new Region3d(Helpers.OVERWORLD_DIM, missionMiddle, 48);
    public final Region3d werewolfRegion = new Region3d(Helpers.OVERWORLD_DIM, missionMiddle, 5);
    public final int pigCount = 25;
    public final int werewolfCount = 5;

    private final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "ambush_hambush";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return overworld.func_72935_r();
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(missionArea);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);
        return mission.addStage(new Stage("ham", missionArea, stage -> {
                for (int i = 0; i < pigCount; i++) {
                    // For i from 0 to 24 the last argument runs 0, 14.4, 28.8, … 345.6, and 25 ×
                    // 14.4 = 360; the distance argument is Helpers.map of Math.random() with
                    // bounds 0, 1 and 3, 4.
                    Vector3d spawnPos = Helpers.offsetVector3dInRadius(missionMiddle,  Helpers.map(Math.random(), 0, 1, 3, 4), 14.4 * i);

                    final PigEntity pig = MissionHelper.createMobEntity(
                            EntityType.field_200784_X,
                            overworld,
                            spawnPos.field_72450_a,
                            spawnPos.field_72448_b,
                            spawnPos.field_72449_c
                    );

                    // AI is cleared before the pig is turned; the later task turns it again on
                    // every run.
                    Helpers.clearMobAI(pig);
                    pig.func_200602_a(EntityAnchorArgument.Type.EYES, missionMiddle);
                    mission.groupMissionEntity(pig, PIGS);
                }
            }
        ).addStageTask(
                new StageTask(
                        stageTask -> {
                            // Pigs are looked up by group on each run instead of captured, so the
                            // group's current contents are used.
                            Set<Entity> pigs = mission.getGroupedEntities(PIGS);

                            for (Entity pig : pigs) {
                                pig.func_200602_a(EntityAnchorArgument.Type.EYES, missionMiddle);

                                // Each pig has a 0.005 chance per run; with 25 pigs that is 0.125
                                // sounds per run on average, about one every 8 runs.
                                if (Math.random() < 0.005) {
                                    overworld.func_184148_a(null,
                                            pig.func_226277_ct_(), pig.func_226278_cu_(), pig.func_226281_cx_(),
                                            SoundInit.soundMap.get("loudpig"),
                                            SoundCategory.NEUTRAL,
                                            1f,
                                            1f
                                    );
                                }
                            }
                            // reset() is called at the end of every run, so this task is set back
                            // each time instead of being left done; it has no condition of its
                            // own.
                            stageTask.reset();
                        }
                )
        ).addStageTask(
                new StageTask(
                        stageTask -> {
                            // The pigs are removed by group before any werewolf spawns.
                            mission.removeEntitiesByGroup(PIGS);

                            for (int i = 0; i < werewolfCount; i++) {
                                final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(missionMiddle, 1, 2);

                                final WereWolfEntity werewolf = MissionHelper.createMobEntity(
                                        ModEntityTypes.WEREWOLF.get(),
                                        overworld,
                                        spawnPos.field_72450_a,
                                        spawnPos.field_72448_b,
                                        spawnPos.field_72449_c
                                );
                                Helpers.getDuck(werewolf).setProtectedFromNMCDaylightBurn(true);
                                // Each werewolf gets burn protection and func_70624_b with the
                                // player; the werewolves are not grouped or tracked by the mission
                                // here.
                                werewolf.func_70624_b(player);
                            }
                            // finishMission is called in the same run, right after all five
                            // werewolves have spawned.
                            mission.finishMission();
                        }
                        ).addCondition(new RegionCondition(player, werewolfRegion, RegionCondition.Type.INSIDE))
        ));
    }
}
