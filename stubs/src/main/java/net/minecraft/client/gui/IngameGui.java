// Stand-in for Minecraft 1.16.5 with Forge: IngameGui, the in-game HUD (chat, titles, overlay message; each frame it posts Forge's overlay events, as ForgeIngameGui does).
package net.minecraft.client.gui;

import java.util.ArrayList;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;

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

	/** The HUD elements drawn each frame, in order (no bars are drawn: each is its Forge events). */
	private static final ElementType[] ELEMENTS = {ElementType.HELMET, ElementType.VIGNETTE, ElementType.CROSSHAIRS, ElementType.BOSSHEALTH,
			ElementType.HEALTH, ElementType.ARMOR, ElementType.FOOD, ElementType.AIR, ElementType.HOTBAR, ElementType.EXPERIENCE, ElementType.TEXT, ElementType.CHAT};

	/** renderIngameGui: Pre and Post of the whole HUD and of each element it draws (the text with its left and right lines, the player list while its key is held) */
	public void func_238445_a_(MatrixStack matrixStack, float partialTicks) {
		RenderGameOverlayEvent all = new RenderGameOverlayEvent(matrixStack, partialTicks, this.field_73839_d.func_228018_at_());
		if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(matrixStack, all, ElementType.ALL))) {
			return;
		}
		for (ElementType type : ELEMENTS) {
			RenderGameOverlayEvent.Pre pre = type == ElementType.TEXT ? new RenderGameOverlayEvent.Text(matrixStack, all, new ArrayList<>(), new ArrayList<>())
					: type == ElementType.CHAT ? new RenderGameOverlayEvent.Chat(matrixStack, all, 0, this.field_73839_d.func_228018_at_().func_198087_p() - 48)
					: new RenderGameOverlayEvent.Pre(matrixStack, all, type);
			if (!MinecraftForge.EVENT_BUS.post(pre)) {
				MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(matrixStack, all, type));
			}
		}
		// renderPlayerList: the player list while its key is held
		if (this.field_73839_d.field_71474_y.field_74321_H.func_151470_d()
				&& !MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(matrixStack, all, ElementType.PLAYER_LIST))) {
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(matrixStack, all, ElementType.PLAYER_LIST));
		}
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(matrixStack, all, ElementType.ALL));
	}
}
