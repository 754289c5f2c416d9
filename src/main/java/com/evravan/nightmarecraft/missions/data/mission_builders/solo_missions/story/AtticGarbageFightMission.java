/*
 * Sets up a solo fight against one garbage mob, open only to players who have finished the unicorn
 * solo mission. Entering a radius-10 region around a fixed point starts the single stage. The
 * stage first handles any GarbageEntity mobs left nearby, then creates, adds and tags a new one.
 * The mission finishes once the tagged mob's HP is 0 or below.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.story;

import com.evravan.nightmarecraft.entities.hostile.GarbageEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class AtticGarbageFightMission extends SoloMissionBuilder {

    public static final PosAndRotation garbagePos = new PosAndRotation(-93.1602346287023, 108.1771275053589,  1771.9266061260507, 2.5745065f, 27.249935f);
    /**
     * Tag that links the spawned mob to the HpCondition, which looks the mob up by this name.
     */
    public static final String GARBAGE = "garbage";

    public final Region3d garbageArea = new Region3d(Helpers.OVERWORLD_DIM, garbagePos.pos, 10);

    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(garbageArea);
    });

    public @Override String getName() { return "attic_garbage_fight"; }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Checks finished solo missions by the id that func_110124_au returns for this player.
        return MissionSavedData.isSoloMissionFinished(player.func_110124_au(), "unicorn");
    }

    public @Override Collection<Region3d> getTriggerRegions() {return triggerRegions;}

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        final ServerWorld overworld = ServerHelper.overworld;
        final SoloMission mission = new SoloMission(getName(), player);

         return mission
                .addStage(new Stage("claustraphobia", garbageArea, stage -> {
                    // Each GarbageEntity within the area widened by 32 goes through func_70106_y
                    // before the new one is created, so earlier spawns are cleared out of the
                    // fight.
                    for (GarbageEntity garbage : overworld.func_217357_a(GarbageEntity.class, garbageArea.expand(32).getAABB())) {
                        garbage.func_70106_y();
                    }

                    // The mob is created through MissionHelper, added to the world and then
                    // tagged; without the tag, the HP condition cannot find it.
                    GarbageEntity garbage = MissionHelper.createMobEntity(ModEntityTypes.GARBAGE.get(), overworld, garbagePos.pos);
                    garbage.func_110163_bv();
                    overworld.func_217376_c(garbage);
                    mission.tagEntity(garbage, GARBAGE);
                    })
                        .addStageTask(new StageTask(stageTask -> {
                            // Runs once the mob tagged GARBAGE has HP at or below 0.
                            mission.finishMission();
                        }).addCondition(new HpCondition(GARBAGE, 0F, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true)))
        );
    }

}
