/*
 * Creates the buy station container type, whose factory ignores the extra data and builds a
 * BuyStationContainer from the window id and the inventory argument, and registers it under
 * buy_station_container.
 */
package com.evravan.nightmarecraft.nmc_za;

import com.evravan.nightmarecraft.containers.BuyStationContainer;
import com.evravan.nightmarecraft.events.ModEventHandler;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;

public class NMCZAContainerTypes {
    // Force static instancing
    private NMCZAContainerTypes() { }

    ///
    /// buy Containers
    ///
    public static final ContainerType<BuyStationContainer> BUY_STATION_CONTAINER_TYPE = IForgeContainerType.create(((windowId, inv, data) -> new BuyStationContainer(windowId, inv)));

    public static void registerContainers(final RegistryEvent.Register<ContainerType<?>> e) {
        ModEventHandler.register(BUY_STATION_CONTAINER_TYPE, "buy_station_container", e.getRegistry());
    }
}
