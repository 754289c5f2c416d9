package com.evravan.nightmarecraft.util;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Values with double weights (a value may be null, e.g. "nothing"), in insertion order.
 */
public class WeightedListDouble<T> {
	private final List<Entry<T>> entries = new ArrayList<>();

	public WeightedListDouble() {
	}

	/** Adds value with weight; returns this list for chaining. */
	public WeightedListDouble<T> addWeighted(T value, double weight) {
		entries.add(new Entry<>(value, weight));
		return this;
	}

	public double getTotalWeight() {
		double total = 0;
		for (Entry<T> entry : entries) {
			total += entry.getWeight();
		}
		return total;
	}

	public Stream<Entry<T>> stream() {
		return entries.stream();
	}

	public Stream<T> getValueStream() {
		return entries.stream().map(Entry::getValue);
	}

	/** A new list holding the streamed entries (with their weights). */
	public static <T> WeightedListDouble<T> fromStream(Stream<Entry<T>> stream) {
		WeightedListDouble<T> list = new WeightedListDouble<>();
		stream.forEach(e -> list.addWeighted(e.getValue(), e.getWeight()));
		return list;
	}

	public static class Entry<T> {
		private final T value;
		private final double weight;

		public Entry(T value, double weight) {
			this.value = value;
			this.weight = weight;
		}

		public T getValue() {
			return value;
		}

		public double getWeight() {
			return weight;
		}
	}
}
