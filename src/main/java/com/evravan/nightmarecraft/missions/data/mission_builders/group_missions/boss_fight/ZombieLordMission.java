/*
 * Builds the boss-fight group mission around a fixed spawn point, run as three stages in order:
 * "setup", "speech" and "fight". The setup stage places the boss and waits for players to come
 * within 16 blocks of the spawn. The speech stage then runs a chain of dialogues, each started
 * from the previous one's end action, while scheduled tasks walk players toward the boss. The last
 * dialogue's end action loads "fight". The boss is shared between stages as a mission entity, and
 * the fight's phase and horde tier are saved in the mission's NBT data so that a restarted fight
 * resumes where it stopped.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.group_missions.boss_fight;

import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.entities.boss.zombieboss.manager.ZombieBossFightManager;
import com.evravan.nightmarecraft.entities.boss.zombieboss.manager.ZombieBossHordesManager;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.npc.vendors.GoatLadyVendorEntity;
import com.evravan.nightmarecraft.game_maker.ZoneChestTileEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.GroupMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.GroupMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.network.client.S2CGenericBooleanPacket;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;

/**
 * Supplies the mission's name, trigger area, auto-fail distance and stage graph to the
 * group-mission framework, plus static helpers that start and stop the boss music on clients.
 */
public class ZombieLordMission extends GroupMissionBuilder {

    /**
     * Spawn point that every region, the boss's placement, the players' walk targets and the
     * knockback direction are measured from; the .5 on x and z puts it at the middle of a block.
     */
    public static final Vector3d zombieBossSpawnPos = new Vector3d(1474.5, 16, 128.5);
    public static final String MUSIC_NAME = "zombie_lord";
    /**
     * One value serves as the fight region's radius, the half-size of the box searched for an
     * existing boss, and the auto-fail distance.
     */
    final static double ZONE_RADIUS = 125;
    /**
     * Key under which the boss is registered as a mission entity; the fight stage's HpCondition
     * and getMissionEntity look it up by this same key.
     */
    final static String ZOMBIE_BOSS = "zombie_lord";
    final static String ZOMBIE_DATA = "zombie_data";
    /**
     * Keys in the mission's NBT data; the fight stage writes the horde tier and phase ordinals
     * here when it closes and reads them back when it starts.
     */
    final static String HORDES_TIER = "zombie_horde";
    final static String FIGHT_PHASE = "fight_phase";

    final ServerWorld overworld = ServerHelper.overworld;

    public String getName() {
        return "zombie_lord";
    }

    @Override
    public boolean isImportant() {
        return true;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // The trigger box is built around the spawn point with sizes 80, 100 and 80, and is
        // separate from the radius-based fight region.
        return Collections.singleton(new Region3d
                (Helpers.OVERWORLD_DIM, zombieBossSpawnPos, 80, 100, 80));
    }

    @Override
    public double getAutoFailDistance() {
        // Same radius as fightRegion, so the auto-fail distance matches the edge of the fight
        // area.
        return ZONE_RADIUS;
    }

