/*
 * Keeps the piranha population near the cave totem topped up whenever a qualifying player enters
 * the region built from SKA_MountainTop_Cave_Totem.TOTEM_POS. The mission's single stage counts
 * the PiranhaEntity instances inside triggerRegionAABB and works out from MAX_MOBS how many are
 * missing. It then spawns that many at random points in small regions around five fixed positions.
 * The requirements need the oasis map advancement and an unfinished skeleton_king group.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.hostile.PiranhaEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_MountainTop_Cave_Totem;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_MountainTop_Cave_Totem_MobInit extends LightMissionBuilder {

    public static final String zoneConfigExtremePath = "/assets/nightmarecraft/missions/SKA_MountainTop_Cave_Totem/zone_config_extreme.json";

    /**
     * Five fixed anchor points, each turned into a spawn region in spawnRegions. Because this is a
     * HashSet, their order there is unspecified, which is harmless since regions are picked at
     * random.
     */
    public static final Set<Vector3d> positions = Helpers.make(new HashSet<>(), set -> {
        set.add(new Vector3d(2056, 160, -1578));
        set.add(new Vector3d(2073, 159, -1591));
        set.add(new Vector3d(2090, 159, -1596));
        set.add(new Vector3d(2106, 159, -1610));
        set.add(new Vector3d(2111, 156, -1631));
    });
    public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, SKA_MountainTop_Cave_Totem.TOTEM_POS, 64);
    /**
     * Computed once from triggerRegion, so every mission run counts piranhas in the same box
     * without rebuilding it.
     */
    public final AxisAlignedBB triggerRegionAABB = triggerRegion.getAABB();
    public final List<Region3d> spawnRegions = Helpers.make(new ArrayList<>(), list -> {
        for (Vector3d pos : positions) {
            list.add(new Region3d(Helpers.OVERWORLD_DIM, pos, 5));
        }
    });
    /**
     * Every type here must create a PiranhaEntity, because getMission casts the created entity to
     * that class; a type of another class would fail that cast.
     */
    public final List<EntityType<?>> piranhas = Helpers.make(new ArrayList<>(), list -> {
        list.add(ModEntityTypes.BIG_PIRANHA.get());
        list.add(ModEntityTypes.SMALL_PIRANHA.get());
    });

    public final int MAX_MOBS = 200;

    @Override
    public String getName() {
        return "ska_mountain_top_cave_totem_mob_init";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP)
                && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        return 100;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(triggerRegion);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {

        return new LightMission(getName(), player, new Stage("config_swap", triggerRegion, stage -> {
            ServerWorld overworld = ServerHelper.overworld;
            // MAX_MOBS minus the piranhas already present, passed through limitWithinRange with
            // bounds 0 and 100. For example, 150 found gives 200 - 150 = 50 before the bounds are
            // applied.
            int toSpawn = Helpers.limitWithinRange(MAX_MOBS - overworld.func_217357_a(PiranhaEntity.class, triggerRegionAABB).size(), 0, 100);

            for (int i = 0; i < toSpawn; i++) {
                Vector3d pos = Helpers.getRandomPos(Helpers.getRandomFromList(spawnRegions));
                //If the position is not in water, roll again
                if (!overworld.func_180495_p(new BlockPos(pos)).func_177230_c().equals(Blocks.field_150355_j)) {
                    // Decrementing i means a rejected position does not use up a spawn slot, so
                    // the loop ends only after toSpawn positions have passed the block check.
                    i--;
                    continue;
                }

                PiranhaEntity piranha = (PiranhaEntity) Helpers.getRandomFromList(piranhas).func_200721_a(overworld);

                //Prepare mob
                Helpers.setEntityPos(piranha, pos);
                // The position is set before the entity is added, so it enters the world at the
                // chosen point.
                overworld.func_217376_c(piranha);
            }
        }));
    }
}
