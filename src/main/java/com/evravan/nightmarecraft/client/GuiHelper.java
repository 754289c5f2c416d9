/*
 * Static GUI helpers: drawing calls that multiply coordinates by a scale before handing off to
 * PreciseGuiHelper, and text drawn at a scale. It also holds two buttons that edit a config
 * visual's savedValue in place, and two ways to wrap text into width-limited lines.
 */
package com.evravan.nightmarecraft.client;

import com.evravan.nightmarecraft.config.ConfigHelper;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TranslationTextComponent;

public class GuiHelper {
    /**
     * Character class that splits on a newline or a literal '|', because '|' has no special
     * meaning inside brackets.
     */
    public static final String REGEX_NEW_LINES = "[\\n|]";

    private static final Minecraft mc = Minecraft.func_71410_x();
    private static final FontRenderer fr = mc.field_71466_p;

    public static void drawTexture(final MatrixStack matrices, final float x, final float y, final float z, final float u, final float v, final float width, final float height, final float texWidth, final float texHeight) {
        // Same as the scaled overload with a scale of 1.
        drawTexture(matrices, x, y, z, u, v, width, height, texWidth, texHeight, 1);
    }

    public static void hLine(MatrixStack matrixStack, float minX, float maxX, float y, int color, final double scale) {
        // Each position is multiplied by scale; the colour passes through unchanged.
        PreciseGuiHelper.hLine(matrixStack, (float) (minX * scale), (float) (maxX * scale), (float) (y * scale), color);
    }

    public static void vLine(MatrixStack matrixStack, float minY, float maxY, float x, int color, float scale) {
        // The scale is also passed on to PreciseGuiHelper along with the scaled coordinates.
        PreciseGuiHelper.vLine(matrixStack, x * scale, minY * scale, maxY * scale, color, scale);
    }

    public static void drawTexture(final MatrixStack matrices, final float x, final float y, final float z, final float u, final float v, final float width, final float height, final float texWidth, final float texHeight, final double scale) {
        // Every value except z is multiplied by scale before the call.
        PreciseGuiHelper.blit(matrices, (float) (x * scale), (float) (y * scale), z, u * (float) scale, v * (float) scale, (float) (width * scale), (float) (height * scale), (float) (texHeight * scale), (float) (texWidth * scale));
    }

    public static void drawScaledString(MatrixStack matrixStack, String text, float x, float y, int color, float scale) {
        matrixStack.func_227860_a_();
        // Scaling the matrix enlarges the glyphs, so the position is divided by scale below to
        // keep the text anchored at (x, y). At scale 0.5, x = 100 draws at 200 in scaled space,
        // which is 100 on screen.
        matrixStack.func_227862_a_(scale, scale, scale);

        Minecraft.func_71410_x().field_71466_p.func_238421_b_(matrixStack, text, x / scale, y / scale, color);

        matrixStack.func_227865_b_();
    }

    /**
     * Toggle button whose label reads "<option>: true" or "<option>: false".
     */
    public static class BooleanConfigButton extends Button {
        private static final String TRUE = "options.nightmarecraft.true";
        private static final String FALSE = "options.nightmarecraft.false";

        private final ConfigHelper.BooleanConfigVisual visual;

        private final ITextComponent titleTrue;
        private final ITextComponent titleFalse;

        public BooleanConfigButton(int x, int y, int width, int height, ConfigHelper.BooleanConfigVisual visual) {
            // Starts with an empty message, because the label always comes from the getMessage
            // override below.
            super(x, y, width, height, StringTextComponent.field_240750_d_, BooleanConfigButton::onPressed);

            this.visual = visual;

            // Both labels are built once. The override picks one from savedValue each time, so the
            // label follows the value without being refreshed.
            this.titleTrue = visual.getText().func_240702_b_(": ").func_230529_a_(new TranslationTextComponent(TRUE));
            this.titleFalse = visual.getText().func_240702_b_(": ").func_230529_a_(new TranslationTextComponent(FALSE));
        }

        @Override
        public ITextComponent func_230458_i_() {
            return visual.savedValue ? this.titleTrue : this.titleFalse;
        }

        private static void onPressed(Button button) {
            // The handler is static and receives the plain Button, so it checks the type before
            // reading the visual.
            if (!(button instanceof BooleanConfigButton)) return;

            ConfigHelper.BooleanConfigVisual buttonVisual = ((BooleanConfigButton) button).visual;

            buttonVisual.savedValue = !buttonVisual.savedValue;
        }
    }

    /**
     * Stepper button that adds a fixed change to an integer visual and keeps the result within the
     * visual's bounds.
     */
    public static class IntConfigButton extends Button {
        private final int change;
        private final ConfigHelper.NumericalConfigVisual<Integer> visual;

        public IntConfigButton(int x, int y, int width, int height, ITextComponent title, int change, ConfigHelper.NumericalConfigVisual<Integer> visual) {
            super(x, y, width, height, title, IntConfigButton::addIntValue);

            this.change = change;
            this.visual = visual;
        }

        private static void addIntValue(Button button) {
            if (!(button instanceof IntConfigButton)) return;

            IntConfigButton configButton = (IntConfigButton) button;

            int currentValue = configButton.visual.savedValue;
            int newValue = currentValue + configButton.change;

            // Clamps to [minValue, maxValue]: a saved 8 with max 10 and change +5 gives 13, which
            // is stored as 10.
            if (newValue > configButton.visual.maxValue) newValue = configButton.visual.maxValue;
            if (newValue < configButton.visual.minValue) newValue = configButton.visual.minValue;

            configButton.visual.savedValue = newValue;
        }
    }

    public static List<StringTextComponent> splitStringIntoComps(String string, double maxWidth) {
        // The double width is truncated to an int before wrapping.
        return splitStringIntoComps(string, (int)maxWidth);
    }

    /**
     * Greedy word wrap by pixel width: when the next word would push the line past maxWidth, the
     * current line is emitted and a new one starts. Only word widths count, not the spaces between
     * them, and each line keeps a trailing space. If the first word alone is wider than maxWidth,
     * an empty line is emitted before it.
     */
    public static List<StringTextComponent> splitStringIntoComps(String string, int maxWidth) {
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        List<StringTextComponent> texts = new ArrayList<>();

        String[] words = string.split(" ");
        StringBuilder sentence = new StringBuilder();
        int sentenceWidth = 0;

        for (String word : words) {
            int width = fr.func_78256_a(word);

            if (sentenceWidth + width > maxWidth) {
                texts.add(new StringTextComponent(sentence.toString()));

                sentence = new StringBuilder();
                sentenceWidth = 0;
            }

            sentence.append(word).append(" ");
            sentenceWidth += fr.func_78256_a(word);
        }

        // Emits the last partly filled line.
        if (sentence.toString().length() > 0) {
            texts.add(new StringTextComponent(sentence.toString()));
        }

        return texts;
    }

    /**
     * Splits on newlines and '|', and turns backticks into apostrophes. Each piece is wrapped with
     * the font's own splitter at 80% of maxWidth (200 gives 160). The results are rebuilt as plain
     * StringTextComponents, so any styling is lost.
     */
    public static List<StringTextComponent> splitString(String input, int maxWidth) {
        List<StringTextComponent> texts = new ArrayList<>();

        for (String splitText : input.split(REGEX_NEW_LINES)) {
            texts.addAll(fr.func_238420_b_().func_238362_b_(new StringTextComponent(splitText.replace("`", "'")), (int) (maxWidth * 0.8f), Style.field_240709_b_).stream().map(comp -> new StringTextComponent(comp.getString())).collect(Collectors.toList()));
        }

        return texts;
    }
}
