// Stand-in for Minecraft 1.16.5: CriteriaTriggers (the registered triggers by id).
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.criterion.ConsumeItemTrigger;
import net.minecraft.advancements.criterion.ImpossibleTrigger;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.advancements.criterion.KilledTrigger;
import net.minecraft.advancements.criterion.PlacedBlockTrigger;
import net.minecraft.advancements.criterion.PositionTrigger;
import net.minecraft.advancements.criterion.RecipeUnlockedTrigger;
import net.minecraft.advancements.criterion.TameAnimalTrigger;
import net.minecraft.util.ResourceLocation;

public class CriteriaTriggers {
	/**
	 * Holds only the eight triggers declared below. An id of any other Minecraft trigger gives
	 * null from the lookup, so deserializing a criterion that names it throws.
	 */
	private static final Map<ResourceLocation, ICriterionTrigger<?>> REGISTRY = new LinkedHashMap<>();
	/** IMPOSSIBLE */
	public static final ImpossibleTrigger field_192121_a = func_192118_a(new ImpossibleTrigger());
	/** PLAYER_KILLED_ENTITY */
	public static final KilledTrigger field_192122_b = func_192118_a(new KilledTrigger(new ResourceLocation("player_killed_entity")));
	/** INVENTORY_CHANGED */
	public static final InventoryChangeTrigger field_192125_e = func_192118_a(new InventoryChangeTrigger());
	/** RECIPE_UNLOCKED */
	public static final RecipeUnlockedTrigger field_192126_f = func_192118_a(new RecipeUnlockedTrigger());
	/** SLEPT_IN_BED */
	public static final PositionTrigger field_192136_p = func_192118_a(new PositionTrigger(new ResourceLocation("slept_in_bed")));
	/** TAME_ANIMAL */
	public static final TameAnimalTrigger field_193136_w = func_192118_a(new TameAnimalTrigger());
	/** PLACED_BLOCK */
	public static final PlacedBlockTrigger field_193137_x = func_192118_a(new PlacedBlockTrigger());
	/** CONSUME_ITEM */
	public static final ConsumeItemTrigger field_193138_y = func_192118_a(new ConsumeItemTrigger());

	/** register */
	public static <T extends ICriterionTrigger<?>> T func_192118_a(T criterion) {
		if (REGISTRY.containsKey(criterion.func_192163_a())) {
			throw new IllegalArgumentException("Duplicate criterion id " + criterion.func_192163_a());
		}
		REGISTRY.put(criterion.func_192163_a(), criterion);
		return criterion;
	}

	/** get */
	@Nullable
	public static <T extends ICriterionInstance> ICriterionTrigger<T> func_192119_a(ResourceLocation id) {
		@SuppressWarnings("unchecked")
		ICriterionTrigger<T> trigger = (ICriterionTrigger<T>) REGISTRY.get(id);
		return trigger;
	}

	/** getAll */
	public static Iterable<? extends ICriterionTrigger<?>> func_192120_a() {
		return REGISTRY.values();
	}
}
