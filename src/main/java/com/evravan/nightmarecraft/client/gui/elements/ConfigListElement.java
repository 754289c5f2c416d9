package com.evravan.nightmarecraft.client.gui.elements;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.widget.list.AbstractList;

/**
 * One row of a ConfigList. By default a row draws itself through render at the row's left and
 * top; rows that hold widgets (ListWidget) draw those instead. Input goes to the widgets through
 * the screen, not through the row.
 */
public abstract class ConfigListElement extends AbstractList.AbstractListEntry<ConfigListElement> {

	@Override
	public void func_230432_a_(MatrixStack matrixStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks) {
		this.render(matrixStack, left, top);
	}

	/** Draws the row with its origin at (x, y). */
	public void render(MatrixStack matrixStack, int x, int y) {
	}
}
