// Stand-in for Minecraft 1.16.5: INetHandler (a side of a connection that handles packets).
package net.minecraft.network;

import net.minecraft.util.text.ITextComponent;

public interface INetHandler {
	default void func_147231_a(ITextComponent reason) {
	}

	default NetworkManager func_147298_b() {
		return null;
	}
}
