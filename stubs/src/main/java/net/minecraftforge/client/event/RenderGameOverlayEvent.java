// Stand-in for Minecraft Forge 1.16.5: RenderGameOverlayEvent, drawing of each HUD element (before: cancelable; after; debug text; boss bars; chat).
package net.minecraftforge.client.event;

import java.util.ArrayList;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.MainWindow;
import net.minecraft.client.gui.ClientBossInfo;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class RenderGameOverlayEvent extends Event {
	public enum ElementType {
		ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, BOSSINFO, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG, POTION_ICONS, SUBTITLES, FPS_GRAPH, VIGNETTE
	}

	private final MatrixStack mStack;
	private final float partialTicks;
	private final MainWindow window;
	private final ElementType type;

	public RenderGameOverlayEvent(MatrixStack mStack, float partialTicks, MainWindow window) {
		this.mStack = mStack;
		this.partialTicks = partialTicks;
		this.window = window;
		this.type = null;
	}

	private RenderGameOverlayEvent(MatrixStack mStack, RenderGameOverlayEvent parent, ElementType type) {
		this.mStack = mStack;
		this.partialTicks = parent.getPartialTicks();
		this.window = parent.getWindow();
		this.type = type;
	}

	public MatrixStack getMatrixStack() {
		return mStack;
	}

	public float getPartialTicks() {
		return partialTicks;
	}

	public MainWindow getWindow() {
		return window;
	}

	public ElementType getType() {
		return type;
	}

	public static class Pre extends RenderGameOverlayEvent {
		public Pre(MatrixStack mStack, RenderGameOverlayEvent parent, ElementType type) {
			super(mStack, parent, type);
		}
	}

	public static class Post extends RenderGameOverlayEvent {
		public Post(MatrixStack mStack, RenderGameOverlayEvent parent, ElementType type) {
			super(mStack, parent, type);
		}

		@Override
		public boolean isCancelable() {
			return false;
		}
	}

	public static class BossInfo extends Pre {
		private final ClientBossInfo bossInfo;
		private final int x;
		private final int y;
		private int increment;

		public BossInfo(MatrixStack mStack, RenderGameOverlayEvent parent, ElementType type, ClientBossInfo bossInfo, int x, int y, int increment) {
			super(mStack, parent, type);
			this.bossInfo = bossInfo;
			this.x = x;
			this.y = y;
			this.increment = increment;
		}

		public ClientBossInfo getBossInfo() {
			return bossInfo;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

		public int getIncrement() {
			return increment;
		}

		public void setIncrement(int increment) {
			this.increment = increment;
		}
	}

	public static class Text extends Pre {
		private final ArrayList<String> left;
		private final ArrayList<String> right;

		public Text(MatrixStack mStack, RenderGameOverlayEvent parent, ArrayList<String> left, ArrayList<String> right) {
			super(mStack, parent, ElementType.TEXT);
			this.left = left;
			this.right = right;
		}

		public ArrayList<String> getLeft() {
			return left;
		}

		public ArrayList<String> getRight() {
			return right;
		}
	}

	public static class Chat extends Pre {
		private int posX;
		private int posY;

		public Chat(MatrixStack mStack, RenderGameOverlayEvent parent, int posX, int posY) {
			super(mStack, parent, ElementType.CHAT);
			this.posX = posX;
			this.posY = posY;
		}

		public int getPosX() {
			return posX;
		}

		public int getPosY() {
			return posY;
		}

		public void setPosX(int posX) {
			this.posX = posX;
		}

		public void setPosY(int posY) {
			this.posY = posY;
		}
	}
}
