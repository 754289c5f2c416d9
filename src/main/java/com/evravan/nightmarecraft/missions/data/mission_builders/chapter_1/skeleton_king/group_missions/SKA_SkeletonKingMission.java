/*
 * Builds the multi-stage group mission against a skeleton boss in a fixed overworld arena, tying
 * stages, repeating stage tasks, scheduled callbacks and event handlers into one GroupMission.
 * getMission adds the stages in a fixed order: an intro dialogue, one wave stage per entry of the
 * waveBreederies map, two minion duels, a pre-fight dialogue, and the boss fight that ends with a
 * reward chest and a return beacon. Each stage moves on through mission.loadNextStage, called from
 * a dialogue end action, the shared no-enemies task or an explicit check. State that must outlive
 * a stage is kept in the mission's NBT data: defeated skull keys, the saved anvil phase and the
 * rage flag. getOrCreateBoss finds, recreates or re-adds the boss whenever a stage needs it.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.group_missions;

import com.evravan.nightmarecraft.anti_grief_regions.AGBypassRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.block_interactions.BlockInteractionController;
import com.evravan.nightmarecraft.damage_sources.GunDamageSource;
import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonAnvilEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionMaceEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionScytheEntity;
import com.evravan.nightmarecraft.entities.goals.global.BetterTargetGoal;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.game_maker.ZoneChestTileEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.GroupMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.GroupMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.missions.data.utility.SkullBossInfo;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.missions.schedules.teleporter.TeleportHandler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.data.PersistentData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.EnderCrystalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.CustomServerBossInfo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.world.ExplosionEvent;

/**
 * Supplies the name, trigger regions, entry requirement and auto-fail distance that the
 * GroupMissionBuilder base reads, and builds a fresh mission on each call to getMission.
 */
public class SKA_SkeletonKingMission extends GroupMissionBuilder {
    /**
     * Used as the mission name, as the mission-entity tag under which the boss is registered and
     * looked up, and as the music id passed to playMusic.
     */
    public static final String SKELETON_KING = "skeleton_king";
    /**
     * Mission boolean holding the boss's isCanRage value from the previous run of the rage task,
     * so the rage bar is emptied only on the run where rage has just ended.
     */
    private static final String WAS_RAGE = "was_rage";
    /**
     * Block types the beacon placement may overwrite; a spot is accepted only when the block found
     * there is in this set.
     */
    private static final Set<Block> safeToReplaceBlocks = Helpers.make(new HashSet<>(), set -> {
        set.add(Blocks.field_150350_a);
        set.add(Blocks.field_150433_aE);
    });

    /**
     * Boss bar ids of the six wave 4 skulls; their paths are also the keys written to the
     * defeated_skulls compound, so a skull marked there is left out when wave 4 is built again.
     */
    public static final ResourceLocation SKULL1 = new ResourceLocation("nightmarecraft", "skull_1");
    public static final ResourceLocation SKULL2 = new ResourceLocation("nightmarecraft", "skull_2");
    public static final ResourceLocation SKULL3 = new ResourceLocation("nightmarecraft", "skull_3");
    public static final ResourceLocation SKULL4 = new ResourceLocation("nightmarecraft", "skull_4");
    public static final ResourceLocation SKULL5 = new ResourceLocation("nightmarecraft", "skull_5");
    public static final ResourceLocation SKULL6 = new ResourceLocation("nightmarecraft", "skull_6");
    /**
     * Boss bar id of the rage meter that the boss fight fills from player hits.
     */
    public static final ResourceLocation RAGE = new ResourceLocation("nightmarecraft", "rage");
    /**
     * Boss bar ids shown during the scythe and mace minion duels.
     */
    public static final ResourceLocation SCYTHE_MINION = new ResourceLocation("nightmarecraft", "scythe_minion");
    public static final ResourceLocation MACE_MINION = new ResourceLocation("nightmarecraft", "mace_minion");

    /**
     * Radius passed when building the regions centred on the totem spots.
     */
    public static final double TOTEM_OUT_OF_BOUNDS_RANGE = 20;

    /**
     * Mission data key holding the next anvil phase ratio (0.5, 0.25 or 0); when present, sk_fight
     * resumes the boss and anvil 0.25 above it instead of at full health.
     */
    public static final String ANVIL_NEXT_PHASE_HP = "anvil_next_phase_hp";
    /**
     * Centre of the box, grown by 125, that getOrCreateBoss searches for an existing boss before
     * it creates a new one.
     */
    public static final Vector3d BOSS_LOCATION = new Vector3d(2288, 163, -717);
    public static final Vector3d MID_TOTEM_LOCATION = new Vector3d(2209, 157, -724);
    /**
     * Spots where the case 5 branch raises totems; diagonalTotemsSpawnRegions and
     * OUT_OF_BOUNDS_REGIONS_WAVE_5 are derived from them in the same order.
     */
    public static final List<Vector3d> DIAGONAL_TOTEM_LOCATIONS = Helpers.make(new ArrayList<>(), list -> {
        list.add(new Vector3d(2282, 158, -684));
        list.add(new Vector3d(2275, 158, -748));
    });
    /**
     * One region of radius TOTEM_OUT_OF_BOUNDS_RANGE per diagonal spot, built from the list in
     * order.
     */
    public static final List<Region3d> OUT_OF_BOUNDS_REGIONS_WAVE_5 = DIAGONAL_TOTEM_LOCATIONS.stream().map(pos -> new Region3d(Helpers.OVERWORLD_DIM, pos, TOTEM_OUT_OF_BOUNDS_RANGE)).collect(Collectors.toList());

    /**
     * Respawn point set for every mission player when the intro starts.
     */
    private static final BlockPos RESPAWN_LOCATION = new BlockPos(2155, 157, -644);
    /**
     * Fade-in and fade-out time in seconds applied to every line of the scripted dialogues.
     */
    public static final float dialogueFadeDelay = 0.1523f;

