// Stand-in for Minecraft 1.16.5: Stats (the statistics the mod records).
package net.minecraft.stats;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Stats {
	/** ITEM_USED */
	public static final StatType<Item> field_75929_E = new StatType<Item>(new ResourceLocation("minecraft", "used"));
	/** a custom statistic (named by its field) */
	public static final ResourceLocation field_188061_aa = new ResourceLocation("minecraft", "field_188061_aa");
	/** a custom statistic (named by its field) */
	public static final ResourceLocation field_188064_ad = new ResourceLocation("minecraft", "field_188064_ad");
}
