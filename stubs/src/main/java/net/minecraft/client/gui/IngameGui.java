// Stand-in for Minecraft 1.16.5: IngameGui, the in-game HUD (chat, titles, overlay message).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public class IngameGui extends AbstractGui {
	/** mc */
	protected final Minecraft field_73839_d;
	/** persistantChatGUI */
	protected final NewChatGui field_73840_e;
	private ITextComponent overlayMessage;
	private ITextComponent displayedTitle;
	private ITextComponent displayedSubTitle;

	public IngameGui(Minecraft mcIn) {
		this.field_73839_d = mcIn;
		this.field_73840_e = new NewChatGui(mcIn);
	}

	/** getChatGUI */
	public NewChatGui func_146158_b() {
		return this.field_73840_e;
	}

	/** setOverlayMessage */
	public void func_175188_a(ITextComponent component, boolean animateColor) {
		this.overlayMessage = component;
	}

	public ITextComponent getOverlayMessage() {
		return overlayMessage;
	}

	/** func_238452_a_: set title, subtitle and times */
	public void func_238452_a_(ITextComponent title, ITextComponent subTitle, int timeFadeIn, int displayTime, int timeFadeOut) {
		if (title != null) {
			this.displayedTitle = title;
		}
		if (subTitle != null) {
			this.displayedSubTitle = subTitle;
		}
	}

	public ITextComponent getDisplayedTitle() {
		return displayedTitle;
	}

	public ITextComponent getDisplayedSubTitle() {
		return displayedSubTitle;
	}
}