    @Override
    public GroupMission getMission(Collection<ServerPlayerEntity> players) {
        final ServerWorld overworld = ServerHelper.overworld;
        final Region3d fightRegion = new Region3d(Helpers.OVERWORLD_DIM, zombieBossSpawnPos,
                ZONE_RADIUS);
        // Radius 16 around the spawn; entering it ends setup, and it is also the speech stage's
        // region.
        final Region3d nearBossRegion = new Region3d(Helpers.OVERWORLD_DIM, zombieBossSpawnPos, 16);
        // A single schedule id shared by all three movement loops, so
        // Scheduler.clearSchedules(playerMover) in the speech stage's closing callback cancels
        // every pending movement step at once.
        final UUID playerMover = UUID.randomUUID();

        final GroupMission mission = new GroupMission(getName(), players);
        // Setup stage: its first callback prepares the boss 0.5 after start, and its second
        // callback calls killAllStartRegionWorldEntities(false) on the mission. The stage task
        // loads the next stage, "speech", once the RegionCondition sees the players inside
        // nearBossRegion.
        mission.addStage(new Stage("setup", fightRegion,
                        (stage) -> Scheduler.schedule(stage.getMissionUUID(), 0.5f, () -> {
                            ZombieBossEntity zombieBoss = getOrCreateBoss(overworld, ZOMBIE_BOSS, (GroupMission) stage.getMission());
                            zombieBoss.getManager().startDialogue();
                            // Effect instance with duration 152369, amplifier 1, ambient true and
                            // particles hidden; the speech stage strips every active effect again.
                            zombieBoss.func_195064_c(new EffectInstance(Effects.field_188423_x, 152369, 1, true, false));
                            // The 9999 turn limits let the boss face the found entity in a single
                            // call instead of turning gradually.
                            EntityHelper.faceEntity(zombieBoss, zombieBoss.field_70170_p.func_217362_a(zombieBoss, 50), 9999f, 9999f);
                        }), (stage) -> stage.getMission().killAllStartRegionWorldEntities(false))
                        .addStageTask(new StageTask((task) -> mission.loadNextStage())
                        .addCondition(new RegionCondition(players.stream().map(Entity.class::cast).collect(Collectors.toSet()),
                                nearBossRegion, RegionCondition.Type.INSIDE))))
                .addStage(new Stage("speech", nearBossRegion, (stage) -> Scheduler.schedule(stage.getMissionUUID(), 0.5f, () -> {
                    // The boss is fetched again rather than captured from setup, so a boss that
                    // died or was lost in between is found or recreated and moved back to the
                    // spawn.
                    mission.addPlayersInsideMissionArea();
                    ZombieBossEntity zombieBoss = getOrCreateBoss(overworld, ZOMBIE_BOSS, (GroupMission) stage.getMission());
                    zombieBoss.getManager().startDialogue();
                    // The active effects are first copied into a list so that removing them does
                    // not change the collection being iterated.
                    zombieBoss.func_70651_bq().stream().collect(Collectors.toList())
                            .forEach((effect) -> zombieBoss.func_195063_d(effect.func_188419_a()));

                    MovementController.setPlayerFrozen(players, true, true);   // look at boss
                    DialogueController.setDialogues(players, new Dialogues().add("script.nightmarecraft.zombie_lord.zombie_lord_1")
                            .setAllYAlign(DialogueAlignment.BOTTOM).setEndAction(() -> {

                                // This end action runs after the first one-line dialogue closes
                                // and starts the first walk toward the boss.
                                MovementController.setPlayerFrozen(players, true, false);   // look at boss, move

                                final float speed = 0.1f;
                                // Schedules 399 steps at times i * 0.02, from 0.02 up to 7.98, all
                                // under playerMover; each step runs independently when its time
                                // comes.
                                for (int i = 1 ; i < 400; i++) {
                                    float playerMovementTimeMultiplier = i * 0.02f;
                                    Scheduler.schedule(playerMover, playerMovementTimeMultiplier,() -> {
                                        players.forEach((player) -> {
                                            // Only the vertical gap is used. With the spawn at y
                                            // 16 and a player at y 20, direction is (0, -4, 0),
                                            // which is normalized and scaled to a 0.1 step
                                            // downward.
                                            Vector3d direction = new Vector3d(0,
                                                    zombieBossSpawnPos.func_82617_b() - player.func_226278_cu_(), 0);
                                            // Stops stepping once the squared gap is 0.1 or less,
                                            // that is within about 0.32 blocks of height 16, so
                                            // later steps change nothing.
                                            if (direction.func_189985_c() > 0.1f) {
                                                direction = player.func_213303_ch().func_178787_e(direction.func_72432_b()
                                                        .func_216372_d(speed, speed, speed));
                                                // Each step also turns the player's eyes to a point
                                                // 1.5 above the spawn, so the view stays on the boss
                                                // while being moved.
                                                player.func_200602_a(EntityAnchorArgument.Type.EYES,
                                                        zombieBossSpawnPos.func_72441_c(0, 1.5, 0));
                                                player.func_70634_a(direction.field_72450_a, direction.field_72448_b,
                                                        direction.field_72449_c);
                                            }
                                        });
                                    });
                                }
                                // Freeze to look at boss and wait for dialogue to show
                                Scheduler.schedule(UUID.randomUUID(), 0.5f, () -> MovementController.setPlayerFrozen(players, true, true));

                                // At 1.5, after the freeze scheduled at 0.5, movement is set back
                                // to the looser mode and the first real conversation starts.
                                Scheduler.schedule(UUID.randomUUID(), 1.5f, () -> {
                                    MovementController.setPlayerFrozen(players, true, false);
                                    DialogueController.setDialogues(players, getZombieBossDialoguesOne().setEndAction(() -> {
                                        Scheduler.schedule(UUID.randomUUID(), 0.5f, () ->
                                                MovementController.setPlayerFrozen(players, true, false));
                                        // Second walk: it steps only horizontally and pins the
                                        // player's height to the spawn's y.
                                        for (int j = 1 ; j < 400; j++) {
                                            float playerMovementTimeMultiplier = j * 0.02f;
                                            Scheduler.schedule(playerMover, playerMovementTimeMultiplier,() -> {
                                                players.forEach((player) -> {
                                                    // The full offset to the spawn is taken, but the y
                                                    // factor of 0 in the scaling drops its vertical part
                                                    // from the step.
                                                    Vector3d direction = zombieBossSpawnPos.func_178788_d(player.func_213303_ch());
                                                    // A threshold of 100 on the squared distance stops
                                                    // the walk about 10 blocks from the spawn. For a
                                                    // player 20 blocks east, each step moves 0.1 west
                                                    // until 10 blocks remain.
                                                    if (direction.func_189985_c() > 100) {
                                                        direction = player.func_213303_ch().func_178787_e(direction.func_72432_b()
                                                                .func_216372_d(speed, 0, speed));
                                                        player.func_200602_a(EntityAnchorArgument.Type.EYES,
                                                                zombieBossSpawnPos.func_72441_c(0, 1.5, 0));
                                                        player.func_70634_a(direction.field_72450_a,
                                                                zombieBossSpawnPos.func_82617_b(), direction.field_72449_c);
                                                    }
                                                });
                                            });
                                        }
                                        // This dialogue is set right after the walk steps are
                                        // scheduled, so players keep walking while it plays.
                                        DialogueController.setDialogues(players, getZombieBossDialoguesTwo().setEndAction(() -> {
                                            Scheduler.schedule(UUID.randomUUID(), 0.5f, () ->
                                                    MovementController.setPlayerFrozen(players, true, false));
                                            // Third walk: it moves in all three axes toward a
                                            // point offset by -0.5 on each axis from the spawn,
                                            // which is (1474, 15.5, 128).
                                            for (int k = 1 ; k < 400; k++) {
                                                float playerMovementTimeMultiplier = k * 0.02f;
                                                Scheduler.schedule(playerMover, playerMovementTimeMultiplier,() -> {
                                                    players.forEach((player) -> {
                                                        Vector3d direction = zombieBossSpawnPos.func_72441_c(-0.5f, -0.5f, -0.5f)
                                                                .func_178788_d(player.func_213303_ch());
                                                        // The walk stops once the squared distance is 2.4 or
                                                        // less, which is within about 1.55 blocks of that
                                                        // point.
                                                        if (direction.func_189985_c() > 2.4f) {
                                                            direction = player.func_213303_ch().func_178787_e(direction.func_72432_b()
                                                                    .func_216372_d(speed, speed, speed));
                                                            player.func_200602_a(EntityAnchorArgument.Type.EYES,
                                                                    zombieBossSpawnPos.func_72441_c(0, 1.5, 0));
                                                            player.func_70634_a(direction.field_72450_a,
                                                                    direction.field_72448_b, direction.field_72449_c);
                                                        }
                                                    });
                                                });
                                            }
                                            // These effects start with the shouting dialogue:
                                            // camera shake, thunder for each player, a gradual
                                            // shift to midnight that then holds, and the boss
                                            // music.
                                            Helpers.shakePlayerCamera(players, 30, 0.05f);
                                            players.forEach((player) -> Helpers.playRandomThunder(player, UUID.randomUUID(), 5.0f, 7));
                                            Helpers.graduallyCycleToMidnightAndStop(overworld, 75, () -> {});
                                            playZLMusic(mission.getPlayers());
                                            DialogueController.setDialogues(players, getZombieBossDialoguesShouting().setEndAction(() -> {
                                                players.forEach((player) -> {
                                                    Helpers.playRandomThunder(player, UUID.randomUUID(), 5.0f, 7);
                                                    // The velocity sent to each player's own connection
                                                    // is their current motion plus the unit vector
                                                    // pointing away from the spawn, scaled by (2, 1.5,
                                                    // 2). A player at spawn + (3, 0, 4) gets (1.2, 0,
                                                    // 1.6) added.
                                                    player.field_71135_a.func_147359_a(new SEntityVelocityPacket(player.func_145782_y(), player.func_213322_ci()
                                                            .func_178787_e(player.func_213303_ch().func_178788_d(zombieBossSpawnPos)
                                                                    .func_72432_b().func_216372_d(2, 1.5, 2))));
                                                });
                                                DialogueController.setDialogues(players, getZombieBossDialoguesFool().setEndAction(() -> {
                                                    // Players are looped from mission.getPlayers() here,
                                                    // while other steps in this stage use the players
                                                    // collection passed to getMission.
                                                    for (ServerPlayerEntity player :  mission.getPlayers()) {
                                                        // The target is the boss and the force is negative,
                                                        // so each player is thrown along their own line away
                                                        // from the boss.
                                                        MissionHelper.throwEntityTowardsTarget(player, zombieBossSpawnPos, -4, 0.5, false);
                                                    }

                                                    // The boss is flagged as in dialogue only for the
                                                    // final speech. Its end action clears the flag and
                                                    // jumps straight to the "fight" stage by name.
                                                    zombieBoss.setDialogue(true);
                                                    DialogueController.setDialogues(players, getZombieBossDialoguesStartFight().setEndAction(() -> {
                                                        zombieBoss.setDialogue(false);
                                                        stage.getMission().loadStage("fight");
                                                    }));
                                                }));
                                            }));
                                        }));
                                    }));
                                });
                            }));
                }), (stage) -> {
                    // Closing callback of the speech stage: it cancels pending movement steps,
                    // closes dialogues and restarts time progression. This undoes the speech's
                    // ongoing effects whether it ended normally or not.
                    Scheduler.clearSchedules(playerMover);
                    DialogueController.clearDialogues(players);
                    Helpers.restartTimeProgression(overworld);
                }))
                .addStage(new Stage("fight", fightRegion, (stage) -> {
                    // Fight stage start: players are unfrozen at once, while the boss is only set
                    // up after a 0.5 delay and after the cycle to midnight finishes.
                    MovementController.setPlayerFrozen(players, false, false);
                    Helpers.shakePlayerCamera(players, 24, 0.05f);
                    players.forEach((player) -> Helpers.playRandomThunder(player, UUID.randomUUID(), 5.0f, 7));
                    Scheduler.schedule(stage.getMissionUUID(), 0.5f, () ->
                            Helpers.graduallyCycleToMidnightAndStop(overworld, 75, () -> {
                        ZombieBossEntity zombieBoss = getOrCreateBoss(overworld, ZOMBIE_BOSS, (GroupMission) stage.getMission());
                        // The first player of the collection becomes the boss's target; with no
                        // players, no target is set.
                        if (players.size() > 0) zombieBoss.func_70624_b(players.iterator().next());
                        CompoundNBT missionData = mission.getData();
                        // A key that has never been written reads as 0 from NBT, so the first
                        // fight starts at ordinal 0 of PHASE and of HORDES. Later starts resume
                        // the values saved when the stage last closed.
                        int fightPhase = missionData.func_74762_e(FIGHT_PHASE);
                        int hordesTier = missionData.func_74762_e(HORDES_TIER);
                        ZombieBossFightManager.PHASE phase = ZombieBossFightManager.PHASE.values()[fightPhase];
                        zombieBoss.getManager().setPhase(phase);
                        zombieBoss.getManager().getHordesManager().setHordesTier
                                (ZombieBossHordesManager.HORDES.values()[hordesTier]);
                        // A fight resumed in the DIALOGUE phase has that dialogue ended at once,
                        // so combat begins without replaying it.
                        if (phase == ZombieBossFightManager.PHASE.DIALOGUE) {
                            zombieBoss.getManager().endDialogue();
                        }
                    }));
                }, (stage) -> {
                    // Closing callback of the fight stage: it saves the boss's current horde tier
                    // and phase as ordinals, then resets its manager. If no boss is registered,
                    // nothing is saved and the previous values stay.
                    final ZombieBossEntity zombieBoss = (ZombieBossEntity) stage.getMission().getMissionEntity(
                            ZOMBIE_BOSS);
                    if (zombieBoss != null) {
                        CompoundNBT missionData = mission.getData();
                        missionData.func_74768_a(HORDES_TIER, zombieBoss.getManager().getHordesManager()
                                .getHordesTier().ordinal());
                        missionData.func_74768_a(FIGHT_PHASE, zombieBoss.getManager().getPhase().ordinal());
                        zombieBoss.getManager().reset();
                    }
                    Helpers.restartTimeProgression(overworld);
                })
                    .addStageTask(new StageTask((stageTask) -> {
                        // Runs when the boss's HP percentage is at or below 0. It first removes
                        // every live goat-lady vendor found in a box around GOAT_LADY_POS grown by
                        // 8.
                        overworld.func_175647_a(GoatLadyVendorEntity.class, new AxisAlignedBB
                                (new BlockPos(UniqueNPCsSpawner.GOAT_LADY_POS.getPos())).func_186662_g(8), null)
                                .stream().filter((entity) -> entity.func_70089_S()).forEach(Entity::func_70106_y);

                        // For each player, a reward chest is spawned from the boss's position and
                        // its slot 13 receives a soul of contagion bound to that player. The slot
                        // is only filled if a ZoneChestTileEntity is found at the chest position.
                        for (ServerPlayerEntity player : players) {
                            // Give advancement for defeating zombie lord
                            Helpers.grantAdvancement(player, ModAdvancements.DEFEAT_ZOMBIE_LORD);
                            // Spawn chest near boss and place soul of contagion
                            final BlockPos chestPos = MissionHelper.spawnRewardChest(mission.getMissionEntity(
                                    ZOMBIE_BOSS).func_233580_cy_());
                            final TileEntity te = player.field_70170_p.func_175625_s(chestPos);
                            if (te instanceof ZoneChestTileEntity) {
                                final ZoneChestTileEntity chestTe = (ZoneChestTileEntity) te;
                                chestTe.func_70299_a(13, StoryItemManager.bind(player, ModItems.SOUL_OF_CONTAGION.get()));
                            }
                        }

                        // A follow-up task is added to this same stage. Once any mission player
                        // holds a soul of contagion, it shows the closing lines, with 6 as the
                        // argument of the second line, and finishes the mission.
                        stageTask.getStage().addStageTask(new StageTask((contagionInInvStageTask) -> {
                            DialogueController.setDialogues(mission.getPlayers(), new Dialogues().add(
                                    "script.nightmarecraft.zombie_lord.player.take_eye_to_kennedy")
                                    .setAllYAlign(DialogueAlignment.BOTTOM).add(new TranslationTextComponent(
                                            "script.nightmarecraft.zombie_lord.player.x_sickness_more", 6))
                                    .setAllYAlign(DialogueAlignment.BOTTOM));
                            mission.finishMission();
                        }).addCondition(new LambdaCondition((contagionInInvStageTask) -> {
                            for (ServerPlayerEntity player : mission.getPlayers()) {
                                if (Helpers.hasItem(player, ModItems.SOUL_OF_CONTAGION.get())) return true;
                            }
                            return false;
                        })));
                    }).addCondition(new HpCondition(ZOMBIE_BOSS, 0f, HpCondition.Type.PERCENTAGE,
                            HpCondition.Operator.LESS_OR_EQUALS, true)))
                    .addStageTask(new StageTask((stageTask) -> {
                        // This stage task has no condition and restarts the boss music for the
                        // current mission players.
                        playZLMusic(mission.getPlayers());
                    })))
                .addEndAction((endedMission) -> {
                    // The end action stops the music for everyone still in the mission, and the
                    // fail handler below stops it for each player who fails individually.
                    for (ServerPlayerEntity player : mission.getPlayers()) {
                        stopMusic(player);
                    }
                });

        mission.setOnPlayerFailMission((mission1, player) -> {
            stopMusic(player);
        });

        return mission;
    }

