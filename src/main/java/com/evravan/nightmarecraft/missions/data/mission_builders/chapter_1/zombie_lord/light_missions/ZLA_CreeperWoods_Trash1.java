/*
 * Defines an ambush light mission. When a player who passes goatPathMapObtained enters the
 * 16-block region around a fixed point, a single "ambush" stage makes a static MobBreedery spawn a
 * wave near that point, and every spawned mob is set to target that player. The breedery is
 * assembled during static initialization from getZLABreedery plus mob entries whose counts are
 * scaled by DiffMult. The sibling mission classes also use getZLABreedery and ZLAMobPrepare, so
 * changes to either affect all of them.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.ItemInfo;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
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

public class ZLA_CreeperWoods_Trash1 extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(1813, 74, 444);
    /**
     * Static fields initialize in textual order, and the spawner's spawn-count expressions pass
     * this value to DiffMult, so it must stay declared above spawner. ServerHelper.overworld must
     * also be set before this class first loads.
     */
    final static ServerWorld overworld = ServerHelper.overworld;

    public ZLA_CreeperWoods_Trash1() {
        super();
    }

    /**
     * Returns a new breedery on every call, so each class that starts from it gets its own
     * instance with the same rise spawn speed of 0.14 and does not share one.
     */
    public static MobBreedery getZLABreedery(){
        MobBreedery newBreedery = new MobBreedery();
        newBreedery.setRiseSpawnSpeed(0.14);
        return newBreedery;
    }

    /**
     * One breedery is shared by every mission this class creates. The base counts 1, 3 and 2 go
     * through DiffMult, and the spawn region has radius 3 around spawnCenter, well inside the
     * 16-block trigger region.
     */
    static public final MobBreedery spawner = getZLABreedery()
            .addMob(EntityType.field_200741_ag,
                    info -> info
                            .addEquipment(new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151040_l))
                            .setSpawnCount(MissionHelper.DiffMult(ZLA_CreeperWoods_Trash1.overworld, 1)))
            .addMob(EntityType.field_200797_k,
                    info -> info.setSpawnCount((MissionHelper.DiffMult(ZLA_CreeperWoods_Trash1.overworld, 3))))
            .addMob(EntityType.field_200725_aD,
                    info -> info.setSpawnCount((MissionHelper.DiffMult(ZLA_CreeperWoods_Trash1.overworld, 2))))
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,spawnCenter, 3))
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");

    @Override
    public String getName() {
        return "creeperwoods_trash1";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM,spawnCenter, 16));
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The mission is offered only to players for whom goatPathMapObtained returns true.
        return MissionHelper.goatPathMapObtained(player);
    }

    @Override
    public long getCooldownT() {
        return 60 * 60;
    }

    public LightMission getMission(ServerPlayerEntity player) {
        HashMap<EntityType<? extends MobEntity>,Integer> mob_counts = new HashMap<EntityType<? extends MobEntity>,Integer>(){{
            put(EntityType.field_200725_aD, MissionHelper.DiffMult(ZLA_CreeperWoods_Trash1.overworld, ZLA_CreeperWoods_Trash1.overworld.field_73012_v.nextInt(4) + 4));
            put(EntityType.field_200727_aF, MissionHelper.DiffMult(ZLA_CreeperWoods_Trash1.overworld, ZLA_CreeperWoods_Trash1.overworld.field_73012_v.nextInt(1) + 2));
            put(ModEntityTypes.WEREWOLF.get(), MissionHelper.DiffMult(ZLA_CreeperWoods_Trash1.overworld, ZLA_CreeperWoods_Trash1.overworld.field_73012_v.nextInt(1) + 2));
        }};
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM,spawnCenter, 16);
        // The stage callback starts one wave from the static spawner and passes each spawned mob,
        // with the player this mission was built for, to ZLAMobPrepare.
        return new LightMission(ZLA_CreeperWoods_Trash1.this.getName(), player, new Stage("ambush", ambushRegion, stage -> {
                spawner.spawnWave((mob) -> {
                    ZLAMobPrepare(mob, player);
                });}));
    }

    public static void ZLAMobPrepare(MobEntity mob, ServerPlayerEntity player){
        // Adds a PersistentTargetGoal built from the mob and the player to the mob's
        // field_70715_bh, passing 0 as the first argument.
        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
    }
}
