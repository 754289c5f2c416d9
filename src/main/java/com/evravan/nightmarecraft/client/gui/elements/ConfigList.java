package com.evravan.nightmarecraft.client.gui.elements;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.list.AbstractList;

/**
 * The scrolling list of the config screen: text rows and rows of widgets.
 */
public class ConfigList extends AbstractList<ConfigListElement> {

	public ConfigList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
		super(mc, width, height, top, bottom, itemHeight);
	}

	/** Public here, so the screen can add rows. */
	@Override
	public int func_230513_b_(ConfigListElement entry) {
		return super.func_230513_b_(entry);
	}

	/** Adds one row holding the widgets, side by side. */
	public void addEntries(Widget... widgets) {
		this.func_230513_b_(new ListWidget(widgets));
	}
}
