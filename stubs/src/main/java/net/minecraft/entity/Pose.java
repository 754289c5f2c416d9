// Stand-in for Minecraft 1.16.5: Pose (skeleton: members added as the mod needs them).
package net.minecraft.entity;

public class Pose {
}
