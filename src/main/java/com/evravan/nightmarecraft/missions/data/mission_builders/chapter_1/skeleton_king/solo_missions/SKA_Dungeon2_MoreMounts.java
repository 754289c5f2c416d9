/*
 * Builds a solo mission that releases seven scripted enemy waves along a dungeon corridor as the
 * player walks through it. The static block fills a shared map of wave breederies once. getMission
 * then builds one stage. Its callback adds a region-triggered task for each wave not yet recorded
 * in the mission's "spawned_waves" data, and the stage also holds a task that ends the mission
 * hard when the player leaves the area. A hurt-event handler cancels damage from mob sources to
 * anything that is not a player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class SKA_Dungeon2_MoreMounts extends SoloMissionBuilder
{
    /**
     * Keyed by the wave number as a string ("1" to "7"), the same keys getMission writes into the
     * mission data. The map and its MobBreedery objects are static, so every mission this class
     * builds spawns from the same instances.
     */
    private static final Map<String, MobBreedery> breederiesByWave = new HashMap<>();
    private static final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2282, 135, -758), new Vector3d(2211, 151, -769));
    /**
     * MISSION_AREA grown by 6, so the fail task fires only once the player is past that margin
     * rather than at the box edge.
     */
    private static final Region3d FAIL_OUTSIDE_AREA = MISSION_AREA.expand(6);
    /**
     * Entering MISSION_AREA is what offers this mission; the set is built once and shared by all
     * calls.
     */
    private static final Set<Region3d> triggerRegions = Collections.singleton(MISSION_AREA);

    /**
     * Spawn points rise along x from 2223 (wave 1) to 2278 (wave 7), so waves trigger one after
     * another as the player moves east. The values given to setWeightEnemiesToSpawn per wave are
     * 5, 4, 5, 8, 5, 2 and 3.
     */
    static
    {
        // Each MobInfo in waves 1 to 6 pairs two entity types.
        setupWave(1, new MobBreedery().setWeightEnemiesToSpawn(5).addSpawnRegion(createRegion(2223, 136, -767))
                .addMob(new MobInfo(EntityType.field_200748_an, EntityType.field_200741_ag))
                .addMob(new MobInfo(EntityType.field_200748_an, EntityType.field_200722_aA)));
        setupWave(2, new MobBreedery().setWeightEnemiesToSpawn(4).addSpawnRegion(createRegion(2229, 135, -767))
                .addMob(new MobInfo(EntityType.field_200748_an, EntityType.field_200741_ag))
                .addMob(new MobInfo(EntityType.field_200748_an, EntityType.field_200722_aA)));
        setupWave(3, new MobBreedery().setWeightEnemiesToSpawn(5).addSpawnRegion(createRegion(2235, 136, -761))
                .addMob(new MobInfo(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), ModEntityTypes.FOURARMS_SKELETON_ENTITY.get()))
                .addMob(new MobInfo(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), EntityType.field_200741_ag))
                .addMob(new MobInfo(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), EntityType.field_200722_aA)));
        setupWave(4, new MobBreedery().setWeightEnemiesToSpawn(8).addSpawnRegion(createRegion(2247, 136, -767))
                .addMob(new MobInfo(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), ModEntityTypes.FOURARMS_SKELETON_ENTITY.get()))
                .addMob(new MobInfo(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), EntityType.field_200741_ag))
                .addMob(new MobInfo(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), EntityType.field_200722_aA)));
        setupWave(5, new MobBreedery().setWeightEnemiesToSpawn(5).addSpawnRegion(createRegion(2255, 139, -766))
                .addMob(new MobInfo(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), ModEntityTypes.FOURARMS_SKELETON_ENTITY.get()))
                .addMob(new MobInfo(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), EntityType.field_200741_ag))
                .addMob(new MobInfo(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), EntityType.field_200722_aA)));
        setupWave(6, new MobBreedery().setWeightEnemiesToSpawn(2).addSpawnRegion(createRegion(2263, 136, -767))
                .addMob(new MobInfo(ModEntityTypes.WEREWOLF.get(), ModEntityTypes.FOURARMS_SKELETON_ENTITY.get()))
                .addMob(new MobInfo(ModEntityTypes.WEREWOLF.get(), EntityType.field_200741_ag))
                .addMob(new MobInfo(ModEntityTypes.WEREWOLF.get(), EntityType.field_200722_aA)));
        // The last wave lists the same single entity type three times instead of a pair.
        setupWave(7, new MobBreedery().setWeightEnemiesToSpawn(3).addSpawnRegion(createRegion(2278, 136, -765))
                .addMob(new MobInfo(ModEntityTypes.WEREWOLF.get()))
                .addMob(new MobInfo(ModEntityTypes.WEREWOLF.get()))
                .addMob(new MobInfo(ModEntityTypes.WEREWOLF.get())));
    }

    @Override
    public String getName()
    {
        return "ska_dungeon2_more_mounts";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        // Offered only to players who already hold the OBTAIN_OASIS_MAP advancement.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        return triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player)
    {
        SoloMission mission = new SoloMission(getName(), player);

        // The stage's region is the wave 7 spawn point. Its callback rebuilds the wave tasks from
        // the saved data, so a wave already marked there never gets a new trigger task.
        mission.addStage(new Stage("mission", createRegion(2278, 136, -765), stage ->
        {
            // Stored in the mission itself, so the record of spawned waves belongs to this
            // player's mission, unlike the shared breederies.
            CompoundNBT waveData = mission.getOrCreateCompoundData("spawned_waves");

            // When every wave has been marked as spawned, the mission finishes and no
            // further wave tasks are added.
            if (waveData.func_150296_c().size() == breederiesByWave.size())
            {
                mission.finishMission();
                return;
            }

            // The bound 7 is written out and must match the number of setupWave calls. A wave
            // added to the static block without raising it would never trigger, and the size check
            // above would then never pass.
            for (int i = 1; i <= 7; i++)
            {
                // For i = 3 this gives "3", the same form setupWave uses, so the map lookup and
                // the saved flag use one key.
                final String wave = i + "";
                MobBreedery breedery = breederiesByWave.get(wave);

                if (waveData.func_74764_b(wave))
                    continue;

                // Each task waits until the player is inside the wave's first spawn region grown
                // by 9. createRegion makes that region a radius of 2 around the point, so the
                // trigger reaches out to radius 2 grown by 9.
                stage.addStageTask(new StageTask(stageTask ->
                {
                    // Marking happens in the task body, so a wave counts as spawned only once the
                    // player reaches it, not when its task is queued.
                    waveData.func_74757_a(wave, true);
                    breedery.spawnWave();
                })
                        .addCondition(new RegionCondition(player, breedery.getSpawnRegions().get(0).expand(9), RegionCondition.Type.INSIDE))
                );
            }
        })
                .addStageTask(new StageTask(stageTask -> mission.endMissionHard())
                        .addCondition(new RegionCondition(player, FAIL_OUTSIDE_AREA, RegionCondition.Type.OUTSIDE))
                )
                .registerEventHandler(LivingHurtEvent.class, (stage, event) ->
                {
                    // Leaves damage untouched when the victim is a player, or when the result of
                    // func_76346_g is not a MobEntity. Every other hurt event is canceled.
                    if (event.getEntityLiving() instanceof PlayerEntity || !(event.getSource().func_76346_g() instanceof MobEntity))
                        return;

                    // mobs can only hurt players here
                    event.setCanceled(true);
                })
        );

        return mission;
    }

    private static void setupWave(int wave, MobBreedery breedery)
    {
        // Every breedery is switched to the WEIGHT spawn chance type here, so the static block
        // does not set it per wave.
        breederiesByWave.put(wave + "", breedery.setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.WEIGHT));
    }
    /**
     * Overworld region of radius 2 around the point. It is used both for wave spawn regions and
     * for the stage's region.
     */
    private static Region3d createRegion(double x, double y, double z) { return new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(x, y, z), 2); }
}
