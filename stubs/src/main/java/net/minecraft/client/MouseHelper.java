// Stand-in for Minecraft 1.16.5: MouseHelper, the mouse state (no real mouse).
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;

public class MouseHelper {
	/** minecraft */
	private final Minecraft field_198036_a;
	private double mouseX;
	private double mouseY;
	private boolean grabbed;

	public MouseHelper(Minecraft minecraft) {
		this.field_198036_a = minecraft;
	}

	/** getMouseX */
	public double func_198024_e() {
		return mouseX;
	}

	/** getMouseY */
	public double func_198026_f() {
		return mouseY;
	}

	public void setPosition(double x, double y) {
		this.mouseX = x;
		this.mouseY = y;
	}

	/** isMouseGrabbed */
	public boolean func_198035_h() {
		return grabbed;
	}

	/** grabMouse: with the game focused, a mouse not grabbed is grabbed, and (not on a Mac) each key binding takes the state of its key (updateKeyBindState) */
	public void func_198034_i() {
		if (this.field_198036_a.func_195544_aj() && !grabbed) {
			if (!Minecraft.field_142025_a) KeyBinding.func_74508_b();
			grabbed = true;
		}
	}

	/** ungrabMouse */
	public void func_198032_j() {
		grabbed = false;
	}

	/** updatePlayerLook */
	public void func_198028_a() {
		this.updatePlayerLook();
	}

	/** updatePlayerLook (MCP name; mixin target; nothing turns the player here) */
	public void updatePlayerLook() {
	}
}
