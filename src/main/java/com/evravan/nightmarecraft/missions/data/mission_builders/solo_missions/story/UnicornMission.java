/*
 * Assembles a five-stage story mission: wake, escape, ruins, unicorn and brand_new_day. Each stage
 * moves to the next with loadStage, called either from a dialogue end action or from a StageTask
 * whose conditions watch the player's region, nearby blocks or tagged entities. Tasks coordinate
 * through shared tags. Entity tags are werewolf1 to werewolf3, hedgeMazePitSpider1 and 2, and
 * unicorn; task tags are catchUp1 to catchUp3, unicorn_far_warning and unicorn_far_restart; later
 * tasks look these up or remove them. A DIED_BY_LEAVING_PATH flag in the mission data is also
 * shared. The static helpers at the bottom build reusable tasks, and many of them re-arm
 * themselves by scheduling stageTask.reset.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.story;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.goals.missions.GuideThroughPathGoal;
import com.evravan.nightmarecraft.entities.goals.missions.LookAtTargetGoal;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.UnicornEntity;
import com.evravan.nightmarecraft.entities.spawning.SpawnController;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.conditions.NearbyBlockCondition;
import com.evravan.nightmarecraft.missions.conditions.NearbyEntityCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.network.client.S2CStopStoppableSound;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Produces the mission under the name from getName(). Every position below is a fixed overworld
 * coordinate that the regions, spawns and chests in getMission refer to.
 */
public class UnicornMission extends SoloMissionBuilder {
    /**
     * Both the wake and escape stages teleport the player here with yaw -87, and both use it as
     * their spawn position, so a reloaded escape stage starts from the same spot.
     */
    public static final Vector3d bridgeStartLocation = new Vector3d(-1242.5, 77, 1721);
    /**
     * Passed as the distance to every getCatchUpTask built in the escape stage, for each of the
     * three released werewolves.
     */
    public static final double WEREWOLF_CATCH_UP_DISTANCE = 15.0;
    /**
     * The finish action puts the castle map into the chest here, placing a new chest first if no
     * tile entity is found at this position.
     */
    public static final BlockPos garbageChestPos = new BlockPos(-98, 107, 1768);
    /**
     * When the player reaches the safehouse, the unicorn-stage arrival task adds a wooden hoe to
     * the chest at this position.
     */
    public static final BlockPos startChestPos = new BlockPos(-98, 57, 1770);
    public static final BlockPos mansionPos = new BlockPos(-92, 124, 1775);
    public static final BlockPos castlePos = new BlockPos(-117, 69, 686);
    /**
     * Mission data key. getTooFarFromPathWerewolfTask sets it to true. The escape stage reads it
     * on start, shows the stay-on-path message and removes it, so the message appears once per
     * time the flag is set.
     */
    public static final String DIED_BY_LEAVING_PATH = "died_by_leaving_path";

    @Override
    public String getName() {
        // The same string names the SoloMission created in getMission.
        return "unicorn";
    }

    @Override
    public boolean isImportant() {
        return true;
    }

    @Override
    public boolean restartsOnDeath() {
        return true;
    }

    /**
     * The unicorn's 49 waypoints. The x values mostly rise but not strictly: -593 is followed by
     * -594 and -596. getPathFromX picks the first entry whose x is greater than a given x, so at
     * those spots it can resume at a later point than the nearest one.
     */
    private final static List<BlockPos> unicornPath = Arrays.asList(new BlockPos(-740, 74, 1830),
        new BlockPos(-724, 75, 1843),
        new BlockPos(-702, 75, 1853),
        new BlockPos(-689, 74, 1853),
        new BlockPos(-671, 74, 1843),
        new BlockPos(-659, 74, 1853),
        new BlockPos(-635, 77, 1847),
        new BlockPos(-634, 77, 1833),
        new BlockPos(-630, 76, 1819),
        new BlockPos(-628, 75, 1808),
        new BlockPos(-624, 75, 1805),
        new BlockPos(-607, 73, 1810),
        new BlockPos(-593, 73, 1816),
        new BlockPos(-594, 75, 1837),
        new BlockPos(-596, 77, 1851),
        new BlockPos(-584, 77, 1853),
        new BlockPos(-565, 74, 1845),
        new BlockPos(-554, 72, 1844),
        new BlockPos(-551, 73, 1828),
        new BlockPos(-538, 76, 1818),
        new BlockPos(-519, 79, 1816),
        new BlockPos(-508, 80, 1804),
        new BlockPos(-488, 80, 1807),
        new BlockPos(-465, 80, 1806),
        new BlockPos(-455, 80, 1802),
        new BlockPos(-432, 80, 1804),
        new BlockPos(-417, 80, 1800),
        new BlockPos(-414, 80, 1803),
        new BlockPos(-407, 79, 1809),
        new BlockPos(-384, 80, 1813),
        new BlockPos(-363, 75, 1804),
        new BlockPos(-349, 70, 1794),
        new BlockPos(-333, 70, 1806),
        new BlockPos(-325, 70, 1804),
        new BlockPos(-320, 71, 1797),
        new BlockPos(-310, 73, 1791),
        new BlockPos(-294, 74, 1800),
        new BlockPos(-275, 76, 1809),
        new BlockPos(-256, 75, 1801),
        new BlockPos(-232, 76, 1802),
        new BlockPos(-208, 77, 1795),
        new BlockPos(-181, 79, 1791),
        new BlockPos(-173, 80, 1778),
        new BlockPos(-162, 80, 1769),
        new BlockPos(-155, 79, 1761),
        new BlockPos(-141, 77, 1759),
        new BlockPos(-132, 76, 1771),
        new BlockPos(-119, 75, 1775),
        new BlockPos(-106, 75, 1775));

    /**
     * Builds the regions, spawn tables and stages, then chains them onto one SoloMission. Every
     * lambda captures the player, the overworld and the mission built here, so the returned
     * mission is bound to this player.
     */
    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        final ServerWorld overworld = ServerHelper.overworld;

