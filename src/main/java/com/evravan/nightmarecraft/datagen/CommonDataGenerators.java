/*
 * Registers data providers when a GatherDataEvent arrives. The server group covers advancements,
 * block tags, item tags and loot modifiers. The client group covers language, block states and
 * item models. Each group is added only if the event includes that side, so a run can produce
 * either set on its own.
 */
package com.evravan.nightmarecraft.datagen;

import com.evravan.nightmarecraft.datagen.assets.ModBlockStateProvider;
import com.evravan.nightmarecraft.datagen.assets.ModItemModelProvider;
import com.evravan.nightmarecraft.datagen.assets.ModLanguageProvider;
import com.evravan.nightmarecraft.datagen.data.ModAdvancementProvider;
import com.evravan.nightmarecraft.datagen.data.loottables.ModLootModifierProvider;
import com.evravan.nightmarecraft.datagen.data.tags.ModBlockTagsProvider;
import com.evravan.nightmarecraft.datagen.data.tags.ModItemTagsProvider;

import net.minecraft.data.BlockTagsProvider;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.GatherDataEvent;

public class CommonDataGenerators {
    @SubscribeEvent
    public static void setupDataGenerator(final GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // The existing-file helper is passed only to the tag, block state and item model
        // providers; the others are built from the generator alone.
        ExistingFileHelper helper = event.getExistingFileHelper();

        if (event.includeServer()) {
            // Kept in a local because the item tags provider takes it as a constructor argument,
            // and it is also registered itself so that block tags are generated too.
            BlockTagsProvider blockTagsProvider = new ModBlockTagsProvider(generator, helper);
            generator.func_200390_a(new ModAdvancementProvider(generator));
            generator.func_200390_a(blockTagsProvider);
            generator.func_200390_a(new ModItemTagsProvider(generator, blockTagsProvider, helper));
            generator.func_200390_a(new ModLootModifierProvider(generator));
        }

        if (event.includeClient()) {
            generator.func_200390_a(new ModLanguageProvider(generator));
            generator.func_200390_a(new ModBlockStateProvider(generator, helper));
            generator.func_200390_a(new ModItemModelProvider(generator, helper));
        }
    }
}
