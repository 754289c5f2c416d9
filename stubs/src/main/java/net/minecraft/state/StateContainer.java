// Stand-in for Minecraft 1.16.5: StateContainer (skeleton: members added as the mod needs them).
package net.minecraft.state;

public class StateContainer {
	public static interface Builder<T, U> {
	}
}
