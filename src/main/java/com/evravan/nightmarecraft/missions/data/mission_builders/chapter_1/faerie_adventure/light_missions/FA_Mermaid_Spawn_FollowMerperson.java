/*
 * Once the player has fed bread to the seagulls, this mission creates a baby seal and a merperson
 * at the same point. It makes the seal follow the merperson and the merperson follow the player,
 * then after a delay removes only the merperson's follow goal. The requirement check is exposed as
 * the static spawnCondition so FA_Mermaid_Spawn_VarietyOfFish can call it, which ties both
 * missions to the same progress check. If either entity fails to join the world, the mission ends
 * instead of wiring up goals.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.entities.goals.missions.FollowEntityGoal;
import com.evravan.nightmarecraft.entities.passive.BabySealEntity;
import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Crying_MermaidMission;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Spawn_FollowMerperson extends LightMissionBuilder {
    public static final Vector3d SPAWN_POS = new Vector3d(176, 20, 2368);
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 20);
    /**
     * The stage fires within radius 40 of SPAWN_POS, and both entities are created at SPAWN_POS
     * itself.
     */
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 40);

    @Override
    public long getCooldownT() {
        return 36000;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(TRIGGER_REGION);
    }

    @Override
    public int getAttemptToStartFrequency() {
        return 20;
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return spawnCondition(player);
    }

    /**
     * Changing this check also changes when FA_Mermaid_Spawn_VarietyOfFish can start, because its
     * checkRequirements calls this method.
     */
    public static boolean spawnCondition(ServerPlayerEntity player){
        return FA_Mermaid_Crying_MermaidMission.haveSeagullsBeenFedBread(player);
    }

    @Override
    public String getName() {
        return "fa_mermaid_spawn_following_merperson";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(
                getName(), player, new Stage("spawn", TRIGGER_REGION, stage -> {
                    // The stage's owning mission is cast to LightMission so that it can be ended
                    // below if spawning fails.
                    LightMission mission = (LightMission) stage.getMission();

                    // Both mobs are created in the overworld at exactly SPAWN_POS with a
                    // PosAndRotation built from that vector.
                    BabySealEntity babySeal = MissionHelper.createMobEntity(ModEntityTypes.BABYSEAL.get(), overworld, new PosAndRotation(SPAWN_POS));
                    MerPeopleEntity merperson = MissionHelper.createMobEntity(ModEntityTypes.MERPEOPLE.get(), overworld, new PosAndRotation(SPAWN_POS));

                    // Goals are attached only when both entities are in the world, because each
                    // follow goal points at the other mob or at the player. Otherwise the mission
                    // is ended at once.
                    if(babySeal.isAddedToWorld() && merperson.isAddedToWorld()){
                        // Builds a chain: the seal follows the merperson, and the merperson
                        // follows the player who triggered the mission.
                        babySeal.field_70714_bg.func_75776_a(0, new FollowEntityGoal(babySeal, merperson, 2, 2, false, true));
                        merperson.field_70714_bg.func_75776_a(0, new FollowEntityGoal(merperson, player, 2, 2, false, true));

                        // After the scheduler's 5.0 delay, only the merperson's FollowEntityGoal
                        // is cleared, so it stops trailing the player while the seal, whose goal
                        // is untouched, keeps following it.
                        Scheduler.schedule(5.0,schedule -> Helpers.clearSpecificGoal(merperson.field_70714_bg, FollowEntityGoal.class));
                    } else {
                        mission.endMission();
                    }
                })
        );
    }
}
