/*
 * Builds the "unicorn" intro mission for one player as a chain of five stages: wake, escape,
 * ruins, unicorn and brand_new_day. Each stage starts from its own start action or from a stage
 * task whose region, nearby-entity, nearby-block or lambda conditions become true and then call
 * loadStage. The stages share the mission's tagged entities (werewolf1 to werewolf3, the two pit
 * spiders and the unicorn), the mission data flag DIED_BY_LEAVING_PATH and the static regions and
 * unicorn waypoint list. Static factory methods build the reusable tasks that kill a player who
 * strays, pull fallen or lagging werewolves back and calm the werewolves again. The finish action
 * sets the bed spawn, grants advancements and puts a castle map in a chest.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions;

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
import com.evravan.nightmarecraft.network.client.S2CGenericBooleanPacket;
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
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Every coordinate and region the mission uses is a static constant. They are shared by getMission
 * and the static task factories, so changing one moves that trigger for every stage that refers to
 * it.
 */
public class Intro_UnicornMission extends SoloMissionBuilder {
    /**
     * The wake and escape stages both teleport here with yaw -87, and both stages use it as their
     * spawn position.
     */
    public static final Vector3d bridgeStartLocation = new Vector3d(-1242.5, 77, 1721);
    /**
     * Passed to getCatchUpTask as the distance. A chasing werewolf farther than 15 blocks from the
     * player is moved to a spot behind the player.
     */
    public static final double WEREWOLF_CATCH_UP_DISTANCE = 15;
    /**
     * The finish action places the castle map in this chest. If no tile entity exists at this
     * position, it places a chest here first.
     */
    public static final BlockPos garbageChestPos = new BlockPos(-98, 107, 1768);
    /**
     * When the player enters findAWayInsideRegion, this chest receives up to two wooden hoes,
     * scanned from slot 2 onward.
     */
    public static final BlockPos startChestPos = new BlockPos(-98, 57, 1770);
    public static final BlockPos mansionPos = new BlockPos(-92, 124, 1775);
    public static final BlockPos castlePos = new BlockPos(-117, 69, 686);

    /**
     * The off-path task sets this mission data key to true just before the werewolves kill the
     * player. When the escape stage next starts, it reads the key, shows the stay_on_path message
     * once and then removes the key.
     */
    public static final String DIED_BY_LEAVING_PATH = "died_by_leaving_path";

