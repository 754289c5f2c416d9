// Stand-in for Minecraft 1.16.5: Vector3f (skeleton: members added as the mod needs them).
package net.minecraft.util.math.vector;

public class Vector3f {
}
