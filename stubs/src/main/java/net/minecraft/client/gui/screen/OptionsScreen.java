// Stand-in for Minecraft 1.16.5: OptionsScreen, the options menu.
package net.minecraft.client.gui.screen;

import net.minecraft.client.GameSettings;

public class OptionsScreen extends Screen {
	/** lastScreen */
	private final Screen field_228182_a_;
	/** settings */
	private final GameSettings field_213068_d;

	public OptionsScreen(Screen lastScreen, GameSettings settings) {
		// The title is null, unlike Minecraft's titled screen.
		super(null);
		this.field_228182_a_ = lastScreen;
		this.field_213068_d = settings;
	}

	@Override
	public void func_231175_as__() {
		this.field_230706_i_.func_147108_a(this.field_228182_a_);
	}
}
