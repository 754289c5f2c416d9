/*
 * Defines a light mission that spawns one wave of 17 mobs of three types around a point when a
 * player with the oasis-map advancement enters a trigger region while the skeleton_king group is
 * unfinished. The overrides give LightMissionBuilder the region, name, requirement and cooldown.
 * getMission builds a single stage whose callback fires the shared static spawner.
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

public class SKA_Dungeon2_Trash2 extends LightMissionBuilder {
    private static final Vector3d MISSION_MIDDLE = new Vector3d(2247, 135, -665);
    private static final Vector3d C1 = new Vector3d(2255,135,-680);
    private static final Vector3d C2 = new Vector3d(2255,148,-656);
    /**
     * C1 and C2 share x 2255, so the box spans z -680..-656 and y 135..148 but has no width along
     * x. MISSION_MIDDLE at x 2247 lies 8 blocks off that plane.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);
    final ServerWorld overworld = ServerHelper.overworld;

    /**
     * Counts 5 + 10 + 2 = 17 per wave, risen within radius 3 of MISSION_MIDDLE with a spawn delay
     * of 3. Only the first type gets equipment: a MAINHAND item with no setChance call, unlike the
     * mounted mission's riders, which use 0.5. Static, so every mission from this class shares it.
     */
    public static final MobBreedery spawner = new MobBreedery()
        .addMob(EntityType.field_200741_ag, info -> info.addEquipment(new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151031_f)).setSpawnCount(5))
        .addMob(EntityType.field_200797_k, info -> info.setSpawnCount(10))
        .addMob(ModEntityTypes.TALL_SKELETON_ENTITY.get(), info -> info.setSpawnCount(2))
        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 3))
        .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
        .setConsecutiveSpawnDelayT(3)
        .addEntityPatch("trash_mob");

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // Returns a new immutable singleton around the same region on each call.
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public String getName() {
        return "ska_dungeon2_trash2";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Both the advancement and the unfinished skeleton_king group are required; failing either
        // blocks the mission.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP)
            && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 1200 * 30 = 36000, computed as a long.
        return 1200L*30;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        // The stage reuses the mission name and trigger region, and the callback ignores its stage
        // argument.
        return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, stage -> {
            spawner.spawnWave();
        }));
    }
}
