/*
 * Runs a scripted solo mission: a mountain goat is spawned and sent after the player, and a fire
 * dragon is then summoned to carry the goat off toward the sky. One stage holds three stage tasks,
 * and they are chained by their conditions. The first fires when the goat is within 3 of the
 * player and sets the GOAT_REACHED_PLAYER flag. The second waits for that flag and spawns the
 * dragon to follow the goat. The third fires when the dragon is within 5 of the goat, attaches the
 * goat to the dragon and schedules the mission's end.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions;

import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.entities.attachment.AttachController;
import com.evravan.nightmarecraft.entities.goals.missions.FollowEntityGoal;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.conditions.NearbyEntityCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreeperWoods_Trash1;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;

public class ZLA_BaaaaaaaaaadTimingMission extends SoloMissionBuilder {
    /**
     * Single center for the trigger region (16), the stage region (64) and the dragon's sky
     * target, so moving the mission only requires changing this value.
     */
    public static final Vector3d missionMiddle = new Vector3d(2309.8d, 83d, 14.4d);

    //region Entities IDs
    public static final String GOAT = "goat";
    /**
     * Mission boolean key that links the first two tasks: the first task writes it and the second
     * task's LambdaCondition reads it, so the dragon can only appear after the goat has reached
     * the player.
     */
    public static final String GOAT_REACHED_PLAYER = "goat_reached_player";
    public static final PosAndRotation goatPos = new PosAndRotation(2263.37, 86, -1.44, -31.79F, 9.400042F);

    public static final String DRAGON = "dragon";
    public static final PosAndRotation dragonPos = new PosAndRotation(2243.46, 180, 37.41, 207.89F, 61.45F);
    //endregion

    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "ambush_baaaaaaaaaad_timing";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The mission is only offered while overworld.func_72935_r() returns true, which is the
        // same gate used by the beach ambush builder.
        return overworld.func_72935_r();
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, missionMiddle, 16));
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // The stage region is four times the trigger size, so the player can leave the 16-block
        // trigger area without leaving the stage.
        Region3d missionRegion = new Region3d(Helpers.OVERWORLD_DIM, missionMiddle, 64);

        SoloMission mission = new SoloMission(this.getName(), player);
        return mission
                .addStage(new Stage(
                        "baaaaaaaaaa",
                        missionRegion,
                        stage -> {
                            // The goat is registered under GOAT, and that key is how the later
                            // tasks look it up again through getMissionCreature.
                            MobEntity goat = MissionHelper.createMissionEntity(mission, GOAT, ModEntityTypes.MOUNTAINGOAT.get(), overworld, goatPos);
                            MobEntityDuck goatDuck = Helpers.getDuck(goat);
                            // The default AI is cleared first so the FollowEntityGoal added next
                            // has no competing goals; the arguments 2.5 and 1 are passed through
                            // as FollowEntityGoal defines them.
                            goatDuck.clearDefaultAI();
                            goat.field_70714_bg.func_75776_a(0, new FollowEntityGoal(goat, player, 2.5d, 1d, true, true));
                        },
                        stage -> {
                        }
                ).addStageTask(new StageTask(stageTask -> {
                    MobEntity goat = mission.getMissionCreature(GOAT);

                    // If the goat is gone, GOAT_REACHED_PLAYER is never set, so the second task's
                    // condition stays false and no dragon spawns.
                    if (goat != null) {
                        MobEntityDuck goatDuck = Helpers.getDuck(goat);

                        // The current goals are cleared so the goat stops following and stands
                        // still while it is turned toward the player and bleats.
                        goatDuck.clearCurrentGoals();
                        goat.func_70671_ap().func_75651_a(
                                player, goat.func_184649_cE() + 20,
                                goat.func_70646_bf());
                        goat.func_184185_a(SoundInit.soundMap.get("mountain_goat_idle"), 1f, Helpers.getRandomPitch());

                        mission.setBoolean(GOAT_REACHED_PLAYER, true);
                    }
                }).addCondition(new NearbyEntityCondition(player, 3, GOAT, true))).addStageTask(new StageTask(stageTask -> {
                    // Only this task creates DRAGON, so the third task's NearbyEntityCondition on
                    // DRAGON cannot be satisfied until this has run.
                    MobEntity dragon = MissionHelper.createMissionEntity(mission, DRAGON, ModEntityTypes.FIREDRAGON.get(), overworld, dragonPos);
                    // The dragon is protected from NMC daylight burn here because the mission only
                    // starts under the same overworld check used in checkRequirements.
                    MobEntityDuck dragonDuck = (MobEntityDuck) dragon;
                    dragonDuck.setProtectedFromNMCDaylightBurn(true);
                    dragonDuck.clearCurrentGoals();
                    MobEntity goat = mission.getMissionCreature(GOAT);

                    // The dragon still spawns when the goat is missing, but it then gets no follow
                    // goal, and the third task's proximity condition has nothing to match.
                    if (goat != null) {
                        dragon.field_70714_bg.func_75776_a(0, new FollowEntityGoal(dragon, goat, 1.5d, 0, true, true));
                        MobEntityDuck goatDuck = Helpers.getDuck(goat);
                        goatDuck.clearCurrentGoals();
                        goat.func_70671_ap().func_75651_a(
                                player, goat.func_184649_cE() + 20,
                                goat.func_70646_bf());
                        goat.func_184185_a(SoundInit.soundMap.get("mountain_goat_idle"), 1f, Helpers.getRandomPitch());
                    }
                }).addCondition(new LambdaCondition(stageTask -> stageTask.getMission().getBoolean(GOAT_REACHED_PLAYER)))
                ).addStageTask(new StageTask(stageTask -> {
                    // Runs once the dragon is within 5 of the goat; both creatures are fetched
                    // again because they are only reachable by key across tasks.
                    MobEntity goat = mission.getMissionCreature(GOAT);
                    DragonBaseEntity dragon = (DragonBaseEntity) mission.getMissionCreature(DRAGON);

                    if (goat != null && dragon != null) {
                        MobEntityDuck goatDuck = Helpers.getDuck(goat);
                        goatDuck.clearCurrentGoals();

                        MobEntityDuck dragonDuck = (MobEntityDuck) dragon;
                        dragonDuck.clearCurrentGoals();

                        // missionMiddle (2309.8, 83, 14.4) becomes BlockPos (2309, 83, 14), and
                        // func_177981_b(40) then offsets it to give the single-point path the
                        // dragon is sent along at speed 1.
                        BlockPos skyGoal = new BlockPos(missionMiddle).func_177981_b(40);
                        dragon.func_70661_as().func_75484_a(Helpers.blockPosListToPath(skyGoal), 1d);

                        // The finishing block is deferred by 3 on the mission's scheduler, so the
                        // dragon carries the goat for that span before anything below runs; the
                        // block keeps the goat and dragon references captured here.
                        Scheduler.schedule(mission.getUuid(), 3, () -> {
                            // Once the carry is over, the dragon is released from the script: it
                            // is prepared as a ZLA mob against the player, its AI and navigation
                            // are reset, tracking stops and drops are enabled before the mission
                            // finishes.
                            ZLA_CreeperWoods_Trash1.ZLAMobPrepare(dragon, player);

                            goat.func_70606_j(0);

                            dragonDuck.resetDefaultAI();
                            dragon.func_70661_as().func_75499_g();
                            mission.stopTrackingEntity(dragon);
                            dragonDuck.setProtectedFromNMCDaylightBurn(true);
                            dragonDuck.setDropsEnabled(true);
                            mission.finishMission();
                        });

                        goat.func_184185_a(SoundInit.soundMap.get("mountain_goat_idle"), 2f, Helpers.getRandomPitch());
                        // Setting the goat's ENTITY_GRAVITY attribute with func_111128_a(0),
                        // together with attaching it at an offset of (0, 2, 0), makes the goat
                        // ride along with the dragon rather than fall.
                        goat.func_110148_a(ForgeMod.ENTITY_GRAVITY.get()).func_111128_a(0);
                        AttachController.attach(goat, dragon, 0, 2, 0);

                    }
                }).addCondition(new NearbyEntityCondition(DRAGON, 5, GOAT, true)))
        );
    }
}
