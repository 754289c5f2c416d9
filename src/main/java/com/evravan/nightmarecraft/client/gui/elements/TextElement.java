/*
 * Config list element holding text, an offset, a centering flag and a callback that does all the
 * drawing.
 */
package com.evravan.nightmarecraft.client.gui.elements;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

public class TextElement extends ConfigListElement {
    public ITextComponent text;
    public int x;
    public int y;
    public boolean isCentered;
    public ITextRenderer renderCallback;

    public TextElement(int x, int y, ITextComponent text, boolean isCentered, ITextRenderer renderCallback){
        this.text = text;
        this.x = x;
        this.y = y;
        this.isCentered = isCentered;
        this.renderCallback = renderCallback;
    }

    /**
     * Adds this element's x and y to the caller's origin, such as a row's left and top; the
     * callback gets the element itself so it can read text and isCentered.
     */
    @Override
    public void render(MatrixStack matrixStack, int render_x, int render_y) {
        renderCallback.renderText(this, matrixStack, render_x + x, render_y + y);
    }

    public interface ITextRenderer{
        void renderText(TextElement element, MatrixStack matrixStack, int render_x, int render_y);
    }
}
