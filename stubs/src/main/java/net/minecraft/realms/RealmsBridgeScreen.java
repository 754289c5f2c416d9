// Stand-in for Minecraft 1.16.5: RealmsBridgeScreen (the entry to Realms; the stand-in offers no Realms).
package net.minecraft.realms;

import net.minecraft.client.gui.screen.MainMenuScreen;

public class RealmsBridgeScreen {
	/** switchToRealms: nothing to open */
	public void func_231394_a_(MainMenuScreen parent) {
	}
}
