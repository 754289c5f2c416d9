// Stand-in for Minecraft 1.16.5: SoundSlider, the volume slider of one sound category.
package net.minecraft.client.gui.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

public class SoundSlider extends AbstractSlider {
	/** category */
	public final SoundCategory field_212933_a;
	private final Minecraft minecraft;

	public SoundSlider(Minecraft minecraft, int x, int y, SoundCategory category, int width) {
		super(x, y, width, 20, null, (double) minecraft.field_71474_y.func_186711_a(category));
		this.minecraft = minecraft;
		this.field_212933_a = category;
		this.func_230979_b_();
	}

	/**
	 * Empty here, so the message stays null; vanilla shows the category name and volume.
	 */
	@Override
	protected void func_230979_b_() {
	}

	@Override
	protected void func_230972_a_() {
		this.minecraft.field_71474_y.func_186712_a(this.field_212933_a, (float) this.field_230683_b_);
		this.minecraft.field_71474_y.func_74303_b();
	}
}
