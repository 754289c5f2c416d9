// Stand-in for Minecraft 1.16.5: GameSettingsSlider, a slider bound to the game settings.
package net.minecraft.client.gui.widget;

import net.minecraft.client.GameSettings;

public abstract class GameSettingsSlider extends AbstractSlider {
	/** settings */
	protected final GameSettings field_238477_a_;

	protected GameSettingsSlider(GameSettings settings, int x, int y, int width, int height, double value) {
		super(x, y, width, height, null, value);
		this.field_238477_a_ = settings;
	}
}
