// Stand-in for Minecraft 1.16.5: IngameMenuScreen, the pause menu.
package net.minecraft.client.gui.screen;

public class IngameMenuScreen extends Screen {
	/** isFullMenu */
	private final boolean field_222813_a;

	public IngameMenuScreen(boolean isFullMenu) {
		super(null);
		this.field_222813_a = isFullMenu;
	}
}
