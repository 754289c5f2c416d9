// Stand-in for Minecraft 1.16.5: Vector2f (skeleton: members added as the mod needs them).
package net.minecraft.util.math.vector;

public class Vector2f {
}
