// Stand-in for Minecraft 1.16.5: AbstractBlock (skeleton: members added as the mod needs them).
package net.minecraft.block;

public class AbstractBlock {
	public static class AbstractBlockState {
	}
	public static class Properties {
	}
}
