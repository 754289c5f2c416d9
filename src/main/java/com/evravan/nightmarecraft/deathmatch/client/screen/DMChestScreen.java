package com.evravan.nightmarecraft.deathmatch.client.screen;

import com.evravan.nightmarecraft.deathmatch.container.DMChestContainer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * The deathmatch loot chest, drawn like a vanilla chest: its three rows over the player's
 * inventory, on the generic chest background.
 */
public class DMChestScreen extends ContainerScreen<DMChestContainer> {
	private static final ResourceLocation CHEST_GUI_TEXTURE = new ResourceLocation("minecraft", "textures/gui/container/generic_54.png");
	private static final int ROWS = 3;

	public DMChestScreen(DMChestContainer container, PlayerInventory inv, ITextComponent title) {
		super(container, inv, title);
		// 17 px of title, 18 px per row, then the 96 px player inventory part.
		this.field_147000_g = 114 + ROWS * 18;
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
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.getMinecraft().func_110434_K().func_110577_a(CHEST_GUI_TEXTURE);
		int left = this.field_147003_i;
		int top = this.field_147009_r;
		// The chest rows, then the player inventory taken from the bottom of the sheet.
		this.func_238474_b_(matrixStack, left, top, 0, 0, this.field_146999_f, ROWS * 18 + 17);
		this.func_238474_b_(matrixStack, left, top + ROWS * 18 + 17, 0, 126, this.field_146999_f, 96);
	}
}
