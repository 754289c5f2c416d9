// Stand-in for Minecraft 1.16.5: IBooleanFunction (skeleton: members added as the mod needs them).
package net.minecraft.util.math.shapes;

public class IBooleanFunction {
}
