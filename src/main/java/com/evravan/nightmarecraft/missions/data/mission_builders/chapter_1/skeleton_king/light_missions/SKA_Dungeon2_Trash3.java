/*
 * Builds a repeatable light mission that spawns one wave of mobs when an eligible player enters a
 * fixed overworld box. The overrides give the trigger box, name, eligibility and cooldown.
 * getMission wraps a single Stage that fires the static MobBreedery, which is configured once at
 * class load and shared by every mission this builder creates.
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

public class SKA_Dungeon2_Trash3 extends LightMissionBuilder {
    // trigger
    private final static Vector3d MISSION_MIDDLE = new Vector3d(2293, 136, -674);
    private final static Vector3d C1 = new Vector3d(2278, 135, -680);
    private final static Vector3d C2 = new Vector3d(2306, 148, -679);
    /**
     * Serves as both the trigger region and the stage area, so the wave starts in the same box
     * that starts the mission.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);

    // Mob Controller
    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Per wave: 10 of the first type with a main-hand item, 1 TALL_SKELETON_ENTITY and 1
     * SKELETON_CYCLOPS, 12 in all, placed in a region built from MISSION_MIDDLE and 3. It uses the
     * RISE spawn type, a consecutive delay of 3 and the "trash_mob" patch.
     */
    public static final MobBreedery spawner = new MobBreedery().addMob(EntityType.field_200741_ag,
            info -> info.addEquipment(new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151040_l)
            ).setSpawnCount(10)
            ).addMob(ModEntityTypes.TALL_SKELETON_ENTITY.get(),
            info -> info.setSpawnCount(1)
            ).addMob(ModEntityTypes.SKELETON_CYCLOPS.get(),
            info -> info.setSpawnCount(1)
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
        return "ska_dungeon2_trash3";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The second check shuts the mission off for every player once the "skeleton_king" group
        // mission is finished.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
                !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 20 * 30 * 60 = 36000, which is 30 minutes if read as ticks at 20 per second.
        return 20 * 30 * 60;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // The stage reuses the mission name and MISSION_AREA, and its callback ignores the stage
        // argument and only calls spawnWave.
        return new LightMission(getName(), player,
                new Stage(getName(), MISSION_AREA, stage -> spawner.spawnWave())
        );
    }
}
