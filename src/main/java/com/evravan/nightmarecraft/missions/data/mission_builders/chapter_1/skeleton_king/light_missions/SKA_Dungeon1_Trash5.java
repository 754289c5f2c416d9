/*
 * Defines a light mission that runs one stage when a player who meets the requirements enters
 * MISSION_AREA. The stage's callback schedules rising spawns of three mob types around
 * MISSION_MIDDLE. MOB_COUNT is read in parallel with MOB_TYPES, by index. Each spawn is first
 * queued with a random delay through Scheduler. When the delay runs out, the spawn is built as a
 * RiseSpawnSchedule, tagged as a trash mob and handed back to Scheduler.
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
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon1_Trash5 extends LightMissionBuilder {

    private final static Vector3d MISSION_MIDDLE = new Vector3d(2291, 101, -779);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2281,95,-724), new Vector3d(2306, 114, -749));

    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Evaluated once, when the builder is constructed, using the overworld captured in the field
     * above, so those counts are reused by every mission this instance later creates. Index i is
     * the count for MOB_TYPES index i. The two must keep the same length and order, or the spawn
     * loop reads past the array.
     */
    private final int[] MOB_COUNT = new int[]{MissionHelper.DiffMult(overworld, 5), MissionHelper.DiffMult(overworld, 5), MissionHelper.DiffMult(overworld, 3)};
    /**
     * Static, so the registry .get() calls run when the class is first loaded and need the mod's
     * entity types to be registered by then.
     */
    private final static List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
        add(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get());
        add(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get());
        add(EntityType.field_200792_f);
    }};

    private final double MAX_AGGRO_RANGE = 15;

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_dungeon1_trash5";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Offered only once the player has the oasis map advancement, and no longer once the
        // skeleton_king group mission is finished.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 30 * 60 * 20 = 36000; the 20L makes the last multiplication, and so the result, a long.
        return 30 * 60 * 20L;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(this.getName(), player, new Stage(this.getName(), MISSION_AREA, (stage) -> {
            // The outer loop walks the types and the inner loop queues MOB_COUNT[type] separate
            // spawns. With base values 5, 5 and 3 passed to DiffMult, the total is the sum of
            // those three results.
            for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                // Copy of the loop index so the lambda below captures an effectively final value.
                final int curmobtype = mobtype;
                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                    // Math.random() * 5 gives a delay in [0, 5), so one trigger's spawns are
                    // spread out instead of all starting together.
                    Scheduler.schedule(((float)Math.random() * 5), () -> {
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 8);
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        riseSpawn.setSpeed(0.1523);
                        MobEntity mob = (MobEntity)riseSpawn.getEntity();
                        // The entity is prepared and tagged before the schedule is handed to
                        // Scheduler, so that setup is already applied when Scheduler receives it.
                        MissionHelper.prepareAndTagTrashMob(mob);
                        Scheduler.schedule(riseSpawn);
                    });
                }
            }
        }));
    }
}