    /**
     * Reuses the registered boss while it is alive. Otherwise it takes the first live
     * ZombieBossEntity in a box of half-size 125 around the spawn, and only if none is found does
     * it create a new one from the entity type.
     */
    private static ZombieBossEntity getOrCreateBoss(ServerWorld overworld, String ZOMBIE_BOSS,
                                                    GroupMission mission) {
        ZombieBossEntity zombieBoss = (ZombieBossEntity) mission.getMissionEntity(ZOMBIE_BOSS);
        if (zombieBoss == null || !zombieBoss.func_70089_S()) {
            zombieBoss = overworld.func_175647_a(ZombieBossEntity.class,
                    new AxisAlignedBB(new BlockPos(zombieBossSpawnPos)).func_186662_g(ZONE_RADIUS),
                    null).stream().filter(Entity::func_70089_S)
                    .findFirst().orElseGet(() -> ModEntityTypes.ZOMBIE_BOSS.get().func_200721_a(overworld));
        }
        // Every call puts the boss back at the spawn point, whether it was reused, found or
        // created, and then registers it again under the key.
        zombieBoss.func_70634_a(zombieBossSpawnPos.field_72450_a,
                zombieBossSpawnPos.field_72448_b, zombieBossSpawnPos.field_72449_c);
        mission.addMissionEntity(zombieBoss, ZOMBIE_BOSS);
        zombieBoss.func_110163_bv();
        return zombieBoss;
    }

