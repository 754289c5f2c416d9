/*
 * Builds a five-stage solo dungeon mission in which waves of rising mobs attack while lava fills
 * the area around a tower, stage by stage. getMission adds two shared tasks to every stage. One
 * loads the next stage once every tracked enemy's health is at or below zero. The other raises the
 * placed lava toward a height chosen per stage and mirrors it to the player's client as a textured
 * plane keyed by FLOOR_IS_LAVA. Each stage's start action calls setupWaveEnemies with its wave
 * number; that method schedules rise spawns and adds the mobs to the one enemy set the health
 * condition watches. Stages 2 to 5 also drop falling blocks around the tower.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.client.renderer.world.TexturedPlane;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.Mission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.network.client.S2CUpdateNBTPacket;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon1_TheFloorIsLava extends SoloMissionBuilder {
    /**
     * Lowest layer the lava task fills; every fill starts at this y.
     */
    private static final int firstLavaY = 97;
    private static final int blocksPerFloor = 8;
    private static final int towerRadius = 6;
    private static final int towerDiameter = 2 * towerRadius;

    private static final double lavaSpeed = 1.0;

    private static final String LAST_LAVA_UPDATE_T = "last_lava_update_ns";
    private static final String LAVA_HEIGHT = "lava_height";
    private static final String FLOOR_IS_LAVA = "floor_is_lava";

    /**
     * Centre of the tower at y 105 (firstLavaY + 8); both the falling-block ring and the wave
     * spawn rings are measured from it.
     */
    private static final BlockPos towerMiddle = new BlockPos(2233, firstLavaY + 8, -702);
    /**
     * Box whose x/z corners bound both the placed lava and the client-side lava plane; every stage
     * also uses it as its region.
     */
    private final Region3d lavaRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2195, firstLavaY, -726), new Vector3d(2269, 125, -671));
    private final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2212, 98, -722), new Vector3d(2257, 113, -678));
    private final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(triggerRegion));

    /**
     * Block states the falling-block task picks from at random.
     */
    private final List<BlockState> fallingBlockStates = Helpers.make(new ArrayList<>(), list -> {
        list.add(Blocks.field_196814_hQ.func_176223_P());
        list.add(Blocks.field_150425_aM.func_176223_P());
    });

    /**
     * Lava target heights, one per stage, looked up by the current stage's index; each step up
     * raises the lava at a fixed rate of one block every 25 ticks.
     */
    private final List<Integer> lavaHeights = Helpers.make(new ArrayList<>(), list -> {
        list.add(97);
        list.add(99);
        list.add(107);
        list.add(117);
        list.add(125);
    });

    /**
     * A falling block may only spawn directly beneath one of these blocks.
     */
    private final List<Block> blocksThatFallingBlocksFallFrom = Helpers.make(new ArrayList<>(), list -> {
        list.add(Blocks.field_235406_np_);
        list.add(Blocks.field_196808_gk);
    });

    /**
     * Fixed spawn points for rise spawns; only wave 1 has an entry, so other waves pick points in
     * a ring around the tower.
     */
    private static final Map<Integer, List<Vector3d>> mobSpawnPositions = Helpers.make(new HashMap<>(), waveMap -> {
        waveMap.put(1, Helpers.make(new ArrayList<>(), list -> {
            list.add(new Vector3d(2219.0,100.0,-712.0));
            list.add(new Vector3d(2226.0,99.0,-706.0));
        }));
    });

    /**
     * Mobs that rise up out of the ground, per wave: type to count. Wave 1 totals 9, wave 2 totals
     * 19, wave 3 totals 10 and wave 4 totals 5; wave 5 has no entry.
     */
    private static final Map<Integer, Map<EntityType<?>, Integer>> riseUpMobWaves = Helpers.make(new HashMap<>(), waveMap -> {
        waveMap.put(1, Helpers.make(new HashMap<>(), map -> {
            map.put(ModEntityTypes.TALL_SKELETON_ENTITY.get(), 3);
            map.put(ModEntityTypes.SKELETON_CYCLOPS.get(), 1);
            map.put(EntityType.field_200792_f, 5);
        }));

        waveMap.put(2, Helpers.make(new HashMap<>(), map -> {
            map.put(ModEntityTypes.TALL_SKELETON_ENTITY.get(), 4);
            map.put(ModEntityTypes.DOG_SKELETON_ENTITY.get(), 4);
            map.put(ModEntityTypes.SKELETON_CYCLOPS.get(), 1);
            map.put(EntityType.field_200792_f, 10);
        }));

        waveMap.put(3, Helpers.make(new HashMap<>(), map -> {
            map.put(EntityType.field_200792_f, 10);
        }));

        waveMap.put(4, Helpers.make(new HashMap<>(), map -> {
            map.put(EntityType.field_200792_f, 5);
        }));
    });

    /**
     * Mobs that emerge sideways from the tower, only on waves 3 and 4 (10 mobs each).
     */
    private static final Map<Integer, Map<EntityType<?>, Integer>> towerRiseWaves = Helpers.make(new HashMap<>(), waveMap -> {
        waveMap.put(3, Helpers.make(new HashMap<>(), map -> {
            map.put(EntityType.field_200741_ag, 4);
            map.put(ModEntityTypes.DOG_SKELETON_ENTITY.get(), 6);
        }));

        waveMap.put(4, Helpers.make(new HashMap<>(), map -> {
            map.put(EntityType.field_200748_an, 10);
        }));
    });

    /**
     * Candidate directions for tower spawns; one is picked at random per mob.
     */
    private static final List<Direction> horizontalDirections = Helpers.make(new ArrayList<>(), list -> {
        list.add(Direction.NORTH);
        list.add(Direction.EAST);
        list.add(Direction.SOUTH);
        list.add(Direction.WEST);
    });

    @Override
    public String getName() {
        return "ska_dungeon1_the_floor_is_lava";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return this.triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(this.getName(), player);
        ServerWorld overworld = ServerHelper.overworld;
        // Shared by every wave: setupWaveEnemies adds to it and the health condition reads it, so
        // mobs from earlier waves stay in it.
        final Set<LivingEntity> enemies = new HashSet<>();

        // make lava texture plane
        Vector3d lavaPos1 = this.lavaRegion.getPos1();
        Vector3d lavaPos2 = this.lavaRegion.getPos2();
        // Plane spans the lava box's x/z extent and starts at the first lava height; the lava task
        // later moves its goal each tick.
        final TexturedPlane lavaPlane = new TexturedPlane(Fluids.field_204547_b.getAttributes().getStillTexture(), lavaPos1.field_72450_a, lavaPos1.field_72449_c, lavaPos2.field_72450_a, lavaPos2.field_72449_c, lavaHeights.get(0)).setyRate(lavaSpeed);

        // Sits in every stage, so after it loads the next stage it resets itself to be able to
        // fire again there.
        final StageTask enemiesDeadLoadNextStageTask = new StageTask(stageTask -> {
            mission.loadNextStage();
            stageTask.reset();
        }).addCondition(new HpCondition(enemies, 0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true).setDynamicReqCount(true));

        // Runs every tick (frequency 1), keeping block lava, stored height and client plane in
        // step with the current stage.
        final StageTask lavaHeightManagerTask = new StageTask(stageTask -> {
            CompoundNBT data = mission.getData();
            int stageNumber = mission.getCurrentStage().getIndex();
            int planeGoalHeight = lavaHeights.get(stageNumber);
            // The plane aims 0.05 below the goal, just under the top of the highest lava block,
            // which is placed at goal minus one.
            lavaPlane.setGoalY(planeGoalHeight - 0.05);

            // get last lava height in data
            if(!data.func_74764_b(LAVA_HEIGHT)) data.func_74768_a(LAVA_HEIGHT, planeGoalHeight);
            int lavaHeight = data.func_74762_e(LAVA_HEIGHT);

            // The stored height is seeded with the goal on the first run, then moves by 1 toward
            // goal minus one on every 25th game tick. For example, from 99 with goal 107 it needs
            // 7 steps to reach 106, about 175 ticks.
            if(ServerHelper.getGameTime() % 25 == 0) {
                lavaHeight = Helpers.approachValue(lavaHeight, planeGoalHeight - 1, 1);
            }

            // Written back each tick so the height survives between runs of this task.
            data.func_74768_a(LAVA_HEIGHT, lavaHeight);

            // Fills the whole x/z box from firstLavaY up to the stored height, the reverse of the
            // swap stage 1 does when it starts.
            Helpers.replaceBlocks(overworld, Blocks.field_150350_a, Blocks.field_150353_l, new BlockPos(lavaRegion.getPos1().func_82615_a(), firstLavaY, lavaRegion.getPos1().func_82616_c()),
                    new BlockPos(lavaRegion.getPos2().func_82615_a(), lavaHeight, lavaRegion.getPos2().func_82616_c()));

            // Plane state goes to the client only every 20 ticks; the key ties these updates to
            // the removal sent by the end action.
            if(ServerHelper.getGameTime() % 20 == 0) {
                CompoundNBT lavaPlaneNBT = lavaPlane.toNBT();
                lavaPlaneNBT.func_74780_a("goalY", lavaPlane.getGoalY());
                lavaPlaneNBT.func_74778_a("key", FLOOR_IS_LAVA);
                PacketUtil.sendToClient(player, new S2CUpdateNBTPacket(S2CUpdateNBTPacket.UpdateType.UPDATE_TEXTURE_PLANE, lavaPlaneNBT));
            }
        }).setFrequency(1);

        // Same two task instances go into all five stages.
        final List<StageTask> globalTasks = Helpers.make(new ArrayList<>(), list -> {
            list.add(enemiesDeadLoadNextStageTask);
            list.add(lavaHeightManagerTask);
        });

        final StageTask fallingBlocksStageTask = new StageTask(stageTask -> {
            BlockPos pos;

            // Keeps sampling points 6 to 38 blocks from the tower centre and climbing to the last
            // air block above each one. It leaves the loop only once the block above that point is
            // in blocksThatFallingBlocksFallFrom.
            do {
                Vector3d pos3d = getPosAroundTower(32);
                pos = Helpers.getLastAirBlockInDirection(overworld, new BlockPos(pos3d), Direction.UP);
            } while(!blocksThatFallingBlocksFallFrom.contains(overworld.func_180495_p(pos.func_177984_a()).func_177230_c()));

            // Runs every 10 ticks in stages 2 to 5.
            Helpers.spawnFallingBlock(overworld, pos, Helpers.getRandomFromList(fallingBlockStates));
        }).setFrequency(10);

        // Stage 1 clears leftover lava from the whole box before spawning, so a restarted mission
        // starts dry.
        mission.addStage(new Stage("1_the_floor_is_not_lava", this.lavaRegion, stage -> {
            // remove lava before wave 1
            Helpers.replaceBlocks(overworld, Blocks.field_150353_l, Blocks.field_150350_a, new BlockPos(lavaRegion.getPos1()), new BlockPos(lavaRegion.getPos2()));

            setupWaveEnemies(mission, enemies, 1);
        }).addStageTasks(globalTasks));

        // Stages 2 to 5 shake the camera harder each time and add the falling-block task.
        mission.addStage(new Stage("2_some_of_the_floor_is_lava", this.lavaRegion, stage -> {
            Helpers.shakePlayerCamera(player, 5f, 0.03f);
            setupWaveEnemies(mission, enemies, 2);
        }).addStageTasks(globalTasks).addStageTask(fallingBlocksStageTask));

        mission.addStage(new Stage("3_the_floor_is_lava", this.lavaRegion, stage -> {
            Helpers.shakePlayerCamera(player, 6f, 0.04f);
            setupWaveEnemies(mission, enemies, 3);
        }).addStageTasks(globalTasks).addStageTask(fallingBlocksStageTask));

        mission.addStage(new Stage("4_some_of_the_lava_is_floor", this.lavaRegion, stage -> {
            Helpers.shakePlayerCamera(player, 7f, 0.045f);
            setupWaveEnemies(mission, enemies, 4);
        }).addStageTasks(globalTasks).addStageTask(fallingBlocksStageTask));

        mission.addStage(new Stage("5_the_lava_is_floor", this.lavaRegion, stage -> {
            Helpers.shakePlayerCamera(player, 8f, 0.05f);
            // Wave 5 has no entry in either wave map, so this call spawns no mobs.
            setupWaveEnemies(mission, enemies, 5);
        }).addStageTasks(globalTasks).addStageTask(fallingBlocksStageTask)
        ).addEndAction(endedMission -> {
            // clear lava texture plane
            PacketUtil.sendToClient(player, new S2CUpdateNBTPacket(S2CUpdateNBTPacket.UpdateType.UPDATE_TEXTURE_PLANE,
                    Helpers.make(new CompoundNBT(), nbt -> {
                        nbt.func_74778_a("key", FLOOR_IS_LAVA);
                        nbt.func_74757_a("remove", true);
                    })));
        });

        return mission;
    }

    /**
     * Returns a random point whose distance from the tower centre is between 6 and 6 +
     * outerRadius, e.g. 6 to 14 blocks for outerRadius 8.
     */
    private Vector3d getPosAroundTower(double outerRadius) {
        return Helpers.offsetVector3dInRadiusRandomly(Helpers.vector3dFromBlockPos(towerMiddle), 6, 6 + outerRadius);
    }

    /**
     * Schedules the mobs of both kinds of spawn for the given wave; each mob is taken from its
     * schedule right away, prepared, and added to the enemy set and the mission entities before it
     * finishes rising.
     */
    private void setupWaveEnemies(Mission mission, Collection<LivingEntity> enemies, int wave) {
        ServerWorld overworld = ServerHelper.overworld;
        double randomOffset = 2;

        if(riseUpMobWaves.containsKey(wave)) {
            for(Map.Entry<EntityType<?>, Integer> entry : riseUpMobWaves.get(wave).entrySet()) {
                int toSpawn = entry.getValue();

                for(int i = 0; i < toSpawn; i++) {
                    Vector3d pos;
                    // Uses the fixed points when the wave has them, otherwise a ring 6 to 14
                    // blocks from the tower centre.
                    if(mobSpawnPositions.containsKey(wave)) {
                        pos = Helpers.getRandomFromList(mobSpawnPositions.get(wave));
                    } else {
                        pos = getPosAroundTower(8);
                    }

                    // Each axis is jittered by up to ±2 blocks, so mobs at the same fixed point do
                    // not overlap.
                    RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(entry.getKey(), overworld, new PosAndRotation(pos.func_72441_c(Helpers.getRandom(-randomOffset, randomOffset),
                            Helpers.getRandom(-randomOffset, randomOffset), Helpers.getRandom(-randomOffset, randomOffset))));
                    MobEntity mob = (MobEntity)riseSpawn.getEntity();
                    riseSpawn.setDirection(Direction.UP);
                    // Each mob gets its own random rise speed between 0.02 and 0.07.
                    riseSpawn.setSpeed(Helpers.getRandom(0.02, 0.07));
                    Scheduler.schedule(riseSpawn);

                    MissionHelper.prepareMob(mob);

                    // add mobs to mission enemies and mission entities
                    enemies.add(mob);
                    mission.addMissionEntity(mob);
                }
            }
        }

        // Tower spawns use a smaller jitter of ±1.523 per axis.
        randomOffset = 1.523;
        if(towerRiseWaves.containsKey(wave)) {
            for(Map.Entry<EntityType<?>, Integer> entry : towerRiseWaves.get(wave).entrySet()) {
                int toSpawn = entry.getValue();

                for(int i = 0; i<toSpawn; i++) {
                    Direction direction = Helpers.getRandomFromList(horizontalDirections);
                    // Spawn y is 95 + 8 × wave, so 119 for wave 3 and 127 for wave 4, placed 5
                    // blocks from the centre column in the chosen direction.
                    Vector3d pos = Helpers.vector3dFromBlockPos(new BlockPos(towerMiddle.func_177958_n(), 95 + wave * 8, towerMiddle.func_177952_p()).func_177967_a(direction, 5));

                    RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(entry.getKey(), overworld, new PosAndRotation(pos.func_72441_c(Helpers.getRandom(-randomOffset, randomOffset),
                            Helpers.getRandom(-randomOffset, randomOffset), Helpers.getRandom(-randomOffset, randomOffset))));
                    MobEntity mob = (MobEntity)riseSpawn.getEntity();
                    // The mob moves out in that same horizontal direction instead of upward.
                    riseSpawn.setDirection(direction);
                    riseSpawn.setSpeed(Helpers.getRandom(0.02, 0.07));
                    Scheduler.schedule(riseSpawn);

                    MissionHelper.prepareMob(mob);

                    // add mobs to mission enemies and mission entities
                    enemies.add(mob);
                    mission.addMissionEntity(mob);
                }
            }
        }
    }
}
