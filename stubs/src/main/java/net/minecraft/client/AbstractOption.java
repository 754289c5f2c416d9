// Stand-in for Minecraft 1.16.5: AbstractOption, an option of the options screens (makes its widget).
package net.minecraft.client;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.settings.SliderPercentageOption;

public abstract class AbstractOption {
	/** FRAMERATE_LIMIT */
	public static final SliderPercentageOption field_216701_h = new SliderPercentageOption("options.framerateLimit", 10.0D, 260.0D, 10.0F, settings -> 120.0D, (settings, value) -> {
	}, (settings, option) -> null);

	/** translationKey */
	private final String field_243217_ac;

	public AbstractOption(String translationKeyIn) {
		this.field_243217_ac = translationKeyIn;
	}

	/** createWidget */
	public abstract Widget func_216586_a(GameSettings options, int xIn, int yIn, int widthIn);

	public String getTranslationKey() {
		return this.field_243217_ac;
	}
}
