/*
 * Draws the enchanter screen: the background, an overlay for the region at (60, 34), the lapis
 * cost, and the current and required bookshelf counts read from the container. The overlay shows
 * while slot 0 or 1 holds an item and slot 3 is empty. When the cursor is empty and no filled slot
 * is hovered, three fixed 16x16 regions show help tooltips instead of the usual item tooltip.
 */
package com.evravan.nightmarecraft.client.gui.screen.inventory;

import com.evravan.nightmarecraft.client.GuiHelper;
import com.evravan.nightmarecraft.client.renderer.tooltip.TextTooltipRenderer;
import com.evravan.nightmarecraft.containers.EnchanterContainer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class EnchanterScreen extends ContainerScreen<EnchanterContainer> {
	private static final ResourceLocation ENCHANTER_TEXTURE = new ResourceLocation("nightmarecraft", "textures/gui/container/enchanting_table.png");
	
	private static final String TOOLTIP_HELP_1 = "tooltip.nightmarecraft.enchanting_table_help0";
	private static final String TOOLTIP_HELP_2 = "tooltip.nightmarecraft.enchanting_table_help1";
	private static final String TOOLTIP_HELP_3 = "tooltip.nightmarecraft.enchanting_table_help2";
	
	public EnchanterScreen(EnchanterContainer enchanterContainer, PlayerInventory playerInventory, ITextComponent title) {
		super(enchanterContainer, playerInventory, title);
		this.field_230711_n_ = true;
		this.field_238742_p_ = 97;
	}

	@Override
	protected void func_230450_a_(@Nonnull final MatrixStack matrixStack, final float partialTicks, final int mouseX, final int mouseY) {
		final int left = this.field_147003_i;
		final int top = this.field_147009_r;
		
		RenderSystem.color4f(1f, 1f, 1f, 1f);
		
		this.field_230706_i_.func_110434_K().func_110577_a(ENCHANTER_TEXTURE);
		// Draws a 180 by 177 region from the top left of a 256 by 256 texture.
		GuiHelper.drawTexture(matrixStack, left, top, func_230927_p_(), 0f, 0f, 180f, 177f, 256f, 256f);
		if(this.field_147002_h.func_75139_a(0).func_75216_d() || this.field_147002_h.func_75139_a(1).func_75216_d()) {
			if(!this.field_147002_h.func_75139_a(3).func_75216_d()) {
				// The overlay is 22 by 15 and is read from the texture at u equal to
				// field_146999_f and v 0.
				func_238474_b_(matrixStack, left + 60, top + 34, this.field_146999_f, 0, 22, 15);
			}
		}
	}
	
	@Override
	public void func_230430_a_(@Nonnull final MatrixStack matrixStack, final int mouseX, final int mouseY, final float partialTicks) {
		this.func_230446_a_(matrixStack);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);

		this.func_230459_a_(matrixStack, mouseX, mouseY);
	}
	
	@Override
	protected void func_230451_b_(final MatrixStack matrixStack, final int x, final int y) {
		RenderSystem.disableBlend();
		
		super.func_230451_b_(matrixStack, x, y);

		final int current = this.field_147002_h.getCurrentShelves();
		final int required = this.field_147002_h.getRequiredShelves();
		final ITextComponent currentBookshlevesText = new TranslationTextComponent("container.nightmarecraft.enchanting_table.current_bookshelves", current);
		final ITextComponent requiredBookshelvesText = new TranslationTextComponent("container.nightmarecraft.enchanting_table.required_bookshelves", required);
		
		// The x offset is field_146999_f minus the text width minus 7, and the draw call below
		// subtracts it from a base. So with text width w the text starts at base - field_146999_f
		// + w + 7, and wider text moves right.
		final int currentTextX = this.field_146999_f - this.field_230712_o_.func_238414_a_(currentBookshlevesText) - 7;
		final int requiredTextX = this.field_146999_f - this.field_230712_o_.func_238414_a_(currentBookshlevesText) - 7;
		
		// The lapis cost is drawn as a plain number at (45, 23) in white.
		this.field_230712_o_.func_243248_b(matrixStack, new StringTextComponent(this.field_147002_h.getLapisCost() + ""), 45f, 23f, 0xFF_FF_FF);
		this.field_230712_o_.func_243248_b(matrixStack, currentBookshlevesText, 90 - currentTextX, 62f, 0xFF_FF_FF);
		// The required line is green when the current shelf count meets or beats the requirement,
		// and red otherwise.
		this.field_230712_o_.func_243248_b(matrixStack, requiredBookshelvesText, 152 - requiredTextX, 72f, current >= required ? 0x80_FF_20 : 0xFF_60_60);
	}
	
	@Override
	protected void func_230459_a_(MatrixStack matrixStack, int mouseX, int mouseY) {
		// Help tooltips show only when the cursor holds nothing and the hovered slot is null or
		// empty, so item tooltips are never covered.
		if(this.field_230706_i_.field_71439_g.field_71071_by.func_70445_o().func_190926_b() && (this.field_147006_u == null || !this.field_147006_u.func_75216_d())) {
			String tooltip = null;
			
			// The three regions are tested in order and the first hit wins; outside all of them,
			// nothing is drawn.
			if(func_195359_a(15, 15, 16, 16, mouseX, mouseY)) {
				tooltip = TOOLTIP_HELP_1;
			} else if(func_195359_a(15, 52, 16, 16, mouseX, mouseY)) {
				tooltip = TOOLTIP_HELP_2;
			} else if(func_195359_a(40, 34, 16, 16, mouseX, mouseY)) {
				tooltip = TOOLTIP_HELP_3;
			}
			
			if(tooltip != null) {
				TextTooltipRenderer.INSTANCE.render(matrixStack, mouseX, mouseY, new TranslationTextComponent(tooltip));
			}
		} else {
			// While an item is carried or a filled slot is hovered, the normal container tooltip
			// is drawn.
			super.func_230459_a_(matrixStack, mouseX, mouseY);
		}
	}
}
