// Stand-in for Minecraft Forge 1.16.5: Tags, Forge's shared item and block tags (the forge namespace).
package net.minecraftforge.common;

import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;

public class Tags {
	public static class Items {
		public static final ITag.INamedTag<Item> EGGS = tag("eggs");
		public static final ITag.INamedTag<Item> FEATHERS = tag("feathers");
		public static final ITag.INamedTag<Item> LEATHER = tag("leather");

		private static ITag.INamedTag<Item> tag(String name) {
			return ItemTags.func_199901_a("forge:" + name);
		}
	}
}
