/*
 * Static-only GatherDataEvent handler, with a private constructor so it is never instantiated,
 * that registers NMCZAAdvancementProvider when server data is included and adds nothing for client
 * runs.
 */
package com.evravan.nightmarecraft.datagen;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.GatherDataEvent;

public class NMCZADataGenerators {
    private NMCZADataGenerators() {}

    @SubscribeEvent
    public static void setupDataGenerator(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();

        if (event.includeServer()) {
            generator.func_200390_a(new NMCZAAdvancementProvider(generator));
        }
    }
}
