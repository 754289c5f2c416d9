// Stand-in for Minecraft 1.16.5: Fluids (skeleton: members added as the mod needs them).
package net.minecraft.fluid;

public class Fluids {
}
