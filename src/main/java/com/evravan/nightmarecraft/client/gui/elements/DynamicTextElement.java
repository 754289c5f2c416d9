/*
 * Text element whose text is rebuilt from a translation key and a supplied value on every render,
 * so the shown text follows the supplier without anyone resetting it.
 */
package com.evravan.nightmarecraft.client.gui.elements;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.function.Supplier;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class DynamicTextElement<T> extends TextElement {
    protected String translatableBase;
    public Supplier<T> valueSupplier;

    public DynamicTextElement(int x, int y, String text, boolean isCentered, ITextRenderer renderCallback, Supplier<T> supplier) {
        super(x, y, new TranslationTextComponent(text), isCentered, renderCallback);
        translatableBase = text;
        valueSupplier = supplier;
    }

    /**
     * Calls the supplier each time and passes its result as the only translation argument; the
     * constructor's initial text has no argument.
     */
    public ITextComponent getText() {
        return new TranslationTextComponent(translatableBase, valueSupplier.get());
    }

    @Override
    public void render(MatrixStack matrixStack, int render_x, int render_y) {
        text = getText();
        super.render(matrixStack, render_x, render_y);
    }
}
