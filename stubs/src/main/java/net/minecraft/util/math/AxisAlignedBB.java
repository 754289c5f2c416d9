// Stand-in for Minecraft 1.16.5: AxisAlignedBB (skeleton: members added as the mod needs them).
package net.minecraft.util.math;

public class AxisAlignedBB {
}
