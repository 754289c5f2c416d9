// Stand-in for Minecraft 1.16.5: FlyingNodeProcessor (node processor for flying mobs).
package net.minecraft.pathfinding;

public class FlyingNodeProcessor extends WalkNodeProcessor {
}
