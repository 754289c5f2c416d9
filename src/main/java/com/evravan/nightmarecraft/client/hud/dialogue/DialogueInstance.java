/*
 * Holds one piece of on-screen dialogue text and runs its life cycle: fade in, hold, fade out,
 * end. The text is split and wrapped into lines, and each line is placed on the scaled screen. For
 * non-scrolling types the scale shrinks until the text fits in 60% of the screen height. tick()
 * advances the age, waits for any attached voice-over to finish, then calls end(), which stops the
 * sound and hands control to DialogueController.advance. draw() renders with an alpha taken from
 * the fade phase and reveals characters over time; DialogueOverlay drives both methods and sets
 * yPos for scrolling text.
 */
package com.evravan.nightmarecraft.client.hud.dialogue;

import com.evravan.nightmarecraft.client.GuiHelper;
import com.evravan.nightmarecraft.client.ModSettings;
import com.evravan.nightmarecraft.client.SoundHelper;
import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.DialogueType;
import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.ITextProperties;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * An instance of {@link Dialogue} which contains information about the dialogue
 * including formatting, text, time shown etc.
 */
public class DialogueInstance extends Dialogue {

	private static final Minecraft mc = Minecraft.func_71410_x();
	private static final FontRenderer fr = mc.field_71466_p;
	private static final MainWindow mw = mc.func_228018_at_();

	/**
	 * Ticks per revealed character; at 1.0 a dialogue aged 30 ticks shows its first 30 characters.
	 */
	private static final float TYPEMATIC_RATE = 1.00f;

	/**
	 * Once set, fade-out counting starts on each tick, even before the hold delay ends or while
	 * the sound plays.
	 */
	private boolean skip;
	private boolean isDone;
	
	private ISound sound;
	
	/**
	 * Raised by tick(), and for scrolling text by DialogueOverlay.advanceScrollingText, which
	 * reaches it through package access.
	 */
	protected long ageInTicks;
	/**
	 * Zero until fade-out starts, then counts ticks spent fading.
	 */
	private long fadeOutAgeInTicks;
	protected List<ITextProperties> texts = new ArrayList<>();

	/**
	 * Sum of the wrapped heights of every split segment, in scaled units.
	 */
	private int messageHeight;

	private float scaledScreenHeight;
	private float scaledScreenWidth;
	/**
	 * One x per wrapped line, so each line is centred on its own.
	 */
	private float[] xDisplay;
	private float yDisplay;
	
	
	/**
	 * Passed to SoundHelper on each tick while the voice-over plays, so the lowered music level
	 * keeps being renewed.
	 */
	private int musicMuteDurationT = 20;
	
	/**
	 * Used only for SCROLLING_TEXT; DialogueOverlay moves it upward.
	 */
	private float yPos = 0;


	/**
	 * @param text the text to show
	 * @param type the kind of dialogue
	 */
	public DialogueInstance(ITextComponent text, DialogueType type) {
		super(0, 0, text);

		this.type = type;

		this.skip = false;
		this.isDone = false;

		this.ageInTicks = 0;
		this.fadeOutAgeInTicks = 0;

		// type must already be assigned here, because onResize reads it.
		onResize();
	}

	@Override
	public Dialogue setyAlign(DialogueAlignment yAlign) {
		super.setyAlign(yAlign);
		// Alignment changes yDisplay, so the layout is rebuilt.
		onResize();
		return this;
	}

	@Override
	public Dialogue setScale(float scale) {
		super.setScale(scale);
		// The scale divides the screen dimensions, so wrapping and positions must be recomputed.
		onResize();
		return this;
	}

	private void onResize() {
		scaleAndCenter();
		
		if (!type.equals(DialogueType.SCROLLING_TEXT)) {
			// With a scaled height of 240, the limit is 144; a 180-unit message multiplies the
			// scale by 0.8 and is wrapped again at the wider scaled width.
			if (messageHeight > scaledScreenHeight * 0.6f) {
				scale *= (scaledScreenHeight * 0.6f) / messageHeight;
				scaledScreenWidth = mc.func_228018_at_().func_198107_o();
				scaledScreenWidth /= scale;
				scaleAndCenter();
			}
		}

		xDisplay = new float[texts.size()];
		for (int i = 0; i < texts.size(); i++) {
			xDisplay[i] = scaledScreenWidth / 2f - fr.func_238414_a_(texts.get(i)) / 2f;
		}

		// TOP puts the text at 20% of the height, MIDDLE centres it but never above 0, and BOTTOM
		// makes it end at 80%. Any other value keeps the previous yDisplay.
		switch (yAlign) {
			case TOP:
				yDisplay = scaledScreenHeight * 0.2f;
				break;
			case MIDDLE:
				yDisplay = Math.max(0, scaledScreenHeight / 2f - messageHeight / 2f);
				break;
			case BOTTOM:
				yDisplay = scaledScreenHeight * 0.8f - messageHeight;
				break;
		}
	}


