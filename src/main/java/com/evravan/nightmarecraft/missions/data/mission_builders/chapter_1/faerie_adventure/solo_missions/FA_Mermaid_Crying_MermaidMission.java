/*
 * Builds a four-stage solo mission whose stages run in the order they are added. Each stage moves
 * on through mission.loadNextStage() or stops through endMissionHard() when a required NPC can be
 * neither found nor spawned. In stage two the merman is spawned at the shipwreck and becomes an
 * escort that fights monsters and piranhas while following the player; the stage advances once he
 * enters the area around the mermaid. Stage three plays a dialogue and a timed kiss cutscene, and
 * stage four gives the beads and fills a reward chest. The closures share the mission's NBT data,
 * the mission UUID that keys scheduled callbacks, and the captured merman and mermaid references.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions;

import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.goals.missions.FollowEntityGoal;
import com.evravan.nightmarecraft.entities.goals.missions.FollowFlyingPathGoal;
import com.evravan.nightmarecraft.entities.goals.water.merpeople.MermanAttackGoal;
import com.evravan.nightmarecraft.entities.hostile.PiranhaEntity;
import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleKissEntity;
import com.evravan.nightmarecraft.entities.passive.merpeople.MermaidCrying;
import com.evravan.nightmarecraft.entities.passive.merpeople.MermanSoldier;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.MobTargetLimiter;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.missions.schedules.teleporter.TeleportHandler;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.triggers.EntityInfo;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.fish.PufferfishEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.BossInfo;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/*
 * Quest started by speaking to the crying mermaid once the seagulls have been given super bread. The player finds
 *  the lost merman at the shipwreck, escorts him back to the mermaid, watches them kiss and is then rewarded with
 *  the merfolk beads and a reward chest.
 */
public class FA_Mermaid_Crying_MermaidMission extends SoloMissionBuilder
{

    //region Final Attributes
    public static final String MERMAID              = "mermaid_adventure_crying_mermaid";
    /**
     * Unique NPC ids: the crying pair are used up to the kiss, and the happy pair only in
     * final_dialogue.
     */
    public static final String HAPPY_MERMAID        = "mermaid_adventure_mermaid";
    public static final String MERMAN               = "mermaid_adventure_lost_merman";
    public static final String HAPPY_MERMAN         = "mermaid_adventure_merman";
    /**
     * Boss bar id shared by the health bar tracker added in finding_merman and by the removals in
     * finding_merman and merman_returned; its path is the MERMAN tag.
     */
    public static final ResourceLocation MERMAN_BAR = new ResourceLocation("nightmarecraft", MERMAN);

    /**
     * Mission entity tag of the kiss entity; the entity is removed by this tag after the second
     * fade.
     */
    public static final String MERMAID_AND_MERMAN       = "mermaid_and_merman";
    /**
     * Key in the mission's NBT data. It is removed when the first stage starts and set to true
     * when the kiss cutscene begins.
     */
    public static final String PREVENT_MERMAID_MERMAN_RESPAWN       = "prevent_respawn";

    public static final PosAndRotation MERMAID_POS          = new PosAndRotation(348.5, 21, 2500.8, 0, 30);
    /**
     * Spawn point of the lost merman used by SHIPWRECK_MERMAN_INFO, and the centre of
     * TRIGGER_REGION_MERMAN, from which finding_merman may start.
     */
    public static final PosAndRotation SHIPWRECK_MERMAN_POS = new PosAndRotation(790.9178899878331, 18.063128039462452, 2465.0719373086517, -12.000969F, -1.200166F);
    /**
     * Spawn point used when merman_returned or final_dialogue has to create a merman near the
     * mermaid.
     */
    public static final PosAndRotation VILLAGE_MERMAN_POS    = new PosAndRotation(350.2977184681985, 20.6543798403694, 2504.6730130162227, -267.59747F, 50.799866F);

    /**
     * Target position of the map placed in the reward chest.
     */
    public static final BlockPos SPIDER_CAVE_POS = new BlockPos(-85, 113, 1529);

