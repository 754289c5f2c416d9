// Stand-in for Minecraft 1.16.5: SliderMultiplierOption, a slider option whose range maps logarithmically.
package net.minecraft.client.settings;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.GameSettings;
import net.minecraft.util.text.ITextComponent;

public class SliderMultiplierOption extends SliderPercentageOption {
	public SliderMultiplierOption(String translationKey, double minValue, double maxValue, float stepSize, Function<GameSettings, Double> getter, BiConsumer<GameSettings, Double> setter, BiFunction<GameSettings, SliderPercentageOption, ITextComponent> getDisplayString) {
		super(translationKey, minValue, maxValue, stepSize, getter, setter, getDisplayString);
	}

	@Override
	public double func_216726_a(double value) {
		return Math.log(value / this.field_216735_R) / Math.log(this.field_216736_S / this.field_216735_R);
	}

	@Override
	public double func_216725_b(double value) {
		return this.field_216735_R * Math.pow(Math.E, Math.log(this.field_216736_S / this.field_216735_R) * value);
	}
}
