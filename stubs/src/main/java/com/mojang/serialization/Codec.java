// Stand-in for DataFixerUpper: Codec (encodes a value to a DynamicOps form and decodes it back; primitives, lists, maps, fields, mapped codecs).
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.mojang.datafixers.util.Pair;

public abstract class Codec<A> {
	public abstract <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

	public abstract <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

	public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
		return this.encode(input, ops, ops.empty());
	}

	public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
		return this.decode(ops, input).map(Pair::getFirst);
	}

	public <T> DataResult<A> parse(Dynamic<T> input) {
		return this.parse(input.getOps(), input.getValue());
	}

	// ---- primitives ----
	public static final Codec<Boolean> BOOL = new Codec<Boolean>() {
		@Override
		public <T> DataResult<T> encode(Boolean input, DynamicOps<T> ops, T prefix) {
			// Ignores prefix and returns the bare value; the library merges a primitive into the
			// prefix with mergeToPrimitive, which fails when the prefix is not empty. STRING and
			// the numeric codecs here ignore it the same way.
			return DataResult.success(ops.createBoolean(input));
		}

		@Override
		public <T> DataResult<Pair<Boolean, T>> decode(DynamicOps<T> ops, T input) {
			return ops.getBooleanValue(input).map(b -> Pair.of(b, ops.empty()));
		}

		@Override
		public String toString() {
			return "Bool";
		}
	};
	public static final Codec<Byte> BYTE = numeric(n -> n.byteValue(), 1);
	public static final Codec<Short> SHORT = numeric(n -> n.shortValue(), 2);
	public static final Codec<Integer> INT = numeric(n -> n.intValue(), 3);
	public static final Codec<Long> LONG = numeric(n -> n.longValue(), 4);
	public static final Codec<Float> FLOAT = numeric(n -> n.floatValue(), 5);
	public static final Codec<Double> DOUBLE = numeric(n -> n.doubleValue(), 6);
	public static final Codec<String> STRING = new Codec<String>() {
		@Override
		public <T> DataResult<T> encode(String input, DynamicOps<T> ops, T prefix) {
			return DataResult.success(ops.createString(input));
		}

		@Override
		public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) {
			return ops.getStringValue(input).map(s -> Pair.of(s, ops.empty()));
		}

		@Override
		public String toString() {
			return "String";
		}
	};

	private static <N extends Number> Codec<N> numeric(final Function<Number, N> convert, final int kind) {
		// Unlike the library's numeric codecs, which print as Int, Long and so on, these have no
		// toString of their own.
		return new Codec<N>() {
			@Override
			public <T> DataResult<T> encode(N input, DynamicOps<T> ops, T prefix) {
				switch (kind) {
				case 1:
					return DataResult.success(ops.createByte(input.byteValue()));
				case 2:
					return DataResult.success(ops.createShort(input.shortValue()));
				case 3:
					return DataResult.success(ops.createInt(input.intValue()));
				case 4:
					return DataResult.success(ops.createLong(input.longValue()));
				case 5:
					return DataResult.success(ops.createFloat(input.floatValue()));
				default:
					return DataResult.success(ops.createDouble(input.doubleValue()));
				}
			}

			@Override
			public <T> DataResult<Pair<N, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getNumberValue(input).map(n -> Pair.of(convert.apply(n), ops.empty()));
			}
		};
	}

	// ---- combinators ----
	public static <A> Codec<A> of(final Encoder<A> encoder, final Decoder<A> decoder) {
		return new Codec<A>() {
			@Override
			public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
				return encoder.encode(input, ops, prefix);
			}

			@Override
			public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
				return decoder.decode(ops, input);
			}
		};
	}

	public <S> Codec<S> xmap(final Function<? super A, ? extends S> to, final Function<? super S, ? extends A> from) {
		final Codec<A> self = this;
		return new Codec<S>() {
			@Override
			public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
				return self.encode(from.apply(input), ops, prefix);
			}

			@Override
			public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
				return self.decode(ops, input).map(p -> Pair.<S, T>of(to.apply(p.getFirst()), p.getSecond()));
			}
		};
	}

	public <S> Codec<S> comapFlatMap(final Function<? super A, ? extends DataResult<? extends S>> to, final Function<? super S, ? extends A> from) {
		final Codec<A> self = this;
		return new Codec<S>() {
			@Override
			public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
				return self.encode(from.apply(input), ops, prefix);
			}

			@Override
			public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
				return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.<S, T>of(s, p.getSecond())));
			}
		};
	}

	public <S> Codec<S> flatComapMap(final Function<? super A, ? extends S> to, final Function<? super S, ? extends DataResult<? extends A>> from) {
		final Codec<A> self = this;
		return new Codec<S>() {
			@Override
			public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
				return from.apply(input).flatMap(a -> self.encode(a, ops, prefix));
			}

			@Override
			public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
				return self.decode(ops, input).map(p -> Pair.<S, T>of(to.apply(p.getFirst()), p.getSecond()));
			}
		};
	}

	public <S> Codec<S> flatXmap(final Function<? super A, ? extends DataResult<? extends S>> to, final Function<? super S, ? extends DataResult<? extends A>> from) {
		final Codec<A> self = this;
		return new Codec<S>() {
			@Override
			public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
				return from.apply(input).flatMap(a -> self.encode(a, ops, prefix));
			}

			@Override
			public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
				return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.<S, T>of(s, p.getSecond())));
			}
		};
	}

	public Codec<List<A>> listOf() {
		final Codec<A> self = this;
		return new Codec<List<A>>() {
			@Override
			public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
				// The prefix is ignored here too, where the library's list codec appends the
				// encoded elements to it.
				List<T> out = new ArrayList<T>();
				for (A a : input) {
					DataResult<T> r = self.encodeStart(ops, a);
					if (!r.result().isPresent()) return DataResult.error(r.error().get().message());
					out.add(r.result().get());
				}
				return DataResult.success(ops.createList(out.stream()));
			}

			@Override
			public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getStream(input).flatMap(stream -> {
					List<A> out = new ArrayList<A>();
					// Stops at the first element that fails and gives no partial result; the
					// library keeps decoding and offers the good elements as a partial result.
					for (T t : stream.collect(Collectors.<T>toList())) {
						DataResult<A> r = self.parse(ops, t);
						if (!r.result().isPresent()) return DataResult.<Pair<List<A>, T>>error(r.error().get().message());
						out.add(r.result().get());
					}
					return DataResult.success(Pair.of(out, ops.empty()));
				});
			}
		};
	}

	public static <K, V> Codec<Map<K, V>> unboundedMap(final Codec<K> keyCodec, final Codec<V> elementCodec) {
		return new Codec<Map<K, V>>() {
			@Override
			public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
				Map<T, T> out = new LinkedHashMap<T, T>();
				for (Map.Entry<K, V> e : input.entrySet()) {
					DataResult<T> k = keyCodec.encodeStart(ops, e.getKey());
					DataResult<T> v = elementCodec.encodeStart(ops, e.getValue());
					if (!k.result().isPresent()) return DataResult.error(k.error().get().message());
					if (!v.result().isPresent()) return DataResult.error(v.error().get().message());
					out.put(k.result().get(), v.result().get());
				}
				return DataResult.success(ops.createMap(out));
			}

			@Override
			public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getMapValues(input).flatMap(stream -> {
					Map<K, V> out = new LinkedHashMap<K, V>();
					// Likewise stops at the first bad key or value with no partial map, where the
					// library keeps the entries that decoded.
					for (Pair<T, T> p : stream.collect(Collectors.<Pair<T, T>>toList())) {
						DataResult<K> k = keyCodec.parse(ops, p.getFirst());
						DataResult<V> v = elementCodec.parse(ops, p.getSecond());
						if (!k.result().isPresent()) return DataResult.<Pair<Map<K, V>, T>>error(k.error().get().message());
						if (!v.result().isPresent()) return DataResult.<Pair<Map<K, V>, T>>error(v.error().get().message());
						out.put(k.result().get(), v.result().get());
					}
					return DataResult.success(Pair.of(out, ops.empty()));
				});
			}
		};
	}

	public MapCodec<A> fieldOf(final String name) {
		final Codec<A> self = this;
		return new MapCodec<A>() {
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
				T value = input.get(name);
				if (value == null) return DataResult.error("No key " + name + " in " + input.keySet());
				return self.parse(ops, value);
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix) {
				return self.encodeStart(ops, input).map(t -> {
					prefix.put(name, t);
					return prefix;
				});
			}
		};
	}

	public MapCodec<Optional<A>> optionalFieldOf(final String name) {
		final Codec<A> self = this;
		return new MapCodec<Optional<A>>() {
			@Override
			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
				T value = input.get(name);
				if (value == null) return DataResult.success(Optional.<A>empty());
				return self.parse(ops, value).map(Optional::of);
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> prefix) {
				if (!input.isPresent()) return DataResult.success(prefix);
				return self.encodeStart(ops, input.get()).map(t -> {
					prefix.put(name, t);
					return prefix;
				});
			}
		};
	}

	public MapCodec<A> optionalFieldOf(String name, final A defaultValue) {
		return this.optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> a.equals(defaultValue) ? Optional.<A>empty() : Optional.of(a));
	}

	public interface Encoder<A> {
		<T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);
	}

	/**
	 * Nested here; in the library Encoder and Decoder are top-level interfaces of this package,
	 * and Codec is an interface extending both.
	 */
	public interface Decoder<A> {
		<T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);
	}
}
