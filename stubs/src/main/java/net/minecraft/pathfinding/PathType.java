// Stand-in for Minecraft 1.16.5: PathType (skeleton: members added as the mod needs them).
package net.minecraft.pathfinding;

public class PathType {
}
