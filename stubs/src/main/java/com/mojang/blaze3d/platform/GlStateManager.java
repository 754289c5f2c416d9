// Stand-in for Minecraft 1.16.5: GlStateManager (skeleton: members added as the mod needs them).
package com.mojang.blaze3d.platform;

public class GlStateManager {
	public static class DestFactor {
	}
	public static class SourceFactor {
	}
}
