/*
 * Same delayed-save slider behaviour as SliderHeightOption, except the upper bound is the current
 * Minecraft instance's field_71462_r.field_230708_k_ divided by ClientConfig.HUD_SCALE, read fresh
 * on every call, so resizing or rescaling shifts the range.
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

public class SliderWidthOption extends DelayedSaveSlider {

    public SliderWidthOption(String translationKey, double minValueIn, double maxValueIn,
                             float stepSizeIn, Function<GameSettings, Double> getter, BiConsumer<GameSettings, Double> setter,
                             BiFunction<GameSettings, SliderPercentageOption, ITextComponent> getDisplayString) {
        super(translationKey, minValueIn, maxValueIn, stepSizeIn, getter, setter, getDisplayString);
    }

    @Override
    public double func_216733_c() {
        // func_216733_c represents the max value possible
        return Minecraft.func_71410_x().field_71462_r.field_230708_k_ / ClientConfig.HUD_SCALE.get();
    }

    /**
     * Snaps, subtracts field_216735_R and divides by the span up to the live bound: lower end 0,
     * bound 320, value 80 gives 0.25; anything outside is clamped to 0–1.
     */
    @Override
    public double func_216726_a(double value) {
        // func_216726_a maps a value onto the slider's 0-1 range.
        return MathHelper.func_151237_a((this.snapToStepClamp(value) - this.field_216735_R) / (this.func_216733_c() - this.field_216735_R), 0.0D, 1.0D);
    }

    /**
     * The position is clamped to 0–1 before spreading it across the range, and the result is
     * snapped and clamped once more.
     */
    @Override
    public double func_216725_b(double value) {
        // func_216725_b maps a 0-1 slider position back to a value.
        return this.snapToStepClamp(MathHelper.func_219803_d(MathHelper.func_151237_a(value, 0.0D, 1.0D), this.field_216735_R, this.func_216733_c()));
    }

    /**
     * Rounds to the nearest multiple of a positive field_216734_Q in float precision, e.g. step 10
     * turns 46 into 50; non-positive steps only clamp. Clamping last means a bound like 317 wins
     * over a snapped 320.
     */
    private double snapToStepClamp(double valueIn) {
        if (this.field_216734_Q > 0.0F) {
            valueIn = (double) (this.field_216734_Q * (float) Math.round(valueIn / (double) this.field_216734_Q));
        }

        return MathHelper.func_151237_a(valueIn, this.field_216735_R, this.func_216733_c());
    }
}
