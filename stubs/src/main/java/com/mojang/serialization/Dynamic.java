// Stand-in for DataFixerUpper: Dynamic (a value together with the DynamicOps that read it).
package com.mojang.serialization;

public class Dynamic<T> {
	private final DynamicOps<T> ops;
	private final T value;

	public Dynamic(DynamicOps<T> ops) {
		this(ops, ops.empty());
	}

	public Dynamic(DynamicOps<T> ops, T value) {
		this.ops = ops;
		this.value = value == null ? ops.empty() : value;
	}

	public DynamicOps<T> getOps() {
		return this.ops;
	}

	public T getValue() {
		return this.value;
	}

	public <U> Dynamic<U> convert(DynamicOps<U> outOps) {
		return new Dynamic<U>(outOps, this.ops.convertTo(outOps, this.value));
	}

	public DataResult<Number> asNumber() {
		return this.ops.getNumberValue(this.value);
	}

	public DataResult<String> asString() {
		return this.ops.getStringValue(this.value);
	}

	public int asInt(int defaultValue) {
		return this.asNumber().result().map(Number::intValue).orElse(defaultValue);
	}

	public String asString(String defaultValue) {
		return this.asString().result().orElse(defaultValue);
	}

	/**
	 * The library's decode returns the value paired with the leftover input; this one returns only
	 * the value.
	 */
	public <A> DataResult<A> decode(Codec<A> codec) {
		return codec.parse(this.ops, this.value);
	}
}
