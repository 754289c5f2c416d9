/*
 * Builds an important solo mission that spawns one dire werewolf when the player enters a 5.0 area
 * at MISSION_MIDDLE. After a random delay of up to five scheduler units, the werewolf rises at a
 * fixed spot. The callback then plays a howl, throws it toward leapPos while keeping its navigator
 * cleared, adds a player-targeting goal and an armor modifier. The mission ends once the HP
 * condition over the one-entry enemies set holds.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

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
import com.evravan.nightmarecraft.story.ModAdvancements;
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
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2077.0, 88.0, -2245.0);

    private static final PosAndRotation DIREWEREWOLF_SPAWN = new PosAndRotation(2087.8566319201223, 96.0, -2214.2222019605947, -216.1132f, 27.550938f);
    private static final Vector3d leapPos = new Vector3d(2077.9096185771114, 92.28577767097698, -2227.7745148705953);

    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 5.0);

    @Override
    public String getName() {
        return "ska_startcave_direwerewolf";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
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

        Set<LivingEntity> enemies = new HashSet<>();
        SoloMission mission = new SoloMission(getName(), player);
        mission.addStage(new Stage("summon", MISSION_AREA, stage -> {

            // A werewolf already tagged "direWolf" stops the stage setup from scheduling a second
            // one when it runs again.
            if (mission.getMissionEntity("direWolf") != null)
                return;

            Scheduler.schedule((float)Math.random() * 5.0f, () -> {

                // The callback receives the schedule, which is cast back to RiseSpawnSchedule to
                // reach the werewolf.
                RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(ModEntityTypes.DIRE_WEREWOLF.get(), overworld, DIREWEREWOLF_SPAWN, spawned -> {
                    MobEntity risenWerewolf = (MobEntity) ((RiseSpawnSchedule) spawned).getEntity();
                    // The howl plays at the fixed spawn position, not at the werewolf's current
                    // position.
                    Vector3d soundOrigin = DIREWEREWOLF_SPAWN.pos;
                    overworld.func_184148_a(null, soundOrigin.func_82615_a(), soundOrigin.func_82617_b(), soundOrigin.func_82616_c(), SoundInit.soundMap.get("werewolf_howl"), SoundCategory.AMBIENT, 1.0f, Helpers.getRandomPitch());

                    risenWerewolf.func_70107_b(risenWerewolf.func_226277_ct_(), risenWerewolf.func_226278_cu_() + 1.0, risenWerewolf.func_226281_cx_());
                    risenWerewolf.func_213293_j(0.0, 0.5, 0.0);
                    // The throw toward leapPos runs 0.05 later and clears the navigator right
                    // after, so existing pathing does not override it.
                    Scheduler.schedule(0.05f, leap -> {
                        MissionHelper.throwEntityTowardsTarget(risenWerewolf, leapPos, 3.0, -1.523, true);
                        risenWerewolf.func_70661_as().func_75499_g();
                    });

                    // Keep the navigator cleared while the leap plays out
                    for (int i = 0; i < 30; i++) {
                        // Clears are scheduled at i * 0.05 for i = 0 to 29, so from 0 up to 1.45,
                        // which spans the 0.05 throw.
                        Scheduler.schedule(i * 0.05f, step -> {
                            risenWerewolf.func_70661_as().func_75499_g();
                        });
                    }

                    // This priority-0 goal keeps the werewolf aimed at this mission's player.
                    risenWerewolf.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(risenWerewolf, player));

                    // MULTIPLY_BASE with 4.0 adds four times the base value: a base of 2 becomes
                    // 10 before other modifiers. MissionHelper.HP_MODIFIER is reused as the
                    // modifier id.
                    risenWerewolf.func_110148_a(Attributes.field_233826_i_).func_233769_c_(new AttributeModifier(MissionHelper.HP_MODIFIER, "armor", 4.0, AttributeModifier.Operation.MULTIPLY_BASE));
                });

                // Tagging, the enemies entry and the look goal happen at once, before the rise is
                // queued, so the duplicate check and the HP condition can see the werewolf right
                // away.
                MobEntity werewolf = (MobEntity) riseSpawn.getEntity();
                mission.tagEntity(werewolf, "direWolf");
                enemies.add(werewolf);
                werewolf.field_70714_bg.func_75776_a(0, new LookAtTargetGoal(werewolf, player, 1.0f));

                // Queued only after the tag and goals are set.
                riseSpawn.setSpeed(0.6f);
                Scheduler.schedule(riseSpawn);
            });

        }).addStageTask(new StageTask(stageTask -> {
            // Ends the mission once the HP condition holds over enemies, which holds at most the
            // one werewolf.
            mission.finishMission();
        }).addCondition(new HpCondition(enemies, 0.0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, 1))));
        return mission;
    }
}