	private void scaleAndCenter() {
		scaledScreenWidth = mw.func_198107_o();
		scaledScreenWidth /= scale;

		scaledScreenHeight = mw.func_198087_p();
		scaledScreenHeight /= scale;
		
		// Rebuilt on each call. Segments are cut at newlines or '|', and each one is wrapped to
		// 80% of the scaled width.
		texts = new ArrayList<>();
		messageHeight = 0;
		for (String splitText : text.getString().split("[\\n|]")) {
			messageHeight += fr.func_78267_b(splitText, (int)(scaledScreenWidth * 0.8f));
			texts.addAll(fr.func_238420_b_().func_238362_b_(new StringTextComponent(splitText), (int)(scaledScreenWidth * 0.8f), Style.field_240709_b_));
		}
	}

	@Override
	public DialogueInstance setFadeOutDelayT(int fadeOutDelayT) {
		if (type.equals(DialogueType.PROMPT)) {
			// A prompt has no hold, so fade-out may begin as soon as fade-in ends and its sound
			// stops.
			fadeOutDelayT = 0;
		}
		if (fadeOutDelayT < 0) {
			// A negative delay means one tick per character, capped at 200: 50 characters hold for
			// 50 ticks, and 500 characters hold for 200.
			this.fadeOutDelayT = Math.min(text.getString().length(), 200);
		} else {
			this.fadeOutDelayT = fadeOutDelayT;
		}

		return this;
	}

	public boolean isFadeInDone() {
		return ageInTicks >= fadeInTimeT;
	}

	public DialogueInstance skip() {
		this.skip = true;
		return this;
	}

	public void tick() {
		// While a pause screen is open, the dialogue neither ages, fades nor ends.
		if (mc.field_71462_r != null && mc.field_71462_r.func_231177_au__()) {
			return;
		}
		ageInTicks++;

		// && binds tighter than ||, so skip alone starts fading; otherwise both the elapsed hold
		// and a silent sound are needed.
		if (skip || ageInTicks > fadeInTimeT + fadeOutDelayT
				&& (sound == null || !mc.func_147118_V().func_215294_c(sound))) {
			fadeOutAgeInTicks++;
		}

		boolean thisSoundPlaying = sound != null && mc.func_147118_V().func_215294_c(sound);
		// While the sound plays and the music should be lowered, ending is not checked. Even a
		// skipped dialogue ends only after fade-in plus delay has passed.
		if (thisSoundPlaying && voMusicPercent < 1) {
			SoundHelper.setSoundPercentageTemp(SoundCategory.MUSIC, voMusicPercent, musicMuteDurationT);
		} else if (ageInTicks > fadeInTimeT + fadeOutDelayT && fadeOutAgeInTicks > fadeOutTimeT) {
			end();
		}
	}

	protected void end() {
		// The guard keeps DialogueController.advance from running twice for one dialogue.
		if (isDone) {
			return;
		}
		if (voOrigin instanceof ZombieBossEntity) {
			ZombieBossEntity zombieBoss = (ZombieBossEntity) voOrigin;
			zombieBoss.setDialogue(false);
		}
		if (sound != null) {
			mc.func_147118_V().func_147683_b(sound);
		}
		this.sound = null;
		this.isDone = true;
		DialogueController.advance(mc.field_71439_g);
	}



