// Stand-in for Minecraft 1.16.5: DirtMessageScreen, a plain message screen (e.g. while saving).
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.ITextComponent;

public class DirtMessageScreen extends Screen {
	public DirtMessageScreen(ITextComponent message) {
		super(message);
	}

	@Override
	public boolean func_231178_ax__() {
		return false;
	}
}
