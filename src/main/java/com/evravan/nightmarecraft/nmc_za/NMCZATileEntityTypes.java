/*
 * Declares one tile-entity type for buy stations, valid on all four tier blocks, and registers it
 * in the tile-entity registry event. The reflective loop registers every public static
 * TileEntityType field under its lowercased name, here buy_station, and records it in
 * NMCZA_TILE_ENTITIES.
 */
package com.evravan.nightmarecraft.nmc_za;

import com.evravan.nightmarecraft.events.ModEventHandler;
import com.evravan.nightmarecraft.tileentities.BuyStationTileEntity;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.event.RegistryEvent;

public class NMCZATileEntityTypes {
    private NMCZATileEntityTypes() {
    }

    /**
     * The four tier blocks are read when this class initializes, so the type is bound to whatever
     * those NMCZABlocks fields hold at that moment.
     */
    public static final TileEntityType<BuyStationTileEntity> BUY_STATION = TileEntityType.Builder.func_223042_a(BuyStationTileEntity::new, new Block[]{NMCZABlocks.BUY_STATION_TIER_1, NMCZABlocks.BUY_STATION_TIER_2, NMCZABlocks.BUY_STATION_TIER_3, NMCZABlocks.BUY_STATION_TIER_4}).func_206865_a(null);

    protected static final Set<TileEntityType<?>> NMCZA_TILE_ENTITIES = ConcurrentHashMap.newKeySet();

    public static void register(RegistryEvent.Register<TileEntityType<?>> e) {
        for (Field field : NMCZATileEntityTypes.class.getFields()) {
            try {
                // Only public fields holding a TileEntityType are registered; an unreadable field
                // is logged and skipped.
                if (field.get(null) instanceof TileEntityType) {
                    TileEntityType<?> te = (TileEntityType<?>) field.get(null);
                    ModEventHandler.register(te, field.getName().toLowerCase(Locale.ROOT), e.getRegistry());
                    NMCZA_TILE_ENTITIES.add(te);
                }
            } catch (IllegalAccessException illegalAccessException) {
                illegalAccessException.printStackTrace();
            }
        }
    }
}
