// Stand-in for Minecraft 1.16.5: GroundPathNavigator (skeleton: members added as the mod needs them).
package net.minecraft.pathfinding;

public class GroundPathNavigator {
}
