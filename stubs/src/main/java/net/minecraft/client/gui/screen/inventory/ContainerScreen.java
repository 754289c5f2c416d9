// Stand-in for Minecraft 1.16.5: ContainerScreen, a screen over a container with its position, size and titles.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen implements IHasContainer<T> {
	/** INVENTORY_BACKGROUND */
	public static final ResourceLocation field_147001_a = new ResourceLocation("textures/gui/container/inventory.png");
	/** xSize */
	protected int field_146999_f = 176;
	/** ySize */
	protected int field_147000_g = 166;
	/** titleX */
	protected int field_238742_p_;
	/** titleY */
	protected int field_238743_q_;
	/** playerInventoryTitleX */
	protected int field_238744_r_;
	/** playerInventoryTitleY */
	protected int field_238745_s_;
	/** container */
	protected final T field_147002_h;
	/** playerInventory */
	protected final PlayerInventory field_213127_e;
	/** guiLeft */
	protected int field_147003_i;
	/** guiTop */
	protected int field_147009_r;
	/** hoveredSlot */
	protected Slot field_147006_u;
	/** playerInventoryTitle */
	protected final ITextComponent field_213127_f;

	public ContainerScreen(T screenContainer, PlayerInventory inv, ITextComponent titleIn) {
		super(titleIn);
		this.field_147002_h = screenContainer;
		this.field_213127_e = inv;
		// A null inventory gives a null title here, where vanilla would throw.
		this.field_213127_f = inv == null ? null : inv.func_145748_c_();
		this.field_230711_n_ = true;
		this.field_238742_p_ = 8;
		this.field_238743_q_ = 6;
		this.field_238744_r_ = 8;
		this.field_238745_s_ = this.field_147000_g - 94;
	}

	@Override
	protected void func_231160_c_() {
		super.func_231160_c_();
		this.field_147003_i = (this.field_230708_k_ - this.field_146999_f) / 2;
		this.field_147009_r = (this.field_230709_l_ - this.field_147000_g) / 2;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.func_230450_a_(matrixStack, partialTicks, mouseX, mouseY);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		this.field_147006_u = null;
		// Only records the hovered slot; vanilla also draws each slot's item, the hover highlight
		// and any dragged stack.
		for (Slot slot : this.field_147002_h.field_75151_b) {
			if (slot.func_111238_b() && this.func_195359_a(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY)) {
				this.field_147006_u = slot;
			}
		}
		this.func_230451_b_(matrixStack, mouseX, mouseY);
	}

	/** renderHoveredTooltip */
	protected void func_230459_a_(MatrixStack matrixStack, int x, int y) {
	}

	/** drawGuiContainerForegroundLayer */
	protected void func_230451_b_(MatrixStack matrixStack, int x, int y) {
	}

	/** drawGuiContainerBackgroundLayer */
	protected abstract void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y);

	/** isPointInRegion */
	protected boolean func_195359_a(int x, int y, int width, int height, double mouseX, double mouseY) {
		int i = this.field_147003_i;
		int j = this.field_147009_r;
		mouseX = mouseX - (double) i;
		mouseY = mouseY - (double) j;
		return mouseX >= (double) (x - 1) && mouseX < (double) (x + width + 1) && mouseY >= (double) (y - 1) && mouseY < (double) (y + height + 1);
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		if (super.func_231046_a_(keyCode, scanCode, modifiers)) {
			return true;
		}
		// Only the inventory key is handled here; vanilla also handles the hotbar swap and drop
		// keys for the hovered slot.
		if (this.field_230706_i_ != null && this.field_230706_i_.field_71474_y.field_151445_Q.getKey().func_197937_c() == keyCode) {
			this.func_231175_as__();
			return true;
		}
		return false;
	}

	@Override
	public boolean func_231177_au__() {
		return false;
	}

	/** onClose: the player's menu is closed, on the server too */
	@Override
	public void func_231175_as__() {
		if (this.field_230706_i_ != null && this.field_230706_i_.field_71439_g != null) {
			this.field_230706_i_.field_71439_g.func_71053_j();
		}
		super.func_231175_as__();
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	public T func_212873_a_() {
		return this.field_147002_h;
	}

	public T getContainer() {
		return this.field_147002_h;
	}

	public Slot getSlotUnderMouse() {
		return this.field_147006_u;
	}

	public int getGuiLeft() {
		return field_147003_i;
	}

	public int getGuiTop() {
		return field_147009_r;
	}

	public int getXSize() {
		return field_146999_f;
	}

	public int getYSize() {
		return field_147000_g;
	}
}
