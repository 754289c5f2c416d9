// Stand-in for DataFixerUpper: RecordCodecBuilder (builds a codec for a record from field codecs and getters: group(...).apply(instance, constructor)).
package com.mojang.serialization.codecs;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<O, F>(getter, codec);
	}

	public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<O>()).codec();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<O>());
	}

	private <T> DataResult<F> read(DynamicOps<T> ops, Map<String, T> input) {
		return this.codec.decode(ops, input);
	}

	private <T> DataResult<Map<String, T>> write(O value, DynamicOps<T> ops, Map<String, T> prefix) {
		return this.codec.encode(this.getter.apply(value), ops, prefix);
	}

	/**
	 * In the library Function3 and Function4 are top-level interfaces in
	 * com.mojang.datafixers.util, not nested here.
	 */
	public interface Function3<A, B, C, R> {
		R apply(A a, B b, C c);
	}

	public interface Function4<A, B, C, D, R> {
		R apply(A a, B b, C c, D d);
	}

	/**
	 * Offers group for one to four fields only, where the library's Instance goes up to sixteen.
	 */
	public static final class Instance<O> {
		public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
			return new P1<O, F1>(f1);
		}

		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
			return new P2<O, F1, F2>(f1, f2);
		}

		public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
			return new P3<O, F1, F2, F3>(f1, f2, f3);
		}

		public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
			return new P4<O, F1, F2, F3, F4>(f1, f2, f3, f4);
		}
	}

	public static final class P1<O, F1> {
		private final RecordCodecBuilder<O, F1> f1;

		P1(RecordCodecBuilder<O, F1> f1) {
			this.f1 = f1;
		}

		public MapCodec<O> apply(Instance<O> instance, final Function<F1, O> ctor) {
			return new MapCodec<O>() {
				@Override
				public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
					return f1.read(ops, input).map(ctor);
				}

				@Override
				public <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> prefix) {
					return f1.write(value, ops, prefix);
				}
			};
		}
	}

	public static final class P2<O, F1, F2> {
		private final RecordCodecBuilder<O, F1> f1;
		private final RecordCodecBuilder<O, F2> f2;

		P2(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
			this.f1 = f1;
			this.f2 = f2;
		}

		public MapCodec<O> apply(Instance<O> instance, final BiFunction<F1, F2, O> ctor) {
			return new MapCodec<O>() {
				@Override
				public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
					// Reading stops at the first field that fails and reports only its error; the
					// library reads every field and joins all their error messages.
					return f1.read(ops, input).flatMap(a -> f2.read(ops, input).map(b -> ctor.apply(a, b)));
				}

				@Override
				public <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> prefix) {
					return f1.write(value, ops, prefix).flatMap(m -> f2.write(value, ops, m));
				}
			};
		}
	}

	public static final class P3<O, F1, F2, F3> {
		private final RecordCodecBuilder<O, F1> f1;
		private final RecordCodecBuilder<O, F2> f2;
		private final RecordCodecBuilder<O, F3> f3;

		P3(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
			this.f1 = f1;
			this.f2 = f2;
			this.f3 = f3;
		}

		public MapCodec<O> apply(Instance<O> instance, final Function3<F1, F2, F3, O> ctor) {
			return new MapCodec<O>() {
				@Override
				public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
					return f1.read(ops, input).flatMap(a -> f2.read(ops, input).flatMap(b -> f3.read(ops, input).map(c -> ctor.apply(a, b, c))));
				}

				@Override
				public <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> prefix) {
					return f1.write(value, ops, prefix).flatMap(m -> f2.write(value, ops, m)).flatMap(m -> f3.write(value, ops, m));
				}
			};
		}
	}

	public static final class P4<O, F1, F2, F3, F4> {
		private final RecordCodecBuilder<O, F1> f1;
		private final RecordCodecBuilder<O, F2> f2;
		private final RecordCodecBuilder<O, F3> f3;
		private final RecordCodecBuilder<O, F4> f4;

		P4(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
			this.f1 = f1;
			this.f2 = f2;
			this.f3 = f3;
			this.f4 = f4;
		}

		public MapCodec<O> apply(Instance<O> instance, final Function4<F1, F2, F3, F4, O> ctor) {
			return new MapCodec<O>() {
				@Override
				public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
					return f1.read(ops, input).flatMap(a -> f2.read(ops, input).flatMap(b -> f3.read(ops, input).flatMap(c -> f4.read(ops, input).map(d -> ctor.apply(a, b, c, d)))));
				}

				@Override
				public <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> prefix) {
					return f1.write(value, ops, prefix).flatMap(m -> f2.write(value, ops, m)).flatMap(m -> f3.write(value, ops, m)).flatMap(m -> f4.write(value, ops, m));
				}
			};
		}
	}
}
