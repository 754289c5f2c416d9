/*
 * Runs a daytime ambush on the beach: two werewolves and a sheep are spawned with their AI
 * replaced, and the werewolves play catch with each other. Attack starts when the player gets
 * close enough. The only stage starts when the player enters the 32 trigger region. Its single
 * task fires once the player is inside the smaller 20 attack region. The task restores normal AI,
 * turns both werewolves on the player, releases all tracked entities and finishes the mission in
 * the same call.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions;

import com.evravan.nightmarecraft.entities.goals.werewolf.WerewolfPlayCatchGoal;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreeperWoods_Trash1;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import javax.xml.ws.Holder;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_BeachFunAmbushMission extends SoloMissionBuilder {
    /**
     * Shared center for both regions; the three spawn positions lie within a few blocks of it.
     */
    private static final Vector3d MIDDLE = new Vector3d(2461, 73, 133);

    private static final int RANGE_TRIGGER = 32;
    /**
     * RANGE_ATTACK must stay below RANGE_TRIGGER, otherwise entering the trigger region would
     * satisfy the attack condition at the same moment and the catch scene would never be seen.
     */
    private static final int RANGE_ATTACK = 20;

    private final Region3d REGION_TRIGGER = new Region3d(Helpers.OVERWORLD_DIM, MIDDLE, RANGE_TRIGGER);
    private final Region3d REGION_ATTACK = new Region3d(Helpers.OVERWORLD_DIM, MIDDLE, RANGE_ATTACK);

    private static final String WEREWOLF_1 = "werewolf_1";
    private static final PosAndRotation WEREWOLF_1_POS = new PosAndRotation(2465, 73, 129);

    private static final String WEREWOLF_2 = "werewolf_2";
    private static final PosAndRotation WEREWOLF_2_POS = new PosAndRotation(2458, 73, 138);

    private static final String SHEEP = "sheep";
    private static final PosAndRotation SHEEP_POS = new PosAndRotation(2464, 73, 131);

    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "ambush_beach_fun";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(REGION_TRIGGER);
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return this.overworld.func_72935_r();
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        return new SoloMission(this.getName(), player)
                .addStage(new Stage(
                        "playing_catch",
                        REGION_TRIGGER,
                        stage -> playingCatchStage(stage, this.overworld)
                ).addStageTask(new StageTask(task -> attackStageTask(task, player))
                .addCondition(new RegionCondition(player, this.REGION_ATTACK, RegionCondition.Type.INSIDE)))
                );
    }

    /**
     * Spawning is deferred by 0.5 on the mission's scheduler rather than done directly at stage
     * start; all three entities are created inside that single scheduled block.
     */
    private void playingCatchStage(Stage stage, ServerWorld world) {
        SoloMission mission = (SoloMission) stage.getMission();
        Scheduler.schedule(mission.getUuid(), 0.5, () -> {
            WereWolfEntity wereWolf1 = MissionHelper.createMissionEntity(mission, WEREWOLF_1, ModEntityTypes.WEREWOLF.get(), world, WEREWOLF_1_POS);
            // Each werewolf is given the other's spawn position with the EYES anchor, so the pair
            // start out oriented toward each other for the catch.
            wereWolf1.func_200602_a(EntityAnchorArgument.Type.EYES, WEREWOLF_2_POS.getPos());
            Helpers.clearMobAI(wereWolf1);
            // field_70144_Y is set to 1 for every scripted entity here, and attackStageTask sets
            // it back to 0 on the same three entities.
            wereWolf1.field_70144_Y = 1f;

            WereWolfEntity wereWolf2 = MissionHelper.createMissionEntity(mission, WEREWOLF_2, ModEntityTypes.WEREWOLF.get(), world, WEREWOLF_2_POS);
            wereWolf2.func_200602_a(EntityAnchorArgument.Type.EYES, WEREWOLF_1_POS.getPos());
            Helpers.clearMobAI(wereWolf2);
            wereWolf2.field_70144_Y = 1f;

            // Both catch goals share this one Holder, so there is a single current thrower between
            // them, and wereWolf1 holds it at the start.
            Holder<WereWolfEntity> thrower = new Holder<>(wereWolf1);
            wereWolf1.field_70714_bg.func_75776_a(1, new WerewolfPlayCatchGoal(wereWolf1, wereWolf2, thrower));
            wereWolf2.field_70714_bg.func_75776_a(1, new WerewolfPlayCatchGoal(wereWolf2, wereWolf1, thrower));

            SheepEntity sheep = MissionHelper.createMissionEntity(mission, SHEEP, EntityType.field_200737_ac, world, SHEEP_POS);
            Helpers.clearMobAI(sheep);
            sheep.field_70144_Y = 1f;
        });
    }

    /**
     * Runs once, when the player is inside REGION_ATTACK, and ends the mission at the end of the
     * same call, so the werewolves and sheep are left to their default AI.
     */
    private void attackStageTask(StageTask task, ServerPlayerEntity player) {
        SoloMission mission = (SoloMission) task.getMission();

        WereWolfEntity wereWolf1 = (WereWolfEntity) mission.getMissionCreature(WEREWOLF_1);
        // The AI is reset before func_70624_b(player) is called so the catch goals no longer drive
        // the werewolf when the player is set as its target.
        Helpers.resetToDefaultAI(wereWolf1);
        wereWolf1.field_70144_Y = 0f;
        wereWolf1.func_70624_b(player);
        ZLA_CreeperWoods_Trash1.ZLAMobPrepare(wereWolf1, player);

        WereWolfEntity wereWolf2 = (WereWolfEntity) mission.getMissionCreature(WEREWOLF_2);
        Helpers.resetToDefaultAI(wereWolf2);
        wereWolf2.field_70144_Y = 0f;
        wereWolf2.func_70624_b(player);
        ZLA_CreeperWoods_Trash1.ZLAMobPrepare(wereWolf2, player);

        SheepEntity sheep = (SheepEntity) mission.getMissionCreature(SHEEP);
        sheep.field_70144_Y = 0f;
        Helpers.resetToDefaultAI(sheep);

        // Tracking is dropped before finishMission, so the spawned mobs stay in the world as
        // ordinary entities instead of being tied to the mission.
        mission.stopTrackingAllEntities();
        mission.finishMission();
    }
}
