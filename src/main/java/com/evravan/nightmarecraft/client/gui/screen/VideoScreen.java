package com.evravan.nightmarecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.StringTextComponent;

/**
 * Full-screen video (the game intro). This build has no video decoder, so the screen stays
 * black for the video's time (DURATION_TICKS, or at once when there is no video stream) and can
 * be skipped with Escape. However it ends, the stream is closed and onFinish runs exactly once.
 */
public class VideoScreen extends Screen {
	/** How long the screen shows when there is a video to play: 10 seconds. */
	public static final int DURATION_TICKS = 200;

	@Nullable
	private final InputStream stream;
	private final Runnable onFinish;
	private int ticks = 0;
	private boolean finished = false;

	public VideoScreen(@Nullable InputStream stream, Runnable onFinish) {
		super(new StringTextComponent(""));
		this.stream = stream;
		this.onFinish = onFinish;
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
		ticks++;
		if (stream == null || ticks >= DURATION_TICKS) {
			func_231175_as__();
		}
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		func_238467_a_(matrixStack, 0, 0, this.field_230708_k_, this.field_230709_l_, 0xFF000000);
		func_238472_a_(matrixStack, this.field_230712_o_, new StringTextComponent("Press Esc to skip"),
				this.field_230708_k_ / 2, this.field_230709_l_ - 20, 0x808080);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean func_231177_au__() {
		return true;
	}

	@Override
	public boolean func_231178_ax__() {
		return true;
	}

	@Override
	public void func_231175_as__() {
		finish();
		super.func_231175_as__();
	}

	private void finish() {
		if (finished) return;
		finished = true;
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException ignored) {
			}
		}
		onFinish.run();
	}
}
