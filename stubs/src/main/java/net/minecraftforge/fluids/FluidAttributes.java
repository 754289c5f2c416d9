// Stand-in for Minecraft Forge 1.16.5: FluidAttributes (skeleton: members added as the mod needs them).
package net.minecraftforge.fluids;

public class FluidAttributes {
}
