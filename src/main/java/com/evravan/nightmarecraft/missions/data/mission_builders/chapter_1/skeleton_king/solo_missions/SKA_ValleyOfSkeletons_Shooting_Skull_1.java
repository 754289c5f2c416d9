/*
 * Runs a solo boss mission against a skull that the player must hit with explosions. It only
 * starts if the player has the OBTAIN_OASIS_MAP advancement, and it triggers from either of two
 * thin wall regions. Its one stage spawns a staggered first batch of enemies, shows the skull boss
 * bar and tracks its crystal. Every Detonate event is filtered: crystals are spared, terrain
 * inside noBlockExplosionArea is kept, and qualifying explosions count as skull hits until
 * SkullBossInfo.hit() reports the win. Periodic tasks refill enemies up to MAX_ENEMIES, fire
 * fireballs and add particles. The fireballs, enemies and overworld fields live on the builder, so
 * every mission it creates shares them.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.utility.SkullBossInfo;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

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
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.ExplosionEvent;

public class SKA_ValleyOfSkeletons_Shooting_Skull_1 extends SoloMissionBuilder {

    public static final ResourceLocation SKULL = new ResourceLocation("nightmarecraft", "skull");
    /**
     * These are relative weights, not probabilities. They sum to 1.3, so field_200741_ag is picked
     * about 0.6/1.3 ≈ 46% of the time and each 0.15 entry about 11.5%.
     */
    private static final Map<EntityType<? extends MobEntity>, Double> enemyTypes = Helpers.make(new HashMap<>(), map -> {
        map.put(EntityType.field_200741_ag, 0.6);
        map.put(EntityType.field_200722_aA, 0.1);
        map.put(ModEntityTypes.DOG_SKELETON_ENTITY.get(), 0.15);
        map.put(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), 0.15);
        map.put(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(), 0.15);
        map.put(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get(), 0.15);
    });
    /**
     * Computed once from the map, so any change to enemyTypes is reflected in the total.
     */
    private static final double enemyTypePoolTotal = enemyTypes.values().stream()
            .mapToDouble(chance -> chance).sum();
    /**
     * A segment along z at x = 1964, widened by 1.5 on x only, acting as a wall the player
     * crosses. eastWestTriggerRegion is the same idea along x, widened on z.
     */
    public final Region3d northSouthTriggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(1964, 3, -1670), new Vector3d(1964, 32, -1602)).expand(1.5, 0, 0);
    public final Region3d eastWestTriggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2018, 3, -1604), new Vector3d(1962, 32, -1604)).expand(0, 0, 1.5);
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(northSouthTriggerRegion);
        set.add(eastWestTriggerRegion);
    });
    public final Region3d skeletonSpawnRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(1913, 12, -1609), new Vector3d(1905, 15, -1624));
    public final Region3d noBlockExplosionArea = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2100, 0, -1700), new Vector3d(1930, 255, -1550));
    public final Vector3d fireballOrigin = new Vector3d(1924, 30, -1602);
    public final BlockPos skullWeakSpot = new BlockPos(1920, 32, -1606);
    public final BlockPos eyePos1 = new BlockPos(1911, 27, -1604);
    public final BlockPos eyePos2 = new BlockPos(1918, 27, -1614);
    private final Set<FireballEntity> fireballs = new HashSet<>();
    private final Set<MobEntity> enemies = new HashSet<>();
    /**
     * This cap is checked only by the periodic refill task. The initial batch and spawnEnemy
     * itself do not check it.
     */
    public final int MAX_ENEMIES = 50;
    ServerWorld overworld;

    int initialEnemyCount = 15;
    int waveEnemyCount = 15;

    @Override
    public String getName() {
        return "ska_valley_of_skeletons_shooting_skull_1";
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
        SoloMission mission = new SoloMission(getName(), player);
        // spawnEnemy spawns into this field, so it must be set here before any spawn is scheduled.
        overworld = (ServerWorld) player.field_70170_p;
        // The number of hits needed comes from the world difficulty's func_151525_a value, so it
        // varies with difficulty.
        int hitsToWin = overworld.func_175659_aa().func_151525_a();
        //clear leftover skull boss bars before creating a new one
        Helpers.removeAllBossEventsOfType(SKULL);

        SkullBossInfo skullInfo = new SkullBossInfo(overworld, Helpers.getRandomInt(70, 90), hitsToWin,
                fireballOrigin, Helpers.vector3dFromBlockPos(skullWeakSpot), 5, SKULL).addEyePositions(Blocks.field_150353_l, eyePos1, eyePos2);

        mission.addStage(new Stage("angy_skull", northSouthTriggerRegion, stage -> {
            Helpers.shakePlayerCamera(player, 5, 0.04f);
            overworld.func_184133_a(null, skullWeakSpot, SoundEvents.field_232759_io_, SoundCategory.AMBIENT, 15.0F, Helpers.getRandomPitch());
            for (int i = 0; i < initialEnemyCount; i++) {
                // Spawns are delayed by i·0.2, so the 15 initial enemies arrive from 0 to 2.8
                // apart rather than all at once.
                Scheduler.schedule(mission.getUuid(), i * 0.2f, schedule -> spawnEnemy(mission, player));
            }
            skullInfo.getBossBar().func_201368_a(Collections.singleton(player));
            mission.trackEntity(skullInfo.getCrystal());
            DialogueController.setDialogues(player, new Dialogues()
                    .add(new TranslationTextComponent("script.nightmarecraft.player.skull_tip", 5)).setAllYAlign(DialogueAlignment.BOTTOM));
        }).registerEventHandler(ExplosionEvent.Detonate.class, (stage, event) -> {
            Explosion explosion = event.getExplosion();
            // Removing crystals from the affected list keeps explosions from touching the tracked
            // crystal.
            event.getAffectedEntities().removeIf(affected -> affected instanceof EnderCrystalEntity);
            if (noBlockExplosionArea.isInside(explosion.getPosition())) {
                // Emptying the block list keeps the explosion from destroying terrain inside the
                // area while it still damages entities.
                explosion.func_180343_e().clear();
            }
            if (skullInfo.canGetHit(explosion)) {
                overworld.func_184133_a(null, skullWeakSpot, SoundEvents.field_187849_gA, SoundCategory.HOSTILE, 15.0F, Helpers.getRandomPitch());
                // The hit sound plays on every qualifying explosion. Only when hit() returns true
                // are enemies untracked and the mission finished.
                if (skullInfo.hit()) {
                    for (Entity entity : enemies) {
                        mission.stopTrackingEntity(entity);
                    }
                    mission.finishMission();
                }
                NightmareCraft.LOGGER.debug("Skull progress {}/{}", skullInfo.getTimesHit(), hitsToWin);
            }
        }).addStageTask(new StageTask(stageTask -> {
            // Pruning entries that match func_233643_dh_ first means the MAX_ENEMIES check counts
            // only the enemies left.
            enemies.removeIf(LivingEntity::func_233643_dh_);
            // On HARD the bound is 15·1.2 = 18, otherwise 15. The check runs on every pass, and
            // spawnEnemy grows the set. For example, with 45 enemies left, five spawn and the rest
            // of the passes do nothing.
            for (int i = 0; i < waveEnemyCount * (ServerHelper.overworld.func_175659_aa().equals(Difficulty.HARD) ? 1.2 : 1); i++) {
                if (enemies.size() < MAX_ENEMIES) {
                    spawnEnemy(mission, player);
                }
            }
        }).setFrequency(900)).addStageTask(MissionHelper.createFireballShooterTask(overworld, fireballOrigin, skullInfo.shootingFrequencyT, 1.523, mission, player, fireballs)).addStageTask(MissionHelper.createAddParticlesToEntitiesTask(fireballs))).addEndAction(finishedMission -> {
            // Runs however the mission ends, clearing the boss bar and letting SkullBossInfo tidy
            // up its own state.
            Helpers.removeAllBossEventsOfType(SKULL);
            skullInfo.onEnd();
        });
        return mission;
    }

    /**
     * Picks a random point in skeletonSpawnRegion, offsets it randomly, and builds a rise spawn of
     * a weighted random type. The entity is configured after scheduling and is added to both the
     * local enemies set and the mission's tracking.
     */
    private void spawnEnemy(SoloMission mission, PlayerEntity player) {
        Vector3d skeletonPos = Helpers.getRandomPos(skeletonSpawnRegion);
        EntityType<? extends MobEntity> entityType = pickEntityType();
        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(skeletonPos, 0, 3);
        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(entityType, overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
        MobEntity enemy = (MobEntity) riseSpawn.getEntity();
        enemies.add(enemy);
        Scheduler.schedule(riseSpawn);
        if (entityType.equals(EntityType.field_200741_ag)) {
            // About a 1 in 12 chance that a field_200741_ag spawn gets field_151031_f in its main
            // hand.
            if (Math.random() < 0.083) {
                enemy.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151031_f));
            }
        }
        // The goal goes into field_70714_bg at priority 0, bound to this mission's player.
        enemy.field_70714_bg.func_75776_a(0, new PersistentTargetGoal(enemy, player));
        enemies.add(enemy);
        mission.trackEntity(enemy);
    }

    private EntityType<? extends MobEntity> pickEntityType() {
        EntityType<? extends MobEntity> entityType = Helpers.getRandomWeighedItem(enemyTypes, enemyTypePoolTotal);
        // If the weighted pick returns null, field_200741_ag is used so a spawn always has a type.
        return entityType == null ? EntityType.field_200741_ag : entityType;
    }

}
