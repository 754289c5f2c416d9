/*
 * Populates a cave column with creatures for players who hold the oasis-map advancement while
 * skeleton_king is unfinished. The single spawn region also serves as the trigger region. When the
 * stage runs, it counts living entities in that region's cached box and, if the count is under
 * MAX_CREATURES, calls spawnCreature a random 20 to 60 times. spawnCreature picks a spot with no
 * fluid nearby and a weighted creature type. It then adds the entity to the overworld before
 * running the per-type setup call.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.NCCreatureEntity;
import com.evravan.nightmarecraft.entities.passive.ButterFlyEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Serene_Cave_Creatures extends LightMissionBuilder {

    /**
     * Checked once before a batch, not per creature, so a region holding 79 living entities still
     * receives a whole batch.
     */
    public static final int MAX_CREATURES = 80;

    public static final Vector3d bottomPos = new Vector3d(1980, 97, -1475);
    public static final int topY = 161;

    public static final int spawnRadius = 17;

    /**
     * The weights sum to 1.6 (0.5 + 0.5 + 0.1 + 0.5); that sum is precomputed below and passed
     * with the map to the weighted pick.
     */
    public static final Map<EntityType<? extends LivingEntity>, Double> creatureTypes = Helpers.make(new HashMap<>(), (map) -> {
        map.put(ModEntityTypes.FAIRY.get(), 0.5);
        map.put(ModEntityTypes.SPRITE.get(), 0.5);
        map.put(ModEntityTypes.CENTAUR.get(), 0.1);
        map.put(ModEntityTypes.BUTTERFLY.get(), 0.5);
    });
    private static final double creatureTypePoolTotal = creatureTypes.values().stream().mapToDouble(chance -> chance).sum();

    public final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Single region with corners at bottomPos shifted by (-17, 0, -17) and by (17, 64, 17), where
     * 64 is topY 161 minus 97; it is reused as the stage region and the only trigger region.
     */
    public final List<Region3d> spawnRegions = Helpers.make(new ArrayList<>(), (list) ->
                list.add(new Region3d(Helpers.OVERWORLD_DIM, bottomPos.func_72441_c(-spawnRadius, 0, -spawnRadius), bottomPos.func_72441_c(spawnRadius, topY - bottomPos.func_82617_b(), spawnRadius)))
    );
    /**
     * Filled lazily by getOrCreateAABB, holding one box per region.
     */
    public final Map<Region3d, AxisAlignedBB> spawnRegionsAABBs = new HashMap<>();

    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), (set) ->
            set.addAll(spawnRegions)
    );

    @Override
    public String getName() {
        return "ska_serene_cave_creatures";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP)
                && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public long getCooldownT() {
        return 200;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        LightMission mission = new LightMission(getName(), player);
        mission.addStage(new Stage("cutesies", spawnRegions.get(0), (stage) -> {
            // Falls back to a random spawn region when the mission reports no triggering region;
            // with one region in the list, that is always spawnRegions.get(0).
            Region3d spawnArea = mission.getTriggeredByRegion();
            if (spawnArea == null) {
                spawnArea = Helpers.getRandomFromList(spawnRegions);
            }

            // Counts every LivingEntity in the box, players included, so creatures spawned by
            // earlier runs count toward the 80.
            if (overworld.func_217357_a(LivingEntity.class, getOrCreateAABB(spawnArea)).size() < MAX_CREATURES) {
                int spawnCount = Helpers.getRandomInt(20, 60);
                for (int i = 0; i < spawnCount; i++) {
                    spawnCreature();
                }
            }
        }));
        return mission;
    }

    public void spawnCreature() {
        BlockPos spawnPos;
        do {
            // Starts from bottomPos raised by a random amount up to 64 (topY - 97), offsets it
            // randomly within spawnRadius, then takes the last air block scanning downward from
            // there.
            spawnPos = Helpers.getLastAirBlockInDirection(overworld, new BlockPos(Helpers.offsetVector3dInRadiusRandomly(bottomPos.func_72441_c(
                    0, Helpers.getRandom(topY - bottomPos.func_82617_b()), 0), 0, spawnRadius)), Direction.DOWN);
            // retry until no fluid is within 5 blocks of the chosen position
        } while (Helpers.getBlocks(overworld, new Region3d(Helpers.OVERWORLD_DIM, Helpers.vector3dFromBlockPos(spawnPos), 5), false).stream().anyMatch(blockInfo -> !blockInfo.state.func_204520_s().func_206888_e()));

        // Falls back to a butterfly whenever the weighted pick returns null.
        EntityType<? extends LivingEntity> type = Helpers.getRandomWeighedItem(creatureTypes, creatureTypePoolTotal);
        if (type == null) {
            type = ModEntityTypes.BUTTERFLY.get();
        }

        LivingEntity creature = type.func_200721_a(overworld);
        // Jitters the block position by up to half a block on each axis, since Math.random() - 0.5
        // lies in [-0.5, 0.5).
        Helpers.setEntityPos(creature, Helpers.vector3dFromBlockPos(spawnPos).func_72441_c((Math.random() - 0.5), (Math.random() - 0.5), (Math.random() - 0.5)));
        Helpers.getFirstNearbySpaceForEntity(creature);
        // The entity is added to the world before the func_213386_a setup below. Only
        // ButterFlyEntity and NCCreatureEntity instances get that setup; other types skip it.
        overworld.func_217376_c(creature);

        if (creature instanceof ButterFlyEntity) {
            ((ButterFlyEntity) creature).func_213386_a(overworld, overworld.func_175649_E(new BlockPos(spawnPos)), SpawnReason.NATURAL, null, null);
        } else if (creature instanceof NCCreatureEntity) {
            ((NCCreatureEntity) creature).func_213386_a(overworld, overworld.func_175649_E(new BlockPos(spawnPos)), SpawnReason.NATURAL, null, null);
        }
    }


    /**
     * Converts a region with Helpers.region3dToAxisAligned only on its first request and returns
     * the stored box afterwards.
     */
    public AxisAlignedBB getOrCreateAABB(Region3d region) {
        return spawnRegionsAABBs.computeIfAbsent(region, Helpers::region3dToAxisAligned);
    }
}
