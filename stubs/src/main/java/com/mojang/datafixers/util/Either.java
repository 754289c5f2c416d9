// Stand-in for DataFixerUpper: Either (a value that is a left or a right).
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Holds only the accessors, the mapping methods and orThrow. DataFixerUpper's Either also
 * implements App and has flatMap, swap and more.
 */
public abstract class Either<L, R> {
	private Either() {
	}

	public abstract Optional<L> left();

	public abstract Optional<R> right();

	public abstract <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r);

	public abstract Either<L, R> ifLeft(Consumer<? super L> consumer);

	public abstract Either<L, R> ifRight(Consumer<? super R> consumer);

	public <C, D> Either<C, D> mapBoth(final Function<? super L, ? extends C> f1, final Function<? super R, ? extends D> f2) {
		return this.map(new Function<L, Either<C, D>>() {
			@Override
			public Either<C, D> apply(L l) {
				return Either.<C, D>left(f1.apply(l));
			}
		}, new Function<R, Either<C, D>>() {
			@Override
			public Either<C, D> apply(R r) {
				return Either.<C, D>right(f2.apply(r));
			}
		});
	}

	public <C> Either<C, R> mapLeft(Function<? super L, ? extends C> l) {
		return this.mapBoth(l, Function.<R>identity());
	}

	public <C> Either<L, C> mapRight(Function<? super R, ? extends C> r) {
		return this.mapBoth(Function.<L>identity(), r);
	}

	public L orThrow() {
		return this.map(Function.<L>identity(), new Function<R, L>() {
			@Override
			public L apply(R r) {
				if (r instanceof Throwable) throw new RuntimeException((Throwable) r);
				throw new RuntimeException(String.valueOf(r));
			}
		});
	}

	public static <L, R> Either<L, R> left(final L value) {
		return new Either<L, R>() {
			@Override
			public Optional<L> left() {
				return Optional.of(value);
			}

			@Override
			public Optional<R> right() {
				return Optional.empty();
			}

			@Override
			public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) {
				return l.apply(value);
			}

			@Override
			public Either<L, R> ifLeft(Consumer<? super L> consumer) {
				consumer.accept(value);
				return this;
			}

			@Override
			public Either<L, R> ifRight(Consumer<? super R> consumer) {
				return this;
			}

			@Override
			public boolean equals(Object o) {
				return o instanceof Either && ((Either<?, ?>) o).left().equals(this.left());
			}

			@Override
			public int hashCode() {
				// Uses Objects.hashCode(value) where DataFixerUpper uses Objects.hash(value), so
				// hash values differ from the library's.
				return Objects.hashCode(value);
			}

			@Override
			public String toString() {
				return "Left[" + value + "]";
			}
		};
	}

	public static <L, R> Either<L, R> right(final R value) {
		return new Either<L, R>() {
			@Override
			public Optional<L> left() {
				return Optional.empty();
			}

			@Override
			public Optional<R> right() {
				return Optional.of(value);
			}

			@Override
			public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) {
				return r.apply(value);
			}

			@Override
			public Either<L, R> ifLeft(Consumer<? super L> consumer) {
				return this;
			}

			@Override
			public Either<L, R> ifRight(Consumer<? super R> consumer) {
				consumer.accept(value);
				return this;
			}

			@Override
			public boolean equals(Object o) {
				return o instanceof Either && ((Either<?, ?>) o).right().equals(this.right());
			}

			@Override
			public int hashCode() {
				return Objects.hashCode(value);
			}

			@Override
			public String toString() {
				return "Right[" + value + "]";
			}
		};
	}
}
