/*
 * On the SurfaceBuilder registry event, registerBiome passes the LayeredSurfaceBuilder instance
 * held by ModWorldgenData to ModEventHandler.register under the name layered_surface_builder.
 */
package com.evravan.nightmarecraft.world.gen;

import com.evravan.nightmarecraft.events.ModEventHandler;

import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BiomeInit{

    @SubscribeEvent
    public static void registerBiome(RegistryEvent.Register<SurfaceBuilder<?>> event) {
        ModEventHandler.register(ModWorldgenData.surfaceBuilder, "layered_surface_builder", event.getRegistry());
    }
}
