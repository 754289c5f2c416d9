// Stand-in for Minecraft 1.16.5: Path (skeleton: members added as the mod needs them).
package net.minecraft.pathfinding;

public class Path {
}
