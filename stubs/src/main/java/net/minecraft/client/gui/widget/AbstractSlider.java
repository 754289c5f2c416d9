// Stand-in for Minecraft 1.16.5: AbstractSlider, a widget holding a value in 0..1 set by clicking or dragging.
package net.minecraft.client.gui.widget;

import net.minecraft.util.text.ITextComponent;

public abstract class AbstractSlider extends Widget {
	/** sliderValue */
	protected double field_230683_b_;

	public AbstractSlider(int x, int y, int width, int height, ITextComponent message, double defaultValue) {
		super(x, y, width, height, message);
		this.field_230683_b_ = defaultValue;
	}

	@Override
	protected int func_230989_a_(boolean isHovered) {
		return 0;
	}

	@Override
	public void func_230982_a_(double mouseX, double mouseY) {
		this.setValueFromMouse(mouseX);
	}

	@Override
	protected void func_230983_a_(double mouseX, double mouseY, double dragX, double dragY) {
		this.setValueFromMouse(mouseX);
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		boolean left = keyCode == 263;
		if (left || keyCode == 262) {
			float step = left ? -1.0F : 1.0F;
			this.setValue(this.field_230683_b_ + (double) (step / (float) (this.field_230688_j_ - 8)));
		}
		return false;
	}

	private void setValueFromMouse(double mouseX) {
		this.setValue((mouseX - (double) (this.field_230690_l_ + 4)) / (double) (this.field_230688_j_ - 8));
	}

	private void setValue(double value) {
		double old = this.field_230683_b_;
		this.field_230683_b_ = value < 0.0D ? 0.0D : (value > 1.0D ? 1.0D : value);
		if (old != this.field_230683_b_) {
			this.func_230972_a_();
		}
		this.func_230979_b_();
	}

	/** updateMessage */
	protected abstract void func_230979_b_();

	/** applyValue */
	protected abstract void func_230972_a_();
}
