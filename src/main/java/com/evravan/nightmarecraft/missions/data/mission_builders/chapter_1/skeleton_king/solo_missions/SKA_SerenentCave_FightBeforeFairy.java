/*
 * Defines a solo mission that needs the OBTAIN_OASIS_MAP advancement and starts from one
 * box-shaped trigger region. getMission builds a single "spawner" stage. When that stage starts it
 * queues 76 skeleton spawns and 4 cyclops spawns on the Scheduler, each at a random delay. When a
 * queued spawn fires, it picks a random spawn region and a random position inside it, prepares the
 * mob, and then schedules the mob's rise.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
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

public class SKA_SerenentCave_FightBeforeFairy extends SoloMissionBuilder {
    /**
     * Four spawn centres. Each one becomes exactly one entry in spawnRegions, so the list order
     * matches.
     */
    private static final List<Vector3d> spawnMiddles = Helpers.make(new ArrayList<>(), list -> {
        list.add(new Vector3d(2300, 151, -1694));
        list.add(new Vector3d(2298, 151, -1674));
        list.add(new Vector3d(2314, 151, -1690));
        list.add(new Vector3d(2292, 152, -1678));
    });
    /**
     * The pool each skeleton spawn draws its type from with getRandomFromList. The cyclops spawns
     * do not use it.
     */
    private static final List<EntityType<? extends MobEntity>> skeletonTypes = Helpers.make(new ArrayList<>(), list -> {
        list.add(EntityType.field_200741_ag);
        list.add(EntityType.field_200722_aA);
        list.add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
        list.add(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get());
    });

    /**
     * This instance field reads the static spawnMiddles, which is already filled because static
     * initialisers run before any instance exists. Each region is built from its centre with the
     * values 8, 3 and 8.
     */
    private final List<Region3d> spawnRegions = Helpers.make(new ArrayList<>(), list -> {
        for(Vector3d midPos : spawnMiddles) {
            list.add(new Region3d(Helpers.OVERWORLD_DIM, midPos, 8.0, 3.0, 8.0));
        }
    });

    /**
     * Together with CYCLOPS_AMOUNT this gives 80 scheduled spawns each time the stage starts.
     */
    public final int SKELETON_AMOUNT = 76;
    public final int CYCLOPS_AMOUNT = 4;

    public static final Vector3d CORNER_POS1 = new Vector3d(2257, 153, -1682);
    public static final Vector3d CORNER_POS2 = new Vector3d(2273, 184, -1642);
    public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, CORNER_POS1, CORNER_POS2);

    @Override
    public String getName() {
        return "ska_serenent_cave_fight_before_fairy";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(triggerRegion);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Read once here and captured by every scheduled lambda below.
        ServerWorld overworld = ServerHelper.overworld;
        SoloMission mission = new SoloMission(getName(), player);

        // The stage's own region is the first spawn region, built around (2300, 151, -1694).
        mission.addStage(new Stage("spawner",  spawnRegions.get(0), stage -> {
            for(int i = 0; i < SKELETON_AMOUNT; i++) {
                // Math.random() * 25 falls in [0, 25), so the 76 spawns are spread across that
                // window instead of all firing on the same call.
                Scheduler.schedule((float) (Math.random() * 25), schedule -> {
                    // The region and position are drawn inside the lambda, when it fires, so each
                    // spawn gets its own random spot.
                    Vector3d spawnPos = Helpers.getRandomPos(Helpers.getRandomFromList(spawnRegions));
                    RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(Helpers.getRandomFromList(skeletonTypes), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                    riseSpawn.setSpeed(0.1523);
                    // The entity is taken from the schedule before the schedule is queued, so
                    // drops, persistence and field_82179_bU are all set before the rise begins.
                    MobEntity mob = (MobEntity) riseSpawn.getEntity();
                    Helpers.getDuck(mob).setDropsEnabled(false);
                    MissionHelper.prepareMobPersistant(mob, player);
                    mob.field_82179_bU = false;
                    Scheduler.schedule(riseSpawn);
                });
            }

            // Same steps as the skeleton loop, except the type is always SKELETON_CYCLOPS.
            for (int i = 0; i < CYCLOPS_AMOUNT; i++) {
                Scheduler.schedule((float) (Math.random() * 25), schedule -> {
                    Vector3d spawnPos = Helpers.getRandomPos(Helpers.getRandomFromList(spawnRegions));
                    RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(ModEntityTypes.SKELETON_CYCLOPS.get(), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                    riseSpawn.setSpeed(0.1523);
                    MobEntity mob = (MobEntity) riseSpawn.getEntity();
                    Helpers.getDuck(mob).setDropsEnabled(false);
                    MissionHelper.prepareMobPersistant(mob, player);
                    mob.field_82179_bU = false;
                    Scheduler.schedule(riseSpawn);
                });
            }
        }));
        return mission;
    }
}
