// Stand-in for Minecraft 1.16.5: FilledMapItem (no map data is drawn here).
package net.minecraft.item;

import net.minecraft.world.server.ServerWorld;

public class FilledMapItem extends Item {
	public FilledMapItem(Item.Properties builder) {
		super(builder);
	}

	/** func_226642_a_: draws the biome preview of a map; nothing to draw in the stand-in */
	public static void func_226642_a_(ServerWorld worldIn, ItemStack map) {
	}
}
