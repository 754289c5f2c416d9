/*
 * Draws the background for the zone key container screen. It calls func_230446_a_, binds the
 * zone_key texture and blits it centred on the screen.
 */
package com.evravan.nightmarecraft.game_maker;

import com.evravan.nightmarecraft.game_maker.containers.ZoneKeyContainer;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class ZoneKeyScreen extends ContainerScreen<ZoneKeyContainer> {
	private static final ResourceLocation GUI = new ResourceLocation("nightmarecraft", "textures/gui/container/zone_key.png");

	public ZoneKeyScreen(final ZoneKeyContainer screenContainer, final PlayerInventory inv, final ITextComponent titleIn) {
		super(screenContainer, inv, titleIn);
	}

	@Override
	protected void func_230450_a_(final MatrixStack matrixStack, final float partialTicks, final int x, final int y) {
		this.func_230446_a_(matrixStack);
		this.field_230706_i_.func_110434_K().func_110577_a(GUI);
		// The texture is centred by halving the spare space. For example, a width of 400 and
		// field_146999_f of 176 give rx = (400 - 176) / 2 = 112.
		final int rx = (this.field_230708_k_ - this.field_146999_f) / 2;
		final int ry = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238474_b_(matrixStack, rx, ry, 0, 0, this.field_146999_f, this.field_147000_g);
	}
}
