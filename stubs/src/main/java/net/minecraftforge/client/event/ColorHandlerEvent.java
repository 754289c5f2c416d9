// Stand-in for Minecraft Forge 1.16.5: ColorHandlerEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.client.event;

public class ColorHandlerEvent {
	public static class Block {
	}
	public static class Item {
	}
}
