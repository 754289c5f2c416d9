// Stand-in for Minecraft Forge 1.16.5: DrawHighlightEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.client.event;

public class DrawHighlightEvent {
	public static class HighlightBlock {
	}
}
