// Stand-in for Minecraft 1.16.5: SwimNodeProcessor (node processor for swimming mobs).
package net.minecraft.pathfinding;

public class SwimNodeProcessor extends WalkNodeProcessor {
	private final boolean allowBreaching;

	public SwimNodeProcessor(boolean allowBreaching) {
		this.allowBreaching = allowBreaching;
	}
}
