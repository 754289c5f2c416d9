/*
 * Turns a table of LootItemInfo entries into concrete stacks by rolling each entry independently,
 * and wraps the result as a DynamicLootPlacer.LootInfo for a given position.
 */
package com.evravan.nightmarecraft.loot_modifiers;

import com.evravan.nightmarecraft.util.Helpers;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class LootItemsInfo {
    private final List<LootItemInfo> items;

    public LootItemsInfo(LootItemInfo... items) {
        this(Lists.newArrayList(items));
    }

    /**
     * Copies the given list, so later changes to the caller's list do not affect this table.
     */
    public LootItemsInfo(List<LootItemInfo> items) {
        this.items = new ArrayList<>(items);
    }

    public DynamicLootPlacer.LootInfo generateLootInfo(ResourceLocation dimension, boolean overwriteContents, BlockPos location, Random random) {
        return new DynamicLootPlacer.LootInfo(dimension, overwriteContents, location, generateItemsList(random));
    }

    public List<ItemStack> generateItemsList(Random random) {
        return Helpers.make(new ArrayList<>(), list -> {
            for(LootItemInfo itemInfo : items) {
                // Uses strict less-than on nextDouble, which lies in [0, 1): an entry with chance
                // 0.25 and a draw of 0.25 is skipped, and chance 1 always passes.
                if(random.nextDouble() < itemInfo.chance) {
                    list.add(new ItemStack(itemInfo.item, itemInfo.count.getRandom(random)));
                }
            }
        });
    }
}
