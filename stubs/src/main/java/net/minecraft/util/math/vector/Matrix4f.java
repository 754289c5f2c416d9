// Stand-in for Minecraft 1.16.5: Matrix4f (skeleton: members added as the mod needs them).
package net.minecraft.util.math.vector;

public class Matrix4f {
}
