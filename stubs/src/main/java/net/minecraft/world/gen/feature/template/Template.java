// Stand-in for Minecraft 1.16.5: Template (skeleton: members added as the mod needs them).
package net.minecraft.world.gen.feature.template;

public class Template {
	public static class BlockInfo {
	}
}
