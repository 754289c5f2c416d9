/*
 * Defines a collapsing-ceiling light mission. When an eligible player enters the first trigger
 * box, the camera shakes and four wall spawn points each rise five mobs toward a set side. A
 * ceiling breedery then drops more mobs downward, and up to 100 falling blocks are scheduled at
 * random spots across a flat layer at y = 112. Each rise-spawned and breedery mob is given a
 * PersistentTargetGoal bound to the triggering player. The block drops are timed by index, so
 * later picks fall later. The column walk that finds each drop's start point runs only when the
 * scheduled task fires, not when it is queued.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon1_FaultyCeiling extends LightMissionBuilder {

    private final Region3d triggerRegion1 = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2157, 96, -698),
            new Vector3d(2182, 110, -698));

    private final Region3d triggerRegion2 = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2179, 96, -744),
            new Vector3d(2154, 110, -744));

    /**
     * Both corners sit at y = 112, so random picks form one horizontal layer covering x 2149–2187
     * and z -747 to -697.
     */
    private final Region3d fallBlocksRegion = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2187, 112, -747),
            new Vector3d(2149, 112, -697));

    /**
     * Both boxes are reported as trigger regions, but the single stage below is built on
     * triggerRegion1 alone.
     */
    private final List<Region3d> triggerRegions = Helpers.make(new ArrayList<>(), list -> {
       list.add(triggerRegion1);
       list.add(triggerRegion2);
    });

    /**
     * Each dropped block takes its state at random from these two entries.
     */
    private final List<BlockState> fallingBlockStates = Helpers.make(new ArrayList<>(), list -> {
       list.add(Blocks.field_196814_hQ.func_176223_P());
       list.add(Blocks.field_150425_aM.func_176223_P());
    });

    /**
     * Maps each wall spawn origin to the directions its risers may face. Every list here has one
     * entry, so getRandomFromList always returns it. The y values end in .25 or .75, which sets
     * the spawn height within the block.
     */
    private final Map<Vector3d, List<Direction>> spawnRegions = Helpers.make(new HashMap<>(), map -> {
        map.put(new Vector3d(2157.5, 113.25, -709.5), Helpers.make(new ArrayList<>(), list -> {
            list.add(Direction.EAST);
        }));

        map.put(new Vector3d(2157.5, 115.25, -719.5), Helpers.make(new ArrayList<>(), list -> {
            list.add(Direction.EAST);
        }));

        map.put(new Vector3d(2174.5, 116.25, -701.0), Helpers.make(new ArrayList<>(), list -> {
            list.add(Direction.WEST);
        }));

        map.put(new Vector3d(2147.25, 106.75, -724), Helpers.make(new ArrayList<>(), list -> {
            list.add(Direction.WEST);
        }));
    });

    /**
     * Keyed by type with a per-origin count. With one entry of 5 and four origins, each trigger
     * produces 20 rise spawns.
     */
    private static final Map<EntityType<?>, Integer> enemyCount = Helpers.make(new HashMap<>(), map -> {
       map.put(EntityType.field_200792_f, 5);
    });

    /**
     * Rises downward out of a 3-by-1-by-29 strip at y = 110, with per-type counts of 10, 10 and 2
     * and a delay of 10 between consecutive spawns.
     */
    private static final MobBreedery ceilingBreedery = new MobBreedery()
            .setConsecutiveSpawnDelayT(10)
            .setRiseSpawnDirection(Direction.DOWN)
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2171, 110, -703), new Vector3d(2173, 110, -731)))
            .addMob(new MobInfo(EntityType.field_200741_ag).setSpawnCount(10))
            .addMob(new MobInfo(ModEntityTypes.SMALL_PIRATE_SKELETON.get()).setSpawnCount(10))
            .addMob(new MobInfo(ModEntityTypes.TALL_SKELETON_ENTITY.get()).setSpawnCount(2));

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public String getName() {
        return "ska_dungeon1_faulty_ceiling";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
                !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // The stage reuses the mission name as its own id.
        return new LightMission(getName(), player, new Stage(getName(), triggerRegion1,
                stage -> {
            Helpers.shakePlayerCamera(player, 10, 0.02f);
            ServerWorld overworld = ServerHelper.overworld;
                    final double randomOffset = 0.1;
            // The two nested forEach loops give origins × types × count iterations. Every position
            // is jittered independently by up to ±0.1 on each axis, so mobs from one origin almost
            // overlap.
            spawnRegions.forEach((spawnOrigin, directions) -> {
               enemyCount.forEach((enemyType, selectedMobCount) -> {
                   Vector3d spawnPos = spawnOrigin;
                    for(int i = 0; i<selectedMobCount; i++) {
                        // The speed is drawn per mob from 0.02 to 0.07, so mobs from the same
                        // origin finish rising at different times.
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(enemyType, overworld, new PosAndRotation(spawnPos.func_72441_c(
                                Helpers.getRandom(-randomOffset, randomOffset),
                                Helpers.getRandom(-randomOffset, randomOffset),
                                Helpers.getRandom(-randomOffset, randomOffset))));
                        riseSpawn.setDirectionSmartPreset1(Helpers.getRandomFromList(directions));
                        riseSpawn.setSpeed(Helpers.getRandom(0.02, 0.07));
                        Scheduler.schedule(riseSpawn);
                        // The entity is read right after scheduling and cast to MobEntity, so
                        // every type in enemyCount must produce a MobEntity or the cast throws.
                        MobEntity mob = (MobEntity) (riseSpawn.getEntity());
                        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
                    }
               });
            });

            ceilingBreedery.spawnWave((ceilingMob) -> {

                // Fall damage is turned off through getDuck before the goal is added, since these
                // mobs drop from the ceiling.
                Helpers.getDuck(ceilingMob).setFallDamageEnabled(false);

                ceilingMob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(ceilingMob, player));
            });
            // Pick air positions in the ceiling layer and drop blocks from the top of each air column
            int misses = 0;
            for(int i = 0; i<100; i++) {
                // This samples the layer again on each pass, so the same position can be picked
                // twice and get two scheduled drops.
                BlockPos startPos = new BlockPos(fallBlocksRegion.getRandomPos());
                if (overworld.func_180495_p(startPos).func_177230_c().equals(Blocks.field_150350_a)) {
                    // The delay is i times a random factor from 0.05 to 0.5. For example, i = 10
                    // gives a delay between 0.5 and 5, so the spread widens with later indexes.
                    Scheduler.schedule((float) i * (float) Helpers.getRandom(0.05, 0.5), fallSchedule -> {
                        BlockPos pos = startPos;
                        // The walk starts from the block checked at scheduling time and climbs
                        // while the block above passes the check. If blocks have changed since the
                        // task was queued, the drop point changes with them.
                        while (overworld.func_180495_p(pos.func_177984_a()).func_196958_f()) {
                            pos = pos.func_177984_a();
                        }

                        Helpers.spawnFallingBlock(overworld, pos, Helpers.getRandomFromList(fallingBlockStates));
                    });
                }else if (misses++ < 100) {
                    // A miss retries the same i, up to 100 misses in total, so at most 100 drops
                    // are scheduled even when the layer has few or no matching positions.
                    i--;
                }
            }
        }));
    }

}
