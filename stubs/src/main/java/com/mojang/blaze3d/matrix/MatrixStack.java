// Stand-in for Minecraft 1.16.5: MatrixStack (skeleton: members added as the mod needs them).
package com.mojang.blaze3d.matrix;

public class MatrixStack {
	public static class Entry<T, U> {
	}
}
