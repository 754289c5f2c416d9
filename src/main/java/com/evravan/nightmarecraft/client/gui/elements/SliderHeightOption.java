/*
 * Delayed-save slider whose upper bound is recomputed on every call from the current Minecraft
 * instance's field_71462_r.field_230709_l_ divided by ClientConfig.HUD_SCALE, so the range follows
 * that value instead of a fixed maximum. Both mapping overrides route through snapToStepClamp
 * against that live bound.
 */
package com.evravan.nightmarecraft.client.gui.elements;

import com.evravan.nightmarecraft.config.ClientConfig;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.SliderPercentageOption;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;

public class SliderHeightOption extends DelayedSaveSlider {

    public SliderHeightOption(String translationKey, double minValueIn, double maxValueIn,
                              float stepSizeIn, Function<GameSettings, Double> getter, BiConsumer<GameSettings, Double> setter,
                              BiFunction<GameSettings, SliderPercentageOption, ITextComponent> getDisplayString) {
        super(translationKey, minValueIn, maxValueIn, stepSizeIn, getter, setter, getDisplayString);
    }

    @Override
    public double func_216733_c() {
        // func_216733_c represents the max value possible
        return Minecraft.func_71410_x().field_71462_r.field_230709_l_ / ClientConfig.HUD_SCALE.get();
    }

    /**
     * Snaps first, then normalises with field_216735_R as the lower end: with that at 0, a bound
     * of 240 and no step, a value of 120 gives 0.5; results outside 0–1 are clamped.
     */
    @Override
    public double func_216726_a(double value) {
        // func_216726_a maps a value onto the slider's 0-1 range.
        return MathHelper.func_151237_a((this.snapToStepClamp(value) - this.field_216735_R) / (this.func_216733_c() - this.field_216735_R), 0.0D, 1.0D);
    }

    /**
     * Clamps the position to 0–1, spreads it between field_216735_R and the live bound, then snaps
     * and clamps again.
     */
    @Override
    public double func_216725_b(double value) {
        // func_216725_b maps a 0-1 slider position back to a value.
        return this.snapToStepClamp(MathHelper.func_219803_d(MathHelper.func_151237_a(value, 0.0D, 1.0D), this.field_216735_R, this.func_216733_c()));
    }

    /**
     * A positive field_216734_Q rounds to its nearest multiple in float precision, so step 5 turns
     * 12 into 10; zero or less skips snapping. The final clamp can land off-step: 243 snaps to
     * 245, then a bound of 242 gives 242.
     */
    private double snapToStepClamp(double valueIn) {
        if (this.field_216734_Q > 0.0F) {
            valueIn = (double) (this.field_216734_Q * (float) Math.round(valueIn / (double) this.field_216734_Q));
        }

        return MathHelper.func_151237_a(valueIn, this.field_216735_R, this.func_216733_c());
    }
}