    /**
     * The first conversation, started at 1.5 after the opening line; like the middle sets it ends
     * with setNPCInteraction instead of bottom alignment.
     */
    private static Dialogues getZombieBossDialoguesOne() {
        return new Dialogues()
                .add("script.nightmarecraft.zombie_lord.zombie_lord_2")
                .add("script.nightmarecraft.zombie_lord.player_1")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_3")
                .setNPCInteraction();
    }

    /**
     * The long conversation that plays during the second walk; the line order here is the order
     * shown to players.
     */
    private static Dialogues getZombieBossDialoguesTwo() {
        return new Dialogues()
                .add("script.nightmarecraft.zombie_lord.zombie_lord_4")
                .add("script.nightmarecraft.zombie_lord.player_2")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_4_1")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_5")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_6")
                .add("script.nightmarecraft.zombie_lord.player_3")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_6_1")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_7")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_8")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_9")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_10")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_11")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_12")
                .add("script.nightmarecraft.zombie_lord.player_3_1")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_13")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_14")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_15")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_16")
                .add("script.nightmarecraft.zombie_lord.player_4")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_17")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_18")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_19")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_20")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_21")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_22")
                .add("script.nightmarecraft.zombie_lord.player_5")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_23")
                .add("script.nightmarecraft.zombie_lord.player_6")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_24")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_25")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_26")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_27")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_28")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_29")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_30")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_31")
                .add("script.nightmarecraft.zombie_lord.player_7")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_32")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_33")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_34")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_35")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_36")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_37")
                .add("script.nightmarecraft.zombie_lord.player_8")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_38")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_39")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_40")
                .add("script.nightmarecraft.zombie_lord.player_9")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_41")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_42")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_43")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_44")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_45")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_46")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_47")
                .add("script.nightmarecraft.zombie_lord.player_10")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_48")
                .add("script.nightmarecraft.zombie_lord.player_11")
                .add("script.nightmarecraft.goat_lady.goat_lady_38")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_49")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_50")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_51")
                .add("script.nightmarecraft.zombie_lord.player_12")
                .add("script.nightmarecraft.zombie_lord.player_13")
                .add("script.nightmarecraft.zombie_lord.player_14")
                .setNPCInteraction();
    }

    /**
     * Lines shown while the camera shakes, thunder plays and the music starts; its end action
     * throws players away from the boss.
     */
    private static Dialogues getZombieBossDialoguesShouting() {
        return new Dialogues()
                .add("script.nightmarecraft.zombie_lord.zombie_lord_52")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_53")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_54")
                .add("script.nightmarecraft.zombie_lord.player_15")
                .add("script.nightmarecraft.zombie_lord.player_16")
                .add("script.nightmarecraft.zombie_lord.player_17")
                .add("script.nightmarecraft.zombie_lord.player_18")
                .add("script.nightmarecraft.zombie_lord.player_19")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_55")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_56")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_57")
                .add("script.nightmarecraft.zombie_lord.player_20")
                .setNPCInteraction();
    }

    /**
     * A single line whose end action applies MissionHelper.throwEntityTowardsTarget to each player
     * before the final speech.
     */
    private static Dialogues getZombieBossDialoguesFool() {
        return new Dialogues()
                .add("script.nightmarecraft.zombie_lord.zombie_lord_58")
                .setNPCInteraction();
    }

    /**
     * The final speech before combat; it is aligned to the bottom like the opening line, and its
     * end action loads the fight stage.
     */
    private static Dialogues getZombieBossDialoguesStartFight() {
        return new Dialogues()
                .add("script.nightmarecraft.zombie_lord.zombie_lord_59")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_60")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_61")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_62")
                .add("script.nightmarecraft.zombie_lord.zombie_lord_63")
                .setAllYAlign(DialogueAlignment.BOTTOM);
    }

    /**
     * The boolean packet is sent with true before Helpers.stopMusic; playZLMusic sends the same
     * packet type with false.
     */
    public static void stopMusic(ServerPlayerEntity player) {
        PacketUtil.sendToClient(player, new S2CGenericBooleanPacket(S2CGenericBooleanPacket.Type
                .NPC_VOICE_OVER_STOPS_MUSIC, true));
        Helpers.stopMusic(player);
    }

    /**
     * Sends the music packets to each player in the collection in turn; an empty collection sends
     * nothing.
     */
    public static void playZLMusic(Collection<ServerPlayerEntity> players) {
        for (ServerPlayerEntity player : players) {
            playZLMusic(player);
        }
    }

    public static void playZLMusic(ServerPlayerEntity player) {
        PacketUtil.sendToClient(player, new S2CGenericBooleanPacket(S2CGenericBooleanPacket.Type
                .NPC_VOICE_OVER_STOPS_MUSIC, false));
        // The sound is keyed by the player's own UUID and played at their position in the MUSIC
        // category at volume 1 and pitch 1; MUSIC_NAME is looked up in SoundInit.soundMap to get
        // the registry name.
        PacketUtil.sendToClient(player, new S2CPlayStoppableSound(player.func_110124_au(),
                player.func_233580_cy_(), SoundInit.soundMap.get(ZombieLordMission.MUSIC_NAME)
                .getRegistryName(), SoundCategory.MUSIC.toString(), 1f, 1f, true, false));
    }
}
