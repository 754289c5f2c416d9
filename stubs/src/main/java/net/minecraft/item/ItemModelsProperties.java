// Stand-in for Minecraft 1.16.5: ItemModelsProperties (model property getters per item, and global ones).
package net.minecraft.item;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/**
 * Model property getters by id, kept per item and globally; a lookup tries the item's own getter
 * first.
 */
public class ItemModelsProperties {
	private static final Map<ResourceLocation, IItemPropertyGetter> GLOBAL_PROPERTY_MAP = new HashMap<>();
	private static final Map<Item, Map<ResourceLocation, IItemPropertyGetter>> PROPERTIES = new IdentityHashMap<>();

	/** registerGlobalProperty */
	public static IItemPropertyGetter func_239419_a_(ResourceLocation id, IItemPropertyGetter getter) {
		GLOBAL_PROPERTY_MAP.put(id, getter);
		return getter;
	}

	/** registerProperty */
	public static void func_239418_a_(Item item, ResourceLocation id, IItemPropertyGetter getter) {
		PROPERTIES.computeIfAbsent(item, k -> new HashMap<>()).put(id, getter);
	}

	/** getPropertyGetter */
	@Nullable
	public static IItemPropertyGetter func_239417_a_(Item item, ResourceLocation id) {
		Map<ResourceLocation, IItemPropertyGetter> map = PROPERTIES.get(item);
		IItemPropertyGetter getter = map == null ? null : map.get(id);
		return getter != null ? getter : GLOBAL_PROPERTY_MAP.get(id);
	}
}
