// Stand-in for Minecraft 1.16.5: ItemTags (the items tags; entries from data/<ns>/tags/items/*.json on the class path).
package net.minecraft.tags;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTags {
	public static final ITag.INamedTag<Item> field_199904_a = func_199901_a("minecraft:wool");
	public static final ITag.INamedTag<Item> field_199905_b = func_199901_a("minecraft:planks");
	/**
	 * Named after its field rather than by the name Minecraft gives this tag.
	 */
	public static final ITag.INamedTag<Item> field_206964_G = func_199901_a("minecraft:field_206964_g");
	public static final ITag.INamedTag<Item> field_219775_L = func_199901_a("minecraft:coals");

	/** makeWrapperTag */
	public static ITag.INamedTag<Item> func_199901_a(String name) {
		return func_199901_a(new ResourceLocation(name));
	}

	public static ITag.INamedTag<Item> func_199901_a(ResourceLocation name) {
		return NamedTag.of("items", name, rl -> ForgeRegistries.ITEMS.containsKey(rl) ? ForgeRegistries.ITEMS.getValue(rl) : null);
	}
}
