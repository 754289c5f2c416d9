/*
 * Shows a settings screen with three sliders for the HUD's horizontal position, vertical position
 * and scale, each bound to a ClientConfig value through getter and setter lambdas. Initialization
 * lays the sliders out in a two-column grid and adds a Done button. Closing, by that button or
 * otherwise, first calls save on every option that implements ISavableOption, then hands control
 * back to the screen given to the constructor. The sliders are static, so every opening of the
 * screen shares the same instances.
 */
package com.evravan.nightmarecraft.client.gui.screen.inventory;

import com.evravan.nightmarecraft.client.gui.elements.DelayedSaveSlider;
import com.evravan.nightmarecraft.client.gui.elements.ISavableOption;
import com.evravan.nightmarecraft.client.gui.elements.SliderHeightOption;
import com.evravan.nightmarecraft.client.gui.elements.SliderWidthOption;
import com.evravan.nightmarecraft.config.ClientConfig;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.IngameMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class HudConfigScreen extends Screen {
    /**
     * The upper bound of the X range is read once, when this class is first initialized, from a
     * width field of the screen the client holds at that moment, so a later resize does not change
     * the range. The step is 0, and the getter and setter pass straight through to
     * ClientConfig.HUD_X.
     */
    public static final DelayedSaveSlider HUD_POS_X = new SliderWidthOption("options.nightmarecraft.hud_x", 0.0D, Minecraft.func_71410_x().field_71462_r.field_230708_k_, 0.0F, (settings) -> {
        return ClientConfig.HUD_X.get();
    }, (settings, optionValues) -> {
        ClientConfig.HUD_X.set(optionValues);
    }, (settings, optionValues) -> {
        // The value computed here is discarded and the label is always the fixed X text, so the
        // caption never shows the number.
        optionValues.func_216726_a(optionValues.func_216729_a(settings));
        return getXPositionComponent();
    });

    /**
     * Same pattern as HUD_POS_X, but the upper bound comes from the height field and the value
     * goes to ClientConfig.HUD_Y.
     */
    public static final DelayedSaveSlider HUD_POS_Y = new SliderHeightOption("options.nightmarecraft.hud_y", 0.0D, Minecraft.func_71410_x().field_71462_r.field_230709_l_, 0.0F, (settings) -> {
        return ClientConfig.HUD_Y.get();
    }, (settings, optionValues) -> {
        ClientConfig.HUD_Y.set(optionValues);
    }, (settings, optionValues) -> {
        optionValues.func_216726_a(optionValues.func_216729_a(settings));
        return getYPositionComponent();
    });

    /**
     * Scale runs from 0 to 1 with no step, and unlike the position sliders its label includes the
     * current value.
     */
    public static final DelayedSaveSlider HUD_SCALE = new DelayedSaveSlider("options.nightmarecraft.hud_scale", 0.0D, 1.0D, 0.0F, (settings) -> {
        return ClientConfig.HUD_SCALE.get();
    }, (settings, optionValues) -> {
        ClientConfig.HUD_SCALE.set(optionValues);
    }, (settings, optionValues) -> {
        double scale = optionValues.func_216726_a(optionValues.func_216729_a(settings));
        return getScaleComponent(scale);
    });

    private final Screen currentScreen;

    protected static ITextComponent getXPositionComponent() {
        return new TranslationTextComponent("options.nightmarecraft.hud_options.pos_x");
    }

    protected static ITextComponent getYPositionComponent() {
        return new TranslationTextComponent("options.nightmarecraft.hud_options.pos_y");
    }

    protected static ITextComponent getScaleComponent(double value) {
        // Truncates toward zero to two decimals before formatting: 0.4567 becomes 45.67, then 45,
        // then 0.45.
        value = (int)(value * 100d) / 100d;
        return new TranslationTextComponent("options.nightmarecraft.hud_options.scale", value);
    }

    public HudConfigScreen(ITextComponent titleIn, Screen currentScreen) {
        super(titleIn);
        this.currentScreen = currentScreen;
    }

    /**
     * Declared after the slider fields, so static initialization in textual order finds them
     * already built. The array order also fixes each slider's grid cell.
     */
    private static final AbstractOption[] SCREEN_OPTIONS = new AbstractOption[]{
            HUD_POS_X,
            HUD_POS_Y,
            HUD_SCALE
    };

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();

        int x, y;
        int idx = 0;

        // Build options
        for (AbstractOption opt : SCREEN_OPTIONS) {
            // Even indices go to the left column and odd ones 160 px to the right, with rows 24 px
            // apart. On a 400x240 screen, X lands at (45, 28), Y at (205, 28) and scale at (45,
            // 52). The 150 px width leaves a 10 px gap between the columns.
            x = this.field_230708_k_ / 2 - 155 + (idx % 2 * 160);
            y = this.field_230709_l_ / 6 - 12 + 24 * (idx >> 1);

            this.func_230480_a_(opt.func_216586_a(this.field_230706_i_.field_71474_y, x, y, 150));
            idx++;
        }

        // The Done button is 200 wide, centred, and 32 px above the bottom. It closes through the
        // same method as any other close, so the values are saved.
        this.func_230480_a_(new Button((this.field_230708_k_ - 200) / 2, this.field_230709_l_ - 32, 200, 20, new TranslationTextComponent("gui.done"), (button) -> {
            this.func_231175_as__();
        }));
    }

    /**
     * Draws the screen and all the components in it.
     */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Draws the background first, then the title centred at y 15 in white, and last lets super
        // draw the widgets on top.
        this.func_230446_a_(matrixStack);
        this.func_238472_a_(matrixStack, this.field_230712_o_, this.field_230704_d_, this.field_230708_k_ / 2, 15, 16777215);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    public void func_231175_as__() {
        for (AbstractOption opt : SCREEN_OPTIONS) {
            if (opt instanceof ISavableOption) {
                ((ISavableOption)opt).save();
            }
        }

        // An in-game menu parent is replaced by null rather than returned to.
        this.field_230706_i_.func_147108_a(this.currentScreen instanceof IngameMenuScreen ? null : this.currentScreen);
    }
}
