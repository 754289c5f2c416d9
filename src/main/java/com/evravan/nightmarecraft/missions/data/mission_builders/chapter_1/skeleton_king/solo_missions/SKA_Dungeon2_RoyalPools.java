/*
 * Builds a solo mission in which the player must bring down up to five targets (four skulls and a
 * chandelier) placed at fixed overworld coordinates. getMission makes one SkullBossInfo for each
 * target whose key is not yet in the mission's "defeated_skulls" data. It then builds a single
 * Stage whose start action shows the boss bars and tracks the crystals, and whose tasks shoot
 * fireballs and spawn mobs for each target. The stage's explosion handler applies hits, records
 * defeats and finishes the mission once no target is alive. The shared fireballs set links the
 * shooter tasks to the particle task, and task tags tie each target to the tasks removed when it
 * dies.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.utility.SkullBossInfo;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EnderCrystalEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.ExplosionEvent;

/**
 * Every coordinate below is an absolute overworld position, so the mission only works in the one
 * built area around MISSION_MIDDLE.
 */
public class SKA_Dungeon2_RoyalPools extends SoloMissionBuilder {
    private static final ResourceLocation SKULL1 = new ResourceLocation("nightmarecraft", "skull1");
    private static final ResourceLocation SKULL2 = new ResourceLocation("nightmarecraft", "skull2");
    private static final ResourceLocation SKULL3 = new ResourceLocation("nightmarecraft", "skull3");
    private static final ResourceLocation SKULL4 = new ResourceLocation("nightmarecraft", "skull4");
    private static final ResourceLocation CHANDELIER1 = new ResourceLocation("nightmarecraft", "chandelier1");
    /**
     * Key under which each SkullBossInfo stores its squid breedery; the explosion handler looks it
     * up with the same string to spawn a wave when that target dies.
     */
    private static final String AFTER_DEATH_BREEDERY = "after_death_breedery";

