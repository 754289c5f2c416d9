// Stand-in for Minecraft 1.16.5: MatrixStack, a stack of pose and normal matrices (push, pop, translate, scale, rotate).
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
	private final Deque<Entry> stack = new ArrayDeque<>();

	public MatrixStack() {
		Matrix4f matrix = new Matrix4f();
		matrix.func_226591_a_();
		Matrix3f normal = new Matrix3f();
		normal.func_226119_c_();
		stack.addLast(new Entry(matrix, normal));
	}

	/** translate */
	public void func_227861_a_(double x, double y, double z) {
		Entry last = stack.getLast();
		last.matrix.func_226595_b_(Matrix4f.func_226599_b_((float) x, (float) y, (float) z));
	}

	/** scale */
	public void func_227862_a_(float x, float y, float z) {
		Entry last = stack.getLast();
		last.matrix.func_226595_b_(Matrix4f.func_226593_a_(x, y, z));
		if (x == y && y == z) {
			if (x < 0.0F) {
				last.normal.func_226111_a_(-1.0F);
			}
		} else if (x != 0.0F && y != 0.0F && z != 0.0F) {
			float invX = 1.0F / x;
			float invY = 1.0F / y;
			float invZ = 1.0F / z;
			float cube = (float) Math.cbrt(invX * invY * invZ);
			last.normal.func_226118_b_(Matrix3f.func_226117_b_(cube * invX, cube * invY, cube * invZ));
		}
	}

	/** rotate */
	public void func_227863_a_(Quaternion q) {
		Entry last = stack.getLast();
		last.matrix.func_226596_a_(q);
		last.normal.func_226115_a_(q);
	}

	/** push */
	public void func_227860_a_() {
		Entry last = stack.getLast();
		stack.addLast(new Entry(new Matrix4f(last.matrix), new Matrix3f(last.normal)));
	}

	/** pop */
	public void func_227865_b_() {
		// Popping the base entry throws here; Minecraft's stack simply removes it and is left
		// empty.
		if (stack.size() <= 1) {
			throw new IllegalStateException("MatrixStack underflow");
		}
		stack.removeLast();
	}

	/** getLast */
	public Entry func_227866_c_() {
		return stack.getLast();
	}

	/** clear: true when only the base entry is left */
	public boolean func_227867_d_() {
		return stack.size() == 1;
	}

	public int depth() {
		return stack.size();
	}

	public static final class Entry {
		private final Matrix4f matrix;
		private final Matrix3f normal;

		Entry(Matrix4f matrix, Matrix3f normal) {
			this.matrix = matrix;
			this.normal = normal;
		}

		/** getMatrix */
		public Matrix4f func_227870_a_() {
			return matrix;
		}

		/** getNormal */
		public Matrix3f func_227872_b_() {
			return normal;
		}
	}
}
