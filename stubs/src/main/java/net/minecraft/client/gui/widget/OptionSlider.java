// Stand-in for Minecraft 1.16.5: OptionSlider, the slider widget of a slider option.
package net.minecraft.client.gui.widget;

import net.minecraft.client.GameSettings;
import net.minecraft.client.settings.SliderPercentageOption;

public class OptionSlider extends GameSettingsSlider {
	private final SliderPercentageOption option;

	public OptionSlider(GameSettings settings, int x, int y, int width, int height, SliderPercentageOption option) {
		super(settings, x, y, width, height, (double) ((float) option.func_216726_a(option.func_216729_a(settings))));
		this.option = option;
		this.func_230979_b_();
	}

	@Override
	protected void func_230972_a_() {
		this.option.func_216727_a(this.field_238477_a_, this.option.func_216725_b(this.field_230683_b_));
		this.field_238477_a_.func_74303_b();
	}

	@Override
	protected void func_230979_b_() {
		if (this.option != null) {
			this.func_238482_a_(this.option.func_238334_c_(this.field_238477_a_));
		}
	}
}
