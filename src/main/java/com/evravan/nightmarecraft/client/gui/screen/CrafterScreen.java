/*
 * Each frame draws the crafter's GUI in layers. The world behind is dimmed first, then
 * ContainerScreen draws the background layer, the slots and the items, and the hovered slot's
 * tooltip comes last so it stays on top.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.evravan.nightmarecraft.containers.CrafterContainer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * Screen of the crafter container: the 176 by 166 background from textures/gui/container/crafter.png
 * under the slots the container places, with the usual item tooltips.
 */
public class CrafterScreen extends ContainerScreen<CrafterContainer> {
	/**
	 * This texture is bound just before the background blit, and only its top-left xSize by ySize
	 * area is drawn.
	 */
	private final static ResourceLocation BACKGROUND = new ResourceLocation("nightmarecraft", "textures/gui/container/crafter.png");

	public CrafterScreen(CrafterContainer screenContainer, PlayerInventory inv, ITextComponent titleIn) {
		super(screenContainer, inv, titleIn);
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		// This goes first, so the panel and the slots land over the dimmed backdrop.
		this.func_230446_a_(matrixStack);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		// The tooltip is drawn after super, so no slot or item covers it.
		this.func_230459_a_(matrixStack, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y) {
		// Resets the colour to opaque white so that a tint left by earlier drawing does not colour
		// the texture.
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.getMinecraft().func_110434_K().func_110577_a(BACKGROUND);
		// Copies from texture origin (0, 0) to the screen's left and top offsets, the same corner
		// the slot positions are measured from.
		this.func_238474_b_(matrixStack, field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}
}
