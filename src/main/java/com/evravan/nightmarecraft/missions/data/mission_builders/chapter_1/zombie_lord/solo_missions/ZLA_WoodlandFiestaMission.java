/*
 * Builds a four-wave solo survival mission in a 16-block area around missionMiddle. It is offered
 * when the overworld's func_72935_r check passes and is triggered by that same area. A static map
 * ties wave numbers to breederies: waves 1 to 3 share one breedery of three armoured mob types,
 * and wave 4 uses a separate base breedery with ModEntityTypes.WEREWOLF. getMission turns each map
 * entry into a stage whose start spawns the wave, records each mob in the mission's enemy set and
 * adds the task from MissionHelper.getNoEnemiesLoadNextStageTask.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreeperWoods_Trash1;
import com.evravan.nightmarecraft.missions.data.mob_breedery.ItemInfo;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.missions.data.mob_breedery.SetItemsInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.RangedInt;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_WoodlandFiestaMission extends SoloMissionBuilder {
    public final static Vector3d missionMiddle = new Vector3d(1354.0, 78.0, 543.0);
    /**
     * Serves as the spawn region, the trigger region and the region of every stage.
     */
    private final static Region3d missionArea = new Region3d(Helpers.OVERWORLD_DIM, missionMiddle, 16);
    /**
     * Field initializer, read once when the builder is constructed.
     */
    private final ServerWorld overworld = ServerHelper.overworld;



    /**
     * Returns ZLA_CreeperWoods_Trash1.getZLABreedery() with missionArea added as a spawn region.
     * Wave 4 calls it separately from the breedery shared by waves 1 to 3.
     */
    public static MobBreedery getBaseBreedery() {
        return ZLA_CreeperWoods_Trash1.getZLABreedery()
                .addSpawnRegion(missionArea);
    }

    /**
     * Five pieces, one each for head, chest, legs, feet and main hand, grouped as one set with a
     * chance of 0.4.
     */
    private static final SetItemsInfo fullIronSet40Percent = new SetItemsInfo(
            new ItemInfo(EquipmentSlotType.HEAD, Items.field_151028_Y),
            new ItemInfo(EquipmentSlotType.CHEST, Items.field_151030_Z),
            new ItemInfo(EquipmentSlotType.LEGS, Items.field_151165_aa),
            new ItemInfo(EquipmentSlotType.FEET, Items.field_151167_ab),
            new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151040_l)).setChance(0.4);

    /**
     * Adds three mob types with spawn ranges of 5 to 7, 7 to 10 and 10 to 16, each of which can
     * receive the 40 percent iron set.
     */
    public static MobBreedery addWaves1to3Mobs(MobBreedery breedery) {
        return breedery
                .addMob(new MobInfo(EntityType.field_200725_aD).setSpawnCount(new RangedInt(5,7)).addEquipment(fullIronSet40Percent))
                .addMob(new MobInfo(EntityType.field_200727_aF).setSpawnCount(new RangedInt(7, 10)).addEquipment(fullIronSet40Percent))
                .addMob(new MobInfo(EntityType.field_200763_C).setSpawnCount(new RangedInt(10, 16)).addEquipment(fullIronSet40Percent));
    }

    /**
     * Built once at class load and reused for waves 1, 2 and 3, so those waves share one breedery
     * object.
     */
    private static final MobBreedery waves1to3breedery = addWaves1to3Mobs(getBaseBreedery());
    /**
     * Keys are the wave numbers used in stage names. getMission iterates entrySet, so stage order
     * follows the map's iteration order.
     */
    private static final Map<Integer, MobBreedery> waves = Helpers.make(new HashMap<>(), map -> {
        map.put(1, waves1to3breedery);
        map.put(2, waves1to3breedery);
        map.put(3, waves1to3breedery);
        // Wave 4 gets its own base breedery, so the werewolf is not added to the breedery shared
        // by waves 1 to 3.
        map.put(4, getBaseBreedery()
                .addMob(ModEntityTypes.WEREWOLF.get()));
    });
    @Override
    public String getName() {
        return "ambush_woodland_fiesta";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return overworld.func_72935_r();
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(missionArea);
    }

    @Override
    public boolean hasCheckpoints() {
        // Returns false, so this mission declares no checkpoints.
        return false;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);
        // The mission's own enemy set; every spawned mob from every wave is added to it.
        final Set<LivingEntity> enemies = mission.getEnemies();
        for (Map.Entry<Integer, MobBreedery> entry : waves.entrySet()) {
            // Copied into final locals so that each stage lambda captures its own entry's values.
            final int waveCount = entry.getKey();
            final MobBreedery breedery = entry.getValue();
            mission.addStage(new Stage("wave_" + waveCount, missionArea, stage -> {
                // Daylight-burn protection is set before ZLAMobPrepare runs, unlike the other
                // ambush missions, which set it afterwards.
                breedery.spawnWave(mob -> {
                    Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
                    ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player);
                    enemies.add(mob);
                });
                // Added inside the start callback, so a stage receives this task only when it
                // begins.
                stage.addStageTask(MissionHelper.getNoEnemiesLoadNextStageTask());
            }));
        }

        // Returns the mission holding one stage per map entry, four in all.
        return mission;
    }
}
