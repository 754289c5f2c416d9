/*
 * Defines a light mission that raises fire-armed mobs within 8 blocks of the arena middle at
 * random delays, once an eligible player enters the box between two corner points. The counts and
 * types sit in parallel structures indexed together: MOB_COUNT[i] mobs of MOB_TYPES.get(i). Each
 * spawn builds its RiseSpawnSchedule inside its own delayed task, then prepares and arms the mob
 * before scheduling the rise.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon1_Fiery_Skeletons extends LightMissionBuilder {


    private static final Vector3d MISSION_MIDDLE = new Vector3d(2288, 99, -712);

    private static final Vector3d MISSION_Trigger1 = new Vector3d(2292, 120, -656);

    private static final Vector3d MISSION_Trigger2 = new Vector3d(2274, 95, -692);

    /**
     * Spans (2274, 95, -692) to (2292, 120, -656). MISSION_MIDDLE at z = -712 lies outside this
     * box, so mobs appear outside the trigger area.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_Trigger1, MISSION_Trigger2);

    // Configure mob count
    private final int[] MOB_COUNT = new int[] {3};
    // Configure mob types
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{add(EntityType.field_200741_ag);}};

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // Collections.singleton returns a new immutable one-element set on each call.
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_dungeon1_fiery_skeletons";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
                !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        // Read once when the mission is built, and captured by every delayed spawn task.
        final ServerWorld overworld = ServerHelper.overworld;

        return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, stage -> {

            for(int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                // Copy of the loop index. The lambda can only capture an effectively final local,
                // and the loop variable is reassigned.
                final int curmobtype = mobtype;
                // With MOB_TYPES of size 1 and MOB_COUNT {3}, the loops run three times and queue
                // three separate delayed tasks.
                for(int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // Each task waits a random delay in [0, 5), so the three mobs appear at
                    // independent times rather than together.
                    Scheduler.schedule((float) Math.random() * 5,
                            () -> {

                                // The position is picked when the task fires, with bounds 0 and 8
                                // around MISSION_MIDDLE, so each mob lands at its own spot.
                                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 8);

                                RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(
                                        MOB_TYPES.get(curmobtype), overworld,
                                        new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c)
                                );

						        riseSpawn.setSpeed(.1523);

						        // The cast assumes every MOB_TYPES entry yields a MobEntity. The
						        // generic bound on the list backs this up.
						        MobEntity mob = (MobEntity) (riseSpawn.getEntity());
						        MissionHelper.prepareMobTrash(mob);
                                // Both items are passed to armMobHands, and the mob's own type is
                                // not checked first.
                                MissionHelper.armMobHands(mob, Items.field_151031_f, ModItems.FIRE_ARROW.get());

						        Scheduler.schedule(riseSpawn);
						    });
					}
				}
		}));
    }
}
