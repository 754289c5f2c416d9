/*
 * Builds a solo mission in which a skull boss at a fixed overworld spot must be hit by explosions
 * while enemy waves and fireballs come at the player. getMission resets the builder's shared
 * fields, picks the number of hits from the world difficulty, creates a SkullBossInfo and adds one
 * stage, "angy_skull", bound to northSouthTriggerRegion. That stage's start action shows the boss
 * bar and stores the area state. An ExplosionEvent.Detonate handler counts hits and finishes the
 * mission on the last one. Its stage tasks run the two spawner waves, a fireball shooter and a
 * particle task that share the fireballs set. The end action removes the SKULL boss events and
 * calls skullInfo.onEnd().
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.ItemInfo;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.SetItemsInfo;
import com.evravan.nightmarecraft.missions.data.utility.SkullBossInfo;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.EnderCrystalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.ExplosionEvent;

public class SKA_Fortress_Warm_Welcome extends SoloMissionBuilder {
    public static final ResourceLocation SKULL = new ResourceLocation("nightmarecraft", "skull");

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    /**
     * Both corners share z = -1266, so the box is flat until expand adds 1.5 along z and gives it
     * depth.
     */
    public final Region3d northSouthTriggerRegion = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2110.0, 100.0, -1266.0),
            new Vector3d(2138.0, 116.0, -1266.0)
    ).expand(0.0, 0.0, 1.5);
    /**
     * Both corners share x = 2110, so here expand adds the 1.5 along x.
     */
    public final Region3d eastWestTriggerRegion = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2110.0, 100.0, -1266.0),
            new Vector3d(2110.0, 116.0, -1237.0)
    ).expand(1.5, 0.0, 0.0);
    /**
     * getTriggerRegions returns both regions, but the stage itself is bound only to
     * northSouthTriggerRegion.
     */
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(northSouthTriggerRegion);
        set.add(eastWestTriggerRegion);
    });

    /**
     * Explosions positioned inside this region keep their entity damage, but their func_180343_e
     * list is emptied by the Detonate handler.
     */
    public final Region3d noBlockExplosionArea = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2129.1611763771075, 106.90779718977033, -1246.1367655829622),
            96.0
    );

    /**
     * Shared by SkullBossInfo and the fireball shooter task, so both work from the same point.
     */
    public final Vector3d fireballOrigin = new Vector3d(2122.5, 117, -1252.5);
    public final BlockPos skullWeakSpot = new BlockPos(2124, 118, -1251);
    public final BlockPos eyePos1 = new BlockPos(2125, 116, -1249);
    public final BlockPos eyePos2 = new BlockPos(2126, 116, -1250);

    /**
     * Static, so every mission from this builder reuses the same two MobBreedery configurations,
     * keyed 1 and 2 and read by getMission.
     */
    private static final Map<Integer, MobBreedery> waves = Helpers.make(new HashMap<>(), map -> {
        map.put(1,
                new MobBreedery().setWavePauseDurationS(40)
                        .setMaxEnemiesCount(20).setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.WEIGHT)
                        .setWeightEnemiesToSpawn(20)
                        .addSpawnRegion(new Region3d(
                                Helpers.OVERWORLD_DIM,
                                new Vector3d(2116.535745524273, 115, -1239.3994074727327),
                                1.0
                        ))
                        .addMob(EntityType.field_200741_ag,
                                (info) -> {
                                    // With chance 0.5, a wave-1 mob gets this two-slot equipment
                                    // set (main hand and off hand).
                                    info.addEquipment(new SetItemsInfo()
                                            .addItemInfo(new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151031_f))
                                            .addItemInfo(new ItemInfo(EquipmentSlotType.OFFHAND, Items.field_190931_a))
                                            .setChance(0.5)
                                    );
                                })
        );
        // Wave 2 has a longer pause (75 s against 40), a cap of 15 and two spawn regions, and it
        // picks by weight among eight custom mob types.
        map.put(2,
                new MobBreedery().setWavePauseDurationS(75)
                        .setMaxEnemiesCount(15).setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.WEIGHT)
                        .setWeightEnemiesToSpawn(15)
                        .addSpawnRegion(new Region3d(
                                Helpers.OVERWORLD_DIM,
                                new Vector3d(2127.4128269742478, 104, -1233.690293160279),
                                1.0
                        )).addSpawnRegion(new Region3d(
                                Helpers.OVERWORLD_DIM,
                                new Vector3d(2139.4620659318093, 104, -1245.5861563468632),
                                1.0
                        )).addMob(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get())
                        .addMob(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get())
                        .addMob(ModEntityTypes.DOG_SKELETON_ENTITY.get())
                        .addMob(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get())
                        .addMob(ModEntityTypes.CAPE_PIRATE_SKELETON.get())
                        .addMob(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get())
                        .addMob(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get())
                        .addMob(ModEntityTypes.SMALL_PIRATE_SKELETON.get())
        );
    });

    /**
     * Written by the fireball shooter task and read by the particle task, so particles follow the
     * fireballs that were shot.
     */
    private final Set<FireballEntity> fireballs = new HashSet<>();
    /**
     * Instance state that getMission overwrites on each call, so the most recent mission's world
     * wins.
     */
    ServerWorld overworld;

    long lastWaveSpawnTick = 0;

    @Override
    public String getName() {
        return "ska_fortress_warm_welcome";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);

        lastWaveSpawnTick = 0;
        // Must be assigned before the difficulty lookup, the SkullBossInfo and the fireball task,
        // because each of them reads this field when it is built.
        overworld = (ServerWorld) player.field_70170_p;

        Difficulty difficulty = overworld.func_175659_aa();
        int hitsToWin = 3; // peaceful and easy
        // With no default branch, any difficulty other than NORMAL or HARD keeps 3, for example 6
        // on NORMAL and 10 on HARD.
        switch (difficulty) {
            case NORMAL:
                hitsToWin = 6;
                break;
            case HARD:
                hitsToWin = 10;
                break;
        }

        // hitsToWin is reassigned above, so the explosion handler's debug log needs this
        // effectively final copy.
        final int finalHitsToWin = hitsToWin;

        // Called before the new SkullBossInfo exists and again in the end action, so events of
        // type SKULL are cleared on both sides of the mission.
        Helpers.removeAllBossEventsOfType(SKULL);

        // A random int from 70 to 90 goes in with the hit count; skullInfo.shootingFrequencyT is
        // later passed to the fireball task.
        SkullBossInfo skullInfo = new SkullBossInfo(
                overworld, Helpers.getRandomInt(70, 90), finalHitsToWin,
                fireballOrigin, Helpers.vector3dFromBlockPos(skullWeakSpot),
                5.0, SKULL
        ).addEyePositions(Blocks.field_150353_l, eyePos1, eyePos2);

        mission.addStage(new Stage("angy_skull", northSouthTriggerRegion, (stage) -> {
            skullInfo.getBossBar().func_201368_a(Collections.singleton(player));
            // The name says it saves the state of the area around skullWeakSpot (size 12) under
            // this mission's name, or loads an entry that already exists.
            WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(),
                    Helpers.getAreaState(new Region3d(
                            Helpers.OVERWORLD_DIM, Helpers.vector3dFromBlockPos(skullWeakSpot), 12
                    ))
            );
            Helpers.shakePlayerCamera(player, 5.0F, 0.04F);
            overworld.func_184133_a(null, skullWeakSpot, SoundEvents.field_232759_io_, SoundCategory.AMBIENT, 15.0F,
                    Helpers.getRandomPitch());
            // The crystal becomes a tracked entity of this mission.
            mission.trackEntity(skullInfo.getCrystal());
        }).registerEventHandler(ExplosionEvent.Detonate.class, (stage, event) -> {
            Explosion explosion = event.getExplosion();

            // Ender crystals are dropped from every detonation's damage list while this handler is
            // active, so explosions never hurt them.
            event.getAffectedEntities().removeIf(affected -> affected instanceof EnderCrystalEntity);
            if (noBlockExplosionArea.isInside(explosion.getPosition())) {
                explosion.func_180343_e().clear();
            }
            // Only explosions that SkullBossInfo accepts count, and each one plays a hostile sound
            // at skullWeakSpot.
            if (skullInfo.canGetHit(explosion)) {
                overworld.func_184133_a(null, skullWeakSpot, SoundEvents.field_187849_gA, SoundCategory.HOSTILE,
                        15.0F, Helpers.getRandomPitch());
                // hit() returns true on the winning hit; on HARD that is the tenth accepted
                // explosion.
                if (skullInfo.hit()) {
                    // Iterates over a copied list, so the loop stays valid even if
                    // stopTrackingEntity changes the enemies collection.
                    for (Entity entity : mission.getEnemies().stream().collect(Collectors.toList())) {
                        mission.stopTrackingEntity(entity);
                    }
                    mission.finishMission();
                }
                NightmareCraft.LOGGER.debug("Skull progress {}/{}", skullInfo.getTimesHit(), finalHitsToWin);
            }
        }).addStageTask(MissionHelper.getSpawnerStageTask(waves.get(1), mob -> prepareEnemy(mission, player, mob)))
          .addStageTask(MissionHelper.getSpawnerStageTask(waves.get(2), mob -> prepareEnemy(mission, player, mob)))
          .addStageTask(MissionHelper.createFireballShooterTask(
                  overworld, fireballOrigin, skullInfo.shootingFrequencyT, 1.523,
                  mission, player, fireballs
          )).addStageTask(MissionHelper.createAddParticlesToEntitiesTask(fireballs))
        ).addEndAction((ended) -> {
            Helpers.removeAllBossEventsOfType(SKULL);
            skullInfo.onEnd();
        });

        return mission;
    }

    /**
     * Callback given to both spawner tasks for each spawned mob: it registers the mob as an enemy,
     * so the winning hit untracks it, then aims it at the player and tracks it.
     */
    private void prepareEnemy(SoloMission mission, PlayerEntity player, MobEntity mob) {
        mission.getEnemies().add(mob);
        // The PersistentTargetGoal is added to field_70714_bg with 0 as its first argument.
        mob.field_70714_bg.func_75776_a(0, new PersistentTargetGoal(mob, player));
        mission.trackEntity(mob);
    }
}
