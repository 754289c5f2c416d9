// Stand-in for DataFixerUpper: DataResult (a result or an error message, with an optional partial result).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import com.mojang.datafixers.util.Either;

public class DataResult<R> {
	private final R value;
	private final String error;
	private final R partial;

	private DataResult(R value, String error, R partial) {
		this.value = value;
		this.error = error;
		this.partial = partial;
	}

	public static <R> DataResult<R> success(R result) {
		return new DataResult<R>(result, null, null);
	}

	public static <R> DataResult<R> error(String message) {
		return new DataResult<R>(null, message, null);
	}

	public static <R> DataResult<R> error(String message, R partialResult) {
		return new DataResult<R>(null, message, partialResult);
	}

	public Optional<R> result() {
		return this.error == null ? Optional.ofNullable(this.value) : Optional.<R>empty();
	}

	public Optional<PartialResult<R>> error() {
		return this.error == null ? Optional.<PartialResult<R>>empty() : Optional.of(new PartialResult<R>(this.error, Optional.ofNullable(this.partial)));
	}

	public Either<R, PartialResult<R>> get() {
		return this.error == null ? Either.<R, PartialResult<R>>left(this.value) : Either.<R, PartialResult<R>>right(new PartialResult<R>(this.error, Optional.ofNullable(this.partial)));
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
		if (this.error != null) return new DataResult<T>(null, this.error, this.partial == null ? null : function.apply(this.partial));
		return success(function.apply(this.value));
	}

	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
		// The partial value is dropped here; the library applies the function to the partial value
		// as well, keeps its result as the new partial and joins the error messages.
		if (this.error != null) return new DataResult<T>(null, this.error, null);
		return function.apply(this.value);
	}

	public DataResult<R> mapError(Function<String, String> function) {
		return this.error == null ? this : new DataResult<R>(null, function.apply(this.error), this.partial);
	}

	public Optional<R> resultOrPartial(Consumer<String> onError) {
		if (this.error == null) return Optional.ofNullable(this.value);
		onError.accept(this.error);
		return Optional.ofNullable(this.partial);
	}

	public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
		if (this.error == null) return this.value;
		onError.accept(this.error);
		if (allowPartial && this.partial != null) return this.partial;
		throw new RuntimeException(this.error);
	}

	public R getPartialOrThrow(Consumer<String> onError) {
		return this.getOrThrow(true, onError);
	}

	public DataResult<R> setPartial(R partial) {
		return this.error == null ? this : new DataResult<R>(null, this.error, partial);
	}

	@Override
	public String toString() {
		return this.error == null ? "DataResult.Success[" + this.value + "]" : "DataResult.Error['" + this.error + "']";
	}

	public static final class PartialResult<R> {
		private final String message;
		private final Optional<R> partialResult;

		public PartialResult(String message, Optional<R> partialResult) {
			this.message = message;
			this.partialResult = partialResult;
		}

		public String message() {
			return this.message;
		}

		public Optional<R> partialResult() {
			return this.partialResult;
		}

		@Override
		public String toString() {
			return "DynamicException[" + this.message + ' ' + this.partialResult + ']';
		}
	}
}