    private static final BlockPos MISSION_MIDDLE = new BlockPos(2205, 140, -720);
    private static final Vector3d MISSION_MIDDLE_3D = Helpers.vector3dFromBlockPos(MISSION_MIDDLE);
    /**
     * Explosions whose position falls in this region, built around MISSION_MIDDLE with 128.0, have
     * their block list cleared in the explosion handler, so they break no blocks.
     */
    private static final Region3d NO_BLOCK_EXPLOSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE_3D, 128.0);

    private static final Region3d MISSION_AREA =
            new Region3d(Helpers.OVERWORLD_DIM,
                    new Vector3d(2179d, 130d, -753d),
                    new Vector3d(2239d, 150d, -715d));

    /**
     * A single region is returned by getTriggerRegions, and the same box is also passed to the
     * main stage.
     */
    private static final Set<Region3d> triggerRegions = Collections.singleton(MISSION_AREA);

    @Override
    public String getName() {
        // The same string names the SoloMission created in getMission.
        return "ska_dungeon2_royal_skulls";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // A player qualifies only after earning the OBTAIN_OASIS_MAP advancement.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);

        // Shared by every fireball shooter task and by the particle task, which is how particles
        // reach the fireballs the shooters create.
        Set<FireballEntity> fireballs = new HashSet<>();
        ServerWorld overworld = (ServerWorld) player.field_70170_p;
        // Minecraft difficulty id, from 0 for peaceful to 3 for hard; it goes to each
        // SkullBossInfo and divides the piranha wave pause.
        int difficulty = overworld.func_175659_aa().func_151525_a();

        // Clears boss events with these ids before new ones are made, so starting the mission
        // again does not stack duplicate bars.
        Helpers.removeAllBossEventsOfType(SKULL1, SKULL2, SKULL3, SKULL4, CHANDELIER1);

        // Holds one boolean per defeated target, keyed by the path of its id (for example
        // "skull1"); the explosion handler writes it and the map setup below reads it.
        CompoundNBT defeatedSkullsData = mission.getOrCreateCompoundData("defeated_skulls");

        //Skull + mob breedery setup
        final Map<ResourceLocation, SkullBossInfo> skulls = Helpers.make(new HashMap<>(), map -> {
            // A target whose path is already in the defeated data is left out of the map, so on a
            // later run it gets no bar, shooter or spawner. If all five are present the map is
            // empty: the start action does nothing and the first explosion the handler sees
            // finishes the mission. Each entry gets lava eye positions, a piranha breedery in a
            // tiny region offset to the block centre, and a squid breedery tagged for after death.
            if (!defeatedSkullsData.func_74764_b(SKULL1.func_110623_a()))
                map.put(SKULL1,
                        new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), difficulty,
                                new Vector3d(2236.5, 146, -724.5),
                                new Vector3d(2238, 148, -725).func_72441_c(0.5, 0.5, 0.5), 4.0, SKULL1
                        )
                                .addEyePositions(Blocks.field_150353_l, new BlockPos(2240, 146, -744), new BlockPos(2240, 146, -742))
                                .addBreederies(setupPiranhaBreedery(new MobBreedery(), difficulty)
                                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                                new Vector3d(2238, 144, -743).func_72441_c(0.5, 0.0, 0.5), 0.1523))
                                )
                                .setTaggedBreedery(AFTER_DEATH_BREEDERY, setupSquidBreedery(new MobBreedery(), difficulty)
                                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                                new Vector3d(2222.922360927828, 134.01621349886508, -726.4140197543671), 1.0))
                                )
                );

            // Same setup as the first skull, at the other corner of the east side.
            if (!defeatedSkullsData.func_74764_b(SKULL2.func_110623_a()))
                map.put(SKULL2,
                        new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), difficulty,
                                new Vector3d(2236.5, 147, -742.5),
                                new Vector3d(2239, 148, -743).func_72441_c(0.5, 0.5, 0.5), 4.0, SKULL2
                        )
                                .addEyePositions(Blocks.field_150353_l, new BlockPos(2240, 146, -726), new BlockPos(2240, 146, -724))
                                .addBreederies(setupPiranhaBreedery(new MobBreedery(), difficulty)
                                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                                new Vector3d(2238, 144, -725).func_72441_c(0.5, 0.0, 0.5), 0.1523))
                                )
                                .setTaggedBreedery(AFTER_DEATH_BREEDERY, setupSquidBreedery(new MobBreedery(), difficulty)
                                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                                new Vector3d(2233.266201756083, 131.86788919000514, -740.9335350631044), 1.0))
                                )
                );

            // Same setup for the first of the two west-side skulls.
            if (!defeatedSkullsData.func_74764_b(SKULL3.func_110623_a()))
                map.put(SKULL3,
                        new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), difficulty,
                                new Vector3d(2181.5, 148, -742.5),
                                new Vector3d(2179, 148, -743).func_72441_c(0.5, 0.5, 0.5), 4.0, SKULL3
                        )
                                .addEyePositions(Blocks.field_150353_l, new BlockPos(2178, 146, -742), new BlockPos(2178, 146, -744))
                                .addBreederies(setupPiranhaBreedery(new MobBreedery(), difficulty)
                                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                                new Vector3d(2180, 144, -743).func_72441_c(0.5, 0.0, 0.5), 0.1523))
                                )
                                .setTaggedBreedery(AFTER_DEATH_BREEDERY, setupSquidBreedery(new MobBreedery(), difficulty)
                                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                                new Vector3d(2183.134395285957, 134.89247675391968, -744.437985039723), 1.0))
                                )
                );

            // Same setup for the second west-side skull.
            if (!defeatedSkullsData.func_74764_b(SKULL4.func_110623_a()))
                map.put(SKULL4,
                        new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), difficulty,
                                new Vector3d(2182.5, 149, -724.5),
                                new Vector3d(2179, 148, -725).func_72441_c(0.5, 0.5, 0.5), 4.0, SKULL4
                        )
                                .addEyePositions(Blocks.field_150353_l, new BlockPos(2178, 146, -724), new BlockPos(2178, 146, -726))
                                .addBreederies(setupPiranhaBreedery(new MobBreedery(), difficulty)
                                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                                new Vector3d(2180, 144, -725).func_72441_c(0.5, 0.0, 0.5), 0.1523))
                                )
                                .setTaggedBreedery(AFTER_DEATH_BREEDERY, setupSquidBreedery(new MobBreedery(), difficulty)
                                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                                new Vector3d(2188.0710375941226, 132.2606357928017, -718.8585409620787), 1.0))
                                )
                );

            // The chandelier differs from the skulls: it gets a custom boss name and no eye
            // positions.
            if (!defeatedSkullsData.func_74764_b(CHANDELIER1.func_110623_a()))
                map.put(CHANDELIER1,
                        new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), difficulty,
                                new Vector3d(2209, 140, -724).func_72441_c(0.5, 0.5, 0.5),
                                new Vector3d(2209, 146, -724).func_72441_c(0.5, 0.5, 0.5), 4.0, CHANDELIER1
                        )
                                .setBossName(MissionHelper.CHANDELIER)
                                .addBreederies(setupPiranhaBreedery(new MobBreedery(), difficulty)
                                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                                new Vector3d(2209, 143, -724).func_72441_c(0.5, 0.0, 0.5), 0.1523))
                                )
                                .setTaggedBreedery(AFTER_DEATH_BREEDERY, setupSquidBreedery(new MobBreedery(), difficulty)
                                        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
                                                new Vector3d(2208.0271589648482, 132.4940102108625, -721.1360755653272), 1.0))
                                )
                );
        });

        //Main mission stage
        Stage mainStage = new Stage("angy_skulls", MISSION_AREA, (stage) -> {
            // Start action: shakes the camera and plays a sound at the centre, then registers the
            // player with the bar of each remaining target.
            Helpers.shakePlayerCamera(player, 5f, 0.04f);
            overworld.func_184133_a(null, MISSION_MIDDLE, SoundEvents.field_232759_io_, SoundCategory.AMBIENT, 15.0f, Helpers.getRandomPitch());

            skulls.values().forEach(skull -> {
                skull.getBossBar().func_201368_a(Collections.singleton(player));
                // Tracking each crystal makes it one of the mission's entities, which the finish
                // step stops tracking through getEnemies.
                mission.trackEntity(skull.getCrystal());
            });
        })
                .registerEventHandler(ExplosionEvent.Detonate.class, (stage, event) -> {
                    Explosion explosion = event.getExplosion();
                    // End crystals are dropped from the affected entities, so an explosion never
                    // acts on them directly; targets take damage only through the hit logic below.
                    event.getAffectedEntities()
                            .removeIf(target -> target instanceof EnderCrystalEntity);

                    // Emptying the explosion's block list keeps the dungeon intact without
                    // cancelling the entity effects.
                    if (NO_BLOCK_EXPLOSION_AREA.isInside(explosion.getPosition()))
                        explosion.func_180343_e().clear();

                    // Reset on every explosion and set again by scanning all targets, so the
                    // result always reflects the current state of the whole map.
                    boolean anyAlive = false;
                    for (SkullBossInfo skull : skulls.values()) {
                        // hit() runs only when canGetHit accepts this explosion, and it is used
                        // only when it returns true, which counts as the defeat. Only then does
                        // the squid wave spawn and the defeat get written to the saved data.
                        if (skull.canGetHit(explosion) && skull.hit()) {
                            skull.getTaggedBreedery(AFTER_DEATH_BREEDERY).spawnWave();
                            defeatedSkullsData.func_74757_a(skull.bossBarIdentifier.func_110623_a(), true);
                        }
                        // Checked after the hit, so a target killed by this same explosion already
                        // counts as dead.
                        if (skull.isAlive())
                            anyAlive = true;
                        else {
                            // These strings must equal the tags set when the tasks are added
                            // below, or a dead target would keep shooting and spawning.
                            stage.removeStageTask(skull.bossBarIdentifier + "_shooter");
                            stage.removeStageTask(skull.bossBarIdentifier + "_spawner");
                        }
                    }

                    // Finishes only when the scan found no living target. Enemies are untracked
                    // first, so the finished mission leaves no tracked entities behind.
                    if (!anyAlive) {
                        for (Entity entity : mission.getEnemies())
                            mission.stopTrackingEntity(entity);
                        mission.finishMission();
                    }
                })
                .addStageTask(MissionHelper.createAddParticlesToEntitiesTask(fireballs));

        //Add fireball shooters and mob spawners to main stage.
        for (SkullBossInfo skull : skulls.values()) {
            // Adds one shooter per target, firing from its origin at its own frequency into the
            // shared fireballs set, and tags it so the handler can remove it.
            mainStage.addStageTask(MissionHelper.createFireballShooterTask(
                    overworld, skull.fireballOrigin, skull.shootingFrequencyT, 0.3251, mission, player, fireballs)
                    .setTag(skull.bossBarIdentifier + "_shooter")
            );

            // Every breedery of a target shares that target's spawner tag, so a single removal by
            // tag stops all of them.
            for (MobBreedery breedery : skull.getBreederies()) {
                mainStage.addStageTask(MissionHelper.getSpawnerStageTask(breedery, (mob) -> {
                    // Priority 0 in the target selector makes each spawned mob pursue this player.
                    mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
                    // Gives each new mob a random push of -0.5 to 0.5 on each axis, so mobs
                    // popping out of the same tiny region scatter.
                    mob.func_213293_j(Helpers.getRandom(-0.5, 0.5), Helpers.getRandom(-0.5, 0.5), Helpers.getRandom(-0.5, 0.5));
                })
                        .setTag(skull.bossBarIdentifier + "_spawner")
                );
            }
        }

        // The end action clears the four skull boss events and calls onEnd for each target that
        // was in the map at setup.
        mission.addStage(mainStage)
                .addEndAction(endedMission -> {
                    Helpers.removeAllBossEventsOfType(SKULL1, SKULL2, SKULL3, SKULL4);
                    skulls.values().forEach(SkullBossInfo::onEnd);
                });

        return mission;
    }

    /**
     * Piranhas appear directly, with at most 75 at once. Their wave pause is 1.523 divided by
     * difficulty: normal (2) gives 0.7615 s and hard (3) gives about 0.508 s, so harder settings
     * spawn faster.
     */
    private MobBreedery setupPiranhaBreedery(MobBreedery breedery, int difficulty) {
        return breedery
                .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
                .addMob(ModEntityTypes.SMALL_PIRANHA.get())
                .setMaxEnemiesCount(75)
                .setWavePauseDurationS(1.523 / (double) difficulty);
    }

    /**
     * Squids get no wave pause and have a cap of 1000. They appear only through the spawnWave call
     * made when their target dies, not through a stage task.
     */
    private MobBreedery setupSquidBreedery(MobBreedery breedery, int difficulty) {
        return breedery
                .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
                .addMob(ModEntityTypes.KILLER_SQUID.get())
                .setMaxEnemiesCount(1000);
    }
}
