// Stand-in for Minecraft 1.16.5: ITooltipFlag (skeleton: members added as the mod needs them).
package net.minecraft.client.util;

public class ITooltipFlag {
	public static class TooltipFlags {
	}
}
