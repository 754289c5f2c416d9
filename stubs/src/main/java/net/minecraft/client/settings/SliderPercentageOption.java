// Stand-in for Minecraft 1.16.5: SliderPercentageOption, a numeric option with range and step, read and written through functions.
package net.minecraft.client.settings;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.GameSettings;
import net.minecraft.client.gui.widget.OptionSlider;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public class SliderPercentageOption extends AbstractOption {
	/** stepSize */
	protected final float field_216734_Q;
	/** minValue */
	protected final double field_216735_R;
	/** maxValue */
	protected double field_216736_S;
	private final Function<GameSettings, Double> getter;
	private final BiConsumer<GameSettings, Double> setter;
	private final BiFunction<GameSettings, SliderPercentageOption, ITextComponent> getDisplayString;

	public SliderPercentageOption(String translationKey, double minValueIn, double maxValueIn, float stepSizeIn, Function<GameSettings, Double> getter, BiConsumer<GameSettings, Double> setter, BiFunction<GameSettings, SliderPercentageOption, ITextComponent> getDisplayString) {
		super(translationKey);
		this.field_216735_R = minValueIn;
		this.field_216736_S = maxValueIn;
		this.field_216734_Q = stepSizeIn;
		this.getter = getter;
		this.setter = setter;
		this.getDisplayString = getDisplayString;
	}

	@Override
	public Widget func_216586_a(GameSettings options, int xIn, int yIn, int widthIn) {
		return new OptionSlider(options, xIn, yIn, widthIn, 20, this);
	}

	/** normalizeValue: value to 0..1 */
	public double func_216726_a(double value) {
		return clamp((this.func_216731_b(value) - this.field_216735_R) / (this.field_216736_S - this.field_216735_R), 0.0D, 1.0D);
	}

	/** denormalizeValue: 0..1 to value */
	public double func_216725_b(double value) {
		return this.func_216731_b(this.field_216735_R + (this.field_216736_S - this.field_216735_R) * clamp(value, 0.0D, 1.0D));
	}

	/** snapToStepClamp */
	private double func_216731_b(double valueIn) {
		if (this.field_216734_Q > 0.0F) {
			valueIn = (double) (this.field_216734_Q * (float) Math.round(valueIn / (double) this.field_216734_Q));
		}
		return clamp(valueIn, this.field_216735_R, this.field_216736_S);
	}

	/** getMinValue */
	public double func_216732_b() {
		return this.field_216735_R;
	}

	/** getMaxValue */
	public double func_216733_c() {
		return this.field_216736_S;
	}

	/** setMaxValue */
	public void func_216728_a(float valueIn) {
		this.field_216736_S = (double) valueIn;
	}

	/** set */
	public void func_216727_a(GameSettings options, double valueIn) {
		this.setter.accept(options, valueIn);
	}

	/** get */
	public double func_216729_a(GameSettings options) {
		return this.getter.apply(options);
	}

	/** getText */
	public ITextComponent func_238334_c_(GameSettings settings) {
		return this.getDisplayString.apply(settings, this);
	}

	private static double clamp(double value, double min, double max) {
		return value < min ? min : (value > max ? max : value);
	}
}