        // Every region is built with Helpers.OVERWORLD_DIM; the stages and conditions compare the
        // player against these coordinates.
        final Region3d startRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1143, 75, 1700), new Vector3d(-1120, 78, 1735));
        // The three docks regions share the x = -1243 edge, and their other x edge lies at -1231,
        // -1203 and -1182. Each is paired with boatRegion, and leaving a pair releases one
        // werewolf. The werewolf spawns at x -1233, -1205 and -1184 each sit just inside the
        // matching edge, so walking east releases them in order 1, 2, 3.
        final Region3d docksToWerewolf1Region = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1231, 74, 1725), new Vector3d(-1243, 83, 1716));
        final Region3d docksToWerewolf2Region = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1203, 74, 1725), new Vector3d(-1243, 83, 1716));
        final Region3d docksToWerewolf3Region = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1182, 74, 1725), new Vector3d(-1243, 83, 1716));
        final Region3d boatRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1239, 63, 1631), new Vector3d(-1266, 96, 1761));
        final Set<Region3d> docksWerewolf1Regions = Sets.newHashSet(boatRegion, docksToWerewolf1Region);
        final Set<Region3d> docksWerewolf2Regions = Sets.newHashSet(boatRegion, docksToWerewolf2Region);
        final Set<Region3d> docksWerewolf3Regions = Sets.newHashSet(boatRegion, docksToWerewolf3Region);
        // Entering the maze region spawns the pit spiders; entering the much smaller pit region
        // inside it then gives them their AI.
        final Region3d hedgeMazeRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-985, 50, 1775), new Vector3d(-950, 200, 1735));
        final Region3d hedgeMazePitRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-967, 90, 1750), new Vector3d(-963, 88, 1754));
        // insideRuinsRegion serves as the ruins stage's region. It is also where the escape stage
        // pacifies the werewolves and loads that stage, and catch-up teleports avoid it.
        final Region3d insideRuinsRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-771, 70, 1827), new Vector3d(-754, 120, 1861));
        // expand(20, 0, 20) grows the ruins box in x and z only. The grown box serves as the
        // unicorn stage's region and as the area whose 30-second streak loads that stage.
        final Region3d aroundRuinsRegion = insideRuinsRegion.expand(20, 0, 20);
        // Reaching this box at the end of the path removes the two far-from-unicorn tasks.
        final Region3d unicornPathEndRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-121, 74, 1771), new Vector3d(-104, 78, 1778));
        // Both corners are the same point, so the region marks a single spot. It is the condition
        // for loading brand_new_day, that stage's spawn position and, through getMidPos, the
        // player spawn set in the finish action.
        final Region3d bedPosition = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-97.5, 57.6875, 1772.5), new Vector3d(-97.5, 57.6875, 1772.5));

        // The dialogue trigger regions are built from one centre point and a size argument of 5 or
        // 15 rather than two corners.
        final Region3d dontLetThemCatchYouRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1222, 76, 1721), 5);
        final Region3d keepOnPathRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1109, 83, 1726), 15.0);
        final Region3d theyreGainingOnYouRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-946, 94, 1748), 15.0);
        final Region3d youNeedToHideRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-900, 89, 1743), 15.0);
        final Region3d pathJunctionRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-840, 89, 1759), 15.0);
        final Region3d findAWayInsideRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-107, 75, 1774), 15.0);
        final Region3d youShouldRestRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-105, 57, 1774), 5.0);

        // getFellOffBridgeTask watches each werewolf against this box and lifts it back up when it
        // enters.
        final Region3d fellOffOfBridgeRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1244, 50, 1700), new Vector3d(-1175, 75, 1742));

        // brand_new_day runs inside safehouseRegion. The two precise regions cover the ruins
        // hiding spot, and the ruins stage spawns a werewolf while the player is outside both.
        final Region3d safehouseRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-114, 50, 1796), new Vector3d(-81, 150, 1753));
        final Region3d safehousePreciseRegion1 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-772, 79, 1846), new Vector3d(-757, 132, 1843));
        final Region3d safehousePreciseRegion2 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-753, 85, 1823), new Vector3d(-781, 132, 1866));

        final UUID playerUUID = player.func_110124_au();

        int werewolfIndex = 0;
        // Java evaluates arguments left to right, so the three ++werewolfIndex expressions give
        // werewolf1, werewolf2 and werewolf3 in that order. ImmutableMap.of keeps insertion order,
        // so they also spawn in that order.
        final Map<String, BlockPos> taggedWerewolfPositions = ImmutableMap.of("werewolf" + (++werewolfIndex), new BlockPos(-1233, 82, 1724),
                "werewolf" + (++werewolfIndex), new BlockPos(-1205, 82, 1717),
                "werewolf" + (++werewolfIndex), new BlockPos(-1184, 82, 1724)
        );

        final Set<BlockPos> giantSpiderPositions = Sets.newHashSet(new BlockPos(-1102, 84, 1741));

        // A HashSet is used, so the spiders spawn in no particular order. Only their count and
        // positions matter.
        final Set<BlockPos> spiderPositions = Sets.newHashSet(new BlockPos(-1221, 76, 1723),
                new BlockPos(-1205, 77, 1717),
                new BlockPos(-1177, 76, 1722),
                new BlockPos(-1171, 76, 1719),
                new BlockPos(-1162, 76, 1722),
                new BlockPos(-1153, 76, 1719),
                new BlockPos(-1138, 76, 1722),
                new BlockPos(-1133, 76, 1722));

        final Map<String, BlockPos> hedgeMazePitSpiders = ImmutableMap.of("hedgeMazePitSpider1", new BlockPos(-965, 89, 1753),
                "hedgeMazePitSpider2", new BlockPos(-965, 89, 1751)
        );

        // The sharks spawn in the water around the docks, and each one is given the player as a
        // persistent target.
        final Set<BlockPos> sharkPositions = Sets.newHashSet(new BlockPos(-1235, 54, 1739),
                new BlockPos(-1221, 54, 1736),
                new BlockPos(-1213, 55, 1722),
                new BlockPos(-1208, 55, 1706),
                new BlockPos(-1211, 55, 1690),
                new BlockPos(-1230, 50, 1683),
                new BlockPos(-1242, 47, 1699),
                new BlockPos(-1232, 48, 1707),
                new BlockPos(-1250, 49, 1728),
                new BlockPos(-1240, 50, 1742),
                new BlockPos(-1199, 58, 1722),
                new BlockPos(-1179, 61, 1728),
                new BlockPos(-1187, 60, 1714));

        // The blocks that count as path. NearbyBlockCondition looks for them within 2 blocks of
        // the player in getTooFarFromPathWerewolfTask.
        final Set<Block> pathBlocks = Sets.newHashSet(Blocks.field_196881_je, Blocks.field_196568_aX, Blocks.field_196719_fA,
                Blocks.field_196661_l, Blocks.field_196553_aF, Blocks.field_150341_Y, Blocks.field_150347_e, Blocks.field_150351_n,
                Blocks.field_196635_bv, Blocks.field_196672_s);

        // Passed to the unicorn's path-following code. The far-from-unicorn conditions use this
        // value plus 10, so 15 + 10 = 25 blocks.
        final int unicornDistanceReq = 15;

        // The stage lambdas capture mission directly, so they all act on this one instance.
        SoloMission mission = new SoloMission(getName(), player);
        return mission.setProtectsPlayersFromAggro(true)
        .addStage(new Stage("wake", startRegion, stage -> {
            // If the player has completed the mission before, don't start
            if (Helpers.hasAdvancement(player, ModAdvancements.DREAM_RIDE)) {
                // If the player already holds DREAM_RIDE, the mission finishes before any teleport
                // or dialogue, and returning here keeps the scheduled intro from running.
                mission.finishMission();
                return;
            }

            FadeOverlay.set(player, 0, 60, 20, 0);
            // The player is moved to the bridge start with yaw -87 and pitch 0, the same values
            // the wake stage uses as its spawn position.
            ServerHelper.teleport(player, overworld, bridgeStartLocation.field_72450_a,
                    bridgeStartLocation.field_72448_b, bridgeStartLocation.field_72449_c, -87, 0);

            // After func_213293_j(0, 0, 0), an SEntityVelocityPacket built from the player is sent
            // through player.field_71135_a, so the client gets the motion values as they stand
            // after that call.
            player.func_213293_j(0, 0, 0);
            player.field_71135_a.func_147359_a(new SEntityVelocityPacket(player));
            ServerHelper.clearChatBox(player);

            overworld.func_241114_a_(15000L);

            // The rest of the intro waits for a delay of 3 on the mission's scheduler, keyed by
            // mission.getUuid().
            Scheduler.schedule(mission.getUuid(), 3, () -> {
                // Set sky darker
                overworld.func_241113_a_(0, 3000, true, true);
                Helpers.playRandomThunder(player, UUID.randomUUID(), 3.0f, 3);

                // The stoppable sound is keyed by playerUUID. The S2CStopStoppableSound sent when
                // the escape stage ends uses the same UUID.
                PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID, player.func_233580_cy_(),
                        SoundInit.soundMap.get("3_waking_up").getRegistryName(), SoundCategory.MUSIC.toString(), 1, 1));

                PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID, player.func_233580_cy_(),
                        SoundInit.soundMap.get("3_waking_up").getRegistryName(), SoundCategory.MUSIC.toString(), 1, 1));

                // Escape loads only from the end action of the third dialogue line, so the player
                // cannot start running before the wake-up lines are over.
                DialogueController.setDialogues(player, new Dialogues()
                        .add(Dialogue.defaultFormatting("script.nightmarecraft.unicorn.hey.1").setyAlign(DialogueAlignment.BOTTOM))
                        .add(Dialogue.defaultFormatting("script.nightmarecraft.unicorn.hey.2").setyAlign(DialogueAlignment.BOTTOM))
                        .add(Dialogue.defaultFormatting("script.nightmarecraft.unicorn.wake_up").setyAlign(DialogueAlignment.BOTTOM).setEndAction(() -> {
                            // This fade call runs just before loadStage("escape"), alongside the
                            // escape end action's FadeOverlay.clear.
                            FadeOverlay.set(player, 0, 0, 2, 0);
                            stage.getMission().loadStage("escape");
                        }))
                );
            });
        }, stage -> {

        }).setSpawnPos(bridgeStartLocation, -87, 1.523f))
        .addStage(new Stage("escape", startRegion, stage -> {
            // The escape stage can load again after the player dies, so its start repeats the
            // world setup and teleport from the wake stage instead of relying on that stage.
            ServerHelper.clearChatBox(player);

            overworld.func_241114_a_(15000L);

            // Set sky darker
            overworld.func_241113_a_(0, 3000, true, true);

            // The flag is set only by the off-path werewolf attack, so the message appears only
            // when the previous run ended that way.
            if (mission.getData().func_74767_n(DIED_BY_LEAVING_PATH)) {
                player.func_146105_b(new TranslationTextComponent("missions.nightmarecraft.mission.stay_on_path"), false);
                mission.getData().func_82580_o(DIED_BY_LEAVING_PATH);
            }

            // Temporary no-entry regions at the hedge maze
            createMazeBlockingRegions();

            // Re-teleporting covers reloads of this stage, where the player is not coming from the
            // wake stage.
            ServerHelper.teleport(player, overworld, bridgeStartLocation.field_72450_a,
                    bridgeStartLocation.field_72448_b, bridgeStartLocation.field_72449_c, -87, 0);

            // SpawnController.enable is called at escape start, before the chase spawns are
            // scheduled.
            SpawnController.enable();

            PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID, player.func_233580_cy_(),
                    SoundInit.soundMap.get("4_running_from_danger").getRegistryName(), SoundCategory.MUSIC.toString(), 1, 1));

            // The run prompt waits 0.5, like the spawn batch scheduled below.
            Scheduler.schedule(mission.getUuid(), 0.5f, () -> DialogueController.setDialogues(player, new Dialogues().add("script.nightmarecraft.unicorn.run").setAllYAlign(DialogueAlignment.BOTTOM)));

            player.func_70606_j(player.func_110138_aP());
            player.func_71024_bL().func_75114_a(20);
            
            // Start werewolf spawns
            Scheduler.schedule(mission.getUuid(), 0.5f, () -> {
                // Each werewolf is created idle and tagged with its map key. The release tasks,
                // fell-off-bridge tasks and catch-up tasks all find it by that tag.
                taggedWerewolfPositions.forEach((name, pos) -> {
                    WereWolfEntity werewolf = MissionHelper.createIdleWereWolfEntity(mission, overworld, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                    // The base value of each attribute is scaled by the difficulty multiplier. On
                    // EASY, a base of 10 for the damage-scaled attribute becomes 10 × 0.1523 =
                    // 1.523, and the speed-scaled one is halved. On other difficulties both stay
                    // at ×1.
                    werewolf.func_110148_a(Attributes.field_233823_f_).func_111128_a(werewolf.func_110148_a(Attributes.field_233823_f_).func_111125_b() * getDamageDiffMultiplier());
                    werewolf.func_110148_a(Attributes.field_233821_d_).func_111128_a(werewolf.func_110148_a(Attributes.field_233821_d_).func_111125_b() * getSpeedDiffMultiplier());
                    mission.tagEntity(werewolf, name);
                    Helpers.setEntityIgnoresEasyModeProtection(werewolf);
                });

                // The giant spider is created idle, while the ordinary spiders wander from their
                // spawn points.
                giantSpiderPositions.forEach(pos -> MissionHelper.createIdleMissionEntity(mission, ModEntityTypes.GIANT_SPIDER.get(), overworld, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));

                spiderPositions.forEach(pos -> MissionHelper.createWanderMissionEntity(mission, EntityType.field_200748_an, overworld, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));

                sharkPositions.stream().map(pos -> MissionHelper.createMissionEntity(mission, ModEntityTypes.SHARK.get(), overworld, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()))
                        .forEach(shark -> {
                            // Each shark gets a PersistentTargetGoal on the player at priority 1,
                            // damage 35 and chasing attributes, and ignores easy-mode protection.
                            shark.field_70715_bh.func_75776_a(1, new PersistentTargetGoal(shark, player));
                            MissionHelper.setDamage(shark, 35.0f);
                            MissionHelper.setChasingAttributes(shark);
                            Helpers.setEntityIgnoresEasyModeProtection(shark);
                        });
            });
        }, stage -> {
            // Cleanup when the escape stage ends: clear the fade, stop the running music by
            // playerUUID, and drop the maze entry blocks so they never outlast this stage.
            FadeOverlay.clear(player);
            PacketUtil.sendToClient(player, new S2CStopStoppableSound(playerUUID));
            removeMazeBlockingRegions();
        }).setSpawnPos(bridgeStartLocation, -87, 1.523f)
                .addStageTask(getTooFarFromPathWerewolfTask(player, pathBlocks))
                .addStageTask(getFellOffBridgeTask("werewolf1", fellOffOfBridgeRegion))
                .addStageTask(getFellOffBridgeTask("werewolf2", fellOffOfBridgeRegion))
                .addStageTask(getFellOffBridgeTask("werewolf3", fellOffOfBridgeRegion))
                .addStageTask(new StageTask((stageTask) -> {
                    // This task fires once the player is outside both boatRegion and
                    // docksToWerewolf1Region, with a delay of 5. It gives werewolf1 chase AI and
                    // only then adds its catch-up task, so an idle werewolf is never teleported
                    // after the player.
                    MissionHelper.setTaggedWerewolfChaseAI(stageTask.getMission(), "werewolf1");

                    stageTask.getStage().addStageTask(getCatchUpTask(player, insideRuinsRegion, "werewolf1", overworld, WEREWOLF_CATCH_UP_DISTANCE).setTag("catchUp1"));
                }).addCondition(new RegionCondition(player, docksWerewolf1Regions, RegionCondition.Type.OUTSIDE).setDelay(5)))
                .addStageTask(new StageTask((stageTask) -> {
                    // Same as werewolf1, but triggered by leaving the longer
                    // docksToWerewolf2Region.
                    MissionHelper.setTaggedWerewolfChaseAI(stageTask.getMission(), "werewolf2");

                    stageTask.getStage().addStageTask(getCatchUpTask(player, insideRuinsRegion, "werewolf2", overworld, WEREWOLF_CATCH_UP_DISTANCE).setTag("catchUp2"));
                }).addCondition(new RegionCondition(player, docksWerewolf2Regions, RegionCondition.Type.OUTSIDE).setDelay(5)))
                .addStageTask(new StageTask((stageTask) -> {
                    // Same again for werewolf3, using the longest docks region, which ends at x
                    // -1182.
                    MissionHelper.setTaggedWerewolfChaseAI(stageTask.getMission(), "werewolf3");

                    stageTask.getStage().addStageTask(getCatchUpTask(player, insideRuinsRegion, "werewolf3", overworld, WEREWOLF_CATCH_UP_DISTANCE).setTag("catchUp3"));
                }).addCondition(new RegionCondition(player, docksWerewolf3Regions, RegionCondition.Type.OUTSIDE).setDelay(5)))
                .addStageTask(new StageTask((stageTask) -> {
                    // Start hedge maze pit spider spawns
                    hedgeMazePitSpiders.forEach((name, pos) -> mission.tagEntity(MissionHelper.createIdleMissionEntity(mission, EntityType.field_200748_an, overworld, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), name));
                }).addCondition(new RegionCondition(player, hedgeMazeRegion, RegionCondition.Type.INSIDE)))
                .addStageTask(new StageTask((stageTask) -> {
                    // The pit spiders are spawned idle and tagged on entering the maze. Their AI
                    // is switched on only here, when the player steps into the small pit region.
                    MissionHelper.setTaggedAI(stageTask, "hedgeMazePitSpider1");
                    MissionHelper.setTaggedAI(stageTask, "hedgeMazePitSpider2");
                }).addCondition(new RegionCondition(player, hedgeMazePitRegion, RegionCondition.Type.INSIDE)))
                .addStageTask(new StageTask((stageTask) -> {
                    // These waypoint tasks each show one dialogue line and call func_75114_a(20)
                    // on the player's func_71024_bL(). They then schedule thunder after 6 + random
                    // × 6, so between 6 and just under 12, because Math.random() returns a value
                    // in [0, 1).
                    DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.catch_you").setyAlign(DialogueAlignment.BOTTOM));
                    player.func_71024_bL().func_75114_a(20);

                    Scheduler.schedule(mission.getUuid(), 6.0f + ((float) Math.random() * 6.0f), () -> Helpers.playRandomThunder(player, UUID.randomUUID(), 3.0f, 3));
                }).addCondition(new RegionCondition(player, dontLetThemCatchYouRegion, RegionCondition.Type.INSIDE)))
                .addStageTask(new StageTask((stageTask) -> {
                    DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.keep_going").setyAlign(DialogueAlignment.BOTTOM));
                    player.func_71024_bL().func_75114_a(20);

                    Scheduler.schedule(mission.getUuid(), 6.0f + ((float) Math.random() * 6.0f), () -> Helpers.playRandomThunder(player, UUID.randomUUID(), 3.0f, 3));
                }).addCondition(new RegionCondition(player, keepOnPathRegion, RegionCondition.Type.INSIDE)))
                .addStageTask(new StageTask((stageTask) -> {
                    DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.gaining").setyAlign(DialogueAlignment.BOTTOM));
                    player.func_71024_bL().func_75114_a(20);

                    Scheduler.schedule(mission.getUuid(), 6.0f + ((float) Math.random() * 6.0f), () -> Helpers.playRandomThunder(player, UUID.randomUUID(), 3.0f, 3));
                }).addCondition(new RegionCondition(player, theyreGainingOnYouRegion, RegionCondition.Type.INSIDE)))
                .addStageTask(new StageTask((stageTask) -> {
                    DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.hide").setyAlign(DialogueAlignment.BOTTOM));
                    player.func_71024_bL().func_75114_a(20);

                    Scheduler.schedule(mission.getUuid(), 6.0f + ((float) Math.random() * 6.0f), () -> Helpers.playRandomThunder(player, UUID.randomUUID(), 3.0f, 3));
                }).addCondition(new RegionCondition(player, youNeedToHideRegion, RegionCondition.Type.INSIDE)))
                .addStageTask(new StageTask((stageTask) -> {
                    // Entering the ruins makes all three werewolves harmless. Their AI is replaced
                    // with wandering, their damage is set to 0, and their catchUp tasks are
                    // removed so they stop teleporting next to the hidden player. The loop assumes
                    // werewolf1 to werewolf3 are still present.
                    MobEntity werewolf;
                    for (int i = 1; i <= 3; i++) {
                        werewolf = mission.getMissionCreature("werewolf" + i);
                        MissionHelper.removeMobAI(werewolf);
                        MissionHelper.addWanderAI(werewolf);
                        MissionHelper.setDamage(werewolf, 0);
                        stageTask.getStage().removeStageTask("catchUp" + i);
                    }

                }).addCondition(new RegionCondition(player, insideRuinsRegion, RegionCondition.Type.INSIDE)))
                .addStageTask(new StageTask((stageTask) -> {
                    // This task uses the same insideRuinsRegion condition as the task above and
                    // switches the mission to the ruins stage.
                    stageTask.getMission().loadStage("ruins");
                }).addCondition(new RegionCondition(player, insideRuinsRegion, RegionCondition.Type.INSIDE)))
                .addStageTask(new StageTask((stageTask) -> {
                    DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.turn_right").setyAlign(DialogueAlignment.BOTTOM));
                    player.func_71024_bL().func_75114_a(20);

                    Scheduler.schedule(mission.getUuid(), 6.0f + ((float) Math.random() * 6.0f), () -> Helpers.playRandomThunder(player, UUID.randomUUID(), 3.0f, 3));
                }).addCondition(new RegionCondition(player, pathJunctionRegion, RegionCondition.Type.INSIDE)))
                .addStageTask(new StageTask((stageTask) -> {
                    // The hide_inside line needs the player inside aroundRuinsRegion for
                    // setReqForS(1.0f), not just a single check.
                    DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.hide_inside").setyAlign(DialogueAlignment.BOTTOM));
                    player.func_71024_bL().func_75114_a(20);

                    Scheduler.schedule(mission.getUuid(), 6.0f + ((float) Math.random() * 6.0f), () -> Helpers.playRandomThunder(player, UUID.randomUUID(), 3.0f, 3));
                }).addCondition(new RegionCondition(player, aroundRuinsRegion, RegionCondition.Type.INSIDE)
                        .setReqForS(1.0f)))
        )
        .addStage(new Stage("ruins", insideRuinsRegion, stage -> {
            // The ruins stage sets its own time value, 15230, and teleports the player to the
            // start if they are outside the ruins region.
            overworld.func_241114_a_(15230L);

            stage.getMission().teleportPlayersToStartIfOutside();

            PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID, player.func_233580_cy_(),
                    SoundInit.soundMap.get("5_hiding_from_danger").getRegistryName(), SoundCategory.MUSIC.toString(), 1, 1));

            DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.shhh").setyAlign(DialogueAlignment.BOTTOM));
        }, stage -> {

        }).setSpawnPos(-766.5, 82, 1845, -94, -37)
        .addStageTask(new StageTask((stageTask) -> {
            // While the player is outside both precise hiding regions, this task spawns a werewolf
            // at the player's position and rotation with killing attributes. It then runs the
            // shared attack action, which also acts on every other WereWolfEntity in the mission.
            // setFrequency(15) paces how often the check runs.
            WereWolfEntity werewolf = MissionHelper.createMissionEntity(mission, ModEntityTypes.WEREWOLF.get(), overworld, Helpers.getEntityPosAndRotation(player));
            MissionHelper.setKillingAttributes(werewolf);

            getAttackedByWerewolvesTaskAction(stageTask);
        }).addCondition(new RegionCondition(player, Helpers.make(new HashSet<>(), set -> {
            // Both precise regions go into one set, so the player only needs to be inside either
            // of them.
            set.add(safehousePreciseRegion1);
            set.add(safehousePreciseRegion2);
        }), RegionCondition.Type.OUTSIDE))
        .setFrequency(15))
        .setClearMissionEntitiesOnEnd(true)
        .addStageTask(new StageTask((stageTask -> {
                // The unicorn stage loads after the player stays inside aroundRuinsRegion for
                // setReqForS(30.0f) with a delay of 3. The streak actions calm the creatures while
                // the streak holds and set them chasing again if it breaks early.
                stageTask.getMission().loadStage("unicorn");
            }))
            .addCondition(new RegionCondition(player, aroundRuinsRegion, RegionCondition.Type.INSIDE)
                .setStreakStartAction(stageTask -> {
                    // When a streak starts, every mission creature gets idle attributes.
                    for (MobEntity entity : stageTask.getMission().getCreatures()) {
                        MissionHelper.setIdleAttributes(entity);
                    }
                })
                .setStreakEndAction(stageTask -> {
                    // When a streak ends before the requirement is met, every mission creature
                    // gets chasing attributes again.
                    for (MobEntity entity : stageTask.getMission().getCreatures()) {
                        MissionHelper.setChasingAttributes(entity);
                    }
                })
                .setDelay(3).setReqForS(30.0f)))
        .addStageTask(getOutOfAreaWerewolfTask(player, insideRuinsRegion)))
        .addStage(new Stage("unicorn", aroundRuinsRegion, stage -> {
            // The unicorn stage resets the time and sky values used in escape and brings the
            // player back to the start if they are outside aroundRuinsRegion.
            overworld.func_241114_a_(15000L);

            // Set sky darker
            overworld.func_241113_a_(0, 3000, true, true);

            mission.teleportPlayersToStartIfOutside();

            Scheduler.schedule(mission.getUuid(), 1, () -> {
                // The unicorn's path speed is 1.25. It becomes 2.5 when the stack from
                // player.func_184592_cb() holds Items.field_205158_fa.
                float pathSpeed = 1.25f;

                if (player.func_184592_cb().func_77973_b().equals(Items.field_205158_fa)) {
                    pathSpeed = 2.5f;
                }

                // Werewolves from the chase are removed here. getMissionCreature may return null
                // for one that is already gone, hence the null check.
                for (int i = 1; i <= 3; i++) {
                    MobEntity werewolf = mission.getMissionCreature("werewolf" + i);
                    if (werewolf != null) {
                        werewolf.func_70106_y();
                    }
                }

                // The unicorn spawns at (-739, 74, 1832), beside the first waypoint (-740, 74,
                // 1830). It follows unicornPath at pathSpeed with the 15-block distance
                // requirement and is tagged unicorn so that later tasks and the stage end can find
                // it.
                UnicornEntity unicorn = (UnicornEntity) MissionHelper.createFollowPathEntity((SoloMission) stage.getMission(), ModEntityTypes.UNICORN.get(), unicornPath, overworld, -739, 74, 1832, pathSpeed, unicornDistanceReq, true);
                unicorn.setAlwaysRenderAsSaddled(true);
                stage.getMission().tagEntity(unicorn, "unicorn");

                unicorn.func_195064_c(new EffectInstance(Effects.field_188423_x, 152369, 1, true, false));
                DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.seek_the_light").setyAlign(DialogueAlignment.BOTTOM));

                // ESCAPED_THE_WEREWOLVES is granted here when the ride begins, and again in the
                // finish action.
                Helpers.grantAdvancement(player, ModAdvancements.ESCAPED_THE_WEREWOLVES);

                PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID, player.func_233580_cy_(),
                        SoundInit.soundMap.get("6_danger_is_over").getRegistryName(), SoundCategory.MUSIC.toString(), 1, 1));

                // The unicorn music starts 10 after the danger-over track. It uses the extended
                // S2CPlayStoppableSound constructor with true and false.
                Scheduler.schedule(mission.getUuid(), 10, () -> PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID, player.func_233580_cy_(),
                        SoundInit.soundMap.get("7_unicorn").getRegistryName(), SoundCategory.MUSIC.toString(), 1, 1, true, false)));
            });
        }, stage -> {
            // At stage end, the unicorn is marked dismount-prevented if it is still a
            // UnicornEntity, and then removed by its tag.
            Entity unicorn = stage.getMission().getMissionEntity("unicorn");
            if (unicorn instanceof UnicornEntity) {
                Helpers.setDismountingPrevented((UnicornEntity) unicorn, true);
            }
            stage.getMission().removeEntityByTag("unicorn");
        }).setSpawnPos(-757.5, 90, 1845.5, -110, 40)
        // Stop the far-from-unicorn checks once the path end is reached
        .addStageTask(new StageTask((stageTask -> {
            // Once the player reaches the path end, both far-from-unicorn tasks are dropped by
            // tag, so walking off to the safehouse cannot trigger the warning or the restart.
            stageTask.getStage().removeStageTask("unicorn_far_warning");
            stageTask.getStage().removeStageTask("unicorn_far_restart");
        }))
            .addCondition(new RegionCondition(player, unicornPathEndRegion, RegionCondition.Type.INSIDE)))
        // Unicorn start bowing
        .addStageTask(new StageTask((stageTask) -> {
            // This task fires when the unicorn comes within 10 of (-634, 77, 1833), which is
            // waypoint index 7. It allows right-clicking through Helpers.getDuck and adds two
            // self-resetting tasks that switch the unicorn between bowing and guiding.
            UnicornEntity unicorn = (UnicornEntity) stageTask.getMission().getMissionEntity("unicorn");
            Helpers.getDuck(unicorn).setRightClickAllowed(true);

            // While unicorn.func_184179_bs() returns null, the unicorn loses its AI, gets a
            // LookAtTargetGoal on the player and bows. The task re-arms every 0.5, so the pose
            // comes back whenever that check holds again.
            stageTask.getStage().addStageTask(new StageTask((bowStageTask) -> {
                MissionHelper.removeMobAI(unicorn);
                unicorn.field_70714_bg.func_75776_a(1, new LookAtTargetGoal(unicorn, player, 1.0));
                unicorn.func_70671_ap().func_220674_a(player.func_213303_ch());
                unicorn.setBowing(true);

                Scheduler.schedule(mission.getUuid(), 0.5f, bowStageTask::reset);
            }).addCondition(new LambdaCondition(lambdaStageTask -> unicorn.func_184179_bs() == null)));

            // Resume guiding along the path once the bowing unicorn is ridden
            stageTask.getStage().addStageTask(new StageTask((bowStageTask) -> {
                Helpers.setDismountingPrevented(unicorn, true);
                // The base speed is 1.5, or 2.5 with Items.field_205158_fa. The goal receives it
                // times 1.25, so 1.5 × 1.25 = 1.875, or 2.5 × 1.25 = 3.125.
                float pathSpeed = 1.5f;

                if (player.func_184592_cb().func_77973_b().equals(Items.field_205158_fa)) {
                    pathSpeed = 2.5f;
                }

                MissionHelper.removeMobAI(unicorn);
                unicorn.setBowing(false);
                // The goal continues along only the waypoints that getPathFromX returns for the
                // unicorn's current x, so it does not walk back to the start.
                unicorn.field_70714_bg.func_75776_a(1, new GuideThroughPathGoal(unicorn, mission.getPlayer(), getPathFromX(unicorn.func_226277_ct_()), pathSpeed * 1.25f, unicornDistanceReq, true));

                Scheduler.schedule(mission.getUuid(), 0.5f, bowStageTask::reset);
            }).addCondition(new LambdaCondition(lambdaStageTask -> unicorn.isBowing() && unicorn.func_184179_bs() != null)));
        }).addCondition(new RegionCondition("unicorn", new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-634, 77, 1833), 10), RegionCondition.Type.INSIDE)))
        // Arrived at the safehouse: end the ride and put a hoe in the start chest
        .addStageTask(new StageTask((stageTask -> {
            // Reaching findAWayInsideRegion ends the ride. The unicorn is removed and DREAM_RIDE
            // is granted before the hoe is placed, so a failure in the chest code cannot undo
            // either step.
            stageTask.getMission().removeEntityByTag("unicorn");
            Helpers.grantAdvancement(player, ModAdvancements.DREAM_RIDE);

            DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.go_inside").setyAlign(DialogueAlignment.BOTTOM));

            try {
                // Put a wooden hoe in the first empty slot
                final ChestTileEntity startChestTE = (ChestTileEntity) overworld.func_175625_s(startChestPos);
                // The lookup is cast straight to ChestTileEntity. A block without a tile entity
                // gives null and is skipped, while any other tile entity type throws and is caught
                // below.
                if (startChestTE != null) {
                    int i = 0;
                    // The loop advances i past slots whose stack fails func_190926_b(). The hoe is
                    // then placed only if the slot at i passes that check.
                    while (!startChestTE.func_70301_a(i).func_190926_b() && i++ < startChestTE.func_70302_i_()) {
                    }

                    final ItemStack woodenHoe = new ItemStack(Items.field_151017_I);
                    if (startChestTE.func_70301_a(i).func_190926_b()) {
                        startChestTE.func_70299_a(i, woodenHoe);
                    }
                }
            } catch (Throwable e) {
                // Any Throwable from the chest code is printed and swallowed, so the task still
                // counts as done and the stage goes on.
                e.printStackTrace();
            }
        })).addCondition(new RegionCondition(player, findAWayInsideRegion, RegionCondition.Type.INSIDE)))
        // Encourage player to rest
        .addStageTask(new StageTask((stageTask) -> {
                // Shown when the player comes within the small youShouldRestRegion near the bed.
                DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.get_rest").setyAlign(DialogueAlignment.BOTTOM));
        }).addCondition((new RegionCondition(player, youShouldRestRegion, RegionCondition.Type.INSIDE))))
        .addStageTask(new StageTask((task -> {
                // Reaching the single bedPosition point loads the final stage.
                mission.loadStage("brand_new_day");
        })).addCondition((new RegionCondition(player, bedPosition, RegionCondition.Type.INSIDE))))
        // Warn the player when they stay too far from the unicorn
        .addStageTask(new StageTask((stageTask) -> {
                    // The warning needs two things: the unicorn not within 25 (15 + 10) for
                    // setReqForS(10.0f) after a delay of 5, and the player outside
                    // aroundRuinsRegion. It re-arms itself after 10, so the warning repeats while
                    // the player stays away.
                    Scheduler.schedule(stageTask.getMissionUUID(), 10, stageTask::reset);

                    DialogueController.setDialogues(player, Dialogue.defaultFormatting("missions.nightmarecraft.mission.stay_close_to_creature").setyAlign(DialogueAlignment.BOTTOM));
                }).setTag("unicorn_far_warning")
                .addCondition(new NearbyEntityCondition(player, unicornDistanceReq + 10, "unicorn", false).setReqForS(10.0f).setDelay(5))
                .addCondition(new RegionCondition(player, aroundRuinsRegion, RegionCondition.Type.OUTSIDE))
        )
        .addStageTask(new StageTask((stageTask) -> {
                    // The same distance test held for setReqForS(25.0f) restarts the whole mission
                    // through its builder and clears the chat. The warning at 10 therefore always
                    // comes before the restart at 25.
                    MissionsController.startMission(player, mission.getBuilder());
                    ServerHelper.clearChatBox(player);
                }).setTag("unicorn_far_restart")
                .addCondition(new NearbyEntityCondition(player, unicornDistanceReq + 10, "unicorn", false).setReqForS(25.0f).setDelay(5))
                .addCondition(new RegionCondition(player, aroundRuinsRegion, RegionCondition.Type.OUTSIDE))))
        .addStage(new Stage("brand_new_day", safehouseRegion, stage ->
            Scheduler.schedule(stage.getMissionUUID(), 1.0f, () -> {
                // Reset world to be daytime
                overworld.func_241114_a_(0L);
                // These calls follow a delay of 1.0 after brand_new_day loads and before its
                // closing dialogue.
                overworld.func_241113_a_(6000, 0, false, false);

                // The first line waits setFadeOutDelayT(20) before fading. The last line's action
                // is mission::finishMission, so the mission ends only after the whole closing
                // dialogue.
                DialogueController.setDialogues(player, new Dialogues()
                        .add(new Dialogue("script.nightmarecraft.unicorn.sticks").setFadeOutDelayT(20))
                        .add("script.nightmarecraft.unicorn.sticks_1")
                        .add("script.nightmarecraft.unicorn.sticks_2")
                        .add("script.nightmarecraft.unicorn.sticks_3")
                        .add("script.nightmarecraft.unicorn.food")
                        .add("script.nightmarecraft.unicorn.food_1", mission::finishMission)
                        .setAllYAlign(DialogueAlignment.BOTTOM));
            })
        ).setSpawnPos(bedPosition.getMidPos()))
        .addFinishAction(theMission -> {
            // Finish action: it sets the player's spawn at the bed point, turned into a BlockPos.
            Helpers.setPlayerSpawnPos(player, overworld.func_234923_W_(), new BlockPos(bedPosition.getMidPos()));

            // Both advancements are granted again, so a player who finished through the wake-stage
            // shortcut still holds both.
            Helpers.grantAdvancement(player, ModAdvancements.ESCAPED_THE_WEREWOLVES);
            Helpers.grantAdvancement(player, ModAdvancements.DREAM_RIDE);

            // Add castle map to trash can
            ChestTileEntity garbageChestTE = (ChestTileEntity) overworld.func_175625_s(garbageChestPos);
            // If no tile entity is found, the default state of Blocks.field_150486_ae is placed at
            // garbageChestPos and the lookup is repeated. The second null check covers a lookup
            // that still fails.
            if (garbageChestTE == null) {
                final BlockState garbageChestState = Blocks.field_150486_ae.func_176223_P();
                overworld.func_175656_a(garbageChestPos, garbageChestState);
                garbageChestTE = (ChestTileEntity) overworld.func_175625_s(garbageChestPos);
            }

            if (garbageChestTE != null) {
                int i = 0;
                // The loop stops at the first slot whose stack passes func_190926_b(), or at
                // func_70302_i_() if none does. The bound check comes first so that i never
                // indexes past the last slot.
                while (i < garbageChestTE.func_70302_i_() && !garbageChestTE.func_70301_a(i).func_190926_b()) {
                    ++i;
                }

                final ItemStack castleMap = EntityInteractionHandler.makeCastleMap(player);
                // The map goes into that slot if one was found. Otherwise it is dropped as an
                // ItemEntity centred on the chest block and 1.5 above its base, after
                // func_174869_p() is called on it.
                if (i < garbageChestTE.func_70302_i_() && garbageChestTE.func_70301_a(i).func_190926_b()) {
                    garbageChestTE.func_70299_a(i, castleMap);
                } else {
                    final ItemEntity itemEntity = new ItemEntity(overworld, garbageChestPos.func_177958_n() + 0.5,
                            garbageChestPos.func_177956_o() + 1.5, garbageChestPos.func_177952_p() + 0.5, castleMap);
                    itemEntity.func_174869_p();
                    overworld.func_217376_c(itemEntity);
                }
            }
        });
    }

    /**
     * Returns the remaining path for a unicorn at posX. It scans for the first waypoint with a
     * greater x and returns from there to index size() - 1, exclusive. For example, posX = -630.2
     * first matches -630 at index 8 and returns indices 8 to 47. An x at or beyond every waypoint,
     * such as -100, returns an empty list.
     */
    private static List<BlockPos> getPathFromX(double posX) {
        for (BlockPos pos : unicornPath) {
            if (pos.func_177958_n() > posX) {
                return unicornPath.subList(unicornPath.indexOf(pos), unicornPath.size() - 1);
            }
        }

        return Collections.emptyList();
    }

    /**
     * Builds a self-re-arming task for one tagged werewolf. Whenever that werewolf is inside
     * fellRegion, its navigation is cleared and it is set at its own x, 2 above getPos2()'s y, and
     * the region's midZ, which puts it back above the bridge. The reset after 0.5 keeps the watch
     * going for the rest of the stage.
     */
    private static StageTask getFellOffBridgeTask(String entityTag, Region3d fellRegion) {
        return new StageTask((stageTask) -> {
            MobEntity creature = stageTask.getMission().getMissionCreature(entityTag);
            creature.func_70661_as().func_75499_g();
            Helpers.setEntityPos(creature, new Vector3d(creature.func_226277_ct_(), fellRegion.getPos2().field_72448_b + 2, fellRegion.midZ));

            Scheduler.schedule(stageTask.getMissionUUID(), 0.5f, stageTask::reset);
        }).addCondition(new RegionCondition(entityTag, fellRegion, RegionCondition.Type.INSIDE));
    }

    /**
     * Builds a task that brings a tagged creature after the player. It fires under a
     * NearbyEntityCondition on catchUpToEntity at the given distance, in the same false form the
     * far-from-unicorn checks use. It re-arms every 0.5, so it keeps pulling the creature along
     * until the task is removed by its tag.
     */
    private static StageTask getCatchUpTask(LivingEntity catchUpToEntity, Region3d blacklistRegion, String entityTag, World world, double distance) {
        return new StageTask((stageTask) -> {
            SoloMission mission = (SoloMission) stageTask.getMission();
            ServerPlayerEntity player = mission.getPlayer();
            MobEntity creature = stageTask.getMission().getMissionCreature(entityTag);
            // A creature that is already gone is skipped, but the task still re-arms.
            if (creature != null) {
                creature.func_70661_as().func_75499_g();

                // The target is the player's block position moved by -5 along
                // player.func_174811_aO(), converted to a Vector3d.
                Vector3d newPos = Helpers.vector3dFromBlockPos(player.func_233580_cy_().func_177967_a(player.func_174811_aO(), -5));
                // The creature is never placed at a target inside blacklistRegion, so werewolves
                // are not pulled into the ruins where the player hides.
                if (!blacklistRegion.isInside(newPos)) {
                    creature.func_70107_b(newPos.func_82615_a(), newPos.func_82617_b(), newPos.func_82616_c());
                    Helpers.getFirstNearbySpaceForEntity(creature);

                    if (!blacklistRegion.isInside(creature)) {
                        creature.func_70107_b(newPos.func_82615_a(), newPos.func_82617_b(), newPos.func_82616_c());
                    }
                }
            }

            // The task re-arms every 0.5, whatever the outcome of this run.
            Scheduler.schedule(stageTask.getMissionUUID(), 0.5f, stageTask::reset);
        }).addCondition(new NearbyEntityCondition(catchUpToEntity, distance, entityTag, false));
    }

    /**
     * Punishes leaving the path. It needs both NearbyBlockCondition not finding a path block
     * within 2 for setReqForS(3.0f) after a delay of 2, and the player inside the large box from
     * (-814, 77, 1793) to (-358, 196, 1278). It sets DIED_BY_LEAVING_PATH before the attack, so
     * the escape stage can show its message when it loads again. Ending the streak calls off the
     * attack.
     */
    private static StageTask getTooFarFromPathWerewolfTask(ServerPlayerEntity player, Set<Block> pathBlocks) {
        return new StageTask((stageTask) -> {
            stageTask.getMission().getData().func_74757_a(DIED_BY_LEAVING_PATH, true);
            getAttackedByWerewolvesTaskAction(stageTask);
        }).setReqCount(1)
            .addCondition(new NearbyBlockCondition(player, 2, pathBlocks, false, 1)
                .setStreakEndAction(condition -> stopAttackedByWerewolvesTaskAction(condition.getStageTask()))
                .setReqForS(3.0f).setDelay(2))
            .addCondition(new RegionCondition(player, new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-814, 77, 1793), new Vector3d(-358, 196, 1278)), RegionCondition.Type.INSIDE));
    }

    /**
     * Convenience overload that wraps a single region in an immutable singleton set.
     */
    public static StageTask getOutOfAreaWerewolfTask(ServerPlayerEntity player, Region3d region) {
        return getOutOfAreaWerewolfTask(player, Collections.singleton(region));
    }

    /**
     * Runs the werewolf attack once the player has been outside every given region for
     * setReqForS(5.0f) after a delay of 5. Ending the streak returns the werewolves to chasing.
     */
    public static StageTask getOutOfAreaWerewolfTask(ServerPlayerEntity player, Set<Region3d> regions) {
        return new StageTask(UnicornMission::getAttackedByWerewolvesTaskAction)
                .addCondition(new RegionCondition(player, regions, RegionCondition.Type.OUTSIDE)
                    .setStreakEndAction(condition -> stopAttackedByWerewolvesTaskAction(condition.getStageTask()))
                    .setReqForS(5.0f).setDelay(5));
    }

    /**
     * Shared attack: every WereWolfEntity the mission holds gets killing attributes. While
     * player.func_70089_S() holds, each one howls, is moved next to the player and calls
     * func_70652_k on the player right after the player gets func_70606_j(0.0001f). The task
     * re-arms after 5, so the attack repeats while its conditions hold.
     */
    private static void getAttackedByWerewolvesTaskAction(StageTask stageTask) {
        ServerPlayerEntity player = ((SoloMission)stageTask.getMission()).getPlayer();
        // The player's position is read once before the loop, so every werewolf is placed around
        // the same point.
        Vector3d playerPos = player.func_213303_ch();

        stageTask.getMission().getEntities().forEach(entity -> {
            if (entity instanceof WereWolfEntity) {
                WereWolfEntity werewolf = (WereWolfEntity) entity;
                MissionHelper.setKillingAttributes(werewolf);

                if (player.func_70089_S()) {
                    werewolf.func_184185_a(SoundInit.soundMap.get("werewolf_howl"), 1.0f, Helpers.getRandomPitch());

                    // Each werewolf gets its own random offset around playerPos, with the helper
                    // given 0.25 and 1.0.
                    Vector3d newPos = Helpers.offsetVector3dInRadiusRandomly(playerPos, 0.25, 1.0);
                    werewolf.func_70107_b(newPos.func_82615_a(), newPos.func_82617_b(), newPos.func_82616_c());

                    player.func_70606_j(0.0001f);
                    werewolf.func_70652_k(player);
                }
            }
        });

        Scheduler.schedule(stageTask.getMissionUUID(), 5, stageTask::reset);
    }

    /**
     * Undoes the attack for every WereWolfEntity. Mission attributes are removed first and chasing
     * attributes set afterwards, so the chasing values are not overwritten. It also re-arms the
     * owning task after 5.
     */
    private static void stopAttackedByWerewolvesTaskAction(StageTask stageTask) {
        stageTask.getMission().getEntities().forEach(entity -> {
            if (entity instanceof WereWolfEntity) {
                MissionHelper.removeMissionAttributes((WereWolfEntity) entity);
                MissionHelper.setChasingAttributes((WereWolfEntity) entity);
            }
        });

        Scheduler.schedule(stageTask.getMissionUUID(), 5, stageTask::reset);
    }

    /**
     * Multiplies the damage-scaled werewolf attribute: 0.1523 on EASY and 1 on every other
     * difficulty.
     */
    private static double getDamageDiffMultiplier() {
        switch (ServerHelper.overworld.func_175659_aa()) {
            case EASY: return 0.1523;
            default: return 1;
        }
    }

    /**
     * Multiplies the speed-scaled werewolf attribute: 0.5 on EASY and 1 on every other difficulty.
     */
    private static double getSpeedDiffMultiplier() {
        switch (ServerHelper.overworld.func_175659_aa()) {
            case EASY: return 0.5;
            default: return 1;
        }
    }

    /**
     * Adds two ALLOW_ENTRY=false regions near the hedge maze, each spanning y 0 to 255 and
     * stretching far out in z. They are added through addRegionNoSave when the escape stage
     * starts.
     */
    private static void createMazeBlockingRegions() {
        AntiGriefSavedData.get(ServerHelper.overworld).addRegionNoSave(new AGRegion(Helpers.OVERWORLD_DIM, "temp_unicorn_maze_1", new Vector3d(-975, 0, 1748), new Vector3d(-973, 255, -10000))
                .setProperty(Property.ALLOW_ENTRY, false));

        AntiGriefSavedData.get(ServerHelper.overworld).addRegionNoSave(new AGRegion(Helpers.OVERWORLD_DIM, "temp_unicorn_maze_2", new Vector3d(-969, 0, 1762), new Vector3d(-971, 255, 10000))
                .setProperty(Property.ALLOW_ENTRY, false));
    }

    /**
     * Removes the two maze regions by the same names they were created with, so those names must
     * stay in step with createMazeBlockingRegions.
     */
    private static void removeMazeBlockingRegions() {
        AntiGriefSavedData.get(ServerHelper.overworld).removeRegion("temp_unicorn_maze_1");
        AntiGriefSavedData.get(ServerHelper.overworld).removeRegion("temp_unicorn_maze_2");
    }
}
