/*
 * Builds a solo mission in which the player wears down a skull boss with explosions near its weak
 * spot while skeleton-type mobs keep spawning around them. Entering the north-south trigger region
 * starts the single stage. It shows the boss bar, saves or restores the area around the weak spot,
 * and queues the first wave. Detonations are counted as hits through SkullBossInfo, and once it
 * reports defeat the cyclops is spawned and the mission finishes. Stage tasks top up the mob
 * count, shoot fireballs and add particles to them, and the end action tears the boss state down.
 * The fields overworld, enemies and fireballs are builder state shared by every lambda, and
 * getMission must assign overworld before spawnEnemy runs.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.utility.SkullBossInfo;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.EnderCrystalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.world.ExplosionEvent;

public class SKA_ValleyOfSkeletons_Shooting_Skull_2 extends SoloMissionBuilder {
    public final static ResourceLocation SKULL = new ResourceLocation("nightmarecraft", "skull");
    /**
     * A thin wall at x 1949 running z -1566 to -1429, widened by 1.5 along x so a player crossing
     * it cannot step past without being inside.
     */
    public final Region3d northSouthTriggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(1949, 3, -1566),
            new Vector3d(1949, 32, -1429)).expand(1.5, 0, 0);
    public final Region3d eastWestTriggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(1829, 3, -1566),
            new Vector3d(1949, 32, -1566)).expand(0, 0, 1.5);
    /**
     * Both regions are offered as mission triggers, but the stage itself is bound to
     * northSouthTriggerRegion only.
     */
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(northSouthTriggerRegion);
        set.add(eastWestTriggerRegion);
    });
    public final Region3d skeletonSpawnRegion = new Region3d(Helpers.OVERWORLD_DIM,
            new Vector3d(1901.7, 60.2, -1539.7), new Vector3d(1896.3, 58.7, -1532));
    /**
     * Static and checked by the explosion handler: detonations centred here still hit entities and
     * the skull but remove no blocks.
     */
    public static final Region3d noBlockExplosionArea = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2100, 0, -1700),
            new Vector3d(1930, 255, -1550));
    public final Vector3d fireballOrigin = new Vector3d(1909, 60, -1546);
    public final BlockPos skullWeakSpot = new BlockPos(1904, 64, -1541);
    public final BlockPos eyePos1 = new BlockPos(1895, 73, -1543);
    public final BlockPos eyePos2 = new BlockPos(1900, 73, -1529);
    /**
     * Filled by the fireball shooter task and read by the particle task, so both tasks see the
     * same live fireballs.
     */
    private final Set<FireballEntity> fireballs = new HashSet<>();
    /**
     * Holds every mob spawned by spawnEnemy, the cyclops included; only the wave task prunes it
     * and checks it against MAX_ENEMIES.
     */
    private final Set<MobEntity> enemies = new HashSet<>();
    public final int MAX_ENEMIES = 50;

    /**
     * Relative weights for random spawns, summing to 0.899 rather than 1. The cyclops has weight
     * 0, so it is never rolled and appears only on defeat. Every key here, the cyclops too, also
     * takes no fall damage.
     */
    private static final Map<EntityType<? extends MobEntity>, Double> enemyTypes = Helpers.make(new HashMap<>(), map -> {
        map.put(EntityType.field_200741_ag, 0.25);
        map.put(EntityType.field_200722_aA, 0.1);
        map.put(ModEntityTypes.DOG_SKELETON_ENTITY.get(), 0.15);
        map.put(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(), 0.2);
        map.put(ModEntityTypes.TALL_SKELETON_ENTITY.get(), 0.1);
        map.put(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), 0.033);
        map.put(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get(), 0.033);
        map.put(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get(), 0.033);
        map.put(ModEntityTypes.SKELETON_CYCLOPS.get(), 0d);
    });

    private static final Map<EntityType<? extends MobEntity>, Integer> enemyLimits = Helpers
            .make(new HashMap<>(), map -> {
                map.put(ModEntityTypes.SKELETON_CYCLOPS.get(), 1);
            });

    /**
     * Computed once at class load from enemyTypes: 0.25+0.1+0.15+0.2+0.1+3×0.033 = 0.899, passed
     * to the weighted pick as the pool size.
     */
    private static final double enemyTypePoolTotal = SKA_ValleyOfSkeletons_Shooting_Skull_2.enemyTypes.values().stream()
            .mapToDouble(chance -> chance)
            .sum();
    ServerWorld overworld;
    int initialEnemyCount = 25;
    int waveEnemyCount = 10;

    @Override
    public String getName() {
        return "ska_valley_of_skeletons_shooting_skull_2";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(this.getName(), player);

        overworld = (ServerWorld) player.field_70170_p;
        // Number of accepted explosions needed to defeat the skull, read from the world's
        // func_175659_aa().func_151525_a(), and also shown in the debug log.
        final int hitsToWin = overworld
                .func_175659_aa()
                .func_151525_a();

        // Clears boss events of this type left over from an earlier run before SkullBossInfo
        // creates a new one, so the player does not see two bars.
        Helpers.removeAllBossEventsOfType(SKULL);
        SkullBossInfo skullInfo = new SkullBossInfo(
                overworld,
                Helpers.getRandomInt(35, 45),
                hitsToWin,
                fireballOrigin,
                Helpers.vector3dFromBlockPos(skullWeakSpot), 5, SKULL).addEyePositions(Blocks.field_150353_l,
                eyePos1,
                eyePos2);

        // Start mission
        mission.addStage(new Stage("angy_skull", northSouthTriggerRegion, stage -> {
            // The bar is shown only to the player running this mission.
            skullInfo.getBossBar().func_201368_a(Collections.singleton(player));
            // Snapshots, or restores if a snapshot under this mission's name exists, the blocks
            // within 12 of the weak spot that the fight's explosions may change.
            WorldStateData.get()
                    .saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(),
                            Helpers.getAreaState(new Region3d(Helpers.OVERWORLD_DIM,
                                    Helpers.vector3dFromBlockPos(skullWeakSpot), 12)
                            ));

            Helpers.shakePlayerCamera(player, 5f, 0.04f);
            overworld.func_184133_a(null, skullWeakSpot, SoundEvents.field_232759_io_, SoundCategory.AMBIENT, 15f, Helpers.getRandomPitch());

            // The crystal is tracked by the mission so it belongs to this run alongside the
            // spawned mobs.
            mission.trackEntity(skullInfo.getCrystal());
            // Staggers the 25 initial spawns at delays 0, 0.2, … 4.8 under the mission's UUID
            // instead of creating them all at once.
            for (int i = 0; i < initialEnemyCount; i++) {
                Scheduler.schedule(mission.getUuid(), i * 0.2f, schedule -> {
                    spawnEnemy(mission, player);
                });
            }

        }).registerEventHandler(ExplosionEvent.Detonate.class, (stage, event) -> {
            Explosion explosion = event.getExplosion();

            // Keep ender crystals out of the explosion's affected entities
            event.getAffectedEntities().removeIf(affectedEntity -> affectedEntity instanceof EnderCrystalEntity);

            // Emptying the affected-block list keeps the detonation from destroying terrain inside
            // that box.
            if (noBlockExplosionArea.isInside(explosion.getPosition())) {
                explosion.func_180343_e().clear();
            }

            // Only explosions that SkullBossInfo accepts count as a hit and play the hurt sound.
            if (skullInfo.canGetHit(explosion)) {
                overworld.func_184133_a(null, skullWeakSpot, SoundEvents.field_187849_gA,
                        SoundCategory.HOSTILE, 15f, Helpers.getRandomPitch());

                // hit() advances the hit count and returns true once the skull is defeated.
                boolean isDefeated = skullInfo.hit();
                if (isDefeated) {
                    // Spawn final big boss
                    spawnEnemy(mission, player, ModEntityTypes.SKELETON_CYCLOPS.get());

                    // The loop also covers the cyclops that spawnEnemy has just added to enemies,
                    // so every spawned mob is untracked before the mission finishes.
                    for (Entity entity : enemies) {
                        mission.stopTrackingEntity(entity);
                    }
                    mission.finishMission();
                }
                NightmareCraft.LOGGER.debug("Skull progress {}/{}", skullInfo.getTimesHit(), hitsToWin);
            }
        }).registerEventHandler(LivingFallEvent.class, (stage, event) -> {
            // Any mob whose type is a key of enemyTypes gets a zero damage multiplier, so mobs
            // dropping from the raised spawn region survive the fall.
            if (enemyTypes.containsKey(event.getEntity()
                    .func_200600_R())) {
                event.setDamageMultiplier(0);
            }
        }).addStageTask(new StageTask(stageTask -> {
            // Drops entries for which func_233643_dh_ returns true, so the cap below counts only
            // remaining mobs.
            enemies.removeIf(LivingEntity::func_233643_dh_);

            // The bound is a double: 10 spawns per wave, or 12 when ServerHelper.overworld reports
            // Difficulty.HARD (10×1.2). The loop also stops at 50 tracked enemies, so with 45
            // present only 5 more spawn.
            for (int i = 0; i < waveEnemyCount
                    * (ServerHelper.overworld.func_175659_aa().equals(Difficulty.HARD) ? 1.2 : 1)
                    && enemies.size() < MAX_ENEMIES; i++) {
                spawnEnemy(mission, player);
            }
        }).setFrequency(600)) // 30 sec
                .addStageTask(MissionHelper.createFireballShooterTask(overworld, fireballOrigin,
                        skullInfo.shootingFrequencyT, 1.523, mission, player, fireballs))
                .addStageTask(MissionHelper.createAddParticlesToEntitiesTask(fireballs)))
                // End mission
                .addEndAction((endedMission) -> {
                    // Runs however the mission ends. Clearing enemies keeps stale mobs from
                    // counting against the cap when this builder starts another mission.
                    Helpers.removeAllBossEventsOfType(SKULL);
                    skullInfo.onEnd();
                    enemies.clear();
                });

        return mission;
    }

    /**
     * Spawns a randomly weighted type; see pickEntityType.
     */
    private void spawnEnemy(SoloMission mission, PlayerEntity player) {
        spawnEnemy(mission, player, pickEntityType());
    }

    private void spawnEnemy(SoloMission mission, PlayerEntity player, EntityType<? extends MobEntity> entityType) {
        // Each mob appears at a random point in the small spawn box, whatever its type.
        Vector3d skeletonPos = Helpers.getRandomPos(skeletonSpawnRegion);
        MobEntity enemy = entityType.func_200721_a(overworld);
        Helpers.setEntityPos(enemy, skeletonPos);
        enemy.func_184224_h(false);

        // Mobs of type field_200741_ag get an Items.field_151031_f stack in the main hand with
        // probability 0.2.
        if (entityType.equals(EntityType.field_200741_ag)) {
            if (Math.random() < 0.2) {
                enemy.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151031_f));
            }
        }

        // Priority 0 places PersistentTargetGoal ahead of the mob's other goals in field_70714_bg,
        // aimed at the mission player.
        enemy.field_70714_bg.func_75776_a(0, new PersistentTargetGoal(enemy, player));

        // The mob is registered in enemies and with the mission before func_217376_c adds it to
        // the world.
        enemies.add(enemy);
        mission.trackEntity(enemy);
        overworld.func_217376_c(enemy);
    }

    private EntityType<? extends MobEntity> pickEntityType() {
        EntityType<? extends MobEntity> entityType = Helpers.getRandomWeighedItem(enemyTypes, enemyTypePoolTotal);

        // If the weighted helper returns null, field_200741_ag is used so a spawn always gets a
        // type.
        return entityType == null ? EntityType.field_200741_ag : entityType;
    }
}
