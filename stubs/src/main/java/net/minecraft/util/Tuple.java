// Stand-in for Minecraft 1.16.5: Tuple (a mutable pair).
package net.minecraft.util;

public class Tuple<A, B> {
	private A a;
	private B b;

	public Tuple(A a, B b) {
		this.a = a;
		this.b = b;
	}

	/** getA */
	public A func_76341_a() {
		return this.a;
	}

	/** setA */
	public void func_221492_a(A a) {
		this.a = a;
	}

	/** getB */
	public B func_76340_b() {
		return this.b;
	}

	/** setB */
	public void func_221493_b(B b) {
		this.b = b;
	}
}
