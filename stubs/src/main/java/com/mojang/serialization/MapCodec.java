// Stand-in for DataFixerUpper: MapCodec (encodes a value as fields of a map; codec() turns it into a Codec of a map).
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
	/** Reads the value from the map's fields (keys as strings). */
	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

	/** Writes the value's fields into the map and returns it. */
	public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix);

	public <S> MapCodec<S> xmap(final Function<? super A, ? extends S> to, final Function<? super S, ? extends A> from) {
		final MapCodec<A> self = this;
		return new MapCodec<S>() {
			@Override
			public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> input) {
				return self.decode(ops, input).map(to);
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(S input, DynamicOps<T> ops, Map<String, T> prefix) {
				return self.encode(from.apply(input), ops, prefix);
			}
		};
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	public Codec<A> codec() {
		final MapCodec<A> self = this;
		return new Codec<A>() {
			@Override
			public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
				return self.encode(input, ops, new LinkedHashMap<String, T>()).flatMap(map -> {
					T out = prefix;
					for (Map.Entry<String, T> e : map.entrySet()) {
						DataResult<T> merged = ops.mergeToMap(out, ops.createString(e.getKey()), e.getValue());
						if (!merged.result().isPresent()) return merged;
						out = merged.result().get();
					}
					return DataResult.success(out);
				});
			}

			@Override
			public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getMapValues(input).flatMap(stream -> {
					Map<String, T> fields = new LinkedHashMap<String, T>();
					// Entries whose key does not read as a string are dropped; the library hands
					// every entry to the decoder as a MapLike.
					stream.forEach(p -> {
						DataResult<String> key = ops.getStringValue(p.getFirst());
						if (key.result().isPresent()) fields.put(key.result().get(), p.getSecond());
					});
					return self.decode(ops, fields).map(a -> Pair.of(a, input));
				});
			}
		};
	}
}
