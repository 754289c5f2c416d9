// Stand-in for Minecraft 1.16.5: Vec3Argument (skeleton: members added as the mod needs them).
package net.minecraft.command.arguments;

public class Vec3Argument {
}
