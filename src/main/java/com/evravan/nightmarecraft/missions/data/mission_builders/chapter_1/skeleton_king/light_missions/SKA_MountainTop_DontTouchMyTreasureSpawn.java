/*
 * Places a zone chest at a fixed mountain-top position and fills it with randomised treasure when
 * a qualifying player enters the region of 96 around it. The single stage sets the block, looks up
 * its tile entity and puts each of the eight TREASURE_MAP items into its own random slot with a
 * random count. It then finishes the mission at once, so one trigger does all the work. The
 * requirements are the same as those of the other skeleton_king light missions here.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.game_maker.ZoneChestTileEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.mojang.datafixers.util.Pair;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.common.util.Lazy;

public class SKA_MountainTop_DontTouchMyTreasureSpawn extends LightMissionBuilder {

    public static final BlockPos treasurePos = new BlockPos(2346, 233, -1602);
    public static final Vector3d treasurePos3d = Helpers.vector3dFromBlockPos(treasurePos);
    private final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, treasurePos3d,96);
    /**
     * Wrapping the one region in a set lets getTriggerRegions return the same collection on every
     * call.
     */
    private final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(triggerRegion));
    /**
     * Lazy defers building the map until the first chest fill, so the ModItems get() calls run
     * then rather than at class load. Each pair holds the lower and upper bounds handed to
     * Helpers.getRandomInt for that item's count; for example, CITRINE draws between 5 and 20.
     */
    private static Lazy<Map<Item, Pair<Integer, Integer>>> TREASURE_MAP = Lazy.of(() -> new HashMap<Item, Pair<Integer, Integer>>() {{
        put(Items.field_221696_bj, Pair.of(6, 12));
        put(Items.field_151166_bC, Pair.of(20, 35));
        put(Items.field_151045_i, Pair.of(12, 25));
        put(ModItems.RUBY.get(), Pair.of(0, 1));
        put(ModItems.CITRINE.get(), Pair.of(5, 20));
        put(ModItems.AMETHYST.get(), Pair.of(2, 10));
        put(ModItems.AQUAMARINE.get(), Pair.of(1, 5));
        put(ModItems.SAPPHIRE.get(), Pair.of(0, 2));
    }});

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public String getName() {
        return "ska_mountain_top_dont_touch_my_treasure_spawn";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP)
                && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // The mission is created before its stage so that the stage action can call finishMission
        // on this same object.
        LightMission mission = new LightMission(getName(), player);

        mission.addStage(new Stage("chest_spawn", triggerRegion, stage -> {
            //Build blocks
            ServerHelper.overworld.func_175656_a(treasurePos, ModBlocks.ZONE_CHEST_1.get().func_176223_P());

            //Case the zone chest exists (always the case) fill it with treasure
            TileEntity te = player.field_70170_p.func_175625_s(treasurePos);
            // The instanceof test also rejects a null lookup; in that case the chest stays
            // unfilled, but the mission still finishes below.
            if (te instanceof ZoneChestTileEntity) {
                ZoneChestTileEntity chestTe = (ZoneChestTileEntity) te;
                final int chestSize = chestTe.func_70302_i_();
                Map<Integer, ItemStack> items = new HashMap<>();

                //Add valuable items not repeating indices
                int index;
                // Each entry re-rolls until it finds a slot no earlier entry took, so no item
                // overwrites another. This needs at least eight slots, one per entry, or the
                // do-while cannot end.
                for (Map.Entry<Item, Pair<Integer, Integer>> entry : TREASURE_MAP.get().entrySet()) {
                    do {
                        index = Helpers.getRandomInt(0, chestSize - 1);
                    } while (items.containsKey(index));
                    items.put(index, new ItemStack(entry.getKey(), Helpers.getRandomInt(entry.getValue().getFirst(), entry.getValue().getSecond())));
                }
                //Set chest items
                for (Map.Entry<Integer, ItemStack> entry : items.entrySet()) {
                    // Writes only the slots chosen above; every other slot is left as the chest
                    // had it.
                    chestTe.func_70299_a(entry.getKey(), entry.getValue());
                }
            }

            //Finish mission
            mission.finishMission();
        }));

        return mission;
    }
}
