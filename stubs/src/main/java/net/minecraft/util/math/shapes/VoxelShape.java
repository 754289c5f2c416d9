// Stand-in for Minecraft 1.16.5: VoxelShape (skeleton: members added as the mod needs them).
package net.minecraft.util.math.shapes;

public class VoxelShape {
}
