/*
 * Builds a short scripted dungeon scene as a solo mission. On entry to triggerRegion, the stage
 * saves saveRegion and spawns a dire werewolf that rises downward with its AI cleared. It then
 * runs a chain of Scheduler calls keyed to the mission UUID. With each delay counted from its
 * enclosing schedule, the werewolf howls and the first icicle falls at 3.5 s, it leaps at 6.0 s,
 * and the second icicle falls at 7.0 s. At 9.0 s the werewolf gets its AI back plus a goal
 * targeting the player, and the mission finishes. dropBlocks turns a region into falling blocks
 * one Y level at a time.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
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
import com.evravan.nightmarecraft.world.world_states.BlockInfo;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon1_DireWerewolfSlam extends SoloMissionBuilder
{
    private static final int bottomIceY = 97;
    private static final int werewolfFirstLandingY = 105;
    private static final int topCeilingBlockY = 122;
    /**
     * Same coordinates as werewolfSpawnPos; used only to centre triggerRegion.
     */
    private static final Vector3d centerPos = new Vector3d(2250.5, 122, -978.5);
    private static final Vector3d werewolfSpawnPos = new Vector3d(2250.5, 122, -978.5);
    private static final Vector3d werewolfLeapPos = new Vector3d(2251.9, 116, -971.1);
    private static final int horizontalTriggerWidthExpansion = 5;
    /**
     * Both icicle regions span from bottomIceY (97) up to topCeilingBlockY - 7 (115).
     */
    private static final Region3d icicle1Region = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2258, bottomIceY, -986), new Vector3d(2250, topCeilingBlockY - 7, -977));
    private static final Region3d icicle2Region = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2244, bottomIceY, -970), new Vector3d(2252, topCeilingBlockY - 7, -975));
    /**
     * Region enclosing both icicles, snapshotted before they are turned into falling blocks.
     */
    private static final Region3d saveRegion = Helpers.getRegionEncasingRegions(icicle1Region, icicle2Region);
    /**
     * Column from Y 97 to 122, extending 5 blocks each way from centerPos: x 2245.5 to 2255.5, z
     * -983.5 to -973.5.
     */
    private static final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM,
            new Vector3d(centerPos.func_82615_a() - horizontalTriggerWidthExpansion, bottomIceY, centerPos.func_82616_c() - horizontalTriggerWidthExpansion),
            new Vector3d(centerPos.func_82615_a() + horizontalTriggerWidthExpansion, topCeilingBlockY, centerPos.func_82616_c() + horizontalTriggerWidthExpansion));
    private static final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(triggerRegion));

    @Override
    public String getName()
    {
        return "ska_dungeon1_dire_werewolf_slam";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        return triggerRegions;
    }

    @Override
    public double getAutoFailDistance()
    {
        return 16.0;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player)
    {
        SoloMission mission = new SoloMission(getName(), player);
        ServerWorld overworld = ServerHelper.overworld;

        mission.addStage(new Stage("leaps", triggerRegion, stage -> {

            WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(saveRegion));

            RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(ModEntityTypes.DIRE_WEREWOLF.get(), overworld, new PosAndRotation(werewolfSpawnPos), schedule -> {});
            riseSpawn.setDirection(Direction.DOWN);
            riseSpawn.setSpeed(0.1523);
            Scheduler.schedule(riseSpawn);
            // The entity is read right after scheduling, and the cast relies on DIRE_WEREWOLF
            // producing a DireWereWolfEntity.
            DireWereWolfEntity werewolf = (DireWereWolfEntity) riseSpawn.getEntity();
            // With the AI cleared, the scripted facing and throw are not overridden until
            // resetMobDefaultAI runs at the end.
            Helpers.clearMobAI(werewolf);
            Scheduler.schedule(mission.getUuid(), 0.0, schedule -> werewolf.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch()));
            // Tags the werewolf with the mission; stopTrackingEntity releases it before the
            // mission finishes.
            mission.tagEntity(werewolf, "werewolf");

            // First step, at 3.5 s: the howl and the first icicle drop.
            Scheduler.schedule(mission.getUuid(), 3.5, schedule -> {

                werewolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_howl"), 2f, Helpers.getRandomPitch());

                dropBlocks(mission, icicle1Region);

                // Runs 2.5 s after the howl (6.0 s in total).
                Scheduler.schedule(mission.getUuid(), 2.5, leapSchedule -> {
                    Vector3d werewolfPos = werewolf.func_213303_ch();
                    // The werewolf is lifted 2 blocks before being thrown toward werewolfLeapPos.
                    werewolf.func_70107_b(werewolfPos.func_82615_a(), werewolf.func_226278_cu_() + 2, werewolfPos.func_82616_c());
                    MissionHelper.throwEntityTowardsTarget(werewolf, werewolfLeapPos, 1.75, 4, true);
                });

                // Also timed from the howl, so the second icicle falls at 7.0 s, one second after
                // the leap.
                Scheduler.schedule(mission.getUuid(), 3.5, secondIcicleSchedule -> {

                    dropBlocks(mission, icicle2Region);

                    // Runs 2.0 s after the second drop (9.0 s in total), which gives the falling
                    // blocks time to land.
                    Scheduler.schedule(mission.getUuid(), 2.0, finishSchedule -> {
                        Helpers.resetMobDefaultAI(werewolf);
                        // Goal added at priority 0 so the werewolf keeps the player as its target
                        // once its default AI is back.
                        werewolf.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(werewolf, player));
                        werewolf.func_110163_bv();
                        mission.stopTrackingEntity(werewolf);
                        mission.finishMission();
                    });

                });
            });
        }));
        return mission;
    }

    public static void dropBlocks(SoloMission mission, Region3d region)
    {
        // The world is taken from the region, but the blocks are read from ServerHelper.overworld;
        // the regions here are all built with OVERWORLD_DIM.
        ServerWorld world = (ServerWorld)region.getWorld();

        Set<BlockInfo> unsortedBlocks = Helpers.getBlocks(ServerHelper.overworld, region, false);
        // Groups the blocks by Y so that each level is converted together.
        Map<Integer, Set<BlockInfo>> verticallySortedBlocks = Helpers.make(new HashMap<>(), map -> {
            unsortedBlocks.forEach(block -> map.computeIfAbsent(block.pos.func_177956_o(), key -> new HashSet<>()).add(block));
        });

        List<Integer> sortedYLevels = new ArrayList<>(verticallySortedBlocks.keySet());
        // Ascending order. For example, if every level from 97 to 115 holds blocks, the 19 levels
        // fall from 0 s to 1.8 s, bottom first.
        sortedYLevels.sort(Comparator.comparingInt(a -> a));

        // Drop one Y level at a time, lowest first, a tenth of a second apart
        int i = 0;
        for (Integer sortedY : sortedYLevels)
        {
            // Copied into a local so that the lambda captures a fixed value.
            int y = sortedY;

            // Delays are relative to this call, and an empty region schedules nothing.
            Scheduler.schedule(mission.getUuid(), i * 0.1, schedule -> {
                verticallySortedBlocks.get(y).forEach(block -> Helpers.turnBlockToFallingBlockEntity(world, block.pos));
            });

            i++;
        }
    }
}
