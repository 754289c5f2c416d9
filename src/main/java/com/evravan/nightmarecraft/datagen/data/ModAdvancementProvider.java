/*
 * Writes every advancement from five tree builders as an indented JSON file during a
 * data-generation run. func_200398_a builds one consumer that all trees share; each tree, in list
 * order, hands its advancements to it, and the consumer checks the id against a set kept for that
 * call before saving the serialized form through the directory cache. Ids must therefore be unique
 * across all five trees, not just within one.
 */
package com.evravan.nightmarecraft.datagen.data;

import com.evravan.nightmarecraft.datagen.data.advancements.CakeAdvancements;
import com.evravan.nightmarecraft.datagen.data.advancements.ItemRecipeAdvancements;
import com.evravan.nightmarecraft.datagen.data.advancements.MobAdvancements;
import com.evravan.nightmarecraft.datagen.data.advancements.MoneyAdvancements;
import com.evravan.nightmarecraft.datagen.data.advancements.StorylineAdvancements;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.data.AdvancementProvider;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DirectoryCache;
import net.minecraft.data.IDataProvider;
import net.minecraft.util.ResourceLocation;

/**
 * Writes the mod's advancement trees (storyline chapters, mobs, money, cakes, item recipes) to
 * data/<namespace>/advancements/<path>.json under the generator's output folder. An id given twice
 * fails the data run.
 */
public class ModAdvancementProvider extends AdvancementProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final DataGenerator generator;
    /**
     * Each entry is called once per run with the shared consumer, so this order is the order files
     * are written in.
     */
    private final List<Consumer<Consumer<Advancement>>> advancements = ImmutableList.of(
            new StorylineAdvancements(),
            new MobAdvancements(),
            new MoneyAdvancements(),
            new CakeAdvancements(),
            new ItemRecipeAdvancements());

    public ModAdvancementProvider(DataGenerator generatorIn) {
        super(generatorIn);
        this.generator = generatorIn;
    }

    @Override
    public void func_200398_a(DirectoryCache cache) {
        Path outputFolder = this.generator.func_200391_b();
        Set<ResourceLocation> written = new HashSet<>();
        Consumer<Advancement> consumer = advancement -> {
            ResourceLocation id = advancement.func_192067_g();
            // HashSet.add returns false for an id already seen, so a second advancement with the
            // same id, even from another tree, stops the whole run instead of overwriting the
            // first file.
            if (!written.add(id)) {
                throw new IllegalStateException("Duplicate advancement " + id);
            }
            // Example: id nightmarecraft:story/root resolves to
            // data/nightmarecraft/advancements/story/root.json; slashes in the path become
            // subfolders.
            Path path = outputFolder.resolve("data/" + id.func_110624_b() + "/advancements/" + id.func_110623_a() + ".json");
            try {
                IDataProvider.func_218426_a(GSON, cache, advancement.func_192075_a().func_200273_b(), path);
            } catch (IOException e) {
                // IOException is checked and a Consumer cannot throw it, so it is wrapped to leave
                // the lambda and end the run.
                throw new UncheckedIOException("Couldn't save advancement " + path, e);
            }
        };

        for (Consumer<Consumer<Advancement>> tree : this.advancements) {
            tree.accept(consumer);
        }
    }

    @Override
    public String func_200397_b() {
        return "NightmareCraft Advancements";
    }
}
