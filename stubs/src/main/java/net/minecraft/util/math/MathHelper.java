// Stand-in for Minecraft 1.16.5: MathHelper (skeleton: members added as the mod needs them).
package net.minecraft.util.math;

public class MathHelper {
}
