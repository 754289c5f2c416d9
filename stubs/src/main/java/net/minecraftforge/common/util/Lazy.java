// Stand-in for Minecraft Forge 1.16.5: Lazy, a supplier that computes its value once, on first get.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

/**
 * Concurrent.get below locks on every call here, while Forge locks only until the value is first
 * made.
 */
public interface Lazy<T> extends Supplier<T> {
	static <T> Lazy<T> of(Supplier<T> supplier) {
		return new Fast<>(supplier);
	}

	static <T> Lazy<T> concurrentOf(Supplier<T> supplier) {
		return new Concurrent<>(supplier);
	}

	final class Fast<T> implements Lazy<T> {
		private Supplier<T> supplier;
		private T instance;

		private Fast(Supplier<T> supplier) {
			this.supplier = supplier;
		}

		@Override
		public T get() {
			if (supplier != null) {
				instance = supplier.get();
				supplier = null;
			}
			return instance;
		}
	}

	final class Concurrent<T> implements Lazy<T> {
		private volatile Supplier<T> supplier;
		private volatile T instance;

		private Concurrent(Supplier<T> supplier) {
			this.supplier = supplier;
		}

		@Override
		public synchronized T get() {
			if (supplier != null) {
				instance = supplier.get();
				supplier = null;
			}
			return instance;
		}
	}
}
