// Stand-in for Minecraft 1.16.5: ChestScreen, the screen of a chest container (its height follows the row count).
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class ChestScreen extends ContainerScreen<ChestContainer> implements IHasContainer<ChestContainer> {
	/** CHEST_GUI_TEXTURE */
	private static final ResourceLocation field_147017_u = new ResourceLocation("textures/gui/container/generic_54.png");
	/** inventoryRows */
	private final int field_147018_x;

	public ChestScreen(ChestContainer container, PlayerInventory playerInventory, ITextComponent title) {
		this(container, playerInventory, title, container.func_216977_d());
	}

	private ChestScreen(ChestContainer container, PlayerInventory playerInventory, ITextComponent title, int rows) {
		super(container, playerInventory, title);
		this.field_230711_n_ = false;
		this.field_147018_x = rows;
		this.field_147000_g = 114 + rows * 18;
		this.field_238745_s_ = this.field_147000_g - 94;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(matrixStack);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		this.func_230459_a_(matrixStack, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y) {
		// Only binds the texture; vanilla also draws the chest rows and the player inventory part.
		this.field_230706_i_.func_110434_K().func_110577_a(field_147017_u);
	}
}
