// Stand-in for Minecraft 1.16.5: IntArray (an IIntArray over a plain array).
package net.minecraft.util;

public class IntArray implements IIntArray {
	private final int[] array;

	public IntArray(int size) {
		this.array = new int[size];
	}

	@Override
	public int func_221476_a(int index) {
		return this.array[index];
	}

	@Override
	public void func_221477_a(int index, int value) {
		this.array[index] = value;
	}

	@Override
	public int func_221478_a() {
		return this.array.length;
	}
}
