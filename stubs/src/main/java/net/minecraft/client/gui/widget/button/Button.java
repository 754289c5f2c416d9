// Stand-in for Minecraft 1.16.5: Button, a button that runs its press action.
package net.minecraft.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

public class Button extends AbstractButton {
	/** NO_TOOLTIP */
	public static final ITooltip field_238486_s_ = (button, matrixStack, mouseX, mouseY) -> {
	};

	/** onPress */
	protected final IPressable field_230697_t_;
	/** onTooltip */
	protected final ITooltip field_238487_u_;

	public Button(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction) {
		this(x, y, width, height, title, pressedAction, field_238486_s_);
	}

	public Button(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction, ITooltip onTooltip) {
		super(x, y, width, height, title);
		this.field_230697_t_ = pressedAction;
		this.field_238487_u_ = onTooltip;
	}

	@Override
	public void func_230930_b_() {
		this.field_230697_t_.onPress(this);
	}

	@Override
	public void func_230443_a_(MatrixStack matrixStack, int mouseX, int mouseY) {
		this.field_238487_u_.onTooltip(this, matrixStack, mouseX, mouseY);
	}

	public interface IPressable {
		void onPress(Button button);
	}

	public interface ITooltip {
		void onTooltip(Button button, MatrixStack matrixStack, int mouseX, int mouseY);
	}
}
