// Stand-in for Minecraft 1.16.5: PathPoint (skeleton: members added as the mod needs them).
package net.minecraft.pathfinding;

public class PathPoint {
}
