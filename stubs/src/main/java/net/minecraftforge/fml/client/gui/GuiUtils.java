// Stand-in for Minecraft Forge 1.16.5: GuiUtils, GUI drawing helpers (tooltips; the stack being tooltipped is kept between pre and post).
package net.minecraftforge.fml.client.gui;

import net.minecraft.item.ItemStack;

public class GuiUtils {
	private static ItemStack cachedTooltipStack;

	public static void preItemToolTip(ItemStack stack) {
		cachedTooltipStack = stack;
	}

	public static void postItemToolTip() {
		cachedTooltipStack = null;
	}

	public static ItemStack getCachedTooltipStack() {
		return cachedTooltipStack;
	}
}
