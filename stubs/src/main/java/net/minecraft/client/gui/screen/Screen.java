// Stand-in for Minecraft 1.16.5: Screen, a GUI screen with its widgets and listeners; init() builds them.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FocusableGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen extends FocusableGui implements IRenderable {
	/** title */
	protected final ITextComponent field_230704_d_;
	/** children */
	protected final List<IGuiEventListener> field_230705_e_ = new ArrayList<>();
	/** minecraft */
	protected Minecraft field_230706_i_;
	/** itemRenderer */
	protected ItemRenderer field_230707_j_;
	/** width */
	public int field_230708_k_;
	/** height */
	public int field_230709_l_;
	/** buttons */
	protected final List<Widget> field_230710_m_ = new ArrayList<>();
	/** the same list under its plain name (the mod's accessor reads it so) */
	protected final List<Widget> buttons = field_230710_m_;
	/** passEvents */
	public boolean field_230711_n_;
	/** font */
	protected FontRenderer field_230712_o_;
	private int initCount;

	protected Screen(ITextComponent titleIn) {
		this.field_230704_d_ = titleIn;
	}

	/** getTitle */
	public ITextComponent func_231171_q_() {
		return this.field_230704_d_;
	}

	/** getNarrationMessage */
	public String func_231169_i_() {
		// Always empty in this stub; Minecraft gives the title's text.
		return "";
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		for (Widget button : this.field_230710_m_) {
			button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		}
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == 256 && this.func_231178_ax__()) {
			this.func_231175_as__();
			return true;
		}
		// Tab does not move focus here, unlike Minecraft.
		return super.func_231046_a_(keyCode, scanCode, modifiers);
	}

	/** shouldCloseOnEsc */
	public boolean func_231178_ax__() {
		return true;
	}

	/** closeScreen */
	public void func_231175_as__() {
		this.field_230706_i_.func_147108_a(null);
	}

	/** addButton */
	protected <T extends Widget> T func_230480_a_(T button) {
		this.field_230710_m_.add(button);
		return this.func_230481_d_(button);
	}

	/** addListener */
	protected <T extends IGuiEventListener> T func_230481_d_(T listener) {
		this.field_230705_e_.add(listener);
		return listener;
	}

	/** renderTooltip (item) */
	protected void func_230457_a_(MatrixStack matrixStack, ItemStack itemStack, int mouseX, int mouseY) {
	}

	/** renderTooltip (text) */
	public void func_238652_a_(MatrixStack matrixStack, ITextComponent text, int mouseX, int mouseY) {
	}

	/** renderWrappedToolTip (text lines) */
	public void func_243308_b(MatrixStack matrixStack, List<ITextComponent> lines, int mouseX, int mouseY) {
	}

	/** renderTooltip (reordered lines) */
	public void func_238654_b_(MatrixStack matrixStack, List<? extends IReorderingProcessor> lines, int mouseX, int mouseY) {
	}

	/**
	 * Like the other tooltip methods in this stub, this draws nothing, unlike Minecraft and Forge,
	 * which draw a tooltip box.
	 */
	public void renderWrappedToolTip(MatrixStack matrixStack, List<? extends ITextComponent> lines, int mouseX, int mouseY, FontRenderer font) {
	}

	@Override
	public List<? extends IGuiEventListener> func_231039_at__() {
		return this.field_230705_e_;
	}

	/** init(Minecraft, width, height): sets the size and rebuilds the widgets */
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		this.field_230706_i_ = minecraft;
		this.field_230707_j_ = minecraft.func_175599_af();
		this.field_230712_o_ = minecraft.field_71466_p;
		this.field_230708_k_ = width;
		this.field_230709_l_ = height;
		java.util.function.Consumer<Widget> remove = (b) -> {
			this.field_230710_m_.remove(b);
			this.field_230705_e_.remove(b);
		};
		if (!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Pre(this, this.field_230710_m_, this::func_230480_a_, remove))) {
			this.field_230710_m_.clear();
			this.field_230705_e_.clear();
			this.func_231035_a_(null);
			this.initCount++;
			this.func_231160_c_();
		}
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, this.field_230710_m_, this::func_230480_a_, remove));
	}

	public int getInitCount() {
		return initCount;
	}

	/** init */
	protected void func_231160_c_() {
	}

	/** tick */
	public void func_231023_e_() {
	}

	/** onClose */
	public void func_231164_f_() {
	}

	/** renderBackground */
	public void func_230446_a_(MatrixStack matrixStack) {
		this.func_238651_a_(matrixStack, 0);
	}

	/** renderBackground(offset) */
	public void func_238651_a_(MatrixStack matrixStack, int vOffset) {
		if (this.field_230706_i_ != null && this.field_230706_i_.field_71441_e != null) {
			// No background-drawn event is posted here, unlike Forge's screen.
			this.func_238468_a_(matrixStack, 0, 0, this.field_230708_k_, this.field_230709_l_, -1072689136, -804253680);
		} else {
			// The dirt background draws nothing in this stub; Minecraft tiles the dirt texture.
			this.func_231165_f_(vOffset);
		}
	}

	/** renderDirtBackground */
	public void func_231165_f_(int vOffset) {
	}

	/** isPauseScreen */
	public boolean func_231177_au__() {
		return true;
	}

	/** resize */
	public void func_231152_a_(Minecraft minecraft, int width, int height) {
		this.func_231158_b_(minecraft, width, height);
	}

	/** hasShiftDown */
	public static boolean func_231173_s_() {
		// The shift, control and alt checks here always give false; Minecraft checks whether the
		// key is held.
		return false;
	}

	/** hasControlDown */
	public static boolean func_231172_r_() {
		return false;
	}

	/** hasAltDown */
	public static boolean func_231174_t_() {
		return false;
	}

	public Minecraft getMinecraft() {
		return this.field_230706_i_;
	}
}
