/*
 * Declares the four buy-station block items and, during the item registry event, registers every
 * public static Item field of this class by reflection. Each field is registered under its
 * lowercased name and then placed in NMCZA_BLOCK_ITEMS or NMCZA_ITEMS depending on whether it is a
 * BlockItem. All four items share one Properties instance that puts them in the game-maker tab and
 * supplies a lazily built Geo renderer.
 */
package com.evravan.nightmarecraft.nmc_za;

import com.evravan.nightmarecraft.client.model.item.BuyStationItemModel;
import com.evravan.nightmarecraft.client.renderer.item.GeoBlockItemItemRenderer;
import com.evravan.nightmarecraft.events.ModEventHandler;
import com.evravan.nightmarecraft.items.GeoBlockItem;
import com.evravan.nightmarecraft.items.ModItemGroup;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class NMCZAItems {
    private NMCZAItems() {
    }
    /**
     * The supplier of a supplier delays building the renderer until it is requested, so the client
     * renderer classes used in HideFromServer are only loaded then.
     */
    private static final Item.Properties BUY_STATION_PROPERTIES = (new Item.Properties()).func_200916_a(ModItemGroup.GAME_MAKER_TAB).setISTER(() -> () -> HideFromServer.createBuyStationRenderer());

    // Builds the client-side item renderer for buy stations
    @SuppressWarnings("Convert2MethodRef")
    private static class HideFromServer {
        private static ItemStackTileEntityRenderer createBuyStationRenderer() {
            return new GeoBlockItemItemRenderer(new BuyStationItemModel(), RenderType::func_228644_e_);
        }
    }

    /**
     * The NMCZABlocks fields are read when this class initializes, so each item wraps whatever
     * block those fields hold at that moment.
     */
    public static final Item BUY_STATION_TIER_1 = new GeoBlockItem(NMCZABlocks.BUY_STATION_TIER_1, BUY_STATION_PROPERTIES);
    public static final Item BUY_STATION_TIER_2 = new GeoBlockItem(NMCZABlocks.BUY_STATION_TIER_2, BUY_STATION_PROPERTIES);
    public static final Item BUY_STATION_TIER_3 = new GeoBlockItem(NMCZABlocks.BUY_STATION_TIER_3, BUY_STATION_PROPERTIES);
    public static final Item BUY_STATION_TIER_4 = new GeoBlockItem(NMCZABlocks.BUY_STATION_TIER_4, BUY_STATION_PROPERTIES);

    /**
     * Only register fills these sets, and because they are sets a second registration pass adds no
     * duplicates.
     */
    protected static final Set<Item> NMCZA_ITEMS = ConcurrentHashMap.newKeySet();
    protected static final Set<Item> NMCZA_BLOCK_ITEMS = ConcurrentHashMap.newKeySet();

    public static void register(RegistryEvent.Register<Item> e) {
        // getFields returns only public fields, so the protected sets and the private properties
        // are skipped, and any field whose value is not an Item is ignored.
        for (Field field : NMCZAItems.class.getFields()) {
            try {
                if (field.get(null) instanceof Item) {
                    Item item = (Item) field.get(null);
                    // The registry name comes from the field name, so BUY_STATION_TIER_1 registers
                    // as buy_station_tier_1, and renaming a field renames the item.
                    ModEventHandler.register(item, field.getName().toLowerCase(Locale.ROOT), e.getRegistry());
                    if (item instanceof BlockItem) {
                        NMCZA_BLOCK_ITEMS.add(item);
                    } else {
                        NMCZA_ITEMS.add(item);
                    }
                }
            } catch (IllegalAccessException illegalAccessException) {
                // A field that cannot be read is logged and skipped, and registration continues
                // with the remaining fields.
                illegalAccessException.printStackTrace();
            }
        }
    }
}
