// Stand-in for Minecraft Forge 1.16.5: ForgeFlowingFluid (skeleton: members added as the mod needs them).
package net.minecraftforge.fluids;

public class ForgeFlowingFluid {
	public static class Flowing {
	}
	public static class Properties {
	}
	public static class Source {
	}
}
