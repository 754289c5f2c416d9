/*
 * Declares the buy station blocks as public static fields and registers them by reflection:
 * register names each block after its field, getAllBlocks caches the same fields as a set, and
 * registerBlockItems adds a plain BlockItem only for blocks for which notSimpleBlockItem returns
 * false.
 */
package com.evravan.nightmarecraft.nmc_za;

import com.evravan.nightmarecraft.blocks.BuyStationBlock;
import com.evravan.nightmarecraft.events.ModEventHandler;
import com.evravan.nightmarecraft.items.ModItemGroup;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class NMCZABlocks {
    //Force static instancing
    private NMCZABlocks() { }

    ///
    /// buy Blocks
    ///
    public static final Block BUY_STATION_TIER_1 = new BuyStationBlock(1);
    public static final Block BUY_STATION_TIER_2 = new BuyStationBlock(2);
    public static final Block BUY_STATION_TIER_3 = new BuyStationBlock(3);
    public static final Block BUY_STATION_TIER_4 = new BuyStationBlock(4);

    /**
     * Private, so getFields skips it; it is filled lazily by getAllBlocks.
     */
    private static Set<Block> NMCZA_BLOCKS;
    public static void register(final RegistryEvent.Register<Block> e) {
        // getFields returns only public fields, so every public field here must hold a Block or
        // the cast throws ClassCastException.
        for (Field field : NMCZABlocks.class.getFields()) {
            try {
                // The registry name is the field name lowercased with Locale.ROOT, so
                // BUY_STATION_TIER_2 becomes buy_station_tier_2.
                ModEventHandler.register((Block) field.get(null), field.getName().toLowerCase(Locale.ROOT), e.getRegistry());
            } catch (IllegalAccessException illegalAccessException) {
                // A failed field read is printed and that block is skipped, while the loop goes
                // on.
                illegalAccessException.printStackTrace();
            }
        }
    }

    public static void registerBlockItems(final RegistryEvent.Register<Item> itemRegistryEvent) {
        final IForgeRegistry<Item> registry = itemRegistryEvent.getRegistry();

        getAllBlocks().forEach(block -> {
            // All four declared blocks are BuyStationBlock instances, so none of them gets an item
            // from this branch.
            if (!notSimpleBlockItem(block)) {
                final Item blockItem = new BlockItem(block, new Item.Properties().func_200916_a(ModItemGroup.GAME_MAKER_TAB));
                NMCZAItems.NMCZA_BLOCK_ITEMS.add(blockItem);

                ModEventHandler.register(blockItem, block.getRegistryName(), registry);
            }
        });
    }

    public static Set<Block> getAllBlocks() {
        if (NMCZA_BLOCKS == null) {
            NMCZA_BLOCKS = Arrays.stream(NMCZABlocks.class.getFields()).map(field -> {
                try {
                    return (Block) field.get(null);
                } catch (IllegalAccessException e) {
                    // Unlike register, an access failure here aborts with a RuntimeException.
                    throw new RuntimeException(e);
                }
            }).collect(Collectors.toSet());
        }
        return NMCZA_BLOCKS;
    }

    public static boolean notSimpleBlockItem(Block block) {
        return block instanceof BuyStationBlock;
    }
}
