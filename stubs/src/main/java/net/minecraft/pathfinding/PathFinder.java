// Stand-in for Minecraft 1.16.5: PathFinder (skeleton: members added as the mod needs them).
package net.minecraft.pathfinding;

public class PathFinder {
}