    /**
     * Opposite corners of the arena; fightRegion spans them from y 153 to y 182, and every stage
     * is bound to that region.
     */
    public static final Vector3d missionBound1 = new Vector3d(2312, 153, -801);
    public static final Vector3d missionBound2 = new Vector3d(2151, 182, -635);
    public static final Region3d fightRegion = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2);
    /**
     * fightRegion grown by 128; in wave 4 an explosion centred in it has the list from
     * func_180343_e cleared.
     */
    public static final Region3d noExplosionRegion = fightRegion.expand(128);
    /**
     * Box 5 by 0 by 5 around the middle totem, used as wave 2's only spawn region so its mobs come
     * up beside the totem.
     */
    public static final Region3d midTotemSpawnRegion = new Region3d(Helpers.OVERWORLD_DIM, MID_TOTEM_LOCATION, 5, 0, 5);
    public static final Region3d OUT_OF_BOUNDS_REGION_WAVE_2 = new Region3d(Helpers.OVERWORLD_DIM, MID_TOTEM_LOCATION, TOTEM_OUT_OF_BOUNDS_RANGE);
    /**
     * Box in front of the throne where players are teleported for the pre-fight dialogue; the
     * smaller copy, shrunk by 3 on x and z, is where the random target points are drawn from.
     */
    public static final Region3d dialogueBeforeFightRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2275, 157, -727), new Vector3d(2262, 160, -706));
    public static final Region3d dialogueBeforeFightRegionSmaller = dialogueBeforeFightRegion.expand(-3, 0, -3);
    public static final List<Region3d> diagonalTotemsSpawnRegions = Helpers.make(new ArrayList<>(), list -> {
        for (Vector3d pos : SKA_SkeletonKingMission.DIAGONAL_TOTEM_LOCATIONS) {
            list.add(new Region3d(Helpers.OVERWORLD_DIM, pos, 5, 0, 5));
        }
    });
    /**
     * Arena box reused for the lookups of minions and players by class.
     */
    public static final AxisAlignedBB fightRegionAABB = fightRegion.getAABB();
    /**
     * Instance field: the arena box with its top lowered from y 182 to y 170.
     */
    public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, new Vector3d(missionBound2.field_72450_a, 170, missionBound2.field_72449_c));
    /**
     * Throne point; while the boss isWaiting, updateSKTask and getOrCreateBoss move it here on
     * each call.
     */
    public static final Vector3d thronePos = new Vector3d(2286.5, 162, -717);
    /**
     * Box players must be in before the intro dialogue may start, checked by the RegionCondition
     * on the intro task.
     */
    public static final Region3d closeEnoughForInitialDialogueRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2222, 157, -742), new Vector3d(2298, 172, -689));

    /**
     * Set returned by getTriggerRegions; it holds fightRegion alone.
     */
    private final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(fightRegion);
    });

    /**
     * Boss, anvil and both minion types; the intro calls func_70106_y on every entity of these
     * types, so leftovers from an earlier run do not carry over.
     */
    public static final Set<EntityType<?>> skEntityTypes = Helpers.make(new HashSet<>(), set -> {
        set.add(ModEntityTypes.SKELETON_BOSS.get());
        set.add(ModEntityTypes.SKELETON_ANVIL.get());
        set.add(ModEntityTypes.SKELETON_MINION_MACE.get());
        set.add(ModEntityTypes.SKELETON_MINION_SCYTHE.get());
    });


    /**
     * Four front spawn points; getBaseBreedery adds their 5-radius regions, so every breedery it
     * builds spawns in front unless its regions are cleared.
     */
    public static final List<Vector3d> frontSpawnPositions = Helpers.make(new ArrayList<>(), list -> {
        list.add(Helpers.vector3dFromBlockPos(new BlockPos(2277, 163, -747)));
        list.add(Helpers.vector3dFromBlockPos(new BlockPos(2253, 163, -745)));
        list.add(Helpers.vector3dFromBlockPos(new BlockPos(2217, 163, -715)));
        list.add(Helpers.vector3dFromBlockPos(new BlockPos(2237, 163, -700)));
    });

    /**
     * Eight back spawn points; wave 3 takes a different one for each of its spawn passes.
     */
    public static final List<Vector3d> backSpawnPositions = Helpers.make(new ArrayList<>(), list -> {
        list.add(Helpers.vector3dFromBlockPos(new BlockPos(2286, 160, -769)));
        list.add(Helpers.vector3dFromBlockPos(new BlockPos(2249, 160, -772)));
        list.add(Helpers.vector3dFromBlockPos(new BlockPos(2218, 160, -764)));
        list.add(Helpers.vector3dFromBlockPos(new BlockPos(2198, 160, -724)));
        list.add(Helpers.vector3dFromBlockPos(new BlockPos(2200, 160, -691)));
        list.add(Helpers.vector3dFromBlockPos(new BlockPos(2216, 160, -663)));
        list.add(Helpers.vector3dFromBlockPos(new BlockPos(2238, 160, -654)));
        list.add(Helpers.vector3dFromBlockPos(new BlockPos(2270, 160, -662)));
    });

    /**
     * One region of radius 5 per front point, in list order.
     */
    public static final List<Region3d> frontSpawnRegions = Helpers.make(new ArrayList<>(), list -> {
        for (Vector3d pos : SKA_SkeletonKingMission.frontSpawnPositions) {
            list.add(new Region3d(Helpers.OVERWORLD_DIM, pos, 5));
        }
    });

    /**
     * One region of radius 5 per back point; getUnusedSpawnRegion draws from this list.
     */
    public static final List<Region3d> backSpawnRegions = Helpers.make(new ArrayList<>(), list -> {
        for (Vector3d pos : SKA_SkeletonKingMission.backSpawnPositions) {
            list.add(new Region3d(Helpers.OVERWORLD_DIM, pos, 5));
        }
    });

    @Override
    public String getName()
    {
        return SKELETON_KING;
    }

    @Override
    public boolean isImportant()
    {
        return true;
    }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        return triggerRegions;
    }

    /**
     * Distance value 256 that the base class reads as the auto-fail distance.
     */
    @Override
    public double getAutoFailDistance()
    {
        return 256;
    }

    /**
     * A player may start this mission only once they hold the OBTAIN_OASIS_MAP advancement.
     */
    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    /**
     * Creates a new GroupMission for the given players and adds its stages in run order; the data
     * compounds, breederies, rage table and shared tasks are created per call, so each run starts
     * with its own copies.
     */
    @Override
    public GroupMission getMission(Collection<ServerPlayerEntity> players)
    {
        // Every lambda below captures this one overworld reference.
        ServerWorld overworld = ServerHelper.overworld;

        GroupMission mission = new GroupMission(SKELETON_KING, players);

        // data holds the anvil phase and rage flag; defeatedSkullsData is the defeated_skulls
        // child compound, created if missing, holding one boolean per defeated skull.
        CompoundNBT data = mission.getData();
        CompoundNBT defeatedSkullsData = mission.getOrCreateCompoundData("defeated_skulls");

        // Qualifying hits needed to fill the rage bar; the hurt handler adds 1 divided by this
        // count per hit, so on NORMAL each hit adds 0.05 and the twentieth fills the bar.
        Map<Difficulty, Integer> hitsToRage = Helpers.make(new HashMap<>(), map -> {
            map.put(Difficulty.EASY, 10);
            map.put(Difficulty.NORMAL, 20);
            map.put(Difficulty.HARD, 30);
        });

        // Breedery per wave number; the stage loop below adds one wave stage per entry in this
        // map's iteration order.
        Map<Integer, MobBreedery> waveBreederies = Helpers.make(new HashMap<>(), map -> {
            // Wave 1 spawns from the front regions with a spawn weight of 24 drawn from four mob
            // kinds.
            map.put(1, getBaseBreedery(mission)
                    .setHpMultiplier(1.0, 1.5, 2.0)
                    .setWeightEnemiesToSpawn(24)
                    .addMob(EntityType.field_200741_ag)
                    .addMob(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get())
                    .addMob(new MobInfo(EntityType.field_200748_an, EntityType.field_200741_ag))
                    .addMob(new MobInfo(EntityType.field_200748_an, EntityType.field_200722_aA))
            );
            // Wave 2 replaces the front regions with the mid totem box and spawns 40, 40 or 50
            // weight from five skeleton kinds.
            map.put(2, getBaseBreedery(mission)
                    .clearSpawnRegions()
                    .addSpawnRegion(midTotemSpawnRegion)
                    .setHpMultiplier(1.0, 1.5, 2.0)
                    .setWeightEnemiesToSpawn(40, 40, 50)
                    .addMob(EntityType.field_200741_ag)
                    .addMob(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get())
                    .addMob(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get())
                    .addMob(ModEntityTypes.DOG_SKELETON_ENTITY.get())
                    .addMob(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get())
            );
            // Wave 3's breedery has no mobs here; the wave 3 action clears and refills its mobs
            // and region before each spawn.
            map.put(3, getBaseBreedery(mission)
                    .setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.WEIGHT)
            );
            // Wave 4's breedery is never spawned from; wave 4 enemies come from the skull
            // breederies.
            map.put(4, new MobBreedery());
        });

        // Runs at frequency 1 in every stage that adds it: keeps a waiting boss on the throne
        // facing the arena, calls func_70106_y on every scythe or mace minion in the arena that is
        // not the boss's own soldier, and clears both soldiers' target. Tagged boss_update so the
        // final phase can remove it.
        StageTask updateSKTask = new StageTask(stageTask -> {
            // getOrCreateBoss also re-adds and re-registers the boss, so this task never works on
            // a boss outside the world.
            SkeletonBossEntity boss = getOrCreateBoss(overworld, mission);

            if (boss.isWaiting()) {
                boss.func_70634_a(thronePos.field_72450_a, thronePos.field_72448_b, thronePos.field_72449_c);
                EntityHelper.faceVec(boss, new Vector3d(2246, 158, -716), 90 * 10000f, 90*10000f);
                // Calls func_75499_g on the waiting boss's navigator each run.
                boss.func_70661_as().func_75499_g();
            }

            // Compares against the boss's stored soldier1, so a duplicate scythe minion is removed
            // while the boss's own one stays.
            for (SkeletonMinionScytheEntity entity : overworld.func_217357_a(SkeletonMinionScytheEntity.class, fightRegionAABB)) {
                if (!entity.equals(boss.getSoldier1())) entity.func_70106_y();
            }

            for (SkeletonMinionMaceEntity entity : overworld.func_217357_a(SkeletonMinionMaceEntity.class, fightRegionAABB)) {
                if (!entity.equals(boss.getSoldier2())) entity.func_70106_y();
            }

            // Both soldiers get func_70624_b(null) each run, so they hold no target while this
            // task is active.
            if (boss.getSoldier1() != null) boss.getSoldier1().func_70624_b(null);
            if (boss.getSoldier2() != null) boss.getSoldier2().func_70624_b(null);
        }).setFrequency(1).setTag("boss_update");

        // Calls initSoldiers on each run, but only when a boss is already registered; unlike the
        // other tasks it never creates one.
        StageTask updateMinionsTask = new StageTask(stageTask -> {
            SkeletonBossEntity boss = (SkeletonBossEntity) mission.getMissionEntity(SKELETON_KING);
            if (boss != null)
            {
                boss.initSoldiers();
            }
        }).setFrequency(1).setTag("minion_update");

        // Once 10 or fewer enemies remain, calls func_184195_f(true) on each of them; the
        // always-true condition exists only to apply its delay of 10 before the task first runs.
        StageTask glowEnemiesIfLowCount = new StageTask(stageTask -> {
            if (mission.getEnemies().size() <= 10)
            {
                for (Entity entity : mission.getEnemies())
                {
                    entity.func_184195_f(true);
                }
            }
        })
                .addCondition(new LambdaCondition(stageTask -> true)
                        .setDelay(10))
                .setTag("glow")
                .setFrequency(1);

        // One shared task instance: added to waves 1 to 3 at creation and to wave 4 only once no
        // skull is left.
        StageTask noEnemiesNextStageTask = MissionHelper.getNoEnemiesLoadNextStageTask();

        // Intro stage start: sets the respawn point, then after 0.5 seconds clears boss-related
        // entities and cycles the world to midnight; only when the cycle finishes is the boss
        // created, given its soldiers and set waiting.
        mission.addStage(new Stage("intro", fightRegion, stage -> {
            Helpers.setPlayerSpawnPos(players, overworld.func_234923_W_(), RESPAWN_LOCATION);

            Scheduler.schedule(mission.getUuid(), 0.5, () -> {
                // Runs before getOrCreateBoss so a boss left from an earlier attempt is removed
                // rather than reused.
                overworld.getEntities()
                        .filter(e -> skEntityTypes.contains(e.func_200600_R()))
                        .forEach(Entity::func_70106_y);

                Helpers.graduallyCycleToMidnightAndStop(overworld, 75, () -> {
                    // Sends the best_with_music message to each mission player.
                    mission.getPlayers().forEach(player -> player.func_146105_b(new TranslationTextComponent("missions.nightmarecraft.mission.best_with_music"), false));

                    SkeletonBossEntity skeletonBoss = getOrCreateBoss(overworld, mission);

                    skeletonBoss.initSoldiers();
                    skeletonBoss.setWaiting(true);
                });
            });
        })
                .addStageTask(updateSKTask)
                .addStageTask(updateMinionsTask)
                .addStageTask(glowEnemiesIfLowCount)
                .addStageTask(new StageTask(stageTask -> {
                    // While overworld.func_72935_r() is true the task resets and returns, so the
                    // dialogue waits for it to become false, which the midnight cycle above brings
                    // about.
                    if (overworld.func_72935_r())
                    {
                        stageTask.reset();
                        return;
                    }

                    // Puts the boss in dialogue mode and freezes the players, then plays five
                    // lines whose end action loads the first wave stage.
                    SkeletonBossEntity skeletonBoss = getOrCreateBoss(overworld, mission);
                    skeletonBoss.setDialogue(true);
                    MovementController.setPlayerFrozen(players, true, false);


                    DialogueController.setDialogues(players, new Dialogues()
                            .add("script.nightmarecraft.skeleton_king.skeleton_king_1")
                            .add("script.nightmarecraft.skeleton_king.skeleton_king_2")
                            .add("script.nightmarecraft.skeleton_king.skeleton_king_3")
                            .add("script.nightmarecraft.skeleton_king.skeleton_king_4")
                            .add("script.nightmarecraft.skeleton_king.skeleton_king_5")
                            .setAllYAlign(DialogueAlignment.BOTTOM)
                            .setEndAction(mission::loadNextStage)
                            .setAllFadeInTimesS(dialogueFadeDelay)
                            .setAllFadeOutTimeS(dialogueFadeDelay));
                })
                .addCondition(new RegionCondition(players, closeEnoughForInitialDialogueRegion, RegionCondition.Type.INSIDE)))
        );

        // Builds one stage per breedery entry; wave and breedery are captured per iteration by
        // every lambda inside.
        for (Map.Entry<Integer, MobBreedery> entry : waveBreederies.entrySet()) {
            int wave = entry.getKey();
            MobBreedery breedery = entry.getValue();

            // Prepares every spawned mob and totem: adding it to the mission enemies lets the
            // no-enemies task wait for it, and to mob.field_70715_bh it adds PersistentTargetGoal
            // on a player picked at this moment at priority 0 and BetterTargetGoal for players at
            // priority 1.
            Consumer<MobEntity> mobPreparer = (mob) -> {
                mission.getEnemies().add(mob);
                mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, mission.getRandomPlayer()));
                mob.field_70715_bh.func_75776_a(1, new BetterTargetGoal<>(mob, PlayerEntity.class));
            };

            // Wave stage start: plays the wave sound, removes all six skull boss events, cycles to
            // midnight, then runs the pre-spawn switch and the wave action.
            Stage waveStage = new Stage("wave_" + wave, fightRegion, stage -> {
                playWaveStartSound();

                // Skull bars left from a wave 4 that ended early are dropped here; wave 4 rebuilds
                // its own.
                Helpers.removeAllBossEventsOfType(SKULL1, SKULL2, SKULL3, SKULL4, SKULL5, SKULL6);

                Helpers.graduallyCycleToMidnightAndStop(overworld, 75, () -> {
                    float waveSpawnDelayS = 0;

                    // Only cases 2 and 5 raise totems first and set a 2-second delay; every other
                    // wave runs its action at once.
                    switch (wave) {
                        case 2: {
                            // Schedules the totem's rise at speed 0.4; the entity is taken from
                            // the schedule straight away and registered as an enemy, so the wave
                            // cannot end while the totem is alive.
                            RiseSpawnSchedule totemRise = new RiseSpawnSchedule(ModEntityTypes.EYE_EVIL_TOTEM.get(), overworld, new PosAndRotation(MID_TOTEM_LOCATION));
                            totemRise.setSpeed(0.4);
                            Scheduler.schedule(totemRise);
                            EyeEvilTotemEntity totem = (EyeEvilTotemEntity) totemRise.getEntity();

                            mobPreparer.accept(totem);
                            // The 2-second delay lets the totem rise before the wave's mobs spawn.
                            waveSpawnDelayS = 2;
                        }
                        break;

                        case 5: {
                            // Raises one totem per diagonal spot, each with a random rise speed
                            // between 0.35 and 0.45, and registers each as an enemy.
                            for (Vector3d pos : DIAGONAL_TOTEM_LOCATIONS) {
                                RiseSpawnSchedule totemRise = new RiseSpawnSchedule(ModEntityTypes.EYE_EVIL_TOTEM.get(), overworld, new PosAndRotation(pos));
                                totemRise.setSpeed(Helpers.getRandom(0.35, 0.45));
                                Scheduler.schedule(totemRise);
                                EyeEvilTotemEntity totem = (EyeEvilTotemEntity) totemRise.getEntity();
                                mobPreparer.accept(totem);
                            }

                            // Extra breedery spawned at once around the diagonal totems with the
                            // CHANCE type; its three mob kinds each get a three-value spawn count.
                            MobBreedery diagonalBreedery = getBaseBreedery(mission)
                                    .setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.CHANCE)
                                    .clearSpawnRegions()
                                    .addSpawnRegions(diagonalTotemsSpawnRegions)
                                    .setHpMultiplier(1.0, 1.5, 2.0)
                                    .addMob(new MobInfo(ModEntityTypes.SKELETON_CYCLOPS.get()).setSpawnCount(1, 1, 2))
                                    .addMob(new MobInfo(ModEntityTypes.TALL_SKELETON_ENTITY.get()).setSpawnCount(2, 3, 4))
                                    .addMob(new MobInfo(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get()).setSpawnCount(1, 2, 3));

                            diagonalBreedery.spawnWave(mobPreparer);

                            waveSpawnDelayS = 2;
                        }
                        break;
                    }

                    // Per-wave spawning, run now or after the delay: resets the boss to waiting,
                    // non-dialogue state with its soldiers before spawning.
                    Runnable waveAction = () -> {
                        SkeletonBossEntity skeletonBoss = getOrCreateBoss(overworld, mission);

                        skeletonBoss.initSoldiers();
                        skeletonBoss.setWaiting(true);
                        skeletonBoss.setDialogue(false);

                        switch (wave) {
                            case 3: {
                                // Wave 3 makes func_151525_a() plus 2 passes; each takes an unused
                                // back region and spawns a weight of 1 captain there, then a
                                // weight of 5 from three pirate kinds. A value of 2 gives 3 passes
                                // over 3 different back regions.
                                Set<Region3d> usedSpawnRegions = new HashSet<>();

                                for (int i = 0; i < overworld.func_175659_aa().func_151525_a() + 2; i++) {
                                    Region3d spawnRegion = getUnusedSpawnRegion(backSpawnRegions, usedSpawnRegions);
                                    // The one wave 3 breedery is cleared and refilled before each
                                    // spawnWave call.
                                    breedery.clearSpawnRegions().addSpawnRegion(spawnRegion);

                                    breedery.clearMobs().setWeightEnemiesToSpawn(1).addMob(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get());
                                    breedery.spawnWave(mobPreparer);

                                    breedery.clearMobs().setWeightEnemiesToSpawn(5).addMob(ModEntityTypes.SMALL_PIRATE_SKELETON.get()).addMob(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get()).addMob(ModEntityTypes.CAPE_PIRATE_SKELETON.get());
                                    breedery.spawnWave(mobPreparer);
                                }

                                // When wave 3 ends, every defeated-skull key is removed, so the
                                // next wave 4 offers all six skulls; the keys are copied first so
                                // removal does not change the set being iterated.
                                stage.addEndAction(endedStage -> {
                                    for (String key : new HashSet<>(defeatedSkullsData.func_150296_c())) {
                                        defeatedSkullsData.func_82580_o(key);
                                    }
                                });
                            }
                            break;

                            case 4: {
                                // Makes sure the 120-second last-skull timer is scheduled once,
                                // although the explosion handler runs for every explosion.
                                AtomicBoolean timeoutScheduled = new AtomicBoolean(false);

                                List<SkullBossInfo> wave4Skulls = Helpers.make(new ArrayList<>(), list -> {
                                    // One mob list shared by the breederies of all six skulls: a
                                    // cyclops and a tall skeleton with counts 1, 2 or 3.
                                    List<MobInfo> skullMobs = Helpers.make(new ArrayList<>(), mobList -> {
                                        mobList.add(new MobInfo(ModEntityTypes.SKELETON_CYCLOPS.get()));
                                        mobList.add(new MobInfo(ModEntityTypes.TALL_SKELETON_ENTITY.get()).setSpawnCount(1, 2, 3));
                                    });

                                    // A skull joins only if its path key is absent from
                                    // defeatedSkullsData; each gets a random int from 16 to 20,
                                    // two positions, the value 5, its bar id, hit counts 1, 2 or 3
                                    // and a CHANCE breedery of the shared mobs spawning around a
                                    // point below it.
                                    if (!defeatedSkullsData.func_74764_b(SKULL1.func_110623_a())) list.add(new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), 1, new Vector3d(2290, 173.5, -734.75), new Vector3d(2294, 171, -739), 5, SKULL1).setTimesToHit(1, 2, 3).addBreederies(getBaseBreedery(mission).clearSpawnRegions().setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.CHANCE).addMob(skullMobs).addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2288, 163, -732.5), 5))));
                                    if (!defeatedSkullsData.func_74764_b(SKULL2.func_110623_a())) list.add(new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), 1, new Vector3d(2290, 169, -695), new Vector3d(2295, 170, -691), 5, SKULL2).setTimesToHit(1, 2, 3).addBreederies(getBaseBreedery(mission).clearSpawnRegions().setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.CHANCE).addMob(skullMobs).addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2286, 158, -693), 5))));
                                    if (!defeatedSkullsData.func_74764_b(SKULL3.func_110623_a())) list.add(new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), 1, new Vector3d(2245, 170, -703), new Vector3d(2240, 174, -703), 5, SKULL3).setTimesToHit(1, 2, 3).addBreederies(getBaseBreedery(mission).clearSpawnRegions().setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.CHANCE).addMob(skullMobs).addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2245, 163, -703), 5))));
                                    if (!defeatedSkullsData.func_74764_b(SKULL4.func_110623_a())) list.add(new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), 1, new Vector3d(2169, 167, -721), new Vector3d(2163, 167, -721), 5, SKULL4).setTimesToHit(1, 2, 3).addBreederies(getBaseBreedery(mission).clearSpawnRegions().setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.CHANCE).addMob(skullMobs).addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2169, 160, -721), 5))));
                                    if (!defeatedSkullsData.func_74764_b(SKULL5.func_110623_a())) list.add(new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), 1, new Vector3d(2217, 168, -774), new Vector3d(2217, 170, -779), 5, SKULL5).setTimesToHit(1, 2, 3).addBreederies(getBaseBreedery(mission).clearSpawnRegions().setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.CHANCE).addMob(skullMobs).addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2217, 158, -771), 5))));
                                    if (!defeatedSkullsData.func_74764_b(SKULL6.func_110623_a())) list.add(new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), 1, new Vector3d(2249, 167, -643), new Vector3d(2249, 167, -638), 5, SKULL6).setTimesToHit(1, 2, 3).addBreederies(getBaseBreedery(mission).clearSpawnRegions().setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.CHANCE).addMob(skullMobs).addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2249, 158, -644), 5))));
                                });

                                // When all six are already marked defeated there is nothing to
                                // fight, so the stage moves on at once.
                                if (wave4Skulls.size() == 0)
                                {
                                    mission.loadNextStage();
                                    return;
                                }

                                // Fireballs fired by all shooter tasks; the particle task reads
                                // the same set.
                                Set<FireballEntity> fireballs = new HashSet<>();



                                for (SkullBossInfo skull : wave4Skulls)
                                {
                                    // Each skull's shooter task is tagged with its bar id plus
                                    // "_shooter" so the explosion handler can remove it by tag
                                    // when that skull dies; its target player is picked once,
                                    // here.
                                    stage.addStageTask(MissionHelper.createFireballShooterTask(overworld, skull.fireballOrigin, skull.shootingFrequencyT, 0.3251, mission, mission.getRandomPlayer(), fireballs).setTag(skull.bossBarIdentifier + "_shooter"));
                                    skull.init();
                                    mission.addBossBar(skull.getBossBar());
                                }

                                stage.addStageTask(MissionHelper.createAddParticlesToEntitiesTask(fireballs));

                                // Skulls take damage only through explosions, so this handler
                                // decides hits, rewards and the end of wave 4.
                                stage.registerEventHandler(ExplosionEvent.Detonate.class, (eventStage, event) -> {
                                    Explosion explosion = event.getExplosion();

                                    // Ender crystals are dropped from the affected entities, so an
                                    // explosion never damages a crystal directly; skull damage
                                    // goes only through canGetHit and hit.
                                    event.getAffectedEntities().removeIf(entity -> entity instanceof EnderCrystalEntity);

                                    // Inside noExplosionRegion the explosion's func_180343_e list
                                    // is cleared.
                                    if (noExplosionRegion.isInside(explosion.getPosition())) explosion.func_180343_e().clear();

                                    List<SkullBossInfo> aliveSkulls = new ArrayList<>();

                                    // A skull for which canGetHit and hit both return true spawns
                                    // its breederies and is marked in defeatedSkullsData, so a
                                    // restarted wave 4 leaves it out.
                                    for (SkullBossInfo skullInfo : wave4Skulls)
                                    {
                                        if (skullInfo.canGetHit(explosion) && skullInfo.hit())
                                        {
                                            for (MobBreedery skullBreedery : skullInfo.getBreederies())
                                            {
                                                skullBreedery.spawnWave(mobPreparer);
                                            }

                                            defeatedSkullsData.func_74757_a(skullInfo.bossBarIdentifier.func_110623_a(), true);
                                        }

                                        // Live skulls are collected for the checks below; a dead
                                        // one loses its shooter task.
                                        if (skullInfo.isAlive()) {
                                            aliveSkulls.add(skullInfo);
                                        }
                                        else
                                        {
                                            stage.removeStageTask(skullInfo.bossBarIdentifier + "_shooter");
                                        }

                                        // Each skull's crystal is passed to trackEntity on every
                                        // explosion.
                                        mission.trackEntity(skullInfo.getCrystal());
                                    }

                                    // With no skull left the no-enemies task is added, so the
                                    // stage advances once the skull mobs are dead too.
                                    if (aliveSkulls.size() == 0)
                                    {
                                        eventStage.addStageTask(noEnemiesNextStageTask);
                                    }

                                    // When exactly one skull remains, a single 120-second timer
                                    // starts; if that skull is still alive then, it is ended, its
                                    // breederies spawn and it is marked defeated, and either way
                                    // the no-enemies task is added. With six skulls this starts
                                    // after the fifth is gone.
                                    if (!timeoutScheduled.get() && aliveSkulls.size() == 1) {
                                        SkullBossInfo lastSkull = aliveSkulls.get(0);
                                        Scheduler.schedule(mission.getUuid(), 120, (timeoutSchedule) -> {
                                            if (lastSkull.isAlive()) {
                                                lastSkull.onEnd();
                                                for (MobBreedery lastSkullBreedery : lastSkull.getBreederies())
                                                {
                                                    lastSkullBreedery.spawnWave(mobPreparer);
                                                }

                                                defeatedSkullsData.func_74757_a(lastSkull.bossBarIdentifier.func_110623_a(), true);
                                            }

                                            eventStage.addStageTask(noEnemiesNextStageTask);
                                        });
                                        timeoutScheduled.set(true);
                                    }
                                });
                            }
                            break;

                            // Waves without a case of their own, such as 1 and 2, spawn their
                            // breedery once.
                            default:
                                breedery.spawnWave(mobPreparer);
                                break;
                        }
                    };

                    // A positive delay, 2 seconds for waves 2 and 5, defers the action; otherwise
                    // it runs inside the midnight callback.
                    if (waveSpawnDelayS > 0)
                    {
                        Scheduler.schedule(mission.getUuid(), waveSpawnDelayS, waveAction);
                    }
                    else
                    {
                        waveAction.run();
                    }

                });

            })
                    .addStageTask(updateSKTask)
                    .addStageTask(updateMinionsTask)
                    .addStageTask(glowEnemiesIfLowCount);

            // Wave 4 starts with no spawned mobs, so it gets the no-enemies task only from the
            // explosion handler or the last-skull timer.
            if (wave != 4) waveStage.addStageTask(noEnemiesNextStageTask);

            mission.addStage(waveStage);
        }

        // First duel: the scythe minion fights while the mace minion is held aside; the stage's
        // second lambda removes MACE_MINION boss events.
        mission.addStage(new Stage("first_minion_fight", fightRegion, stage -> {
            playWaveStartSound();

            SkeletonBossEntity skeletonBoss = getOrCreateBoss(overworld, mission);

            skeletonBoss.initSoldiers();
            skeletonBoss.setWaiting(true);
            skeletonBoss.setDialogue(false);
        }, (stage) -> Helpers.removeAllBossEventsOfType(MACE_MINION))
                .addStageTask(updateSKTask)
                .addStageTask(new StageTask(stageTask -> {
                    // Runs at frequency 1: while the scythe minion passes func_70089_S, its bar is
                    // created once and set to func_110143_aJ() over func_110138_aP(), so 30 of 60
                    // shows 0.5; once it fails or is null, both bars go and the next stage loads.
                    SkeletonBossEntity skeletonBoss = getOrCreateBoss(overworld, mission);
                    SkeletonMinionScytheEntity scytheMinion = skeletonBoss.getSoldier1();
                    SkeletonMinionMaceEntity maceMinion = skeletonBoss.getSoldier2();

                    if (scytheMinion != null && scytheMinion.func_70089_S()) {
                        CustomServerBossInfo bossBar = mission.getBossBar(SCYTHE_MINION);

                        if (bossBar == null) {
                            bossBar = new CustomServerBossInfo(SCYTHE_MINION, new TranslationTextComponent(ModEntityTypes.SKELETON_MINION_SCYTHE.get().func_210760_d()));
                            bossBar.func_186735_a(1.0F);
                            bossBar.func_186745_a(BossInfo.Color.RED);
                            mission.addBossBar(bossBar);
                        }

                        bossBar.func_186735_a(scytheMinion.func_110143_aJ() / scytheMinion.func_110138_aP());
                        // The scythe minion takes the boss's current target and has func_184224_h
                        // set false, while the mace minion gets a null target, func_184224_h(true)
                        // and is moved back to soldier2Pos every run.
                        scytheMinion.func_70624_b(skeletonBoss.func_70638_az());
                        scytheMinion.func_184224_h(false);

                        maceMinion.func_70624_b(null);
                        maceMinion.func_184224_h(true);
                        maceMinion.func_70634_a(skeletonBoss.soldier2Pos.field_72450_a, skeletonBoss.soldier2Pos.field_72448_b, skeletonBoss.soldier2Pos.field_72449_c);
                    }
                    else
                    {
                        mission.removeBossBar(MACE_MINION);
                        mission.removeBossBar(SCYTHE_MINION);
                        mission.loadNextStage();
                    }
                }).setFrequency(1)));

        // Second duel: only soldier 2 is re-created; the stage's second lambda removes both minion
        // boss events.
        mission.addStage(new Stage("second_minion_fight", fightRegion, stage -> {
            playWaveStartSound();

            SkeletonBossEntity skeletonBoss = getOrCreateBoss(overworld, mission);

            skeletonBoss.initSoldier2();
            skeletonBoss.setWaiting(true);
            skeletonBoss.setDialogue(false);
        }, (stage) -> Helpers.removeAllBossEventsOfType(MACE_MINION, SCYTHE_MINION))
                .addStageTask(updateSKTask)
                .addStageTask(new StageTask(stageTask -> {
                    SkeletonBossEntity skeletonBoss = getOrCreateBoss(overworld, mission);
                    SkeletonMinionScytheEntity scytheMinion = skeletonBoss.getSoldier1();
                    SkeletonMinionMaceEntity maceMinion = skeletonBoss.getSoldier2();

                    // A scythe minion still passing func_70089_S is set to 0 health each run, so
                    // only the mace minion fights here.
                    if (scytheMinion != null && scytheMinion.func_70089_S()) {
                        scytheMinion.func_70606_j(0);
                    }

                    if (maceMinion != null && maceMinion.func_70089_S()) {
                        // Same bar pattern as the first duel: created once, progress is health
                        // over max health, and the next stage loads when the minion is gone.
                        CustomServerBossInfo bossBar = mission.getBossBar(MACE_MINION);

                        if (bossBar == null) {
                            bossBar = new CustomServerBossInfo(MACE_MINION, new TranslationTextComponent(ModEntityTypes.SKELETON_MINION_MACE.get().func_210760_d()));
                            bossBar.func_186735_a(1.0F);
                            bossBar.func_186745_a(BossInfo.Color.RED);
                            mission.addBossBar(bossBar);
                        }

                        bossBar.func_186735_a(maceMinion.func_110143_aJ() / maceMinion.func_110138_aP());
                        maceMinion.func_70624_b(skeletonBoss.func_70638_az());
                        maceMinion.func_184224_h(false);
                    }
                    else
                    {
                        mission.removeBossBar(MACE_MINION);
                        mission.removeBossBar(SCYTHE_MINION);
                        mission.loadNextStage();
                    }
                }).setFrequency(1)));

        // Pre-fight dialogue: every mission player is teleported to a random point of the smaller
        // box at y 158 with rotation values -90 and -10, then the boss enters dialogue mode and
        // the players are frozen.
        mission.addStage(new Stage("sk_dialogue_before_fight", fightRegion, stage -> {
            mission.getPlayers().forEach(player -> {
                Vector3d newPos = dialogueBeforeFightRegionSmaller.getRandomPos();
                TeleportHandler.scheduleTeleport(player, overworld, new PosAndRotation(newPos.field_72450_a, 158, newPos.field_72449_c, -90, -10), 0, null);
            });
            playWaveStartSound();

            SkeletonBossEntity skeletonBoss = getOrCreateBoss(overworld, mission);

            skeletonBoss.setWaiting(true);
            skeletonBoss.setDialogue(true);
            MovementController.setPlayerFrozen(players, true, false);

            // The lines go to the ServerPlayerEntity objects inside the arena box at this moment,
            // not to the mission player list.
            DialogueController.setDialogues(overworld.func_217357_a(ServerPlayerEntity.class, fightRegionAABB), new Dialogues()
                    .add(new Dialogue("script.nightmarecraft.skeleton_king.skeleton_king_6"))
                    .add(new Dialogue("script.nightmarecraft.skeleton_king.skeleton_king_7")
                            .setEndAction(() -> {
                                // The boss leaves dialogue mode during the player's own line and
                                // re-enters it when that line ends.
                                skeletonBoss.setDialogue(false);
                            }))
                    .add(new Dialogue("script.nightmarecraft.skeleton_king.player.1")
                            .setEndAction(() -> skeletonBoss.setDialogue(true)))
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_8")
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_9")
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_10_1")
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_10_2")
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_11")
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_12")
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_13")
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_14")
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_15")
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_16")
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_17")
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_18")
                    .add("script.nightmarecraft.skeleton_king.skeleton_king_19")
                    .setAllYAlign(DialogueAlignment.BOTTOM)
                    .setEndAction(() -> {
                        // After the last line the boss leaves dialogue mode and the fight stage
                        // loads.
                        skeletonBoss.setDialogue(false);
                        mission.loadNextStage();
                        // Removes the saved anvil phase ratio from the mission data.
                        data.func_82580_o(ANVIL_NEXT_PHASE_HP);
                    })
                    .setAllFadeInTimesS(dialogueFadeDelay)
                    .setAllFadeOutTimeS(dialogueFadeDelay));
        }).addStageTask(updateSKTask));

        // Fight start: shows the shield hint with the value 5, creates the rage bar, unfreezes
        // players, sets both minions to 0 health and calls func_184224_h(false) on the boss.
        mission.addStage(new Stage("sk_fight", fightRegion, stage -> {
            DialogueController.setDialogues(mission.getPlayers(), new Dialogues().add(new TranslationTextComponent("script.nightmarecraft.player.shield_use_often", 5)).setAllYAlign(DialogueAlignment.BOTTOM));

            playWaveStartSound();
            Helpers.removeAllBossEventsOfType(RAGE);

            CustomServerBossInfo bossBar = new CustomServerBossInfo(RAGE, new TranslationTextComponent("missions.nightmarecraft.boss.rage"));
            bossBar.func_186745_a(BossInfo.Color.RED);
            mission.addBossBar(bossBar);

            MovementController.setPlayerFrozen(mission.getPlayers(), false, false);

            SkeletonBossEntity boss = getOrCreateBoss(overworld, mission);
            if (boss.getSoldier1() != null && boss.getSoldier1().func_70089_S()) boss.getSoldier1().func_70606_j(0);
            if (boss.getSoldier2() != null && boss.getSoldier2().func_70089_S()) boss.getSoldier2().func_70606_j(0);

            boss.func_184224_h(false);

            // Resume from the last reached anvil phase
            if (data.func_74764_b(ANVIL_NEXT_PHASE_HP)) {
                // Resuming: both boss and anvil are set 0.25 above the saved threshold, so a saved
                // 0.5 restarts them at 0.75 of their max health with the next phase at 0.5.
                float nextPhaseHp = data.func_74760_g(ANVIL_NEXT_PHASE_HP);
                boss.anvilUpdate();
                boss.getAnvil().func_70606_j((nextPhaseHp + 0.25f) * boss.getAnvil().func_110138_aP());
                boss.func_70606_j((nextPhaseHp + 0.25f) * boss.func_110138_aP());
                boss.setNextPhaseHpRatio(nextPhaseHp);
            }

            boss.setDialogue(false);

            // After 3.5 seconds a music task tagged music is added, awake is set false then true
            // and waiting ends; 5 seconds later awake is cleared and func_75499_g is called on the
            // boss's navigator.
            Scheduler.schedule(mission.getUuid(), 3.5, (schedule) -> {
                stage.addStageTask(new StageTask(stageTask -> {
                    Helpers.setVoiceOverStopsMusic(mission.getPlayers(), false);
                    Helpers.playMusic(mission.getPlayers(), SKELETON_KING);
                }).setTag("music"));
                boss.setAwake(false);
                boss.setAwake(true);
                boss.setWaiting(false);

                Scheduler.schedule(mission.getUuid(), 5, (delayedSchedule) -> {
                    boss.setAwake(false);
                    boss.func_70661_as().func_75499_g();
                });
            });
        })
                .addStageTask(updateSKTask)
                .addStageTask(new StageTask(stageTask -> {
                    // Watches the rage flag: on the run where isCanRage turns false after being
                    // true, the rage bar is emptied and the boss is told to look for targets; the
                    // flag is saved each run for the next comparison.
                    CustomServerBossInfo bossBar = mission.getBossBar(RAGE);
                    if (bossBar == null) return;

                    SkeletonBossEntity boss = (SkeletonBossEntity) mission.getMissionEntity(SKELETON_KING);
                    if (boss == null) return;

                    if (!boss.isCanRage() && mission.getBoolean(WAS_RAGE)) {
                        bossBar.func_186735_a(0f);
                        boss.setLookForTargets(true);
                    }

                    mission.setBoolean(WAS_RAGE, boss.isCanRage());
                }))
                .addStageTask(new StageTask(stageTask -> {
                    // Main fight loop at frequency 1, tagged boss_fight_update: the anvil's health
                    // drives the boss's health and the phase changes.
                    SkeletonBossEntity skeletonBoss = getOrCreateBoss(overworld, mission);

                    skeletonBoss.anvilUpdate();

                    SkeletonAnvilEntity anvil = skeletonBoss.getAnvil();
                    // Floor for the anvil's health at the current phase; with a max of 200 and
                    // ratio 0.75 the anvil cannot drop below 150 until the phase branch lowers the
                    // ratio.
                    float nextPhaseHp = skeletonBoss.getNextPhaseHpRatio() * anvil.func_110138_aP();

                    if (anvil.func_110143_aJ() < nextPhaseHp) anvil.func_70606_j(nextPhaseHp);

                    // An anvil at 1 health or less grants the defeat advancement, sets the boss to
                    // 0 health and flags it for the phase check; otherwise the boss's health
                    // mirrors the anvil's.
                    if (anvil.func_110143_aJ() <= 1) {
                        mission.getPlayers().forEach(player -> Helpers.grantAdvancement(player, ModAdvancements.DEFEAT_SKELETON_KING));

                        skeletonBoss.func_70606_j(0);
                        skeletonBoss.setReadyForAnvilCheck(true);
                    } else {
                        skeletonBoss.func_70606_j(anvil.func_110143_aJ());
                    }

                    // The anvil's func_184224_h follows the inverse of isAnvilVulnearable.
                    anvil.func_184224_h(!skeletonBoss.isAnvilVulnearable());

                    // When boss and anvil are more than 10 apart, the anvil is placed 3 blocks
                    // behind the boss along its look vector and func_110162_b links it to the
                    // boss.
                    if (skeletonBoss.func_70032_d(anvil) > 10) {
                        Vector3d vec = skeletonBoss.func_70040_Z().func_186678_a(3);
                        anvil.func_70107_b(skeletonBoss.func_226277_ct_() - vec.field_72450_a, skeletonBoss.func_226278_cu_(), skeletonBoss.func_226281_cx_() - vec.field_72449_c);
                        anvil.func_110162_b(skeletonBoss, true);
                    }

                    // Phase logic runs only on runs where the boss has flagged itself ready.
                    if (!skeletonBoss.isReadyForAnvilCheck()) return;

                    float maxHealth = skeletonBoss.func_110138_aP();
                    float bossHealthRatio = skeletonBoss.func_110143_aJ() / maxHealth;
                    float anvilHealthRatio = anvil.func_110143_aJ() / maxHealth;

                    Runnable dialogueStartAction = () -> {
                        skeletonBoss.pauseFight();
                        Scheduler.schedule(mission.getUuid(), 2, schedule -> MovementController.setPlayerFrozen(players, true, false));
                    };

                    Runnable dialogueEndAction = () -> {
                        skeletonBoss.unpauseFight();
                        MovementController.setPlayerFrozen(players, false, false);
                    };

                    // A phase fires only when the boss's health ratio equals getNextPhaseHpRatio
                    // exactly; each branch lowers the ratio by 0.25, saves it under
                    // ANVIL_NEXT_PHASE_HP, resets the anvil to the old ratio of its max, pauses
                    // the fight and plays lines whose end unpauses it.
                    if (bossHealthRatio == skeletonBoss.getNextPhaseHpRatio()) {
                        // At 0.75 the next threshold becomes 0.5 and 0.5 is saved, so a restart
                        // resumes at 0.75.
                        if (bossHealthRatio == 0.75f) {
                            skeletonBoss.setNextPhaseHpRatio(0.5f);
                            data.func_74776_a(ANVIL_NEXT_PHASE_HP, 0.5f);
                            anvil.func_70606_j(anvil.func_110138_aP() * 0.75f);

                            dialogueStartAction.run();
                            DialogueController.setDialogues(skeletonBoss.getNearbyPlayers(), new Dialogues()
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_20")
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_21")
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_22")
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_23_1")
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_23_2")
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_23_3")
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_24")
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_25")
                                    .setEndAction(dialogueEndAction)
                                    .setAllYAlign(DialogueAlignment.BOTTOM)
                                    .setAllFadeInTimesS(dialogueFadeDelay)
                                    .setAllFadeOutTimeS(dialogueFadeDelay));
                        } else if (bossHealthRatio == 0.5f) {
                            skeletonBoss.setNextPhaseHpRatio(0.25f);
                            data.func_74776_a(ANVIL_NEXT_PHASE_HP, 0.25f);
                            anvil.func_70606_j(anvil.func_110138_aP() * 0.5f);

                            dialogueStartAction.run();
                            DialogueController.setDialogues(skeletonBoss.getNearbyPlayers(), new Dialogues()
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_26")
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_27")
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_28")
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_29")
                                    .setEndAction(dialogueEndAction)
                                    .setAllYAlign(DialogueAlignment.BOTTOM)
                                    .setAllFadeInTimesS(dialogueFadeDelay)
                                    .setAllFadeOutTimeS(dialogueFadeDelay));
                        } else if (bossHealthRatio == 0.25f) {
                            skeletonBoss.setNextPhaseHpRatio(0f);
                            data.func_74776_a(ANVIL_NEXT_PHASE_HP, 0f);
                            anvil.func_70606_j(anvil.func_110138_aP() * 0.25f);

                            dialogueStartAction.run();
                            DialogueController.setDialogues(skeletonBoss.getNearbyPlayers(), new Dialogues()
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_30")
                                    .add("script.nightmarecraft.skeleton_king.skeleton_king_31")
                                    .setEndAction(dialogueEndAction)
                                    .setAllYAlign(DialogueAlignment.BOTTOM)
                                    .setAllFadeInTimesS(dialogueFadeDelay)
                                    .setAllFadeOutTimeS(dialogueFadeDelay));
                        } else if (!skeletonBoss.isDefeated() && (anvil.func_110143_aJ() <= 1 || !anvil.isAddedToWorld())) {
                            skeletonBoss.setNextPhaseHpRatio(skeletonBoss.getNextPhaseHpRatio() - 0.25f);

                            skeletonBoss.setDefeated(true);

                            stageTask.getStage().removeStageTask("boss_update");
                            stageTask.getStage().removeStageTask("boss_fight_update");

                            mission.removeBossBar(RAGE);

                            anvil.func_70645_a(DamageSource.func_76365_a(mission.getRandomPlayer()));

                            DialogueController.setDialogues(skeletonBoss.getNearbyPlayers(),
                                    new Dialogues()
                                            .add("script.nightmarecraft.skeleton_king.skeleton_king_32")
                                            .add("script.nightmarecraft.skeleton_king.skeleton_king_33")
                                            .add("script.nightmarecraft.skeleton_king.skeleton_king_34")
                                            .add("script.nightmarecraft.skeleton_king.skeleton_king_35")
                                            .setEndAction(dialogueEndAction)
                                            .setAllYAlign(DialogueAlignment.BOTTOM)
                                            .setAllFadeInTimesS(dialogueFadeDelay)
                                            .setAllFadeOutTimeS(dialogueFadeDelay));
                        }
                    }

                    // The ready flag is cleared after each check, so a phase needs the boss to
                    // flag itself ready again.
                    skeletonBoss.setReadyForAnvilCheck(false);
                }).setFrequency(1).setTag("boss_fight_update"))
                .addStageTask(new StageTask(stageTask -> {
                    stageTask.getStage().removeStageTask("music");
                    Helpers.setVoiceOverStopsMusic(mission.getPlayers(), true);
                    Helpers.stopMusic(mission.getPlayers());

                    Scheduler.schedule(mission.getUuid(), 18, schedule -> {
                        BlockPos pos = mission.getMissionCreature(SKELETON_KING).func_233580_cy_();
                        ArrayList<ServerPlayerEntity> playersList = new ArrayList<>(players);
                        // Picks a random player from a copy of the player collection; with 3
                        // players the index is 0, 1 or 2.
                        ServerPlayerEntity player = playersList.get((int) (Math.random() * playersList.size()));

                        BlockPos chestPos = MissionHelper.spawnRewardChest(pos);
                        MinecraftServer server = overworld.func_73046_m();
                        // Sets the GameRules.field_223617_t rule to true and calls
                        // func_241113_a_(0, 0, false, false) on the overworld.
                        overworld.func_82736_K().func_223585_a(GameRules.field_223617_t).func_223570_a(true, server);
                        overworld.func_241113_a_(0, 0, false, false);

                        TileEntity te = player.field_70170_p.func_175625_s(chestPos);

                        // Lets the chest be broken, and stores its position under sk_chest_pos.
                        addChestBypassIfExists(chestPos);

                        PersistentData.getDefaultInstance().setSpecialPos("sk_chest_pos", chestPos);

                        if (te instanceof ZoneChestTileEntity) {
                            ZoneChestTileEntity chestTe = (ZoneChestTileEntity) te;
                            // The bound item goes into slot 13 only when a ZoneChestTileEntity
                            // stands at the chest position; without it the finishing task is never
                            // added.
                            chestTe.func_70299_a(13, StoryItemManager.bind(player, ModItems.EYE_OF_EVIL.get()));

                            stageTask.getStage().addStageTask(new StageTask(finishTask -> {
                                // Find a free spot near the chest for the return beacon
                                BlockPos beaconPos;
                                int i = 0;
                                // Tries up to 1000 random spots from
                                // Helpers.offsetVector3dInRadiusRandomly(chest, 2, 7), stopping at
                                // the first whose block is in safeToReplaceBlocks; i counts the
                                // tries.
                                do
                                {
                                    beaconPos = new BlockPos(Helpers.offsetVector3dInRadiusRandomly(Helpers.vector3dFromBlockPos(chestPos), 2, 7));
                                }
                                while (!safeToReplaceBlocks.contains(overworld.func_180495_p(beaconPos).func_177230_c()) && ++i < 1000);

                                Block block = overworld.func_180495_p(beaconPos).func_177230_c();

                                // If no random spot fit, scans straight down and then up from the
                                // last spot, i blocks away for i from 0 to 999, and takes the
                                // first replaceable block; if none fits, the last random spot is
                                // used.
                                if (!safeToReplaceBlocks.contains(block)) {
                                    for (i = 0; i < 1000; i++) {
                                        BlockPos newPos = beaconPos.func_177979_c(i);
                                        if (safeToReplaceBlocks.contains(overworld.func_180495_p(newPos).func_177230_c())) {
                                            beaconPos = newPos;
                                            break;
                                        }

                                        newPos = beaconPos.func_177981_b(i);
                                        if (safeToReplaceBlocks.contains(overworld.func_180495_p(newPos).func_177230_c())) {
                                            beaconPos = newPos;
                                            break;
                                        }
                                    }
                                }

                                // Places and protects the beacon, saves its position, finishes the
                                // mission and shows the return message with the value 5.
                                registerBeaconToMansionBlockInteraction(beaconPos);

                                PersistentData.getDefaultInstance().setSpecialPos("sk_return_beacon_pos", beaconPos);
                                mission.finishMission();

                                DialogueController.setDialogues(players,
                                        new Dialogues()
                                                .add("script.nightmarecraft.skeleton_king.player.get_back_to_castle")
                                                .add(new TranslationTextComponent("script.nightmarecraft.player.x_sickness_remaining", 5))
                                                .setAllYAlign(DialogueAlignment.BOTTOM));
                            })
                                    .addCondition(new LambdaCondition(finishCheck -> {
                                        // The finishing task waits until any mission player holds
                                        // EYE_OF_EVIL.
                                        for (ServerPlayerEntity aPlayer : players)
                                        {

                                            if (Helpers.hasItem(aPlayer, ModItems.EYE_OF_EVIL.get()))
                                            {
                                                return true;
                                            }
                                        }

                                        return false;
                                    })));


                        }
                    });
                }).addCondition(new LambdaCondition(stageTask -> getOrCreateBoss(overworld, mission).func_110143_aJ() <= 1)
                        .setDelay(3)))
                .registerEventHandler(LivingHurtEvent.class, (stage, event) -> {
                    // Boss hurt handler: any hit from a mission player is canceled, so the boss
                    // loses health only through the anvil; hits that qualify fill the rage bar
                    // instead.
                    SkeletonBossEntity boss = (SkeletonBossEntity) mission.getMissionEntity(SKELETON_KING);

                    DamageSource source = event.getSource();

                    if (boss != event.getEntity()) return;

                    if (!mission.getPlayers().contains(source.func_76346_g())) return;

                    event.setCanceled(true);

                    // A hit does not count when the boss can already rage, isGetAngyFromHits is
                    // false, the source is a GunDamageSource, func_76352_a is true, or the amount
                    // is below 6; the boss then only plays a sound.
                    if (boss.canRage() || !boss.isGetAngyFromHits() || source instanceof GunDamageSource || source.func_76352_a() || event.getAmount() < 6)
                    {
                        boss.func_184185_a(SoundEvents.field_187686_e, 8, Helpers.getRandomPitch());
                        return;
                    }

                    CustomServerBossInfo bossBar = mission.getBossBar(RAGE);

                    // A full bar takes no more rage.
                    if (bossBar.func_186738_f() >= 1) return;

                    // Adds 1 over the difficulty's hit count, capped at 1; on HARD each hit adds
                    // 1/30 and the thirtieth sets canRage, after which the rage task empties the
                    // bar when rage ends.
                    float ragePerHit = 1f / (hitsToRage.get(overworld.func_175659_aa()));
                    float newRage = Math.min(bossBar.func_186738_f() + ragePerHit, 1);

                    if (newRage >= 1) boss.setCanRage(true);

                    bossBar.func_186735_a(newRage);
                }));

        // Runs whenever the mission ends: restores and stops music and removes every boss bar this
        // mission can show.
        mission.addEndAction(endedMission -> {
            Helpers.setVoiceOverStopsMusic(endedMission.getPlayers(), true);
            Helpers.stopMusic(endedMission.getPlayers());
            Helpers.removeAllBossEventsOfType(SKULL1, SKULL2, SKULL3, SKULL4, SKULL5, SKULL6, RAGE, MACE_MINION, SCYTHE_MINION);
        });

        // On success each player gets the defeat advancement, the saved progress data is cleared
        // and the Castle_Stairs_Top anti-grief region is removed; a player who fails only has
        // their music reset.
        mission.addFinishAction(finishedMission -> {
            for (ServerPlayerEntity player : finishedMission.getPlayers()) {
                Helpers.grantAdvancement(player, ModAdvancements.DEFEAT_SKELETON_KING);
            }

            finishedMission.clearData();
            AntiGriefSavedData.get(overworld).removeRegion("Castle_Stairs_Top");
        }).setOnPlayerFailMission((theMission, player) -> {
            Helpers.setVoiceOverStopsMusic(player, true);
            Helpers.stopMusic(player);
        });

        return mission;
    }


    /**
     * Returns null once as many regions are used as the list holds; otherwise picks randomly from
     * backSpawnRegions until one not yet used turns up, records it and returns it, so with 8 back
     * regions a wave 3 pass never reuses one.
     */
    private Region3d getUnusedSpawnRegion(List<Region3d> spawnRegions, Collection<Region3d> usedSpawnRegions)
    {
        if (usedSpawnRegions.size() == spawnRegions.size()) return null;

        Region3d spawnRegion;

        do
        {
            spawnRegion = Helpers.getRandomFromList(backSpawnRegions);
        }
        while (usedSpawnRegions.contains(spawnRegion));

        usedSpawnRegions.add(spawnRegion);

        return spawnRegion;
    }

    /**
     * Takes the registered boss if it is in the world, else the first boss in the world within the
     * box around BOSS_LOCATION grown by 125, else a new boss with func_184224_h(true), an anvil
     * and waiting set; each call re-registers it under SKELETON_KING.
     */
    private static SkeletonBossEntity getOrCreateBoss(ServerWorld overworld, GroupMission mission)
    {
        SkeletonBossEntity skeletonBoss = (SkeletonBossEntity) mission.getMissionEntity(SKELETON_KING);
        Predicate<SkeletonBossEntity> bossReq = Entity::isAddedToWorld;

        if (skeletonBoss == null || !bossReq.test(skeletonBoss))
        {
            skeletonBoss = overworld.func_175647_a(SkeletonBossEntity.class, new AxisAlignedBB(new BlockPos(BOSS_LOCATION)).func_186662_g(125), null)
                    .stream()
                    .filter(bossReq)
                    .findFirst()
                    .orElseGet(() -> {
                        SkeletonBossEntity boss = ModEntityTypes.SKELETON_BOSS.get().func_200721_a(overworld);
                        boss.func_184224_h(true);
                        boss.anvilUpdate();
                        boss.setWaiting(true);
                        return boss;
                    });

            // Only a found or newly created boss gets func_110163_bv and is turned towards the
            // arena.
            skeletonBoss.func_110163_bv();
            EntityHelper.faceVec(skeletonBoss, new Vector3d(2246, 158, -716), 90 * 10000f, 90*10000f);
        }

        // The throne position is set before the boss is added, so a new waiting boss enters the
        // world on the throne.
        if (skeletonBoss.isWaiting()) skeletonBoss.func_70107_b(thronePos.field_72450_a, thronePos.field_72448_b, thronePos.field_72449_c);
        if (!skeletonBoss.isAddedToWorld()) MissionHelper.addEntityToWorld(skeletonBoss);
        mission.addMissionEntity(skeletonBoss, SKELETON_KING);

        return skeletonBoss;
    }

    private void playWaveStartSound()
    {
        // Plays the sound at the centre of the arena with the value 20 and a random pitch.
        Vector3d soundOrigin = fightRegion.getMidPos();
        ServerHelper.overworld.func_184148_a(null, soundOrigin.field_72450_a, soundOrigin.field_72448_b, soundOrigin.field_72449_c, SoundEvents.field_187855_gD, SoundCategory.AMBIENT, 20, Helpers.getRandomPitch());
    }

    /**
     * Returns a new breedery per call, tied to the mission's uuid and using WEIGHT spawning, the
     * four front regions and a consecutive spawn delay of 3, so one caller's changes never reach
     * another's.
     */
    private static MobBreedery getBaseBreedery(GroupMission mission)
    {
        return new MobBreedery()
                .setUuid(mission.getUuid())
                .setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.WEIGHT)
                .addSpawnRegions(frontSpawnRegions)
                .setConsecutiveSpawnDelayT(3);
    }

    /**
     * Protects the single beacon block with a temp_beacon_protection region that turns off
     * breaking and M1 interaction and allows M2, places the Blocks.field_150461_bJ block and
     * registers a right-click handler whose first callback returns false for every player.
     */
    public static void registerBeaconToMansionBlockInteraction(BlockPos pos) {
        ServerWorld overworld = ServerHelper.overworld;

        AntiGriefSavedData.addRegionServer(new AGRegion(Helpers.OVERWORLD_DIM, "temp_beacon_protection", pos, pos)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.BLOCK_INTERACT_M1, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true));

        overworld.func_175656_a(pos, Blocks.field_150461_bJ.func_176223_P());

        BlockInteractionController.reg(Helpers.OVERWORLD_DIM, pos, (thePlayerThatRightClicked) -> false, (thePlayerThatRightClicked) -> {
            // The choice screen opens only where the player's world reports func_201670_d() as
            // false, which is where the cast to ServerPlayerEntity is made.
            if (!thePlayerThatRightClicked.field_70170_p.func_201670_d())
            {
                DialogueChoiceHandler.openChoiceGui((ServerPlayerEntity) thePlayerThatRightClicked, DialogueChoiceHandler.SKELETON_KING_TP_TO_CASTLE_ID);
            }
        });
    }

    /**
     * Adds the sk_chest_break_bypass region allowing BLOCK_BREAK at exactly this block, only when
     * a ZoneChestTileEntity stands there.
     */
    public static void addChestBypassIfExists(BlockPos blockPos) {
        if (ServerHelper.overworld.func_175625_s(blockPos) instanceof ZoneChestTileEntity) {
            Vector3d pos = Helpers.vector3dFromBlockPos(blockPos);
            AntiGriefSavedData.get(ServerHelper.overworld).addBypassRegion("sk_chest_break_bypass", new AGBypassRegion(Helpers.OVERWORLD_DIM, pos, pos).addBypassProperty(Property.BLOCK_BREAK));
        }
    }
}
