/*
 * Defines a light mission that, when a player with the oasis-map advancement enters a box, spawns
 * two groups of ten mounts with riders, each rider holding a main-hand item half the time. Every
 * mob the spawn callback receives is made to keep targeting that player. The requirement check has
 * no skeleton_king clause, and the inherited cooldown applies.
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

public class SKA_Dungeon2_MountedForces_By_Pool extends LightMissionBuilder {

    /**
     * Both corners sit at y 136, so before expand the box is flat; the expand(1.5, 15, 15) call
     * gives it extent beyond that plane. Its x/z centre is (2301, -730), the point the spawner
     * uses.
     */
    public final Region3d triggerRegion1 = new Region3d(Helpers.OVERWORLD_DIM,new Vector3d(2291,136,-740),new Vector3d(2311,136,-720)).expand(1.5,15,15);
    /**
     * Mutable ArrayList holding only triggerRegion1; getTriggerRegions returns this same list
     * object, not a copy.
     */
    public final List<Region3d> triggerRegions = Helpers.make(new ArrayList<>(), set -> set.add(triggerRegion1));
    /**
     * Static spawner shared across missions. Both entries use the same mount type with different
     * rider types, each with count 10, so a wave asks for 20 mounts. Each rider's MAINHAND item
     * has setChance(0.5). The spawn centre follows from the trigger corners: (2291 + 2311) / 2 =
     * 2301 and (-740 + -720) / 2 = -730, with radius 1.
     */
    public static final MobBreedery spawner = new MobBreedery()
        .addMob(EntityType.field_200748_an,
            info -> info.setRider(
                new MobInfo(EntityType.field_200741_ag)
                    .addEquipment(new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151031_f).setChance(0.5)))
            .setSpawnCount(10)
        )
        .addMob(EntityType.field_200748_an,
            info -> info.setRider(
                    new MobInfo(EntityType.field_200722_aA)
                        .addEquipment(new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151031_f).setChance(0.5)))
                .setSpawnCount(10)
        )
        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2301,136,-730), 1))
        .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
        .setConsecutiveSpawnDelayT(3)
        .addEntityPatch("trash_mob");

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public String getName() {
        return "ska_dungeon2_mounted_forces_by_pool";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Only the advancement is checked; unlike its sibling missions, there is no skeleton_king
        // group clause.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        return new LightMission(getName(),
            player,
            new Stage("mounted_forces",
                triggerRegion1,
                stage -> {
                    // The lambda captures the player passed to getMission, so each mob the
                    // callback receives gets a PersistentTargetGoal bound to that player.
                    spawner.spawnWave(mob -> mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player)));
                }));
    }
}
