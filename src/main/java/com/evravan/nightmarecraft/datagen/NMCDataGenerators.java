/*
 * Another GatherDataEvent handler, which adds loot table and recipe providers for server data and
 * an item model provider for client assets.
 */
package com.evravan.nightmarecraft.datagen;

import com.evravan.nightmarecraft.datagen.assets.NMCItemModelProvider;
import com.evravan.nightmarecraft.datagen.data.ModLootTableProvider;
import com.evravan.nightmarecraft.datagen.data.ModRecipeProvider;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.GatherDataEvent;

public class NMCDataGenerators {
    @SubscribeEvent
    public static void setupDataGenerator(final GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();

        if (event.includeServer()) {
            generator.func_200390_a(new ModLootTableProvider(generator));
            generator.func_200390_a(new ModRecipeProvider(generator));
        }

        if (event.includeClient()) {
            // The existing-file helper is fetched only here, since both server providers are built
            // from the generator alone.
            generator.func_200390_a(new NMCItemModelProvider(generator, event.getExistingFileHelper()));
        }
    }
}
