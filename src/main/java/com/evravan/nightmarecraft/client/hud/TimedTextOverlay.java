/*
 * Shows translated messages centred on screen, then fades them out. setDisplay records the start
 * world time and durations and wraps the text to the scaled width. It also computes each line's
 * position, which renderText then draws on each TEXT overlay pass.
 */
package com.evravan.nightmarecraft.client.hud;

import com.evravan.nightmarecraft.client.ModSettings;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.text.ITextProperties;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class TimedTextOverlay {

	private static int fadeTime = 200;
	private static int displayTime = 1000;
	private static double scale = 1.0;
	private static long timestamp;
	private static boolean pause;
	/**
	 * Wrapped lines; null until setDisplay runs, and reset to null once the fade drops opacity to
	 * 8 or below.
	 */
	private static List<ITextProperties> texts;
	private static float[] xDisplay;
	private static float yDisplay;
	private static int messageHeight;
	private static float scaledScreenWidth;

	public static void renderText(RenderGameOverlayEvent event) {
		if (event.getType() == RenderGameOverlayEvent.ElementType.TEXT) {
			Minecraft mc = Minecraft.func_71410_x();
			long currentTime = mc.field_71441_e.func_82737_E();
			// While paused, elapsed time stays 0, so the text stays fully opaque until unpause is
			// called.
			long net = pause ? 0 : currentTime - timestamp;
			if (net <= displayTime + fadeTime && texts != null) {
				// Opacity falls linearly after displayTime: with 1000 and a fade of 200, elapsed
				// 1100 gives frac 0.5 and opacity 127.
				float frac = net > displayTime ? 1.0F - (float) (net - displayTime) / (float) fadeTime
						: 1.0F;
				int opacity = (int) (frac * 255.0F);
				// Moves the opacity into the alpha byte of the ARGB colour.
				int l = opacity << 24 & -16777216;
				float dY = yDisplay;
				if (opacity > 8) {
					MatrixStack matrices = event.getMatrixStack();
					// Push, scale, then pop, so the message scale does not leak into later HUD
					// drawing.
					matrices.func_227860_a_();
					matrices.func_227862_a_((float) scale, (float) scale, (float) scale);
					for (int i = 0 ; i < texts.size(); i++) {
						ITextProperties text = texts.get(i);
						mc.field_71466_p.func_238407_a_(matrices, LanguageMap.func_74808_a().func_241870_a(text), xDisplay[i], dY, 16777215 | l);
						dY += 9F;
					}
					matrices.func_227865_b_();
					if (pause) {
						String key = KeyBinding.func_193626_b(ModSettings.SKIP_TEXT.func_151464_g()).get().getString();
						StringTextComponent literal = new StringTextComponent("Press " + key + " to continue");
						float textW = mc.field_71466_p.func_238414_a_(literal)/2.0F;
						// The prompt is drawn after the pop, so its position is multiplied by
						// scale by hand and placed 9 below the message block.
						double y = (yDisplay + messageHeight) * scale;
						y += 9;
						mc.field_71466_p.func_238407_a_(matrices, literal.func_241878_f(), (float)(scale * scaledScreenWidth/2) - textW, (float) y, 16777215 | l);
					}
				} else {
					texts = null;
				}
			}
		}
	}

	public static void unpause() {
		pause = false;
	}

	public static void setDisplay(String[] msgIds, int time, int fade, double scale, boolean pause) {
		Minecraft mc = Minecraft.func_71410_x();
		timestamp = mc.field_71441_e.func_82737_E();
		displayTime = time;
		fadeTime = fade;
		TimedTextOverlay.scale = scale;
		TimedTextOverlay.pause = pause;
		
		float screenHeight = scaleAndCenter(msgIds, mc);
		// Text taller than 60% of the scaled screen shrinks the scale: a height of 240 and a
		// message of 200 give a factor of 144 / 200 = 0.72, then the text is wrapped again.
		if (messageHeight > screenHeight * 0.6F) {
			TimedTextOverlay.scale *= screenHeight * 0.6F / messageHeight;
			scaledScreenWidth = mc.func_228018_at_().func_198107_o();
			scaledScreenWidth /= TimedTextOverlay.scale;
			screenHeight = scaleAndCenter(msgIds, mc);
		}

		xDisplay = new float[texts.size()];
		for (int i = 0; i < texts.size(); i++)
			xDisplay[i] = scaledScreenWidth / 2 - mc.field_71466_p.func_238414_a_(texts.get(i)) / 2.0F;
		// Centres the block vertically, clamped at 0 so tall text starts at the top.
		yDisplay = Math.max(0, screenHeight / 2 - messageHeight / 2.0F);
	}

	/**
	 * Recomputes the scaled screen width and rebuilds texts and messageHeight from scratch, so
	 * calling it twice does not double the lines. It returns the scaled screen height.
	 */
	private static float scaleAndCenter(String[] msgIds, Minecraft mc) {
		scaledScreenWidth = mc.func_228018_at_().func_198107_o();
		scaledScreenWidth /= scale;
		float screenHeight = mc.func_228018_at_().func_198087_p();
		screenHeight /= scale;
		messageHeight = 0;
		texts = new ArrayList<>();
		for (String msgId : msgIds) {
			TextComponent text = new TranslationTextComponent(msgId);
			messageHeight += mc.field_71466_p.func_78267_b(text.getString(), (int) scaledScreenWidth);
			texts.addAll(mc.field_71466_p.func_238420_b_().func_238362_b_(text, (int) scaledScreenWidth, Style.field_240709_b_));
		}
		return screenHeight;
	}
}
