package com.evravan.nightmarecraft.datagen.data;

import com.evravan.nightmarecraft.datagen.data.loottables.ModBlockLootTables;
import com.evravan.nightmarecraft.datagen.data.loottables.ModEntityLootTables;
import com.evravan.nightmarecraft.datagen.data.loottables.ModStorylineLootTables;
import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.LootTableProvider;
import net.minecraft.loot.LootParameterSet;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.LootTableManager;
import net.minecraft.loot.ValidationTracker;
import net.minecraft.util.ResourceLocation;

/**
 * Generates the mod's loot tables: one per mod block (ModBlockLootTables), one per mod entity
 * (ModEntityLootTables) and the storyline reward tables that advancements hand out
 * (ModStorylineLootTables). Each set is checked against its parameter set.
 */
public class ModLootTableProvider extends LootTableProvider {
    private final List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootParameterSet>> tables = ImmutableList.of(
            Pair.of(ModBlockLootTables::new, LootParameterSets.field_216267_h),
            Pair.of(ModEntityLootTables::new, LootParameterSets.field_216263_d),
            Pair.of(ModStorylineLootTables::new, LootParameterSets.field_216265_f));

    public ModLootTableProvider(DataGenerator dataGeneratorIn) {
        super(dataGeneratorIn);
    }

    @Override
    protected List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootParameterSet>> getTables() {
        return this.tables;
    }

    /**
     * Only the mod's own tables are checked; tables of the base game are not written here, so
     * they are not required.
     */
    @Override
    protected void validate(Map<ResourceLocation, LootTable> map, ValidationTracker validationtracker) {
        map.forEach((id, table) -> LootTableManager.func_227508_a_(validationtracker, id, table));
    }

    @Override
    public String func_200397_b() {
        return "NightmareCraft Loot Tables";
    }
}
