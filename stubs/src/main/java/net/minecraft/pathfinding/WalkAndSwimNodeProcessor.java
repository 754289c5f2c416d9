// Stand-in for Minecraft 1.16.5: WalkAndSwimNodeProcessor (node processor for mobs that walk and swim).
package net.minecraft.pathfinding;

public class WalkAndSwimNodeProcessor extends WalkNodeProcessor {
}