    /**
     * Both corners share X 346.5, so the box has no width until expand(3, 0, 0) widens it along X.
     * Y runs from 15 to 35 and Z from 2496 to 2517.
     */
    public static final Region3d TRIGGER_REGION_MERMAID = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(346.5, 15, 2496), new Vector3d(346.5, 35, 2517)).expand(3, 0, 0);
    public static final Region3d TRIGGER_REGION_MERMAN  = new Region3d(Helpers.OVERWORLD_DIM, SHIPWRECK_MERMAN_POS.pos, 30);
    /**
     * Used by two RegionConditions: the merman entering it ends the escort, and being inside it
     * starts the reunion dialogue.
     */
    public static final Region3d NEARBY_MERMAID_REGION  = new Region3d(Helpers.OVERWORLD_DIM, MERMAID_POS.pos, 12);

    /**
     * Spawn descriptors that pair the merman soldier type with the shipwreck position or the
     * village position.
     */
    public static final EntityInfo SHIPWRECK_MERMAN_INFO = new EntityInfo(ModEntityTypes.MERMAN_SOLDIER.get(), SHIPWRECK_MERMAN_POS);
    public static final EntityInfo VILLAGE_MERMAN_INFO = new EntityInfo(ModEntityTypes.MERMAN_SOLDIER.get(), VILLAGE_MERMAN_POS);

    // Mermaid and Merman
    public static final PosAndRotation KISS_POS = new PosAndRotation(349.54582032120186, 20.16417102336582, 2502.5179962500692);
    /**
     * This block is replaced by a south-facing zone chest and filled with rewards at the end of
     * final_dialogue.
     */
    public static final BlockPos CHEST_POS = new BlockPos(344,19,2501);

    /**
     * Waypoints for the merman's top-priority goal in merman_returned, followed at speed 0.3. They
     * start just beside VILLAGE_MERMAN_POS and lead toward the mermaid.
     */
    public static final List<Vector3d> finalMermanPath = Helpers.make(new ArrayList<>(), list -> {
        list.add(new Vector3d(348.5, 20.4, 2504.4));
        list.add(new Vector3d(346.1, 19.7, 2502.9));
        list.add(new Vector3d(346.95, 19.7, 2501.8));
    });
    //endregion

    @Override
    public String getName()
    {
        return "fa_mermaid_crying_mermaid";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        // Starting is allowed only once the seagull supplies mission has passed its
        // seagull_steal_super_bread stage for this player.
        return haveSeagullsBeenFedBread(player);
    }

    public static boolean haveSeagullsBeenFedBread(ServerPlayerEntity player) {
        return MissionSavedData.wasSoloMissionStagePassed(player.func_110124_au(), MissionsProvider.getMissionName(FA_Mermaid_Seagull_Super_Bread_Supplies_Mission.class), "seagull_steal_super_bread");
    }

    /**
     * Reports whether the faerie_adventure timer is running for the player; this is the same key
     * that getTimeTrackerKey returns.
     */
    public static boolean isFARunning(ServerPlayerEntity player) {
        return TimeTrackerController.isTimerOn(player.func_110124_au(), "faerie_adventure");
    }

    @Override
    public boolean requiresChunksToBeLoadedToStart()
    {
        return false;
    }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        // The mission can be triggered around the mermaid or around the shipwreck. Which stage may
        // start from each region is set by addOnlyStartsFromRegion below.
        return Sets.newHashSet(TRIGGER_REGION_MERMAID, TRIGGER_REGION_MERMAN);
    }

    @Override
    public int getAttemptToStartFrequency()
    {
        return 20;
    }

    @Nullable
    @Override
    public String getTimeTrackerKey()
    {
        return "faerie_adventure";
    }

    @Override
    public double getAutoFailDistance() {
        return 512;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);
        // The mission UUID keys the scheduled callbacks of the later stages, so they all belong to
        // this mission. data is the mission's NBT store, shared by the first stage and the kiss
        // cutscene.
        UUID missionUUID = mission.getUuid();
        CompoundNBT data = mission.getData();
        // Sets the player's respawn point to a block offset from the seagull mission's chest. It
        // runs at every stage start and on each LivingDeathEvent a stage receives.
        Runnable spawnPosAsserter = () -> Helpers.setPlayerSpawnPos(player, overworld.func_234923_W_(), FA_Mermaid_Seagull_Super_Bread_Supplies_Mission.getChestPos(player).func_177981_b(2).func_177968_d());
        // Sets the UNDYING_LEGACY cake bypass to 4 for the player. It is applied at every stage
        // start, and the finish action sets it to -1.
        final Consumer<Stage> preventDeathItemDrops = stage -> PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.UNDYING_LEGACY.name, 4);

        //region Quest Accepted and ask for help
        mission
                .addStage(new Stage("mermaid_ask_for_help", TRIGGER_REGION_MERMAID, stage -> {
                    // Removes the flag that the kiss cutscene sets, so each run begins without it.
                    data.func_82580_o(PREVENT_MERMAID_MERMAN_RESPAWN);

                    MermaidCrying mermaid = MissionHelper.getUniqueNPC(overworld, MERMAID);

                    // Unlike the later stages, this stage does not spawn the mermaid; if she is
                    // not found, the mission ends at once.
                    if (mermaid == null) {
                        mission.endMissionHard();
                        return;
                    }

                    Helpers.setEntityPos(mermaid, MERMAID_POS);

                    DialogueController.setDialogues(player,
                            Dialogues.newNPCDialogues(mermaid)
                            .add("script.nightmarecraft.faerie_adventure.mermaid_1")
                                    .setEndAction(() -> {
                                // When the dialogue closes, the player gets a status effect
                                // lasting 12000 ticks, which is ten minutes at 20 ticks a second.
                                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 12000));

                                mission.endMissionOnNextStageHard();
                            }));
                }).addOnlyStartsFromRegion(TRIGGER_REGION_MERMAID))
        //endregion

        //region Down the ship and help the merman
                .addStage(new Stage("finding_merman", TRIGGER_REGION_MERMAID, stage -> {
                    // An existing merman is reused. One that is stored but not yet added to the
                    // world counts as missing, so exactly one is spawned at the shipwreck.
                    MermanSoldier merman = MissionHelper.getUniqueNPC(overworld, MERMAN);

                    if (merman == null || !merman.isAddedToWorld()) {
                        merman = (MermanSoldier) UniqueNPCsSpawner.spawnExactlyOneUniqueNPC(MERMAN, SHIPWRECK_MERMAN_INFO);
                    }

                    // This second check ends the mission if spawning also failed to give a merman
                    // in the world.
                    if (merman == null || !merman.isAddedToWorld()) {
                        mission.endMissionHard();
                        return;
                    }

                    // Tagging lets the interaction, the stage tasks and the RegionCondition find
                    // him by the MERMAN name.
                    mission.tagEntity(merman, MERMAN);
                    merman.func_184224_h(false);
                    Helpers.getDuck(merman).setDamageFromPlayersEnabled(false);
                    MermanSoldier finalMerman = merman;
                    // His normal AI is wiped, so until the player talks to him he only looks at
                    // nearby players.
                    Helpers.clearMobAI(finalMerman);
                    finalMerman.field_70714_bg.func_75776_a(6, new LookAtGoal(finalMerman, PlayerEntity.class, 6.0F));

                    // He starts glowing after a delay of 60.0 under GLOW_UUID. The interaction
                    // clears that schedule, so the glow is not switched on after he has been
                    // found.
                    Scheduler.schedule(MissionHelper.GLOW_UUID, 60.0, schedule -> finalMerman.func_184195_f(true));

                    // Damage from a player is set to zero and cancelled. Any other damage to the
                    // merman shows the player a help message.
                    stage.registerEventHandler(LivingHurtEvent.class, (hurtStage, livingHurtEvent) -> {
                        if (livingHurtEvent.getEntity() == finalMerman) {
                            if (livingHurtEvent.getSource().func_76346_g() instanceof PlayerEntity) {
                                livingHurtEvent.setAmount(0);
                                livingHurtEvent.setCanceled(true);

                                return;
                            }

                            player.func_146105_b(new TranslationTextComponent("script.nightmarecraft.faerie_adventure.merman.help_merman"), true);
                        }
                    });

                    // Runs once, because the handler removes its own interaction. It adds the two
                    // stage tasks that decide how the escort ends, and returns true to report the
                    // interaction as handled.
                    stage.registerEntityInteraction(MERMAN, (actionStage, actionPlayer, actionEntity) -> {
                        Helpers.grantAdvancement(player, ModAdvancements.FOUND_THE_MERMAN);
                        Scheduler.clearSchedules(MissionHelper.GLOW_UUID);

                        finalMerman.func_184195_f(false);

                        // The effect is reapplied only when the player lacks it, so an existing
                        // one is not replaced.
                        if (!player.func_70644_a(Effects.field_76439_r)) {
                            player.func_195064_c(new EffectInstance(Effects.field_76439_r, 12000));
                        }

                        DialogueController.setDialogues(player,
                                Dialogues.newNPCDialogues(actionEntity).add("script.nightmarecraft.faerie_adventure.merman_1")
                                .setEndAction(() -> {
                            // The health bar and the combat AI are set up only after the dialogue
                            // closes. The two stage tasks below are added as soon as the
                            // interaction runs.
                            stage.addStageTask(MissionHelper.getHealthBarTrackerTask(mission, MERMAN, MERMAN_BAR, finalMerman.func_200200_C_(), bar -> bar.func_186745_a(BossInfo.Color.GREEN)));

                            // Read before clearMobAI, so MoveTowardsTargetGoal uses the merman's
                            // own attribute value as its range.
                            float followRange = (float)finalMerman.func_233637_b_(Attributes.field_233819_b_);

                            Helpers.clearMobAI(finalMerman);

                            // In vanilla HurtByTargetGoal, the listed classes are attackers to
                            // ignore, so he strikes back at anything except players. Lower numbers
                            // mean higher priority, so fighting at 4 and 5 outranks following the
                            // player at 6.
                            finalMerman.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(finalMerman, PlayerEntity.class));
                            finalMerman.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(finalMerman, MonsterEntity.class, false));
                            finalMerman.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(finalMerman, PiranhaEntity.class, false));
                            finalMerman.field_70714_bg.func_75776_a(4, new MermanAttackGoal(finalMerman, 25, 40, 0));
                            finalMerman.field_70714_bg.func_75776_a(5, new MoveTowardsTargetGoal(finalMerman, 3, followRange));
                            finalMerman.field_70714_bg.func_75776_a(6, new FollowEntityGoal(finalMerman, player, 3, 1, false, true));
                        }));

                        stage.removeEntityInteraction(MERMAN);

                        // If the merman dies, send the player back and end the mission
                        stage.addStageTask(new StageTask(stageTask -> {
                            // Moves the player to a spot offset from the seagull chest and clears
                            // that mission's current_life_identifier. This mission then ends hard
                            // 3.0 later under the mission UUID.
                            TeleportHandler.scheduleTeleport(player, overworld, new PosAndRotation(Helpers.vector3dFromBlockPos(FA_Mermaid_Seagull_Super_Bread_Supplies_Mission.getChestPos(player).func_177984_a().func_177970_e(2))), 0, null);

                            CompoundNBT seagullSuppliesData = MissionSavedData.getSoloMissionData(player.func_110124_au(), MissionsProvider.getMissionName(FA_Mermaid_Seagull_Super_Bread_Supplies_Mission.class));
                            seagullSuppliesData.func_82580_o("current_life_identifier");

                            Scheduler.schedule(missionUUID, 3.0, schedule -> {
                                mission.endMissionHard();
                            });
                        })
                                .addCondition(MissionHelper.getUniqueNPCDeadCondition(overworld, MERMAN)));

                        // This is the success path. Once the tagged merman is inside
                        // NEARBY_MERMAID_REGION, the health bar task (named MERMAN plus
                        // _health_bar) and the boss bar are removed before the next stage loads.
                        stage.addStageTask(new StageTask(stageTask -> {
                            stage.removeStageTask("mermaid_adventure_lost_merman_health_bar");
                            mission.removeBossBar(MERMAN_BAR);
                            mission.loadNextStage();
                        }).addCondition(new RegionCondition(MERMAN, NEARBY_MERMAID_REGION, RegionCondition.Type.INSIDE)));

                        return true;
                    });
                }).addOnlyStartsFromRegion(TRIGGER_REGION_MERMAN))
        //endregion

        //region Merman Returns and Kiss
                .addStage(new Stage("merman_returned", TRIGGER_REGION_MERMAID, stage -> {
                    // Missing NPCs are spawned here: the mermaid without a position descriptor,
                    // and the merman at VILLAGE_MERMAN_POS. If either spawn fails, the mission
                    // ends.
                    MermaidCrying mermaid = MissionHelper.getUniqueNPC(overworld, MERMAID);

                    if (mermaid == null) {
                        mermaid = (MermaidCrying) UniqueNPCsSpawner.spawnExactlyOneUniqueNPC(MERMAID);
                    }

                    if (mermaid == null) {
                        mission.endMissionHard();
                        return;
                    }

                    MermanSoldier merman = MissionHelper.getUniqueNPC(overworld, MERMAN);

                    if (merman == null) {
                        merman = (MermanSoldier) UniqueNPCsSpawner.spawnExactlyOneUniqueNPC(MERMAN, VILLAGE_MERMAN_INFO);
                    }

                    if (merman == null) {
                        mission.endMissionHard();
                        return;
                    }

                    // Sets health to zero for every drowned, piranha and pufferfish among the
                    // overworld's loaded entities, not only those near the mermaid, before the
                    // cutscene.
                    overworld.getEntities().filter(entity -> entity instanceof DrownedEntity || entity instanceof PiranhaEntity || entity instanceof PufferfishEntity).forEach(mob -> {
                        LivingEntity livingEntity = (LivingEntity) mob;

                        livingEntity.func_70606_j(0);
                    });

                    // Restarts the faerie timer with 10; the finish action makes the same call.
                    FA_Faerie_MeetingMission.restartFaerieTime(player, 10);

                    // The player is shielded from mob targeting while this stage runs. The stage
                    // end action and the mission end action both lift it.
                    MobTargetLimiter.protectCreatureFromTargeting(player);

                    MermanSoldier finalMerman = merman;
                    MermaidCrying finalMermaid = mermaid;
                    Helpers.clearMobAI(merman);
                    // The path goal at priority 0 runs ahead of following the mermaid at 2, so he
                    // walks finalMermanPath before staying close to her.
                    merman.field_70714_bg.func_75776_a(0, new FollowFlyingPathGoal(merman, finalMermanPath, 0.3));
                    merman.field_70714_bg.func_75776_a(2, new FollowEntityGoal(merman, mermaid, 2, 2, false, true));

                    // Removes every boss bar with the MERMAN_BAR id; the dialogue end action
                    // repeats this removal.
                    Helpers.removeAllBossEventsOfType(MERMAN_BAR);

                    stage.addStageTask(new StageTask(stageTask -> DialogueController.setDialogues(player,
                            Dialogues.newNPCDialogues(finalMermaid).add("script.nightmarecraft.faerie_adventure.merman_2")
                            .add("script.nightmarecraft.faerie_adventure.mermaid_2")
                            .setEndAction(() -> {
                        Helpers.removeAllBossEventsOfType(MERMAN_BAR);

                        // Timeline after the first fade starts: the kiss swap happens at 1.25.
                        // Counted from that swap, the harp plays at 1.0, ten particle bursts run
                        // from 2 to 6.5, and a second fade starts at 6.0. The kiss entity is
                        // removed and the next stage loads 1.25 after that second fade.
                        FadeOverlay.set(player, 1, 2, 1, 0);
                        Scheduler.schedule(missionUUID, 1.25, fadedInSchedule -> {
                            // The flag is set, then every mermaid and merman within 16 of
                            // MERMAID_POS is removed, along with every uniquely tagged one. This
                            // leaves only the single kiss entity at KISS_POS.
                            data.func_74757_a(PREVENT_MERMAID_MERMAN_RESPAWN, true);

                            overworld.func_217357_a(MermaidCrying.class, Helpers.getExpandedFromOriginAABB(MERMAID_POS.pos, 16))
                                    .forEach(Entity::func_70106_y);

                            overworld.func_217357_a(MermanSoldier.class, Helpers.getExpandedFromOriginAABB(MERMAID_POS.pos, 16))
                                    .forEach(Entity::func_70106_y);

                            MissionHelper.getUniqueNPCs(overworld,MERMAID).forEach(Entity::func_70106_y);
                            MissionHelper.getUniqueNPCs(overworld,MERMAN).forEach(Entity::func_70106_y);

                            MerPeopleKissEntity kissingEntity = MissionHelper.createMissionEntity(mission, MERMAID_AND_MERMAN, ModEntityTypes.MER_PEOPLE_KISS.get(), overworld, KISS_POS);

                            // i from 0 to 9 gives delays of 2 + i*0.5: 2, 2.5, and so on up to
                            // 6.5. The last bursts therefore fall after the fade-out scheduled at
                            // 6.0.
                            for (int i = 0; i < 10; i++) {
                                Scheduler.schedule(missionUUID, 2 + i*0.5f, duringKissSchedule -> {
                                    Helpers.addParticles(ParticleTypes.field_197633_z, overworld, kissingEntity.func_213303_ch(), 15, 5);
                                });
                            }

                            Scheduler.schedule(missionUUID, 1.0, harpSchedule -> {
                                // The harp sound plays at the player's position through a packet
                                // sent to that player's client.
                                PacketUtil.sendToClient(player, new S2CPlayStoppableSound(player.func_110124_au(), player.func_233580_cy_(), SoundInit.soundMap.get("sweet_harp").getRegistryName(), SoundCategory.AMBIENT.toString(), 1f, 1f));
                            });

                            Scheduler.schedule(missionUUID, 6.0, fadingOutSchedule -> {
                                FadeOverlay.set(player, 1, 2, 1, 0);

                                Scheduler.schedule(missionUUID, 1.25, afterKissSchedule -> {
                                    // The kiss entity is removed while the screen is faded.
                                    // final_dialogue then works with HAPPY_MERMAID and
                                    // HAPPY_MERMAN.
                                    mission.removeEntityByTag(MERMAID_AND_MERMAN);
                                    mission.loadNextStage();
                                });
                            });
                        });
                    })))
                            .addCondition(new RegionCondition(merman, NEARBY_MERMAID_REGION, RegionCondition.Type.INSIDE))); // Dialogue starts once the merman is near the mermaid
                }).addEndAction(stage -> {
                    MobTargetLimiter.unprotectCreatureFromTargeting(player);
                }))
        //endregion

        //region Final Dialogue
                .addStage(new Stage("final_dialogue", TRIGGER_REGION_MERMAID, stage -> {
                    // Looks up or spawns the happy pair under their own unique ids. If either one
                    // is missing after that, the mission ends.
                    MermaidCrying mermaid = MissionHelper.getUniqueNPC(overworld, HAPPY_MERMAID);

                    if (mermaid == null) {
                        mermaid = (MermaidCrying) UniqueNPCsSpawner.spawnExactlyOneUniqueNPC(HAPPY_MERMAID);
                    }

                    if (mermaid == null) {
                        mission.endMissionHard();
                        return;
                    }

                    MermanSoldier merman = MissionHelper.getUniqueNPC(overworld, HAPPY_MERMAN);

                    if (merman == null) {
                        merman = (MermanSoldier) UniqueNPCsSpawner.spawnExactlyOneUniqueNPC(HAPPY_MERMAN, VILLAGE_MERMAN_INFO);
                    }

                    if (merman == null) {
                        mission.endMissionHard();
                        return;
                    }

                    // Removing their random swimming keeps both in place for the dialogue, which
                    // opens after a delay of 1.523.
                    Helpers.clearSpecificGoal(mermaid.field_70714_bg, RandomSwimmingGoal.class);
                    Helpers.clearSpecificGoal(merman.field_70714_bg, RandomSwimmingGoal.class);

                    MermaidCrying finalMermaid = mermaid;
                    Scheduler.schedule(missionUUID,1.523, schedule -> DialogueController.setDialogues(player,
                            Dialogues.newNPCDialogues(finalMermaid).add("script.nightmarecraft.faerie_adventure.mermaid_3")
                                    .add("script.nightmarecraft.faerie_adventure.mermaid_4")
                                    .add("script.nightmarecraft.faerie_adventure.mermaid_5")
                                    .setEndAction(() -> {
                                Helpers.giveItem(player, ModItems.SPECIAL_MERFOLK_BEADS.get());

                                // The chest is placed facing south before its tile entity is
                                // fetched. If that tile entity is not a ChestTileEntity, the items
                                // are skipped, but the effects still play and the mission still
                                // finishes.
                                overworld.func_175656_a(CHEST_POS, ModBlocks.ZONE_CHEST_1.get().func_176223_P()
                                        .func_206870_a(HorizontalBlock.field_185512_D, Direction.SOUTH));

                                TileEntity te = overworld.func_175625_s(CHEST_POS);

                                if (te instanceof ChestTileEntity) {
                                    ChestTileEntity chestTe = (ChestTileEntity) te;

                                    // index++ fills slots 0 to 7 in order: citrine at 0, amethyst
                                    // at 1, the five cakes at 2 to 6 and the map at 7.
                                    int index = 0;

                                    chestTe.func_70299_a(index++, new ItemStack(ModItems.CITRINE.get(), 10));
                                    chestTe.func_70299_a(index++, new ItemStack(ModItems.AMETHYST.get(), 5));

                                    // Super Cakes
                                    chestTe.func_70299_a(index++, new ItemStack(ModItems.UNDYING_LEGACY_CAKE_TIER_1.get()));
                                    chestTe.func_70299_a(index++, new ItemStack(ModItems.UNDYING_LEGACY_CAKE_TIER_2.get()));
                                    chestTe.func_70299_a(index++, new ItemStack(ModItems.UNDYING_LEGACY_CAKE_TIER_3.get()));
                                    chestTe.func_70299_a(index++, new ItemStack(ModItems.HOLY_SHIELD_CAKE_TIER_1.get()));
                                    chestTe.func_70299_a(index++, new ItemStack(ModItems.UNBREAKABLE_CAKE_TIER_1.get()));

                                    // The map takes the midpoint of the mermaid trigger region and
                                    // SPIDER_CAVE_POS as its two positions.
                                    chestTe.func_70299_a(index++, EntityInteractionHandler.makeMap(overworld, ModItems.SPIDER_CAVE_MAP.get(), new BlockPos(TRIGGER_REGION_MERMAID.getMidPos()), SPIDER_CAVE_POS, false));
                                }

                                MissionHelper.playSimpleRewardChestEffects(overworld, CHEST_POS);

                                mission.finishMission();
                            })));
                }).addOnlyStartsFromRegion(TRIGGER_REGION_MERMAID))
        //endregion

        ;

        // Every stage gets the same hooks. Any LivingDeathEvent the stage receives resets the
        // spawn point without checking which entity died, and each stage start resets both the
        // spawn point and the cake bypass.
        mission.getStages().forEach(stage -> {
            stage.registerEventHandler(LivingDeathEvent.class, (Stage deathStage, LivingDeathEvent event) -> spawnPosAsserter.run());

            stage.addStartAction(startStage -> {
                spawnPosAsserter.run();
                preventDeathItemDrops.accept(startStage);
            });
        });

        mission.addEndAction(endedMission -> {
            // When the mission ends, the targeting protection is lifted using the player's UUID.
            MobTargetLimiter.unprotectCreatureFromTargeting(player.func_110124_au());
        });

        mission.addFinishAction(finishedMission -> {
            // On success, the bypass is set to -1, SAVED_THE_MERMAN is granted and the faerie
            // timer is restarted with 10.
            PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.UNDYING_LEGACY.name, -1);
            Helpers.grantAdvancement(player, ModAdvancements.SAVED_THE_MERMAN);
            FA_Faerie_MeetingMission.restartFaerieTime(player, 10);
        });

        return mission;
    }
}
