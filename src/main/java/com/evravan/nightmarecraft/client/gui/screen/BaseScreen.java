/*
 * Base for the mod's screens: it shares the client, window and font. Whenever func_231160_c_ runs,
 * it updates the bounds of a centred 256 by 256 area and the midpoint of the scaled window. It
 * also fixes the draw order of background, subclass hook and parent drawing.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class BaseScreen extends Screen
{
	/**
	 * Static client singletons, read once when the class loads and shared by all subclasses.
	 */
	public static final Minecraft mc = Minecraft.func_71410_x();
	public static final MainWindow mw = mc.func_228018_at_();
	public static final FontRenderer fr = mc.field_71466_p;
	protected int guiWidth = 256;
	protected int guiHeight = 256;
	protected int guiLeft = 0;
	protected int guiRight = guiWidth;
	protected int guiTop = 0;
	protected int guiBottom = guiHeight;
	protected int scaledWidth;
	protected int scaledHeight;
	protected int midX;
	protected int midY;
	protected int buttonWidth = 48;
	protected int buttonHeight = 20;
	protected int buttonGap = 8;

	protected BaseScreen(String titleTranslationKey)
	{
		this(new TranslationTextComponent(titleTranslationKey));
	}

	protected BaseScreen(ITextComponent titleTranslationKey)
	{
		super(titleTranslationKey);
	}

	@Override
	protected void func_231160_c_()
	{
		super.func_231160_c_();

		// guiLeft, guiRight, guiTop, and guiBottom are the bounds of a guiWidth x guiHeight area centered on the screen
		guiLeft = (this.field_230708_k_ - guiWidth) / 2;
		guiRight = (this.field_230708_k_ + guiWidth) / 2;
		guiTop = (this.field_230709_l_ - guiHeight) / 2;
		guiBottom = (this.field_230709_l_ + guiHeight) / 2;
		// midX and midY come from the window's scaled size rather than the screen's own width
		// fields; a scaled width of 480 gives midX 240.
		scaledWidth = mw.func_198107_o();
		scaledHeight = mw.func_198087_p();
		midX = scaledWidth / 2;
		midY = scaledHeight / 2;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		// Color is reset to white before the background, then renderAfterBackground runs, and the
		// parent Screen's drawing comes last.
		RenderSystem.color3f(1, 1, 1);
		this.func_230446_a_(matrixStack);
		this.renderAfterBackground(matrixStack, mouseX, mouseY, partialTicks);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}

	/**
	 * Empty hook for subclasses; a subclass that overrides func_230430_a_ without calling super
	 * never reaches it.
	 */
	protected void renderAfterBackground(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
	}
}
