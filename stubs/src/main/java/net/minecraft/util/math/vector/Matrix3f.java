// Stand-in for Minecraft 1.16.5: Matrix3f (skeleton: members added as the mod needs them).
package net.minecraft.util.math.vector;

public class Matrix3f {
}
