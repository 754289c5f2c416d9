// Stand-in for Minecraft 1.16.5: ItemColors, the item tint handlers registered per item.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.IItemProvider;

public class ItemColors {
	private final Map<IItemProvider, IItemColor> colors = new HashMap<>();

	/** register */
	public void func_199877_a(IItemColor itemColor, IItemProvider... itemsIn) {
		for (IItemProvider item : itemsIn) {
			this.colors.put(item, itemColor);
		}
	}

	public void register(IItemColor itemColor, IItemProvider... itemsIn) {
		func_199877_a(itemColor, itemsIn);
	}

	/** the handler kept for an item, or null */
	public IItemColor getColorHandler(Item item) {
		return this.colors.get(item);
	}

	public Map<IItemProvider, IItemColor> getAll() {
		return java.util.Collections.unmodifiableMap(colors);
	}
}