	public void draw(MatrixStack matrices) {

		// Return early if done
		if (isDone) { 
			return;
		}

		// Calculate alpha value based on fade phase
		int alpha = 255;
		// During fade-in, age 0 to fadeInTimeT maps onto alpha 0 to 255; during fade-out the fade
		// age maps onto 255 down to 0.
		if (ageInTicks <= fadeInTimeT) { // Fade in
			alpha = (int) Helpers.mapCapped(ageInTicks, 0, fadeInTimeT, 0, 255);
		} else if (fadeOutAgeInTicks > 0) { // Fade out
			alpha = (int) Helpers.mapCapped(fadeOutAgeInTicks, 0, fadeOutTimeT, 255, 0);
		}

		// Skip drawing if nearly fully transparent
		if (alpha <= 8) {
			return;
		}

		// Handle resize
		if (scaledScreenHeight != mw.func_198087_p()/scale || scaledScreenWidth != mw.func_198107_o()/scale) {
			onResize();
		}

		matrices.func_227860_a_();

		// Y Position is not fixed for scrolling
		float y = type.equals(DialogueType.SCROLLING_TEXT) ? yPos : yDisplay;

		// All later coordinates are in scaled units until the pop.
		matrices.func_227862_a_(scale, scale, scale);

		// Text render color
		Color c;
		int color;

		// Number of characters revealed so far by the typing animation
		int maxCharsToDraw = getCharCountToDraw();
		// The character budget runs across lines. With lines of 10 and 8 characters and a budget
		// of 14, the first line is drawn whole and the second shows 4 characters.
		if (maxCharsToDraw > 0) { // Only draw if reached
			int charsDrawn = 0;

			// Loop over each text block to draw
			for (int i = 0; i < texts.size(); i++) {
				// Swapping backticks for apostrophes keeps the length, so the character counting
				// is unaffected.
				StringTextComponent text = new StringTextComponent(texts.get(i).getString().replace("`", "'"));

				c = text.func_150256_b().func_240711_a_();

				// A freshly built component has the empty style, so the colour falls back to
				// yellow when the text key contains ".player" and to white otherwise.
				if (c == null) {
					if (Helpers.getTextCompKey(getText()).contains(".player")) {
						c = Color.func_240744_a_(TextFormatting.YELLOW);
					} else {
						c = Color.func_240744_a_(TextFormatting.WHITE);
					}
				}

				// Add alpha to color
				color = (c.func_240742_a_() | alpha << 24);

				int lineLength = text.getString().length();

				// Handle typing animation limit for partial text draw
				if (rollingText && lineLength + charsDrawn > maxCharsToDraw) {
					String partial = text.getString();
					int count = maxCharsToDraw - charsDrawn;
					text = new StringTextComponent(partial.substring(0, count));

					// Draw partial text
					fr.func_238407_a_(matrices, LanguageMap.func_74808_a().func_241870_a(text), xDisplay[i], y, color);
					break;
				}

				// Count drawn characters
				charsDrawn += lineLength;

				// Draw full line
				fr.func_238407_a_(matrices, LanguageMap.func_74808_a().func_241870_a(text), xDisplay[i], y, color);

				// Advance Y
				y += 9;
			}
		}

		matrices.func_227865_b_();

		// Optional skip notice
		if (skippable) {
			// Drawn after the pop, so it is unscaled, 10 units above the bottom edge.
			GuiHelper.drawScaledString(
				matrices,
				"Press Enter to Skip (Not Recommended)",
				0,
				Minecraft.func_71410_x().func_228018_at_().func_198087_p() - 10,
				0xffffff,
				0.75f
			);
		}

		// Prompt to continue
		if (this.type.equals(DialogueType.PROMPT)) {
			String key = KeyBinding.func_193626_b(ModSettings.SKIP_TEXT.func_151464_g()).get().getString();
			TranslationTextComponent pressToContinueText =
				new TranslationTextComponent("dialogue.nightmarecraft.general.press_key_to_continue", key);

			float textWidth = fr.func_238414_a_(pressToContinueText) / 2f;

			// The matrix is popped, so y is scaled back and placed 18 units below the last line
			// position.
			y *= scale;
			y += 18f;

			// textWidth holds half the width, so the hint is centred on the two-thirds point of
			// the screen width.
			fr.func_243246_a(
				matrices,
				pressToContinueText,
				scaledScreenWidth * scale * 2f / 3f - textWidth,
				y,
				0xFFFFFF | alpha << 24
			);
		}
	}

	public DialogueType getType() {
		return this.type;
	}

	public void setSound(ISound vo) {
		this.sound = vo;
	}

	public void setDone() {
		this.isDone = true;
	}

	private int getCharCountToDraw() {
		return (int)(ageInTicks / TYPEMATIC_RATE);
	}

	public float getyPos() {
		return yPos;
	}

	public DialogueInstance setyPos(float yPos) {
		this.yPos = yPos;
		return this;
	}

	public void advanceyPos(float change) {
		// DialogueOverlay passes negative values, which moves the text up.
		this.yPos += change;
	}

	public int getMessageHeight() {
		return messageHeight;
	}

}
