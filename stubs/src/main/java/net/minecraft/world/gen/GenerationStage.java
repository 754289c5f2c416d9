// Stand-in for Minecraft 1.16.5: GenerationStage (skeleton: members added as the mod needs them).
package net.minecraft.world.gen;

public class GenerationStage {
	public static class Carving {
	}
	public static class Decoration {
	}
}
