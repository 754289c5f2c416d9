// Stand-in for Minecraft 1.16.5: LazyValue (a value computed once, on first use).
package net.minecraft.util;

import java.util.function.Supplier;

public class LazyValue<T> {
	private Supplier<T> supplier;
	private T value;

	public LazyValue(Supplier<T> supplier) {
		this.supplier = supplier;
	}

	/** getValue */
	public T func_179281_c() {
		Supplier<T> s = this.supplier;
		if (s != null) {
			this.value = s.get();
			this.supplier = null;
		}
		return this.value;
	}
}
