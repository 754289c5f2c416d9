// Stand-in for Minecraft 1.16.5: AbstractList (skeleton: members added as the mod needs them).
package net.minecraft.client.gui.widget.list;

public class AbstractList<T> {
	public static class AbstractListEntry<T> {
	}
}
