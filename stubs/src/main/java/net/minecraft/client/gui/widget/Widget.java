// Stand-in for Minecraft 1.16.5: Widget, a positioned GUI element with a message, hover and click handling.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui implements IRenderable, IGuiEventListener {
	/** WIDGETS_LOCATION */
	public static final ResourceLocation field_230687_i_ = new ResourceLocation("textures/gui/widgets.png");
	public static final int UNSET_FG_COLOR = -1;

	/** width */
	protected int field_230688_j_;
	/** height */
	protected int field_230689_k_;
	/** x */
	public int field_230690_l_;
	/** y */
	public int field_230691_m_;
	/** isHovered */
	protected boolean field_230692_n_;
	/** active */
	public boolean field_230693_o_ = true;
	/** visible */
	public boolean field_230694_p_ = true;
	/** alpha */
	protected float field_230695_q_ = 1.0F;
	private ITextComponent message;
	private boolean focused;
	protected int packedFGColor = UNSET_FG_COLOR;

	public Widget(int x, int y, int width, int height, ITextComponent title) {
		this.field_230690_l_ = x;
		this.field_230691_m_ = y;
		this.field_230688_j_ = width;
		this.field_230689_k_ = height;
		this.message = title;
	}

	/** getYImage */
	protected int func_230989_a_(boolean isHovered) {
		int i = 1;
		if (!this.field_230693_o_) {
			i = 0;
		} else if (isHovered) {
			i = 2;
		}
		return i;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		if (this.field_230694_p_) {
			this.field_230692_n_ = mouseX >= this.field_230690_l_ && mouseY >= this.field_230691_m_ && mouseX < this.field_230690_l_ + this.field_230688_j_ && mouseY < this.field_230691_m_ + this.field_230689_k_;
			this.func_230431_b_(matrixStack, mouseX, mouseY, partialTicks);
		}
	}

	/** renderButton */
	public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		// Only calls renderBg; vanilla first draws the button texture and its centred message.
		this.func_230441_a_(matrixStack, Minecraft.func_71410_x(), mouseX, mouseY);
	}

	/** renderBg */
	protected void func_230441_a_(MatrixStack matrixStack, Minecraft minecraft, int mouseX, int mouseY) {
	}

	/** renderToolTip */
	public void func_230443_a_(MatrixStack matrixStack, int mouseX, int mouseY) {
	}

	/** onClick */
	public void func_230982_a_(double mouseX, double mouseY) {
	}

	/** onRelease */
	public void func_231000_a__(double mouseX, double mouseY) {
	}

	/** onDrag */
	protected void func_230983_a_(double mouseX, double mouseY, double dragX, double dragY) {
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		if (this.field_230693_o_ && this.field_230694_p_ && this.func_230987_a_(button) && this.func_230992_c_(mouseX, mouseY)) {
			// playDownSound is empty here, so no click sound plays; vanilla plays the button
			// click.
			this.func_230988_a_(Minecraft.func_71410_x().func_147118_V());
			this.func_230982_a_(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean func_231048_c_(double mouseX, double mouseY, int button) {
		if (this.func_230987_a_(button)) {
			this.func_231000_a__(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		if (this.func_230987_a_(button)) {
			this.func_230983_a_(mouseX, mouseY, dragX, dragY);
			return true;
		}
		return false;
	}

	/** isValidClickButton */
	protected boolean func_230987_a_(int button) {
		return button == 0;
	}

	/** clicked */
	protected boolean func_230992_c_(double mouseX, double mouseY) {
		return this.field_230693_o_ && this.field_230694_p_ && mouseX >= this.field_230690_l_ && mouseY >= this.field_230691_m_ && mouseX < this.field_230690_l_ + this.field_230688_j_ && mouseY < this.field_230691_m_ + this.field_230689_k_;
	}

	/** isHovered */
	public boolean func_230449_g_() {
		return this.field_230692_n_ || this.focused;
	}

	@Override
	public boolean func_231049_c__(boolean focus) {
		if (this.field_230693_o_ && this.field_230694_p_) {
			this.focused = !this.focused;
			return this.focused;
		}
		return false;
	}

	@Override
	public boolean func_231047_b_(double mouseX, double mouseY) {
		return this.field_230693_o_ && this.field_230694_p_ && mouseX >= this.field_230690_l_ && mouseY >= this.field_230691_m_ && mouseX < this.field_230690_l_ + this.field_230688_j_ && mouseY < this.field_230691_m_ + this.field_230689_k_;
	}

	/** playDownSound */
	public void func_230988_a_(SoundHandler handler) {
	}

	/** getWidth */
	public int func_230998_h_() {
		return this.field_230688_j_;
	}

	/** setWidth */
	public void func_230991_b_(int width) {
		this.field_230688_j_ = width;
	}

	/** getHeight */
	public int func_238483_d_() {
		return this.field_230689_k_;
	}

	public void setHeight(int height) {
		this.field_230689_k_ = height;
	}

	/** setAlpha */
	public void func_230986_a_(float alpha) {
		this.field_230695_q_ = alpha;
	}

	/** setMessage */
	public void func_238482_a_(ITextComponent message) {
		this.message = message;
	}

	/** getMessage */
	public ITextComponent func_230458_i_() {
		return this.message;
	}

	/** isFocused */
	public boolean func_230999_j_() {
		return this.focused;
	}

	/** setFocused */
	protected void func_230996_d_(boolean focused) {
		this.focused = focused;
	}

	public int getFGColor() {
		if (packedFGColor != UNSET_FG_COLOR) {
			return packedFGColor;
		}
		return this.field_230693_o_ ? 16777215 : 10526880;
	}

	public void setFGColor(int color) {
		this.packedFGColor = color;
	}

	public void clearFGColor() {
		this.packedFGColor = UNSET_FG_COLOR;
	}
}
