/*
 * Builds a four-wave solo fight. When the player enters MISSION_AREA1, a first stage removes every
 * MobEntity in the overworld and loads a zone spawn config from resources. Then one stage per wave
 * raises that wave's mobs around the wave's spawnpoint. The wave tables are parallel arrays
 * indexed [wave][type], so row w of the counts, types and weapons describes the same mobs. All
 * wave stages share one enemies set: each wave clears and refills it, and that wave's HpCondition
 * watches it before calling loadNextStage.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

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

    private static final Vector3d TRIGGER1 = new Vector3d(2000, 18, -1633);
    /**
     * MISSION_AREA1 serves both as the only trigger region and as the region of every stage this
     * builder creates.
     */
    private final Region3d MISSION_AREA1 = new Region3d(Helpers.OVERWORLD_DIM, TRIGGER1, 16);

    static final String zoneConfigNew = "/assets/nightmarecraft/missions/SKA_ValleyOfSkeletons_Fight/zone_config_light.json";
    static SpawnController.Config customSpawnConfig;

    /**
     * The wave loop indexes WAVES_SPAWNPOINTS, WAVES_MOB_COUNT, WAVESS_MOB_TYPES and
     * MOB_WEAPONS_HELD by wave, so each of them needs at least this many rows.
     */
    private final int WAVES_COUNT = 4;

    //each wave has different spawnpoint

    private static final Vector3d[] WAVES_SPAWNPOINTS = {
            new Vector3d(1968,48,-1571),
            new Vector3d(1921,21,-1607),
            new Vector3d(1896,35,-1551),
            new Vector3d(1932,24,-1509)
    };
    //in each wave there are certain weapon redications for each mob

    //contains number of mobs to be spawned
    private final int[][] WAVES_MOB_COUNT = {
            {5,5,2,2},
            {2,2,6,0},
            {7,3,1,1},
            {4,4,2,2}
    };
    //contains types of mob to be spawned
    private final EntityType[][] WAVESS_MOB_TYPES = {
            {EntityType.field_200741_ag,EntityType.field_200741_ag,ModEntityTypes.DOG_SKELETON_ENTITY.get(),ModEntityTypes.FOURARMS_SKELETON_ENTITY.get()},
            {ModEntityTypes.TALL_SKELETON_ENTITY.get(),ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(),ModEntityTypes.DOG_SKELETON_ENTITY.get(),EntityType.field_200741_ag},
            {EntityType.field_200741_ag,ModEntityTypes.TALL_SKELETON_ENTITY.get(), EntityType.field_200741_ag,EntityType.field_200741_ag},
            {ModEntityTypes.DOG_SKELETON_ENTITY.get(),ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(),EntityType.field_200741_ag,EntityType.field_200797_k}
    };
    //contains what is to be held in hands of mobs
    private Item[][] MOB_WEAPONS_HELD_W1 = {
            {Items.field_151031_f,Items.field_190931_a},
            {Items.field_190931_a,Items.field_190931_a},
            {Items.field_151040_l,Items.field_151103_aS},
            {Items.field_190931_a,Items.field_190931_a}
    };
    /**
     * Each inner pair is {first hand, second hand} for the mob type at the same index, passed in
     * that order to MissionHelper.armMobHands.
     */
    private Item[][] MOB_WEAPONS_HELD_W2 = {
            {Items.field_151031_f,Items.field_190931_a},
            {Items.field_190931_a,Items.field_190931_a},
            {Items.field_151040_l,Items.field_151103_aS},
            {Items.field_190931_a,Items.field_190931_a}
    };
    private Item[][] MOB_WEAPONS_HELD_W3 = {
            {Items.field_151031_f,Items.field_190931_a},
            {Items.field_190931_a,Items.field_190931_a},
            {Items.field_151040_l,Items.field_151103_aS},
            {Items.field_190931_a,Items.field_190931_a}
    };
    private Item[][] MOB_WEAPONS_HELD_W4 = {
            {Items.field_151031_f,Items.field_190931_a},
            {Items.field_190931_a,Items.field_190931_a},
            {Items.field_151040_l,Items.field_151103_aS},
            {Items.field_190931_a,Items.field_190931_a}
    };
    /**
     * Field initializers run in declaration order, so this list only sees the W1–W4 arrays because
     * it is declared after them. List index equals wave index.
     */
    private List<Item[][]> MOB_WEAPONS_HELD = new ArrayList<Item[][]>() {{
        add(MOB_WEAPONS_HELD_W1);
        add(MOB_WEAPONS_HELD_W2);
        add(MOB_WEAPONS_HELD_W3);
        add(MOB_WEAPONS_HELD_W4);
    }};


    @Override
    public Collection<Region3d> getTriggerRegions() {
        // A fresh list is built on every call, so callers can change it without touching the
        // builder.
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
        return 36000; // 30min
    }

    /**
     * Removes WaterAvoidingRandomWalkingGoal from field_70714_bg and HurtByTargetGoal from
     * field_70715_bh. It then adds PersistentTargetGoal and AllowOnlyThisTargetGoal for the given
     * player, both at priority 0. This binds the mob to the mission player instead of its default
     * wandering and retaliation.
     */
    private void preparemob(MobEntity mob, PlayerEntity player)
    {
        Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
        Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class);
        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
        mob.field_70715_bh.func_75776_a(0, new AllowOnlyThisTargetGoal(mob, player));
        mob.func_110163_bv();
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Mobs are spawned into ServerHelper.overworld whatever world the player object reports.
        ServerWorld overworld = ServerHelper.overworld;
        // This set is captured by every wave stage's start action and by every HpCondition, so all
        // waves read and write the same instance.
        Set<LivingEntity> enemies = new HashSet<>();
        SoloMission mission = new SoloMission(getName(), player);

        //remove all mobs from the world and switch to the zone spawn config
        mission.addStage(new Stage("set_mobs", MISSION_AREA1, stage -> {
                    overworld.getEntities().filter(e -> e instanceof MobEntity).forEach(Entity::func_70106_y);
                    SpawnController.setConfig(ConfigHelper.readConfigFromResources(zoneConfigNew, SpawnController.Config.class));
               }
        ));

        // Stages are added in wave order after "set_mobs", and loadNextStage advances through them
        // in that order.
        for(int wave = 0;wave<WAVES_COUNT;wave++) {
            // Lambdas may only capture effectively final locals, and the loop variable wave
            // changes, so each iteration copies it into waveCount.
            int waveCount=wave;
            mission.addStage(
                    new Stage("mob_wave_" + wave, MISSION_AREA1,
                            stage -> {
                                // Clearing first means the HpCondition sees only the current
                                // wave's mobs, not survivors of earlier waves.
                                enemies.clear();
                                // For type index t, WAVES_MOB_COUNT[w][t] mobs of
                                // WAVESS_MOB_TYPES[w][t] are spawned. A count of 0, as for wave
                                // 1's fourth type, spawns nothing.
                                for (int mob_types = 0; mob_types < WAVES_MOB_COUNT[waveCount].length; mob_types++) {
                                    for (int mob_count = 0; mob_count < WAVES_MOB_COUNT[waveCount][mob_types]; mob_count++) {
                                        // Every mob gets its own random offset around the wave's
                                        // single spawnpoint.
                                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(WAVES_SPAWNPOINTS[waveCount],
                                                                                                    0, 3);
                                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(WAVESS_MOB_TYPES[waveCount][mob_types],
                                                overworld,
                                                new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                        // These casts require every entity type in
                                        // WAVESS_MOB_TYPES to produce a MobEntity.
                                        enemies.add((LivingEntity) riseSpawn.getEntity());
                                        MobEntity entity = (MobEntity) riseSpawn.getEntity();
                                        // Goals and hand items are set on the entity before
                                        // Scheduler.schedule, so the mob is already configured
                                        // when its rise spawn runs.
                                        preparemob(entity, player);
                                        MissionHelper.armMobHands(entity,
                                                MOB_WEAPONS_HELD.get(waveCount)[mob_types][0],
                                                MOB_WEAPONS_HELD.get(waveCount)[mob_types][1]);
                                        riseSpawn.setSpeed(0.1523);
                                        Scheduler.schedule(riseSpawn);
                                    }
                                }
                            },stage -> {})
                        .addStageTask(new StageTask(task ->  mission.loadNextStage())
                                .addCondition(new HpCondition(enemies, 0, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS,
                                        true, (int) (Arrays.stream(WAVES_MOB_COUNT[waveCount]).sum() * 0.7f)))));
        }
        return mission;
    }

}