    // Regions
    public static final Region3d startRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1143, 75, 1700), new Vector3d(-1120, 78, 1735));
    /**
     * The three docks regions share the far corner (-1243, 83, 1716) and differ only in their near
     * X: -1231, -1203 and -1182. Each one reaches just past a werewolf spawn X (-1233, -1205,
     * -1184). When the player leaves a region, which together with the boat region forms one of
     * the sets below, the matching werewolf is set to chase.
     */
    public static final Region3d docksToWerewolf1Region = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1231, 74, 1725), new Vector3d(-1243, 83, 1716));
    public static final Region3d docksToWerewolf2Region = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1203, 74, 1725), new Vector3d(-1243, 83, 1716));
    public static final Region3d docksToWerewolf3Region = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1182, 74, 1725), new Vector3d(-1243, 83, 1716));
    public static final Region3d boatRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1239, 63, 1631), new Vector3d(-1266, 96, 1761));
    /**
     * Each set pairs the boat region with one docks region. A RegionCondition of type OUTSIDE on
     * the set is met only once the player is in neither of the two regions.
     */
    public static final Set<Region3d> docksWerewolf1Regions = Sets.newHashSet(boatRegion, docksToWerewolf1Region);
    public static final Set<Region3d> docksWerewolf2Regions = Sets.newHashSet(boatRegion, docksToWerewolf2Region);
    public static final Set<Region3d> docksWerewolf3Regions = Sets.newHashSet(boatRegion, docksToWerewolf3Region);
    /**
     * When the player enters this region during escape, the two tagged pit spiders are spawned.
     */
    public static final Region3d hedgeMazeRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-985, 50, 1775), new Vector3d(-950, 200, 1735));
    /**
     * When the player enters this small pit region, the pit spiders are given their tagged AI.
     */
    public static final Region3d hedgeMazePitRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-967, 90, 1750), new Vector3d(-963, 88, 1754));
    /**
     * In the escape stage, entering this region calms the werewolves and loads the ruins stage. It
     * is also the ruins stage's start region and the blacklist region for catch-up teleports.
     */
    public static final Region3d insideRuinsRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-771, 70, 1827), new Vector3d(-754, 120, 1861));
    /**
     * This is the ruins region grown by the arguments 20, 0 and 20. It is the unicorn stage's
     * start region, and staying inside it is what the ruins stage needs before it loads the
     * unicorn stage.
     */
    public static final Region3d aroundRuinsRegion = insideRuinsRegion.expand(20, 0, 20);
    /**
     * Contains the last unicorn waypoint (-106, 75, 1775). When the player enters it, the
     * far-from-unicorn warning and restart tasks are removed, so the player can leave the unicorn
     * at the end.
     */
    public static final Region3d unicornPathEndRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-121, 74, 1771), new Vector3d(-104, 78, 1778));
    /**
     * Both corners are the same point, so the region is a single spot. Stepping onto it loads
     * brand_new_day, and its midpoint is used as that stage's spawn and as the saved bed spawn.
     */
    public static final Region3d bedPosition = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-97.5, 57.6875, 1772.5), new Vector3d(-97.5, 57.6875, 1772.5));

    // Corners
    public static final Region3d dontLetThemCatchYouRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1222, 76, 1721), 5);
    public static final Region3d keepOnPathRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1109, 83, 1726), 15);
    public static final Region3d theyreGainingOnYouRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-946, 94, 1748), 15);
    public static final Region3d youNeedToHideRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-900, 89, 1743), 15);
    public static final Region3d pathJunctionRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-840, 89, 1759), 15);
    public static final Region3d findAWayInsideRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-107, 75, 1774), 15);
    public static final Region3d youShouldRestRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-105, 57, 1774), 5);

    /**
     * The top of this region is Y 75, below the bridge walkway. A tagged werewolf found inside it
     * is lifted back above it by getFellOffBridgeTask.
     */
    public static final Region3d fellOffOfBridgeRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1244, 50, 1700), new Vector3d(-1175, 75, 1742));

    /**
     * This is the start region of the brand_new_day stage.
     */
    public static final Region3d safehouseRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-114, 50, 1796), new Vector3d(-81, 150, 1753));
    /**
     * In the ruins stage, a player who is outside both of these regions has a werewolf spawned on
     * them and is attacked. Every 15 the check can fire again.
     */
    public static final Region3d safehousePreciseRegion1 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-772, 79, 1846), new Vector3d(-757, 132, 1843));
    public static final Region3d safehousePreciseRegion2 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-753, 85, 1823), new Vector3d(-781, 132, 1866));

    @Override
    public String getName() {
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
     * These are the unicorn's waypoints, from the ruins to the safehouse door. X mostly rises from
     * -740 to -106, but some neighbours step back, such as -593 then -594 and -596. For that
     * reason getPathFromX takes the first point in list order whose X is greater than the given X,
     * not the nearest point.
     */
    private static final List<BlockPos> unicornPath = Arrays.asList(
        new BlockPos(-740, 74, 1830),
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
        new BlockPos(-106, 75, 1775)
    );

    /**
     * Builds a new SoloMission on every call. The local spawn sets, the pathBlocks set and
     * unicornDistanceReq are captured by the stage lambdas, so each mission instance keeps its own
     * copies.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // The overworld comes from ServerHelper's static field. Every time change, weather change
        // and spawn below happens in that world, whatever world the player is in.
        ServerWorld overworld = ServerHelper.overworld;
        // This UUID identifies the stoppable sounds sent to the player. The escape stage's end
        // action stops them again using the same UUID.
        UUID playerUUID = player.func_110124_au();

        int werewolfIndex = 0;
        // The arguments are evaluated left to right, so the pre-increments produce the keys
        // werewolf1, werewolf2 and werewolf3 for X -1233, -1205 and -1184. These tags are what the
        // fell-off-bridge tasks, the catch-up tasks and the i = 1..3 loops look up.
        final Map<String, BlockPos> taggedWerewolfPositions = ImmutableMap.of("werewolf" + (++werewolfIndex), new BlockPos(-1233, 82, 1724),
                "werewolf" + (++werewolfIndex), new BlockPos(-1205, 82, 1717),
                "werewolf" + (++werewolfIndex), new BlockPos(-1184, 82, 1724));
        // A single giant spider is spawned idle at this position when escape starts.
        final Set<BlockPos> giantSpiderPositions = Sets.newHashSet(new BlockPos(-1102, 84, 1741));
        // These spiders are spawned with wander behaviour along the bridge and the path leading
        // east from it.
        final Set<BlockPos> spiderPositions = Sets.newHashSet(new BlockPos(-1221, 76, 1723),
                            new BlockPos(-1205, 77, 1717),
                            new BlockPos(-1177, 76, 1722),
                            new BlockPos(-1171, 76, 1719),
                            new BlockPos(-1162, 76, 1722),
                            new BlockPos(-1153, 76, 1719),
                            new BlockPos(-1138, 76, 1722),
                            new BlockPos(-1133, 76, 1722));
        // The pit spiders are keyed by tag so that setTaggedAI can later wake them by name once
        // the player reaches the pit.
        final Map<String, BlockPos> hedgeMazePitSpiders = ImmutableMap.of("hedgeMazePitSpider1", new BlockPos(-965, 89, 1753),
                "hedgeMazePitSpider2", new BlockPos(-965, 89, 1751));
        // Sharks are spawned at these underwater points. Each one gets a persistent target goal on
        // the player and damage 35.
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

        // The off-path task checks within 2 blocks of the player for these block types. If none of
        // them is nearby, the werewolves are set on the player.
        final Set<Block> pathBlocks = Sets.newHashSet(Blocks.field_196881_je, Blocks.field_196568_aX, Blocks.field_196719_fA, Blocks.field_196661_l, Blocks.field_196553_aF, Blocks.field_150341_Y, Blocks.field_150347_e, Blocks.field_150351_n, Blocks.field_196635_bv, Blocks.field_196672_s);

        // The unicorn's follow goal and guide goal are both given this value. The warning and
        // restart tasks treat the player as too far once they are more than 15 + 10 = 25 blocks
        // from the unicorn.
        final int unicornDistanceReq = 15;

        SoloMission mission = new SoloMission(this.getName(), player);
        return mission.setProtectsPlayersFromAggro(true)
            .addStage(new Stage("wake", startRegion, stage ->
                Scheduler.schedule(mission.getUuid(), 0, schedule -> {
                    if (Helpers.hasAdvancement(player, ModAdvancements.DREAM_RIDE)) {
                        // Finish the mission and don't run it if the player has already completed it.
                        mission.finishMission();
                        return;
                    }

                    // Hide tracker hud
                    PacketUtil.sendToClient(player, new S2CGenericBooleanPacket(S2CGenericBooleanPacket.Type.STORY_TRACKER, false));

                    // Set and fade black screen
                    FadeOverlay.set(player, 0, 60, 20, 0);

                    // Teleport to bridge start
                    ServerHelper.teleport(player, overworld, bridgeStartLocation.field_72450_a, bridgeStartLocation.field_72448_b, bridgeStartLocation.field_72449_c, -87, 0);

                    // Reset player velocity
                    player.func_213293_j(0, 0, 0);
                    // Zeroing the motion on the server alone does not update the player's client,
                    // so the zero velocity is also sent directly as a velocity packet.
                    player.field_71135_a.func_147359_a(new SEntityVelocityPacket(player));

                    // Clear chat after advancement messages
                    ServerHelper.clearChatBox(player);

                    // Set time
                    overworld.func_241114_a_(15000L);

                    // Weather, thunder, music and the opening dialogue wait 3 after the teleport
                    // and fade have been set up.
                    Scheduler.schedule(mission.getUuid(), 3, () -> {
                        // Set weather
                        overworld.func_241113_a_(0, 3000, true, true);
                        // Play thunder
                        Helpers.playRandomThunder(player, UUID.randomUUID(), 3, 3);

                        // Player ambient sound
                        PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID,
                                player.func_233580_cy_(),
                                SoundInit.soundMap.get("3_waking_up").getRegistryName(),
                                SoundCategory.MUSIC.toString(),
                                1f,
                                1f));

                        PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID,
                                player.func_233580_cy_(),
                                SoundInit.soundMap.get("3_waking_up").getRegistryName(),
                                SoundCategory.MUSIC.toString(),
                                1f,
                                1f));

                        // The last dialogue's end action clears the fade and loads escape. The
                        // escape stage therefore starts only after the player has seen all four
                        // lines.
                        DialogueController.setDialogues(player,
                            new Dialogues().add(Dialogue.defaultFormatting("chapter.nightmarecraft.chapter.1").setyAlign(DialogueAlignment.MIDDLE))
                                .add(Dialogue.defaultFormatting("script.nightmarecraft.unicorn.hey.1").setyAlign(DialogueAlignment.BOTTOM))
                                .add(Dialogue.defaultFormatting("script.nightmarecraft.unicorn.hey.2").setyAlign(DialogueAlignment.BOTTOM))
                                .add(Dialogue.defaultFormatting("script.nightmarecraft.unicorn.wake_up").setyAlign(DialogueAlignment.BOTTOM)
                                    .setEndAction(() -> {
                                        FadeOverlay.set(player, 0, 0, 2, 0);
                                        stage.getMission().loadStage("escape");
                                    }))
                        );

                    });
                })).setSpawnPos(bridgeStartLocation, -87, 1.523F))
            .addStage(new Stage("escape", startRegion, stage -> {
                // Clear chat after previous dialogue
                ServerHelper.clearChatBox(player);

                // Show tracker hud
                PacketUtil.sendToClient(player, new S2CGenericBooleanPacket(S2CGenericBooleanPacket.Type.STORY_TRACKER, true));

                // Both advancements are granted on every escape start, including restarts, before
                // any danger is spawned.
                Helpers.grantAdvancement(player, ModAdvancements.CHAPTER_1_ROOT);
                Helpers.grantAdvancement(player, ModAdvancements.THE_PEOPLES_KINGDOM);

                player.func_145747_a(new TranslationTextComponent("tracker.nightmarecraft.message.intro")
                        .func_240701_a_(TextFormatting.ITALIC, TextFormatting.GRAY), Util.field_240973_b_);

                // Set time
                overworld.func_241114_a_(15000L);
                // Set rain
                overworld.func_241113_a_(0, 3000, true, true);

                // Send message about staying on path
                if (mission.getData().func_74767_n(DIED_BY_LEAVING_PATH)) {
                    // This message is shown only after a death caused by the off-path task. The
                    // key is removed next, so the message appears once per such death.
                    player.func_146105_b(new TranslationTextComponent("missions.nightmarecraft.mission.stay_on_path"), false);
                    mission.getData().func_82580_o(DIED_BY_LEAVING_PATH);
                }

                // Create region to force player on path
                createMazeBlockingRegions();

                // The teleport runs again here because escape can also be loaded on a restart,
                // without the wake stage running first.
                ServerHelper.teleport(player, overworld, bridgeStartLocation.field_72450_a, bridgeStartLocation.field_72448_b, bridgeStartLocation.field_72449_c, -87, 0);

                // Enable spawns
                SpawnController.enable();

                // Player ambient sound
                PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID,
                        player.func_233580_cy_(),
                        SoundInit.soundMap.get("4_running_from_danger").getRegistryName(),
                        SoundCategory.MUSIC.toString(),
                        1f,
                        1f));

                // The "run" line appears 0.5 after the stage starts.
                Scheduler.schedule(mission.getUuid(), 0.5,
                    () -> DialogueController.setDialogues(player,
                        new Dialogues().add("script.nightmarecraft.unicorn.run").setAllYAlign(DialogueAlignment.BOTTOM)
                    ));

                // Restore health and hunger
                player.func_70606_j(player.func_110138_aP());
                // Food is set to 20, and each corner task below sets it back to 20, so hunger
                // cannot run out during the chase.
                player.func_71024_bL().func_75114_a(20);

                // All hostile mobs are spawned 0.5 after the stage starts, not in the same tick as
                // the teleport.
                Scheduler.schedule(mission.getUuid(), 0.5, () -> {
                    // Spawn idle werewolves
                    taggedWerewolfPositions.forEach((name, pos) -> {
                        // Attack damage and speed are scaled by difficulty. For example, on EASY a
                        // base damage of 10 becomes 10 × 0.1523 = 1.523, and a base speed of 0.3
                        // becomes 0.15. Any other difficulty multiplies both by 1.
                        WereWolfEntity werewolf = MissionHelper.createIdleWereWolfEntity(mission, overworld, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                        //noinspection ConstantConditions
                        werewolf.func_110148_a(Attributes.field_233823_f_).func_111128_a(werewolf.func_110148_a(Attributes.field_233823_f_).func_111125_b() * getDamageDiffMultiplier());
                        // Scale speed by difficulty
                        werewolf.func_110148_a(Attributes.field_233821_d_).func_111128_a(
                                werewolf.func_110148_a(Attributes.field_233821_d_).func_111125_b() * getSpeedDiffMultiplier());

                        // Tag werewolf
                        mission.tagEntity(werewolf, name);

                        // Keep easy mode protection from affecting it
                        Helpers.setEntityIgnoresEasyModeProtection(werewolf);
                    });

                    // Spawn giant spiders
                    giantSpiderPositions.forEach(pos -> {
                        MissionHelper.createIdleMissionEntity(mission, ModEntityTypes.GIANT_SPIDER.get(), overworld, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                    });

                    // Spawn spiders
                    spiderPositions.forEach(pos -> {
                        MissionHelper.createWanderMissionEntity(mission, EntityType.field_200748_an, overworld, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                    });

                    // Add shark targetting
                    sharkPositions.stream()
                            .map(pos -> MissionHelper.createMissionEntity(mission, ModEntityTypes.SHARK.get(), overworld, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()))
                            .forEach(shark -> {
                                // Add persistent target
                                shark.field_70715_bh.func_75776_a(1, new PersistentTargetGoal(shark, player));

                                // Set damage
                                MissionHelper.setDamage(shark, 35);

                                // Chasing attributes
                                MissionHelper.setChasingAttributes(shark);

                                // Keep easy mode protection from affecting it
                                Helpers.setEntityIgnoresEasyModeProtection(shark);
                            });
                });
            }, stage -> {
                // Clear fade overlay
                FadeOverlay.clear(player);

                // Stop escape sound from playing
                PacketUtil.sendToClient(player, new S2CStopStoppableSound(playerUUID));

                // Free to explore region
                removeMazeBlockingRegions();
            }).setSpawnPos(bridgeStartLocation, -87, 1.523F)
            .addStageTask(getTooFarFromPathWerewolfTask(player, pathBlocks))
            .addStageTask(getFellOffBridgeTask("werewolf1", fellOffOfBridgeRegion))
            .addStageTask(getFellOffBridgeTask("werewolf2", fellOffOfBridgeRegion))
            .addStageTask(getFellOffBridgeTask("werewolf3", fellOffOfBridgeRegion))
            // Set werewolf1 to the chase AI and have it actively try to catch up if it is not within a certain radius of the leader.
            .addStageTask(new StageTask(stageTask -> {
                // The catch-up task is added while the stage runs, under the tag catchUp1. The
                // loop at the ruins removes it again by that tag once the werewolves are calmed.
                MissionHelper.setTaggedWerewolfChaseAI(stageTask.getMission(), "werewolf1");
                stageTask.getStage().addStageTask(getCatchUpTask(player, insideRuinsRegion, "werewolf1", overworld, WEREWOLF_CATCH_UP_DISTANCE)
                        .setTag("catchUp1"));
            }).addCondition(new RegionCondition(player, docksWerewolf1Regions, RegionCondition.Type.OUTSIDE).setDelay(5)))
            // Set werewolf2 to the chase AI and have it actively try to catch up if it is not within a certain radius of the leader.
            .addStageTask(new StageTask(stageTask -> {
                MissionHelper.setTaggedWerewolfChaseAI(stageTask.getMission(), "werewolf2");
                stageTask.getStage().addStageTask(getCatchUpTask(player, insideRuinsRegion, "werewolf2", overworld, WEREWOLF_CATCH_UP_DISTANCE)
                        .setTag("catchUp2"));
            }).addCondition(new RegionCondition(player, docksWerewolf2Regions, RegionCondition.Type.OUTSIDE).setDelay(5)))
            // Set werewolf3 to the chase AI and have it actively try to catch up if it is not within a certain radius of the leader.
            .addStageTask(new StageTask(stageTask -> {
                MissionHelper.setTaggedWerewolfChaseAI(stageTask.getMission(), "werewolf3");
                stageTask.getStage().addStageTask(getCatchUpTask(player, insideRuinsRegion, "werewolf3", overworld, WEREWOLF_CATCH_UP_DISTANCE)
                        .setTag("catchUp3"));
            }).addCondition(new RegionCondition(player, docksWerewolf3Regions, RegionCondition.Type.OUTSIDE).setDelay(5)))
            // Spawn pit spiders
            .addStageTask(new StageTask(stageTask -> {
                // Spawn spiders
                hedgeMazePitSpiders.forEach((name, pos) -> mission.tagEntity(MissionHelper.createIdleMissionEntity(mission, EntityType.field_200748_an, overworld, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), name));
            }).addCondition(new RegionCondition(player, hedgeMazeRegion, RegionCondition.Type.INSIDE)))
            // Make pit spiders aggro towards player
            .addStageTask(new StageTask(stageTask -> {
                // Both pit spiders are given their tagged AI at the same moment, when the player
                // drops into the pit region.
                MissionHelper.setTaggedAI(stageTask, "hedgeMazePitSpider1");
                MissionHelper.setTaggedAI(stageTask, "hedgeMazePitSpider2");
            }).addCondition(new RegionCondition(player, hedgeMazePitRegion, RegionCondition.Type.INSIDE)))
            // Send message saying player needs to stay ahead of the werewolves. Occasionally send a thunder flash
            .addStageTask(new StageTask(stageTask -> {
                // Each corner task follows the same pattern. It shows a dialogue line, refills
                // food and schedules one thunder strike after a random delay.
                DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.catch_you").setyAlign(DialogueAlignment.BOTTOM));

                // Set hunger
                player.func_71024_bL().func_75114_a(20);

                // Math.random() is in [0, 1), so the thunder comes after a delay between 6 and
                // just under 12.
                Scheduler.schedule(mission.getUuid(), 6 + (float) Math.random() * 6, () ->
                        Helpers.playRandomThunder(player, UUID.randomUUID(), 3, 3));
            }).addCondition(new RegionCondition(player, dontLetThemCatchYouRegion, RegionCondition.Type.INSIDE)))
            // Send message saying player needs to stay ahead of the werewolves. Occasionally send a thunder flash
            .addStageTask(new StageTask(stageTask -> {
                DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.keep_going").setyAlign(DialogueAlignment.BOTTOM));

                // Set hunger
                player.func_71024_bL().func_75114_a(20);

                Scheduler.schedule(mission.getUuid(), 6 + (float) Math.random() * 6, () ->
                    Helpers.playRandomThunder(player, UUID.randomUUID(), 3, 3));
            }).addCondition(new RegionCondition(player, keepOnPathRegion, RegionCondition.Type.INSIDE)))
            // Send message saying player needs to stay ahead of the werewolves. Occasionally send a thunder flash
            .addStageTask(new StageTask(stageTask -> {
                DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.gaining").setyAlign(DialogueAlignment.BOTTOM));

                // Set hunger
                player.func_71024_bL().func_75114_a(20);

                Scheduler.schedule(mission.getUuid(), 6 + (float) Math.random() * 6, () ->
                        Helpers.playRandomThunder(player, UUID.randomUUID(), 3, 3));
            }).addCondition(new RegionCondition(player, theyreGainingOnYouRegion, RegionCondition.Type.INSIDE)))
            // Send message saying player needs to stay ahead of the werewolves. Occasionally send a thunder flash
            .addStageTask(new StageTask(stageTask -> {
                DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.hide").setyAlign(DialogueAlignment.BOTTOM));

                // Set hunger
                player.func_71024_bL().func_75114_a(20);

                Scheduler.schedule(mission.getUuid(), 6 + (float) Math.random() * 6, () ->
                        Helpers.playRandomThunder(player, UUID.randomUUID(), 3, 3));
            }).addCondition(new RegionCondition(player, youNeedToHideRegion, RegionCondition.Type.INSIDE)))
            // Make all werewolves IDLE and wander in the area
            .addStageTask(new StageTask(stageTask -> {
                // For each of the three werewolves, this removes its AI, gives it wander AI, sets
                // its damage to 0 and removes its catchUp task. This task is listed before the
                // task that loads ruins on the same region condition.
                for (int i = 1; i <= 3; i++) {
                    MobEntity werewolf = mission.getMissionCreature("werewolf" + i);
                    MissionHelper.removeMobAI(werewolf);
                    MissionHelper.addWanderAI(werewolf);
                    MissionHelper.setDamage(werewolf, 0);

                    stageTask.getStage().removeStageTask("catchUp" + i);
                }
            }).addCondition(new RegionCondition(player, insideRuinsRegion, RegionCondition.Type.INSIDE)))
            // Go to ruins stage
            .addStageTask(new StageTask(stageTask -> stageTask.getMission().loadStage("ruins"))
                    .addCondition(new RegionCondition(player, insideRuinsRegion, RegionCondition.Type.INSIDE)))
            // Send message telling the player to turn right
            .addStageTask(new StageTask(stageTask -> {
                DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.turn_right").setyAlign(DialogueAlignment.BOTTOM));

                // Set hunger
                player.func_71024_bL().func_75114_a(20);

                Scheduler.schedule(mission.getUuid(), 6 + (float) Math.random() * 6, () ->
                        Helpers.playRandomThunder(player, UUID.randomUUID(), 3, 3));
            }).addCondition(new RegionCondition(player, pathJunctionRegion, RegionCondition.Type.INSIDE)))
            // Send message saying player needs to stay ahead of the werewolves. Occasionally send a thunder flash
            .addStageTask(new StageTask(stageTask -> {
                DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.hide_inside").setyAlign(DialogueAlignment.BOTTOM));

                // Set hunger
                player.func_71024_bL().func_75114_a(20);

                Scheduler.schedule(mission.getUuid(), 6 + (float) Math.random() * 6, () ->
                        Helpers.playRandomThunder(player, UUID.randomUUID(), 3, 3));
            }).addCondition(new RegionCondition(player, aroundRuinsRegion, RegionCondition.Type.INSIDE).setReqForS(1)))
        ).addStage(new Stage("ruins", insideRuinsRegion, stage -> {
            // Set night
            overworld.func_241114_a_(15230L);

            // A player who loads in outside the ruins region is moved to the ruins spawn (-766.5,
            // 82, 1845).
            stage.getMission().teleportPlayersToStartIfOutside();

            // Player ambient sound
            PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID,
                    player.func_233580_cy_(),
                    SoundInit.soundMap.get("5_hiding_from_danger").getRegistryName(),
                    SoundCategory.MUSIC.toString(),
                    1f,
                    1f));

            DialogueController.setDialogues(player,
                Dialogue.defaultFormatting("script.nightmarecraft.unicorn.shhh").setyAlign(DialogueAlignment.BOTTOM));
        }, stage -> {
        }).setSpawnPos(-766.5, 82, 1845, -94, -37)
            .addStageTask(new StageTask(stageTask -> {
                // Spawn werewolf
                WereWolfEntity werewolf = MissionHelper.createMissionEntity(mission, ModEntityTypes.WEREWOLF.get(), overworld, Helpers.getEntityPosAndRotation(player));
                // Much stronger than the area werewolves
                MissionHelper.setKillingAttributes(werewolf);

                getAttackedByWerewolvesTaskAction(stageTask);
                }).addCondition(new RegionCondition(player, Helpers.make(new HashSet<>(), set -> {set.add(safehousePreciseRegion1); set.add(safehousePreciseRegion2);}), RegionCondition.Type.OUTSIDE))
                    .setFrequency(15))
            .setClearMissionEntitiesOnEnd(true)
            // Go to unicorn stage
            .addStageTask(new StageTask(stageTask -> stageTask.getMission().loadStage("unicorn"))
                    .addCondition(new RegionCondition(player, aroundRuinsRegion, RegionCondition.Type.INSIDE)
                            .setStreakStartAction(stageTask1 -> {
                                for (MobEntity entity : stageTask1.getMission().getCreatures()) {
                                   MissionHelper.setIdleAttributes(entity);
                                }
                            })
                            .setStreakEndAction(stageTask1 -> {
                                for (MobEntity entity : stageTask1.getMission().getCreatures()) {
                                    MissionHelper.setChasingAttributes(entity);
                                }
                            })
                            .setDelay(3)
                            .setReqForS(30)))
            .addStageTask(getOutOfAreaWerewolfTask(player, insideRuinsRegion))
        ).addStage(new Stage("unicorn", aroundRuinsRegion, stage -> {
            // Set time
            overworld.func_241114_a_(15000L);
            // Make rain
            overworld.func_241113_a_(0, 3000, true, true);

            // A player who loads in outside aroundRuinsRegion is moved to this stage's spawn
            // position.
            mission.teleportPlayersToStartIfOutside();

            // The unicorn, the dialogue, the advancement and the music all start 1 after the stage
            // loads.
            Scheduler.schedule(mission.getUuid(), 1, () -> {
                // The unicorn leads at speed 1.25, or 2.5 when the player holds the particular
                // item checked below in the offhand.
                float pathSpeed = 1.25F;

                // A specific offhand item raises the pathing speed.
                if (player.func_184592_cb().func_77973_b().equals(Items.field_205158_fa)) {
                    pathSpeed = 2.5F;
                }

                // Remove all werewolves
                for (int i = 1; i <= 3; i++) {
                    MobEntity werewolf = mission.getMissionCreature("werewolf" + i);
                    // Each werewolf is looked up by tag and checked for null before it is removed.
                    // A werewolf that was never spawned or is already gone is skipped.
                    if (werewolf != null) {
                        werewolf.func_70106_y();
                    }
                }

                // Unicorn
                UnicornEntity unicorn = (UnicornEntity)
                        MissionHelper.createFollowPathEntity((SoloMission) stage.getMission(),
                                ModEntityTypes.UNICORN.get(), unicornPath,
                                overworld, -739, 74, 1832, pathSpeed, unicornDistanceReq, true);

                // The unicorn always renders as saddled and is then tagged "unicorn". The region
                // condition, the removal tasks and the stage end action all find it by that tag.
                unicorn.setAlwaysRenderAsSaddled(true);
                // Tag unicorn
                stage.getMission().tagEntity(unicorn, "unicorn");
                // The effect is applied with the arguments as given: amplifier 1, ambient true and
                // particles false.
                unicorn.func_195064_c(new EffectInstance(Effects.field_188423_x, 152369, 1, true, false));

                DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.seek_the_light").setyAlign(DialogueAlignment.BOTTOM));

                Helpers.grantAdvancement(player, ModAdvancements.ESCAPED_THE_WEREWOLVES);

                // Player ambient sound
                PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID,
                        player.func_233580_cy_(),
                        SoundInit.soundMap.get("6_danger_is_over").getRegistryName(),
                        SoundCategory.MUSIC.toString(),
                        1f,
                        1f));

                // The unicorn music starts 10 after the "danger is over" track was sent, and uses
                // the longer packet constructor with two extra flags.
                Scheduler.schedule(mission.getUuid(), 10, () -> {
                    // Unicorn music
                    PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID,
                            player.func_233580_cy_(),
                            SoundInit.soundMap.get("7_unicorn").getRegistryName(),
                            SoundCategory.MUSIC.toString(),
                            1f,
                            1f, true, false));
                });
            });
        }, stage -> {
            // getMissionEntity may return something other than a UnicornEntity, including null.
            // The instanceof check covers both cases before the unicorn is removed by tag.
            Entity unicorn = stage.getMission().getMissionEntity("unicorn");
            if (unicorn instanceof UnicornEntity) {
                Helpers.setDismountingPrevented((UnicornEntity) unicorn, true);
            }
            stage.getMission().removeEntityByTag("unicorn");
        }).setSpawnPos(-757.5, 90, 1845.5, -110, 40)
            // Remove tasks to warn about moving too far from unicorn.
            .addStageTask(new StageTask(stageTask -> {
                // Once the player reaches the end of the path, the two tagged distance tasks are
                // removed, so neither a warning nor a restart can fire near the safehouse.
                stageTask.getStage().removeStageTask("unicorn_far_warning");
                stageTask.getStage().removeStageTask("unicorn_far_restart");
            }).addCondition(new RegionCondition(player, unicornPathEndRegion, RegionCondition.Type.INSIDE)))
            // Allow player to get on unicorn by rightclicking
            .addStageTask(new StageTask(stageTask -> {
                // This runs once the unicorn is within 10 blocks of (-634, 77, 1833), which is the
                // eighth waypoint. It adds two polling tasks that switch the unicorn between
                // bowing and carrying the player.
                UnicornEntity unicorn = (UnicornEntity) stageTask.getMission().getMissionEntity("unicorn");

                // Allow unicorn to be right clicked to mount it.
                Scheduler.schedule(mission.getUuid(), 7.5, unicornStage ->
                        Helpers.getDuck(unicorn).setRightClickAllowed(true));

                // If unicorn is not mounted by the player, have it bow to the player and stand still.
                stageTask.getStage().addStageTask(new StageTask(bowStageTask -> {
                    MissionHelper.removeMobAI(unicorn);
                    unicorn.field_70714_bg.func_75776_a(1, new LookAtTargetGoal(unicorn, player, 1));
                    unicorn.func_70671_ap().func_220674_a(player.func_213303_ch());
                    unicorn.setBowing(true);
                    Scheduler.schedule(mission.getUuid(), 0.5, bowStageTask::reset);
                }).addCondition(new LambdaCondition(lambdaStageTask -> unicorn.func_184179_bs() == null)));

                // If a player is on the unicorn, then have it walk towards the end.
                stageTask.getStage().addStageTask(new StageTask(bowStageTask -> {
                    Helpers.setDismountingPrevented(unicorn, true);
                    // The riding speed is 1.5 × 1.25 = 1.875, or 2.5 × 1.25 = 3.125 when the
                    // player holds the particular offhand item.
                    float pathSpeed = 1.5F;

                    // A specific offhand item raises the pathing speed.
                    if (player.func_184592_cb().func_77973_b().equals(Items.field_205158_fa)) {
                        pathSpeed = 2.5F;
                    }

                    MissionHelper.removeMobAI(unicorn);
                    unicorn.setBowing(false);
                    unicorn.field_70714_bg.func_75776_a(1,
                            new GuideThroughPathGoal(unicorn, mission.getPlayer(),
                                    getPathFromX(unicorn.func_226277_ct_()), pathSpeed * 1.25F, unicornDistanceReq, true));
                    Scheduler.schedule(mission.getUuid(), 0.5, bowStageTask::reset);
                }).addCondition(new LambdaCondition(lambdaStageTask -> unicorn.isBowing() && unicorn.func_184179_bs() != null)));
            }).addCondition(new RegionCondition("unicorn", new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-634, 77, 1833), 10), RegionCondition.Type.INSIDE)))
            // Remove the unicorn, grant the advancement and stock the start chest
            .addStageTask(new StageTask(stageTask -> {
                // Dismount and remove the unicorn
                stageTask.getMission().removeEntityByTag("unicorn");

                Helpers.grantAdvancement(player, ModAdvancements.DREAM_RIDE);

                DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.unicorn.go_inside").setyAlign(DialogueAlignment.BOTTOM));

                // Any failure while filling the chest is printed and caught. The advancement and
                // the dialogue above have already been applied by then.
                try {
                    // Insert dream items
                    ChestTileEntity startChestTE = (ChestTileEntity) overworld.func_175625_s(startChestPos);
                    if (startChestTE != null) {
                        // The scan starts at slot 2, so slots 0 and 1 are never filled. The index
                        // only moves on while the slot is occupied. For example, if slots 2 and 3
                        // are full and slot 4 is empty, the loop stops with i = 4.
                        int i = 2;
                        // Find next empty slot
                        while (!startChestTE.func_70301_a(i).func_190926_b() && i++ < startChestTE.func_70302_i_()) {}
                        // A second hoe goes into slot i + 1 only if that slot is also empty.
                        ItemStack woodenHoe = new ItemStack(Items.field_151019_K);

                        // Add a wooden hoe if there is still space
                        if (startChestTE.func_70301_a(i).func_190926_b()) {
                            startChestTE.func_70299_a(i, woodenHoe);
                        }
                        // Add another wooden hoe if there is still space
                        if (startChestTE.func_70301_a(i+1).func_190926_b()) {
                            startChestTE.func_70299_a(i+1, woodenHoe.func_77946_l());
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }).addCondition(new RegionCondition(player, findAWayInsideRegion, RegionCondition.Type.INSIDE)))
            // Send message telling player they should rest
            .addStageTask(new StageTask(stageTask ->
                DialogueController.setDialogues(player,
                    Dialogue.defaultFormatting("script.nightmarecraft.unicorn.get_rest").setyAlign(DialogueAlignment.BOTTOM)))
                .addCondition(new RegionCondition(player, youShouldRestRegion, RegionCondition.Type.INSIDE)))
            // Go to the brand new day stage when in bed
            .addStageTask(new StageTask(task -> mission.loadStage("brand_new_day"))
                    .addCondition(new RegionCondition(player, bedPosition, RegionCondition.Type.INSIDE)))
            // If the player strays too far from the unicorn, send warnings.
            .addStageTask(new StageTask(stageTask -> {
                // Allow the warning to repeat
                Scheduler.schedule(stageTask.getMissionUUID(), 10, stageTask::reset);
                // Send message
                DialogueController.setDialogues(player,
                        Dialogue.defaultFormatting("missions.nightmarecraft.mission.stay_close_to_creature").setyAlign(DialogueAlignment.BOTTOM));
            }).setTag("unicorn_far_warning")
                    .addCondition(new NearbyEntityCondition(player, unicornDistanceReq + 10, "unicorn", false)
                        .setReqForS(10).setDelay(5))
                    .addCondition(new RegionCondition(player, aroundRuinsRegion, RegionCondition.Type.OUTSIDE)))
            // Restart mission if the player strays too far from the unicorn.
            .addStageTask(new StageTask(stageTask -> {
                // After 25 out of range, the whole mission is started again from its builder, and
                // the chat is cleared.
                MissionsController.startMission(player, mission.getBuilder());
                ServerHelper.clearChatBox(player);
            }).setTag("unicorn_far_restart")
                .addCondition(new NearbyEntityCondition(player, unicornDistanceReq + 10, "unicorn", false)
                        .setReqForS(25).setDelay(5))
                .addCondition(new RegionCondition(player, aroundRuinsRegion, RegionCondition.Type.OUTSIDE)))
        ).addStage(new Stage("brand_new_day", safehouseRegion, stage -> {
                // After 1, the overworld is set to day with clear weather. The dialogue chain then
                // runs, and its last line finishes the mission.
                Scheduler.schedule(stage.getMissionUUID(), 1, () -> {
                    // Set day
                    overworld.func_241114_a_(0L);
                    // Set weather
                    overworld.func_241113_a_(6000, 0, false, false);

                    DialogueController.setDialogues(player,
                        new Dialogues().add(new Dialogue("script.nightmarecraft.unicorn.sticks").setFadeOutDelayT(20))
                            .add("script.nightmarecraft.unicorn.sticks_1")
                            .add("script.nightmarecraft.unicorn.sticks_2")
                            .add("script.nightmarecraft.unicorn.sticks_3")
                            .add("script.nightmarecraft.unicorn.food")
                            .add("script.nightmarecraft.unicorn.food_1", mission::finishMission)
                            .setAllYAlign(DialogueAlignment.BOTTOM)
                    );
                });
            }).setSpawnPos(bedPosition.getMidPos()))
            .addFinishAction(theMission -> {
                // Save player bed position.
                Helpers.setPlayerSpawnPos(player, overworld.func_234923_W_(), new BlockPos(bedPosition.getMidPos()));

                Helpers.grantAdvancement(player, ModAdvancements.ESCAPED_THE_WEREWOLVES);
                Helpers.grantAdvancement(player, ModAdvancements.DREAM_RIDE);

                // Insert map item
                ChestTileEntity garbageChestTE = (ChestTileEntity) overworld.func_175625_s(garbageChestPos);

                // Create map chest if it doesn't already exist.
                if (garbageChestTE == null) {
                    BlockState garbageChestState = Blocks.field_150486_ae.func_176223_P();
                    overworld.func_175656_a(garbageChestPos, garbageChestState);
                    garbageChestTE = (ChestTileEntity) overworld.func_175625_s(garbageChestPos);
                }

                // Add map if it makes sense to.
                if (garbageChestTE != null) {
                    int i = 0;
                    // This finds the first empty slot. If every slot is full, i ends equal to the
                    // slot count, and the map is dropped above the chest instead.
                    while (i < garbageChestTE.func_70302_i_() && !garbageChestTE.func_70301_a(i).func_190926_b()) { i++; }

                    ItemStack castleMap = EntityInteractionHandler.makeCastleMap(player);
                    if (i < garbageChestTE.func_70302_i_() && garbageChestTE.func_70301_a(i).func_190926_b()) {
                        garbageChestTE.func_70299_a(i, castleMap);
                    } else {
                        // Chest is full, drop the map on top of it
                        ItemEntity itementity = new ItemEntity(overworld, garbageChestPos.func_177958_n() + 0.5D, garbageChestPos.func_177956_o() + 1.5D, garbageChestPos.func_177952_p() + 0.5D, castleMap);
                        itementity.func_174869_p();
                        overworld.func_217376_c(itementity);
                    }
                }
            });
    }

    /**
     * Walks unicornPath in list order and returns the points from the first one whose X is greater
     * than posX. The returned list is a subList view that ends before the last index. If no point
     * qualifies, it returns an empty list.
     */
    private static List<BlockPos> getPathFromX(double posX) {
        for (BlockPos pos : unicornPath) {
            if (pos.func_177958_n() > posX) {
                return unicornPath.subList(unicornPath.indexOf(pos), unicornPath.size()-1);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Moves the tagged entity back above the fell region, at its middle Z, when it falls into it.
     */
    @SuppressWarnings("ConstantConditions")
    private static StageTask getFellOffBridgeTask(String entityTag, Region3d fellRegion) {
        // The tagged creature's navigation is cleared before it is moved, so it does not keep
        // walking toward its old goal.
        return new StageTask(stageTask -> {
            MobEntity creature = stageTask.getMission().getMissionCreature(entityTag);
            creature.func_70661_as().func_75499_g();

            // X is kept, Y becomes the second corner's Y plus 2, and Z becomes the region's midZ.
            // For fellOffOfBridgeRegion that gives Y 75 + 2 = 77.
            Helpers.setEntityPos(creature, new Vector3d(creature.func_226277_ct_(), fellRegion.getPos2().field_72448_b + 2, fellRegion.midZ));
            // The task resets after 0.5, so a werewolf that falls in again is moved again.
            Scheduler.schedule(stageTask.getMissionUUID(), 0.5, stageTask::reset);
        }).addCondition(new RegionCondition(entityTag, fellRegion, RegionCondition.Type.INSIDE));
    }

    /**
     * Moves the tagged entity 5 blocks behind the mission player when it is too far from the {@code catchUpToEntity},
     * unless that spot is inside the {@code blacklistRegion}.
     */
    @SuppressWarnings("ConstantConditions")
    private static StageTask getCatchUpTask(LivingEntity catchUpToEntity, Region3d blacklistRegion, String entityTag, World world, double distance) {
        // The target spot is 5 blocks behind the player's block position, against the way the
        // player faces. If that spot lies inside blacklistRegion, the creature stays where it is.
        return new StageTask(stageTask -> {
            SoloMission mission = (SoloMission) stageTask.getMission();
            ServerPlayerEntity player = mission.getPlayer();

            MobEntity creature = stageTask.getMission().getMissionCreature(entityTag);
            if (creature != null) {
                creature.func_70661_as().func_75499_g();
                // Offsetting by -5 along the player's horizontal facing puts the spot behind them.
                // For example, a player at (-1100, 80, 1720) facing east gives the spot (-1105,
                // 80, 1720).
                Vector3d newPos = Helpers.vector3dFromBlockPos(player.func_233580_cy_().func_177967_a(player.func_174811_aO(), -5));
                if (!blacklistRegion.isInside(newPos)) {
                    creature.func_70107_b(newPos.func_82615_a(), newPos.func_82617_b(), newPos.func_82616_c());
                    Helpers.getFirstNearbySpaceForEntity(creature);
                    if (!blacklistRegion.isInside(creature)) {
                        creature.func_70107_b(newPos.func_82615_a(), newPos.func_82617_b(), newPos.func_82616_c());
                    }
                }
            }
            // The task resets after 0.5, whether or not the creature was moved. The distance check
            // therefore runs for as long as the task is on the stage.
            Scheduler.schedule(stageTask.getMissionUUID(), 0.5, stageTask::reset);
        }).addCondition(new NearbyEntityCondition(catchUpToEntity, distance, entityTag, false));
    }

    /**
     * Runs the {@link Intro_UnicornMission#getAttackedByWerewolvesTaskAction(StageTask)} method if the player is too
     * far (2 blocks or more) from the {@code pathBlocks}.
     */
    private static StageTask getTooFarFromPathWerewolfTask(ServerPlayerEntity player, Set<Block> pathBlocks) {
        // Sets the mission data flag first, so that the next escape start can show the
        // stay_on_path message. It then runs the shared attack action.
        return new StageTask((stageTask) -> {
            stageTask.getMission().getData().func_74757_a(DIED_BY_LEAVING_PATH, true);
            getAttackedByWerewolvesTaskAction(stageTask);
            }).setReqCount(1)
                .addCondition(
                        new NearbyBlockCondition(player, 2, pathBlocks, false, 1)
                                .setStreakEndAction((condition) -> stopAttackedByWerewolvesTaskAction(condition.getStageTask()))
                                .setReqForS(3)
                                .setDelay(2))
                .addCondition(
                        new RegionCondition(player,
                                new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-814, 77, 1793),
                                        new Vector3d(-358, 196, 1278)),
                                RegionCondition.Type.INSIDE));
    }

    /**
     * Runs the {@link Intro_UnicornMission#getAttackedByWerewolvesTaskAction(StageTask)} method if the player is
     * outside the {@code region}.
     */
    public static StageTask getOutOfAreaWerewolfTask(ServerPlayerEntity player, Region3d region) {
        // The single region is wrapped in a one-element set and handed to the set-based overload.
        return getOutOfAreaWerewolfTask(player, Collections.singleton(region));
    }

    /**
     * Runs the {@link Intro_UnicornMission#getAttackedByWerewolvesTaskAction(StageTask)} method if the player is
     * outside the {@code regions}.
     */
    public static StageTask getOutOfAreaWerewolfTask(ServerPlayerEntity player, Set<Region3d> regions) {
        // The attack fires after the player has been outside every given region for 5, after a
        // delay of 5. The streak end action puts the werewolves back to chasing.
        return new StageTask(Intro_UnicornMission::getAttackedByWerewolvesTaskAction)
                .addCondition(
                        new RegionCondition(player, regions, RegionCondition.Type.OUTSIDE)
                                .setStreakEndAction((condition) -> stopAttackedByWerewolvesTaskAction(condition.getStageTask()))
                                .setReqForS(5)
                                .setDelay(5)
                );
    }

    @SuppressWarnings("ConstantConditions")
    private static void getAttackedByWerewolvesTaskAction(StageTask stageTask) {
        // The player's position is read once, before the loop. Every werewolf is moved near that
        // same point, even if the player is knocked away by an earlier hit.
        ServerPlayerEntity player = ((SoloMission) stageTask.getMission()).getPlayer();
        Vector3d playerPos = player.func_213303_ch();
        // The loop runs over a new HashSet copy of the mission's entities, so any change to the
        // mission's own collection during the loop does not affect it.
        new HashSet<>(stageTask.getMission().getEntities())
                .forEach(entity -> {
                    if (entity instanceof WereWolfEntity) {
                        // Set werewolf to attack and make it do a lot of damage.
                        WereWolfEntity werewolf = (WereWolfEntity) entity;
                        MissionHelper.setKillingAttributes(werewolf);

                        // Kill the player if they are still alive
                        if (player.func_70089_S()) {
                            werewolf.func_184185_a(SoundInit.soundMap.get("werewolf_howl"), 1F, Helpers.getRandomPitch());
                            // The werewolf is placed at a random offset between 0.25 and 1 block
                            // from the player. The player's health is then set to 0.0001, so any
                            // landed attack kills.
                            Vector3d newPos = Helpers.offsetVector3dInRadiusRandomly(playerPos, 0.25, 1);
                            werewolf.func_70107_b(newPos.func_82615_a(), newPos.func_82617_b(), newPos.func_82616_c());
                            player.func_70606_j(0.0001F);
                            werewolf.func_70652_k(player);
                        }
                    }
                });
        // The task resets after 5 so it can fire again if the player keeps straying.
        Scheduler.schedule(stageTask.getMissionUUID(), 5, stageTask::reset);
    }

    @SuppressWarnings("ConstantConditions")
    private static void stopAttackedByWerewolvesTaskAction(StageTask stageTask) {
        // Every werewolf has its mission attributes removed and is then given chasing attributes.
        // This undoes the killing attributes set by the attack action.
        stageTask.getMission().getEntities()
                .forEach(entity -> {
                    if (entity instanceof WereWolfEntity) {
                        // Set werewolf to chase and make it do less damage
                        MissionHelper.removeMissionAttributes((WereWolfEntity) entity);
                        MissionHelper.setChasingAttributes((WereWolfEntity) entity);
                    }
                });
        // This is also rescheduled with a delay of 5, matching the attack action's reset.
        Scheduler.schedule(stageTask.getMissionUUID(), 5, stageTask::reset);
    }

    /**
     * Returns 0.1523 on EASY and 1 on every other difficulty. The escape spawns multiply the
     * werewolves' base attack damage by this value.
     */
    private static double getDamageDiffMultiplier() {
        switch(ServerHelper.overworld.func_175659_aa()) {
            case EASY:
                return 0.1523;
            default:
                return 1;
        }
    }

    /**
     * Returns 0.5 on EASY and 1 otherwise. It scales the werewolves' base movement speed when they
     * spawn.
     */
    private static double getSpeedDiffMultiplier() {
        switch (ServerHelper.overworld.func_175659_aa()) {
            case EASY:
                return 0.5;
            default:
                return 1;
        }
    }

    /**
     * Adds two no-entry anti-grief strips, each two blocks wide in X and spanning Y 0 to 255. One
     * runs from Z 1748 to -10000 at X -975..-973, and the other from Z 1762 to 10000 at X
     * -969..-971. Together they fence the player onto the maze route during escape.
     */
    private static void createMazeBlockingRegions() {
        AntiGriefSavedData.addRegionServer(new AGRegion(Helpers.OVERWORLD_DIM, "temp_unicorn_maze_1",
                new Vector3d(-975, 0, 1748), new Vector3d(-973, 255, -10000))
                .setProperty(Property.ALLOW_ENTRY, false));
        AntiGriefSavedData.addRegionServer(new AGRegion(Helpers.OVERWORLD_DIM, "temp_unicorn_maze_2",
                new Vector3d(-969, 0, 1762), new Vector3d(-971, 255, 10000))
                .setProperty(Property.ALLOW_ENTRY, false));
    }

    /**
     * Removes the two strips by their names. The escape stage's end action calls this, so later
     * stages can move freely.
     */
    private static void removeMazeBlockingRegions() {
        AntiGriefSavedData.get(ServerHelper.overworld).removeRegion("temp_unicorn_maze_1");
        AntiGriefSavedData.get(ServerHelper.overworld).removeRegion("temp_unicorn_maze_2");
    }
}
