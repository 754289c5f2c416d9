package com.evravan.nightmarecraft.client.gui.elements;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.GameSettings;
import net.minecraft.client.settings.SliderPercentageOption;
import net.minecraft.util.text.ITextComponent;

/**
 * A slider that will not save until forced to
 *
 * As a side effect, this slider will not grab the latest result of its getter on init
 */
public class DelayedSaveSlider extends SliderPercentageOption implements ISavableOption {
    /**
     * Read once through the parent getter, with null options, when the field initializes. Later
     * reads return this cached copy.
     */
    public double lastSetValue = super.func_216729_a(null);

    public DelayedSaveSlider(String translationKey, double minValueIn, double maxValueIn,
                             float stepSizeIn, Function<GameSettings, Double> getter, BiConsumer<GameSettings, Double> setter,
                             BiFunction<GameSettings, SliderPercentageOption, ITextComponent> getDisplayString) {
        super(translationKey, minValueIn, maxValueIn, stepSizeIn, getter, setter, getDisplayString);
    }

    @Override
    public void func_216727_a(GameSettings options, double valueIn) {
        // Slider moves only update the cached value; nothing reaches the real setter here.
        this.lastSetValue = valueIn;
    }

    @Override
    public double func_216729_a(GameSettings options) {
        return this.lastSetValue;
    }

    @Override
    public void save() {
        // Writes the cached value through the parent setter, with null options.
        super.func_216727_a(null, this.lastSetValue);
    }
}
