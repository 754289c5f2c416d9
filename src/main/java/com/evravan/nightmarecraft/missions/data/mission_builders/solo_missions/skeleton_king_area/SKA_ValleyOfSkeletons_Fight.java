/*
 * Builds a solo mission that clears the overworld's mobs, loads a spawn config from a JSON
 * resource, then runs four waves of mobs risen around a per-wave spawn point. getMission adds a
 * "set_mobs" stage followed by one stage per wave, and all wave stages share a single enemies set.
 * Each wave stage refills that set and queues one RiseSpawnSchedule per mob; a StageTask with an
 * HpCondition on the set loads the next stage. The wave tables are parallel arrays indexed by wave
 * and then by mob-type column, so they must keep matching shapes.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.config.ConfigHelper;
import com.evravan.nightmarecraft.entities.goals.missions.AllowOnlyThisTargetGoal;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.spawning.SpawnController;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_ValleyOfSkeletons_Fight extends SoloMissionBuilder {

    private static final Vector3d TRIGGER1 = new Vector3d(2000, 18, -1633.0);
    /**
     * A radius-16 region around TRIGGER1 that serves both as the mission trigger and as the region
     * of every stage.
     */
    private final Region3d MISSION_AREA1 = new Region3d(Helpers.OVERWORLD_DIM, TRIGGER1, 16);

    static final String zoneConfigNew = "/assets/nightmarecraft/missions/SKA_ValleyOfSkeletons_Fight/zone_config_light.json";

    static SpawnController.Config customSpawnConfig;


    /**
     * Drives the wave loop in getMission; WAVES_SPAWNPOINTS, WAVES_MOB_COUNT, WAVESS_MOB_TYPES and
     * MOB_WEAPONS_HELD each need at least this many rows.
     */
    private final int WAVES_COUNT = 4;
    private static final Vector3d[] WAVES_SPAWNPOINTS = {
            new Vector3d(1968, 48, -1571),
            new Vector3d(1921, 21, -1607),
            new Vector3d(1896, 35, -1551),
            new Vector3d(1932, 24, -1509)
    };
    /**
     * Row = wave, column = mob type; each value is how many of the type in the same cell of
     * WAVESS_MOB_TYPES are spawned, so wave 0 spawns 5+5+2+2 = 14 mobs, and a 0 (wave 1, last
     * column) spawns none.
     */
    private final int[][] WAVES_MOB_COUNT = {
            {5,5,2,2},
            {2,2,6,0},
            {7,3,1,1},
            {4,4,2,2} };

    /**
     * Same 4x4 shape as WAVES_MOB_COUNT; cell [wave][column] is the entity type spawned for that
     * count.
     */
    private final EntityType[][] WAVESS_MOB_TYPES = {
            {EntityType.field_200741_ag, EntityType.field_200741_ag, ModEntityTypes.DOG_SKELETON_ENTITY, ModEntityTypes.FOURARMS_SKELETON_ENTITY},
            {ModEntityTypes.TALL_SKELETON_ENTITY, ModEntityTypes.FOURARMS_SKELETON_ENTITY, ModEntityTypes.DOG_SKELETON_ENTITY, EntityType.field_200741_ag},
            {EntityType.field_200741_ag, ModEntityTypes.TALL_SKELETON_ENTITY, EntityType.field_200741_ag, EntityType.field_200741_ag},
            {ModEntityTypes.DOG_SKELETON_ENTITY, ModEntityTypes.FOURARMS_SKELETON_ENTITY, EntityType.field_200741_ag, EntityType.field_200797_k}
    };


    /**
     * One row per mob-type column, each row holding the pair of items passed to armMobHands for
     * every mob of that column in this wave.
     */
    private Item[][] MOB_WEAPONS_HELD_W1 = {
            {Items.field_151031_f, Items.field_190931_a},
            {Items.field_190931_a, Items.field_190931_a},
            {Items.field_151040_l, Items.field_151103_aS},
            {Items.field_190931_a, Items.field_190931_a},
    };
    private Item[][] MOB_WEAPONS_HELD_W2 = {
            {Items.field_151031_f, Items.field_190931_a},
            {Items.field_190931_a, Items.field_190931_a},
            {Items.field_151040_l, Items.field_151103_aS},
            {Items.field_190931_a, Items.field_190931_a}
    };

    private Item[][] MOB_WEAPONS_HELD_W3 = {
            {Items.field_151031_f, Items.field_190931_a},
            {Items.field_190931_a, Items.field_190931_a},
            {Items.field_151040_l, Items.field_151103_aS},
            {Items.field_190931_a, Items.field_190931_a}
    };

    private Item[][] MOB_WEAPONS_HELD_W4 = {
            {Items.field_151031_f, Items.field_190931_a},
            {Items.field_190931_a, Items.field_190931_a},
            {Items.field_151040_l, Items.field_151103_aS},
            {Items.field_190931_a, Items.field_190931_a}
    };

    /**
     * List index equals wave index because the initializer block adds W1..W4 in order. This works
     * only because those arrays are declared above, so they are already assigned when this field
     * initializer runs.
     */
    private List<Item[][]> MOB_WEAPONS_HELD = new ArrayList<Item[][]>() {{
        add(MOB_WEAPONS_HELD_W1);
        add(MOB_WEAPONS_HELD_W2);
        add(MOB_WEAPONS_HELD_W3);
        add(MOB_WEAPONS_HELD_W4);
    }};



    public SKA_ValleyOfSkeletons_Fight() {
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        List<Region3d> trigger_regions = new ArrayList<>();
        trigger_regions.add(MISSION_AREA1);
        return trigger_regions;
    }

    @Override
    public String getName() {
        return "SKA_ValleyOfSkeletons_Fight";
    }

    @Override
    public long getCooldownT() {
        return 36000L;
    }

    /**
     * Removes WaterAvoidingRandomWalkingGoal from field_70714_bg and HurtByTargetGoal from
     * field_70715_bh, then adds two player-bound target goals to field_70715_bh, both at priority
     * 0.
     */
    private void preparemob(MobEntity mob, PlayerEntity player) {

        Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
        Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class);
        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
        mob.field_70715_bh.func_75776_a(0, new AllowOnlyThisTargetGoal(mob, player));
        mob.func_110163_bv();

    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;

        // Shared by every wave stage and every wave's HpCondition. It is cleared at the start of
        // each wave, so a condition only sees the mobs of the current wave.
        Set<LivingEntity> enemies = new HashSet<>();

        SoloMission mission = new SoloMission(getName(), player);
        // Removes every MobEntity in the whole overworld, not only those inside the mission area,
        // before replacing the SpawnController config.
        mission.addStage(new Stage("set_mobs", MISSION_AREA1, stage -> {
            overworld.getEntities()
                    .filter(e -> e instanceof MobEntity)
                    .forEach(Entity::func_70106_y);

            SpawnController.setConfig(ConfigHelper.readConfigFromResources(zoneConfigNew, SpawnController.Config.class));

        }));

        for (int wave = 0; wave < WAVES_COUNT; wave++) {
            // Copy of the loop variable, because the stage lambda can only capture an effectively
            // final value.
            final int waveCount = wave;
            Stage currentStage = new Stage("mob_wave_" + wave, MISSION_AREA1, stage -> {
                enemies.clear();
                for (int mob_types = 0; mob_types < WAVES_MOB_COUNT[waveCount].length; mob_types++) {
                    for (int mob_count = 0; mob_count < WAVES_MOB_COUNT[waveCount][mob_types]; mob_count++) {
                        // Each mob gets its own randomized position around the wave's single spawn
                        // point.
                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(WAVES_SPAWNPOINTS[waveCount], 0, 3);
                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(WAVESS_MOB_TYPES[waveCount][mob_types], overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                        // The entity is taken from the schedule before it is queued, so it is
                        // tracked, prepared and armed before it rises. Each type in
                        // WAVESS_MOB_TYPES must produce a MobEntity, or the casts throw
                        // ClassCastException.
                        enemies.add((LivingEntity) (riseSpawn.getEntity()));
                        MobEntity entity = (MobEntity) (riseSpawn.getEntity());
                        preparemob(entity, player);
                        // Index [0] and [1] are the two items of this column's pair in the current
                        // wave's table.
                        MissionHelper.armMobHands(entity, MOB_WEAPONS_HELD.get(waveCount)[mob_types][0], MOB_WEAPONS_HELD.get(waveCount)[mob_types][1]);
                        riseSpawn.setSpeed(0.1523);
                        Scheduler.schedule(riseSpawn);
                    }
                }
            }, stage -> {});

            //Condition for finishing the wave
            StageTask finishWave = new StageTask(stageTask -> {
                mission.loadNextStage();
            }).addCondition(new HpCondition(enemies, 0, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, (int) (Arrays.stream(WAVES_MOB_COUNT[waveCount]).sum() * 0.7f)));

            // The HpCondition's last argument is 70% of the wave's total spawn count, truncated by
            // the int cast: wave 0 spawns 14 mobs, and 14 * 0.7 = 9.8 gives 9.
            currentStage.addStageTask(finishWave);
            // Stages are added in order set_mobs, mob_wave_0 … mob_wave_3, which is the order
            // loadNextStage steps through.
            mission.addStage(currentStage);

        }
        return mission;
    }

}
