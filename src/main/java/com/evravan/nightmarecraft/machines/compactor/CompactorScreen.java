/*
 * Draws the compactor's client screen: background texture first, then slots and items, then either
 * a help tooltip for a hovered machine area or the normal item tooltip. The progress arrow width
 * comes from the tile entity's graphicScale, which the server pushes every tick.
 */
package com.evravan.nightmarecraft.machines.compactor;

import com.evravan.nightmarecraft.blocks.CompactorBlock;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class CompactorScreen extends ContainerScreen<CompactorContainer> {
	private final static ResourceLocation BACKGROUND = new ResourceLocation("nightmarecraft", "textures/gui/container/compactor.png");
	private CompactorContainer container;

	public CompactorScreen(CompactorContainer screenContainer, PlayerInventory inv, ITextComponent titleIn) {
		super(screenContainer, inv, titleIn);
		container = screenContainer;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(matrixStack);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		this.func_230459_a_(matrixStack, mouseX, mouseY);
	}

	@Override
	protected void func_230459_a_(MatrixStack matrixStack, int mouseX, int mouseY){
		boolean showedTooltip = false;

		//Help tooltips for hovered areas
		int inputX = 56;
		// Regions are relative to the screen's top-left: the input slot at (56,17), a 6 by 10 area
		// at (141,37), and the fuel slot at (56,53).
		if (func_195359_a(inputX, 17, 16, 16, mouseX, mouseY)) {
			this.func_243308_b(matrixStack, CompactorBlock.help2, mouseX, mouseY);
			showedTooltip = true;
		}

		if (func_195359_a(141, 37, 6, 10, mouseX, mouseY)) {
			this.func_243308_b(matrixStack, CompactorBlock.help3, mouseX, mouseY);
			showedTooltip = true;
		}

		if (func_195359_a(inputX, 53, 16, 16, mouseX, mouseY)) {
			this.func_243308_b(matrixStack, CompactorBlock.help1, mouseX, mouseY);
			showedTooltip = true;
		}

		// Over these areas help text replaces the item tooltip; the default runs only when none
		// matched.
		if(!showedTooltip) super.func_230459_a_(matrixStack, mouseX, mouseY);
	}
	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y) {
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.getMinecraft().func_110434_K().func_110577_a(BACKGROUND);

		int startX = field_147003_i;
		int startY = field_147009_r;

		this.func_238474_b_(matrixStack, startX, startY, 0, 0, field_146999_f, field_147000_g);

		double scale = container.getTileEntity().getGraphicScale();
		// Up to 24 pixels plus one: scale 0.5 gives 12 + 1 = 13 pixels, copied from the texture at
		// (176,14), so even scale 0 draws a 1-pixel sliver.
		int width = (int) (scale * 24d);

		this.func_238474_b_(matrixStack, startX + 79, startY + 34, 176, 14, width+1, 16);
	}
}
