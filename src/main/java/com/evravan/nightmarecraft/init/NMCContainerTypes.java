/*
 * Holds the container-type registry handler, which adds no entries; the private constructor stops
 * instances from being made.
 */
package com.evravan.nightmarecraft.init;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.event.RegistryEvent;

public class NMCContainerTypes {
    private NMCContainerTypes() {
    }

    public static void registerContainers(final RegistryEvent.Register<ContainerType<?>> e) {
    }
}
