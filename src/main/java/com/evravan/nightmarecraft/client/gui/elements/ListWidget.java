/*
 * Config list row that draws a fixed set of widgets and then any added text elements, positioned
 * from the row coordinates given at render time.
 */
package com.evravan.nightmarecraft.client.gui.elements;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.Widget;

/**
 * Adds the ability to render widgets in a list
 */
public class ListWidget extends ConfigListElement {
    public List<Widget> widgets = new ArrayList<>();
    public List<TextElement> texts = new ArrayList<>();

    public ListWidget(Widget... widgets) {
        for (Widget widget : widgets) {
            this.widgets.add(widget);
        }
    }

    public void addTexts(TextElement... texts) {
        for (TextElement text : texts) {
            this.texts.add(text);
        }
    }

    @Override
    public void func_230432_a_(MatrixStack matrixStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks) {
        for (Widget widget : widgets) {
            // The row's top is written into each widget before drawing, so its position follows
            // wherever the list places this row on that frame.
            widget.field_230691_m_ = top;
            widget.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }

        for (TextElement text : texts) {
            text.render(matrixStack, left, top);
        }
    }

    /**
     * Only the widgets are returned, as the live list, so text elements receive no input events.
     */
    public List<? extends IGuiEventListener> getEventListeners() {
        return widgets;
    }
}
