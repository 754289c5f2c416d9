// Stand-in for Minecraft 1.16.5: EntityLootTables (entity loot tables by entity type or id).
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.entity.EntityType;
import net.minecraft.loot.LootTable;
import net.minecraft.util.ResourceLocation;

public class EntityLootTables implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>> {
	/** ON_FIRE */
	protected static final net.minecraft.advancements.criterion.EntityPredicate.Builder field_218586_a = net.minecraft.advancements.criterion.EntityPredicate.Builder.func_203996_a().onFire(true);
	private final Map<ResourceLocation, LootTable.Builder> lootTables = new HashMap<>();

	/** addTables: the tables of this set */
	protected void addTables() {
	}

	/** Forge: the entity types of this set */
	protected Iterable<EntityType<?>> getKnownEntities() {
		return java.util.Collections.emptyList();
	}

	@Override
	public void accept(BiConsumer<ResourceLocation, LootTable.Builder> consumer) {
		this.addTables();
		// Passes on the tables without matching them against the known entity types, unlike
		// Minecraft, which throws on a missing or extra table.
		for (Map.Entry<ResourceLocation, LootTable.Builder> entry : this.lootTables.entrySet()) {
			consumer.accept(entry.getKey(), entry.getValue());
		}
	}

	/** registerLootTable(type) */
	protected void func_218582_a(EntityType<?> type, LootTable.Builder table) {
		this.func_218585_a(type.func_220348_g(), table);
	}

	/** registerLootTable(id) */
	protected void func_218585_a(ResourceLocation tableId, LootTable.Builder table) {
		this.lootTables.put(tableId, table);
	}
}
