/*
 * Builds a one-stage solo mission, reported as important, that triggers in a radius-5 region
 * around a fixed cave point and summons one dire werewolf after a random delay. The spawn is
 * placed near a fixed point, turned by a yaw derived from the player's position, and handed to the
 * Scheduler as a RiseSpawnSchedule. A callback given to that schedule plays a howl, throws the
 * werewolf toward the player, adds a persistent target goal on the player and boosts an attribute.
 * The werewolf goes into a set watched by an HpCondition, and the mission finishes when that
 * condition holds.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.goals.missions.LookAtTargetGoal;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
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

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_StartCave_DireWerewolf extends SoloMissionBuilder {
    private final static Vector3d MISSION_MIDDLE = new Vector3d(2077d, 88, -2245d);
    private final static Vector3d DIREWEREWOLF_SPAWN = new Vector3d(2092d, 96, -2208d);
    /**
     * Radius-5 region around MISSION_MIDDLE that both triggers the mission and bounds its stage.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM,MISSION_MIDDLE,5);

    @Override
    public String getName() {
        return "ska_startcave_direwerewolf";
    }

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

        // Still empty when the HpCondition is built; the delayed spawn lambda adds the single
        // werewolf later.
        Set<LivingEntity> enemies = new HashSet<>();
        SoloMission mission = new SoloMission(getName(),player);

        // The task attached after this stage finishes the mission once its HpCondition over
        // enemies holds; its last argument, 1, matches the single werewolf spawned.
        mission.addStage(new Stage("summon", MISSION_AREA, stage ->{
            Scheduler.schedule((float) Math.random() * 5, () -> {
                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(DIREWEREWOLF_SPAWN, 0, 2);
                // Reference point one block along +X from the player, passed to getVerticalDegs
                // together with the player and spawn positions.
                Vector3d constantPos = player.func_213303_ch().func_72441_c(1, 0, 0);

                // Reverses the angle and wraps it into [0, 360): an angle of 90 gives 270, and an
                // angle of 0 gives 360 % 360 = 0.
                double degs = (360 - Helpers.getVerticalDegs(player.func_213303_ch(), constantPos, spawnPos)) % 360;

                // Yaw is degs and pitch is 0; the lambda receives the schedule, which must be cast
                // back to RiseSpawnSchedule to reach the entity.
                RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(ModEntityTypes.DIRE_WEREWOLF,overworld,new PosAndRotation(spawnPos, (float) degs, 0.f),schedule -> {
                    // Inside this callback, the attribute modifier uses MULTIPLY_BASE with amount
                    // 4, which adds four times the base value, so a base of 2 ends at 10.
                    MobEntity risenWerewolf = (MobEntity) ((RiseSpawnSchedule)schedule).getEntity();

                    Vector3d soundOrigin = DIREWEREWOLF_SPAWN;
                    // The howl comes from the fixed DIREWEREWOLF_SPAWN point rather than the
                    // randomised spawnPos, and its pitch is taken from Helpers.getRandomPitch.
                    overworld.func_184148_a(null,soundOrigin.func_82615_a(),soundOrigin.func_82617_b(),soundOrigin.func_82616_c(),SoundInit.soundMap.get("werewolf_howl"), SoundCategory.AMBIENT,1.0f,Helpers.getRandomPitch() );
                    MissionHelper.throwEntityTowardsTarget(risenWerewolf,player.func_233580_cy_(),5,40,true);
                    (risenWerewolf).field_70715_bh.func_75776_a(0,new PersistentTargetGoal(risenWerewolf, player));

                    // increase armor
                    risenWerewolf.func_110148_a(Attributes.field_233826_i_).func_233769_c_(new AttributeModifier(MissionHelper.HP_BOOST,"armor",4, AttributeModifier.Operation.MULTIPLY_BASE));
                });

                // Outside the callback, the entity is read straight from the schedule, so the
                // enemies entry and the LookAtTargetGoal are set up here, while the target goal
                // and modifier are left to the callback.
                MobEntity werewolf = (MobEntity) riseSpawn.getEntity();
                enemies.add(werewolf);

                (werewolf).field_70714_bg.func_75776_a(0,new LookAtTargetGoal(werewolf, player, 1.0D));

                // The werewolf's speed is 0.8, against the 0.1523 that the skeleton builders in
                // this package pass.
                riseSpawn.setSpeed((float) 0.8);
                Scheduler.schedule(riseSpawn);
            });

        }).addStageTask(new StageTask(task -> mission.finishMission()).addCondition(new HpCondition(enemies,0,
                HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS,true,1)))
        );
        return mission;
    }

}
