/*
 * Runs a second camp ambush centred slightly apart from the other camp mission, with the same
 * flow: entering the 50-radius region starts one Stage that queues a randomly delayed rising spawn
 * for each mob. MOB_TYPES and MOB_COUNT are read by the same index, and each queued task equips
 * and tags its entity before passing the RiseSpawnSchedule to Scheduler. This variant weights the
 * middle type most heavily, and it shares its requirement check and cooldown value with its
 * sibling.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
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

public class SKA_BanditCamp_Trash3 extends LightMissionBuilder {

    // Radius of 50
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2052, 88, -2145);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50.0d);

    /**
     * Kept above MOB_COUNT so that it is assigned before DiffMult reads it; a field declared below
     * MOB_COUNT would still be null at that point.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    /**
     * Base counts 4, 10 and 4 are matched by index to MOB_TYPES, so the index-1 type, which the
     * stage gives a bow, is the largest group here. DiffMult scales them once, when the builder is
     * constructed.
     */
    private final int[] MOB_COUNT = {
            MissionHelper.DiffMult(overworld, 4), 
            MissionHelper.DiffMult(overworld, 10),
            MissionHelper.DiffMult(overworld, 4) 
    };

    /**
     * Resolved once, when the class initialises. MOB_COUNT and the bow check both depend on this
     * order.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            add(EntityType.field_200722_aA);
            add(EntityType.field_200741_ag);
            add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
        }
    };

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // False once the player lacks the OBTAIN_OASIS_MAP advancement or the skeleton_king group
        // is recorded as finished.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
                !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public String getName() {
        return "ska_banditcamp_trash3";
    }

    @Override
    public long getCooldownT() {
        return 36000;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        // This local shadows the field, so the spawn lambdas below capture the world read from
        // ServerHelper.overworld at the time getMission runs, not the one stored at construction.
        ServerWorld overworld = ServerHelper.overworld;

        // The stage callback only schedules tasks; nothing spawns synchronously when the player
        // enters MISSION_AREA.
        return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, (stage) -> {
            for(int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                final int curmobtype = mobtype; 
                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // The delay is uniform in [0, 5), drawn separately for each mob. Copying the
                    // index into curmobtype gives each lambda a fixed type to spawn.
                    Scheduler.schedule((float) Math.random() * 5f, () -> {
                        // Spawns land within radius 3 of MISSION_MIDDLE, whatever the 50 radius of
                        // the trigger region.
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0.0D, 3.0D);
            
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        riseSpawn.setSpeed(0.1523D);
            
                        // Both arming and tagging touch this entity before the schedule is queued,
                        // so a rising mob never appears unprepared.
                        MobEntity mob = (MobEntity) riseSpawn.getEntity();
                        // Sets a baseline of Items.field_190931_a in both slots; the index-1
                        // branch below overrides only the first slot.
                        MissionHelper.armMobHands(mob, Items.field_190931_a, Items.field_190931_a);
                        MissionHelper.prepareAndTagTrashMob(mob);

                        // Skeletons get a bow
                        if (curmobtype == 1) {
                            MissionHelper.armMobHands(mob, Items.field_151031_f, Items.field_190931_a);
                        }
                        
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
    
}
