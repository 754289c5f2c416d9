// Stand-in for Minecraft 1.16.5: ToastGui, the toast notifications on screen (kept in a list).
package net.minecraft.client.gui.toasts;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;

public class ToastGui extends AbstractGui {
	private final Minecraft mc;
	private final List<Object> toasts = new ArrayList<>();

	public ToastGui(Minecraft mcIn) {
		this.mc = mcIn;
	}

	/** render */
	public void func_238541_a_(MatrixStack matrixStack) {
	}

	/** add */
	public void add(Object toast) {
		toasts.add(toast);
	}

	/** clear */
	public void func_191788_b() {
		toasts.clear();
	}

	public List<Object> getToasts() {
		return new ArrayList<>(toasts);
	}
}
