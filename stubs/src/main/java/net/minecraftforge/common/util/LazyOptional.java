// Stand-in for Minecraft Forge 1.16.5: LazyOptional, a capability instance that is made on first use and can be invalidated.
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

	private final NonNullSupplier<T> supplier;
	private T resolved;
	private boolean isValid = true;
	private final List<NonNullConsumer<LazyOptional<T>>> listeners = new ArrayList<>();

	private LazyOptional(NonNullSupplier<T> instanceSupplier) {
		this.supplier = instanceSupplier;
	}

	public static <T> LazyOptional<T> of(NonNullSupplier<T> instanceSupplier) {
		return instanceSupplier == null ? LazyOptional.<T>empty() : new LazyOptional<>(instanceSupplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() {
		return (LazyOptional<T>) EMPTY;
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	private T getValue() {
		if (!isValid || supplier == null) {
			return null;
		}
		if (resolved == null) {
			// A null from the supplier throws NullPointerException in this stub, while Forge
			// throws IllegalStateException.
			resolved = Objects.requireNonNull(supplier.get(), "Supplier of LazyOptional returned null");
		}
		return resolved;
	}

	public boolean isPresent() {
		return supplier != null && isValid;
	}

	/**
	 * Forge rejects a null consumer, mapper or predicate at once, while this stub reaches it only
	 * when a value is present.
	 */
	public void ifPresent(NonNullConsumer<? super T> consumer) {
		T v = getValue();
		if (v != null) {
			consumer.accept(v);
		}
	}

	public <U> LazyOptional<U> lazyMap(NonNullFunction<? super T, ? extends U> mapper) {
		if (!isPresent()) {
			return empty();
		}
		return LazyOptional.of(() -> mapper.apply(getValue()));
	}

	public <U> Optional<U> map(NonNullFunction<? super T, ? extends U> mapper) {
		T v = getValue();
		// A null from mapper gives an empty Optional in this stub, while Forge uses Optional.of
		// and throws.
		return v == null ? Optional.<U>empty() : Optional.ofNullable(mapper.apply(v));
	}

	public Optional<T> filter(NonNullPredicate<? super T> predicate) {
		T v = getValue();
		return v != null && predicate.test(v) ? Optional.of(v) : Optional.<T>empty();
	}

	public Optional<T> resolve() {
		return Optional.ofNullable(getValue());
	}

	public T orElse(T other) {
		T v = getValue();
		return v != null ? v : other;
	}

	public T orElseGet(NonNullSupplier<? extends T> other) {
		T v = getValue();
		return v != null ? v : other.get();
	}

	public <X extends Throwable> T orElseThrow(NonNullSupplier<? extends X> exceptionSupplier) throws X {
		T v = getValue();
		if (v == null) {
			throw exceptionSupplier.get();
		}
		return v;
	}

	/** Runs listener when this optional is invalidated (at once if it already is). */
	public void addListener(NonNullConsumer<LazyOptional<T>> listener) {
		if (isPresent()) {
			listeners.add(listener);
		} else {
			listener.accept(this);
		}
	}

	public void invalidate() {
		if (isValid) {
			isValid = false;
			for (NonNullConsumer<LazyOptional<T>> l : new ArrayList<>(listeners)) {
				l.accept(this);
			}
			listeners.clear();
		}
	}
}
