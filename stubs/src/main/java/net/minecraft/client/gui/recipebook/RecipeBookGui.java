// Stand-in for Minecraft 1.16.5: RecipeBookGui, the recipe book panel beside a crafting screen (shown or hidden).
package net.minecraft.client.gui.recipebook;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;

public class RecipeBookGui extends AbstractGui implements IGuiEventListener {
	/** mc */
	protected Minecraft field_191888_F;
	/** width */
	private int width;
	/** height */
	private int height;
	private boolean visible;
	private boolean widthTooNarrow;

	/** init */
	public void func_201520_a(int width, int height, Minecraft minecraft, boolean widthTooNarrow) {
		this.field_191888_F = minecraft;
		this.width = width;
		this.height = height;
		this.widthTooNarrow = widthTooNarrow;
	}

	/** isVisible */
	public boolean func_191878_b() {
		return visible;
	}

	/** setVisible */
	protected void func_193006_a(boolean shown) {
		this.visible = shown;
	}

	/** toggleVisibility */
	public void func_191866_a() {
		this.toggleVisibility();
	}

	/** toggleVisibility (MCP name; mixin target) */
	public void toggleVisibility() {
		this.func_193006_a(!this.func_191878_b());
	}

	/** updateScreenPosition */
	public int func_193011_a(boolean widthTooNarrow, int width, int xSize) {
		return this.visible && !widthTooNarrow ? 177 + (width - xSize - 200) / 2 : (width - xSize) / 2;
	}
}
