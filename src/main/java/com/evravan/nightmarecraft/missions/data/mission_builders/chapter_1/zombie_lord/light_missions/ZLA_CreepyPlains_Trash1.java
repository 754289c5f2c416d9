/*
 * Ambushes a player on the creepy plains with two waves at once, taken from two static breederies
 * set at points on either side of the trigger centre. The mission starts when a player who has the
 * goat path map enters the 16-block region around spawnCenter. The two breederies are configured
 * identically apart from their spawn region, and every mob from either wave goes through
 * ZLAMobPrepare so it targets the triggering player. Breedery creation and mob preparation are
 * borrowed from ZLA_CreeperWoods_Trash1.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.ItemInfo;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.missions.data.mob_breedery.SetItemsInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_CreepyPlains_Trash1 extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(2060, 72, 346);
    /**
     * spawnleft is 8 blocks from spawnCenter along z (346 to 338). spawnright is 10 away along z
     * (346 to 356), 2 along x and 1 lower. Both centres therefore lie well within 16 of the
     * trigger centre.
     */
    private static final Vector3d spawnleft = new Vector3d(2060, 72, 338);
    private static final Vector3d spawnright = new Vector3d(2058, 71, 356);
    /**
     * Keep this field above both spawners: static fields initialize in textual order, and their
     * spawn-count expressions read it.
     */
    final static ServerWorld overworld = ServerHelper.overworld;
    /**
     * The left flank uses base counts 12 and 1, scaled by DiffMult. The equipped entry is added as
     * a MobInfo with a SetItemsInfo of five items for head, chest, legs, feet and main hand, and
     * no spawn count is set for it here.
     */
    static public final MobBreedery spawnerleft = ZLA_CreeperWoods_Trash1.getZLABreedery()
            .addMob(EntityType.field_200763_C,
                    info -> info.setSpawnCount((MissionHelper.DiffMult(ZLA_CreepyPlains_Trash1.overworld, 12))))
            .addMob(new MobInfo(EntityType.field_200725_aD).addEquipment(new SetItemsInfo(
                    new ItemInfo(EquipmentSlotType.HEAD, Items.field_151028_Y),
                    new ItemInfo(EquipmentSlotType.CHEST, Items.field_151030_Z),
                    new ItemInfo(EquipmentSlotType.LEGS, Items.field_151165_aa),
                    new ItemInfo(EquipmentSlotType.FEET, Items.field_151167_ab),
                    new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151040_l)
            )))
            .addMob(EntityType.field_200741_ag,
                    info -> info.setSpawnCount((MissionHelper.DiffMult(ZLA_CreepyPlains_Trash1.overworld, 1))))
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,spawnleft, 3))
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");
    /**
     * Identical to spawnerleft except that its radius-3 region is centred on spawnright. The two
     * flanks stay equal only if mob or equipment edits are made to both.
     */
    static public final MobBreedery spawnerright = ZLA_CreeperWoods_Trash1.getZLABreedery()
            .addMob(EntityType.field_200763_C,
                    info -> info.setSpawnCount((MissionHelper.DiffMult(ZLA_CreepyPlains_Trash1.overworld, 12))))
            .addMob(new MobInfo(EntityType.field_200725_aD).addEquipment(new SetItemsInfo(
                    new ItemInfo(EquipmentSlotType.HEAD, Items.field_151028_Y),
                    new ItemInfo(EquipmentSlotType.CHEST, Items.field_151030_Z),
                    new ItemInfo(EquipmentSlotType.LEGS, Items.field_151165_aa),
                    new ItemInfo(EquipmentSlotType.FEET, Items.field_151167_ab),
                    new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151040_l))))
            .addMob(EntityType.field_200741_ag,
                    info -> info.setSpawnCount((MissionHelper.DiffMult(ZLA_CreepyPlains_Trash1.overworld, 1))))
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,spawnright, 3))
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");

    @Override
    public String getName() {
        return "creepyplains_trash1";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM,spawnCenter, 16));
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Only players for whom goatPathMapObtained is true can start this mission.
        return MissionHelper.goatPathMapObtained(player);
    }

    @Override
    public long getCooldownT() {
        // 60 × 60 = 3600.
        return 60 * 60;
    }

    public LightMission getMission(ServerPlayerEntity player) {
        HashMap<EntityType<? extends MobEntity>,Integer> mob_counts = new HashMap<EntityType<? extends MobEntity>,Integer>(){{
            put(EntityType.field_200725_aD, MissionHelper.DiffMult(ZLA_CreepyPlains_Trash1.overworld, ZLA_CreepyPlains_Trash1.overworld.field_73012_v.nextInt(4) + 4));
            put(EntityType.field_200727_aF, MissionHelper.DiffMult(ZLA_CreepyPlains_Trash1.overworld, ZLA_CreepyPlains_Trash1.overworld.field_73012_v.nextInt(1) + 2));
            put(ModEntityTypes.WEREWOLF.get(), MissionHelper.DiffMult(ZLA_CreepyPlains_Trash1.overworld, ZLA_CreepyPlains_Trash1.overworld.field_73012_v.nextInt(1) + 2));
        }};
        // The ambush region uses the same centre and radius as the trigger region, and the two
        // spawn regions sit inside it.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM,spawnCenter, 16);
        return new LightMission(ZLA_CreepyPlains_Trash1.this.getName(), player, new Stage("ambush", ambushRegion, stage -> {
                // The left wave is started first and then the right wave, inside the same stage
                // callback. Mobs from both breederies are passed to ZLAMobPrepare with the player
                // this mission was built for.
                spawnerleft.spawnWave((mob) -> {
                    ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player);
                });
                spawnerright.spawnWave((mob) -> {
                    ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player);
                });}));
    }
}
