/*
 * Builds a repeatable light mission that spawns a mixed wave of mobs around MISSION_MIDDLE once an
 * eligible player enters a fixed overworld box. getTriggerRegions, getName, checkRequirements and
 * getCooldownT describe when it may start. getMission then wraps a single Stage whose callback
 * calls spawnWave on the static spawner, so every mission from this builder shares one
 * MobBreedery.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.mob_breedery.ItemInfo;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon2_Trash4 extends LightMissionBuilder {
    // trigger
    private final static Vector3d MISSION_MIDDLE = new Vector3d(2293, 136, -779);
    private final static Vector3d C1 = new Vector3d(2306, 135, -772);
    private final static Vector3d C2 = new Vector3d(2293, 148, -754);
    /**
     * Used as both the trigger region and the stage area in getMission.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);

    // Mob Controller
    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Per wave: 5 of the first type with a main-hand item, 10 SMALL_PIRATE_SKELETON, 1
     * CAPTAIN_PIRATE_SKELETON and 7 of the last type, 23 in all. They are placed in a region built
     * from MISSION_MIDDLE and 3, using the RISE spawn type and a consecutive delay of 3.
     */
    public static final MobBreedery spawner = new MobBreedery().addMob(EntityType.field_200741_ag,
            info -> info.addEquipment(new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151031_f)
            ).setSpawnCount(5)
            ).addMob(ModEntityTypes.SMALL_PIRATE_SKELETON.get(),
            info -> info.setSpawnCount(10)
            ).addMob(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get(), info -> info.setSpawnCount(1)
            ).addMob(EntityType.field_200722_aA,
            info -> info.setSpawnCount(7)
            ).addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 3)
                    ).setSpawnType(MobBreedery.SPAWN_TYPE.RISE
            ).setConsecutiveSpawnDelayT(3
            ).addEntityPatch("trash_mob");

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_dungeon2_trash4";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // hasAdvancement is checked first, so the group-mission check only runs for players who
        // already hold OBTAIN_OASIS_MAP.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
                !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 36000, which is 30 minutes when counted in ticks at 20 per second.
        return 20 * 30 * 60;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(getName(), player,
                new Stage(getName(), MISSION_AREA, stage -> spawner.spawnWave())
        );
    }
}
