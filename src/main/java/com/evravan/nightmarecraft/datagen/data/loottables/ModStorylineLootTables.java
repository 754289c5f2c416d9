/*
 * Builds loot tables for data generation. addTables fills a map through registerLootTable, and
 * accept then passes every map entry to the supplied consumer. One table is defined, and it drops
 * a compactor machine item.
 */
package com.evravan.nightmarecraft.datagen.data.loottables;

import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.story.ModLootTables;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.loot.ConstantRange;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

public class ModStorylineLootTables implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>> {
    /**
     * Keyed by table location: registering the same location twice keeps only the later builder,
     * and HashMap gives no fixed output order.
     */
    private final Map<ResourceLocation, LootTable.Builder> lootTables = Maps.newHashMap();

    protected static LootTable.Builder dropping(IItemProvider item) {
        return dropping(item, 1);
    }
    /**
     * Builds a table with one pool. count is wrapped in a ConstantRange for that pool, and the
     * pool holds a single entry for item.
     */
    protected static LootTable.Builder dropping(IItemProvider item, int count) {
        return LootTable.func_216119_b().func_216040_a(LootPool.func_216096_a().func_216046_a(ConstantRange.func_215835_a(count)).func_216045_a(ItemLootEntry.func_216168_a(item)));
    }
        
    @Override
    public void accept(BiConsumer<ResourceLocation, LootTable.Builder> consumer) {
        // Fills the map first so the loop below sees every table; a second call puts fresh
        // builders over the same keys.
        addTables();

    	for (Map.Entry<ResourceLocation, LootTable.Builder> entry : lootTables.entrySet()) {
            ResourceLocation location = entry.getKey();
            LootTable.Builder builder = entry.getValue();

            consumer.accept(location, builder);
    	}
    }
    
	private void addTables() {
	    registerLootTable(ModLootTables.FREE_COMPACTOR, dropping(MachineRegistry.COMPACTOR.get()));
	}

	protected void registerLootTable(ResourceLocation location, LootTable.Builder table) {
        lootTables.put(location, table);
    }
}
