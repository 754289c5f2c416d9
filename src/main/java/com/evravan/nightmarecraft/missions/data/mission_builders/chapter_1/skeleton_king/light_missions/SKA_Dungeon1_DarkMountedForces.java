/*
 * Defines a light mission that, once a player with the required advancement enters a trigger box
 * near (2260, 100, -740), raises a wave of ridden mobs from a shared static breedery and sets
 * every mob in that wave to target that player. The trigger region is built first and is reused
 * both as the list returned to the mission system and as the single stage's trigger, so both
 * always refer to the same box. The stage's only work is one spawnWave call whose callback
 * configures each spawned mob.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.ItemInfo;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;

public class SKA_Dungeon1_DarkMountedForces extends LightMissionBuilder {

    /**
     * The box spans two points that share y = 100, so its whole height comes from expand(1.5, 15,
     * 15) and not from the corners.
     */
    public final Region3d triggerRegion1 = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2260, 100, -740),
            new Vector3d(2265, 100, -750)).expand(1.5, 15, 15);

    /**
     * A one-element list. Helpers.make runs the lambda on the new list and hands it back, so it
     * already holds triggerRegion1 when the field is assigned.
     */
    public final List<Region3d> triggerRegions = Helpers.make(new ArrayList<>(), set -> set.add(triggerRegion1));

    /**
     * Static, so every instance of this builder and every mission it creates spawns through one
     * breedery. Each spawned mob carries a rider, and that rider gets a main-hand item with chance
     * 0.5. The count of 30 is set after setRider, and spawning rises out of a radius-3 region
     * about the trigger point, with a delay of 3 between consecutive spawns.
     */
    public static final MobBreedery spawner = new MobBreedery()
            .addMob(EntityType.field_200748_an, (info) -> info.setRider(new MobInfo(EntityType.field_200722_aA).addEquipment(
                        new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151031_f).setChance(0.5))).setSpawnCount(30))
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2260, 100, -740), 3))
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setConsecutiveSpawnDelayT(3)
            .addEntityPatch("trash_mob");


    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public String getName() {
        return "ska_dungeon1_darkmounted_forces";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Unlike the other skeleton_king dungeon missions here, this check does not also require
        // the skeleton_king group mission to be unfinished.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(getName(), player,
                new Stage("mounted_forces", triggerRegion1, stage -> {
                    // The callback runs once per spawned mob. It captures the player passed to
                    // getMission, so each wave hunts whoever set off this mission instance.
                    spawner.spawnWave(mob -> mob.field_70715_bh
                            .func_75776_a(0, new PersistentTargetGoal(mob, player)));
                })
        );
    }

}
