// Stand-in for Minecraft 1.16.5: MainMenuScreen, the title screen.
package net.minecraft.client.gui.screen;

public class MainMenuScreen extends Screen {
	/** showFadeInAnimation */
	private final boolean field_213102_y;

	public MainMenuScreen() {
		this(false);
	}

	public MainMenuScreen(boolean fadeIn) {
		super(null);
		this.field_213102_y = fadeIn;
	}

	@Override
	public boolean func_231177_au__() {
		return false;
	}

	@Override
	public boolean func_231178_ax__() {
		return false;
	}
}
