// Stand-in for Minecraft Forge 1.16.5: ExtensionPoint, keys of what a mod hands to the host (such as its config screen).
package net.minecraftforge.fml;

import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;

public class ExtensionPoint<T> {
	/** Makes the mod's config screen from the game and the screen it opens over. */
	public static final ExtensionPoint<BiFunction<Minecraft, Screen, Screen>> CONFIGGUIFACTORY = new ExtensionPoint<>();

	private ExtensionPoint() {
	}
}
