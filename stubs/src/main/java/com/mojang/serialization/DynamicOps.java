// Stand-in for DataFixerUpper: DynamicOps (reads and writes one serialized form: numbers, strings, lists, maps).
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.datafixers.util.Pair;

public interface DynamicOps<T> {
	T empty();

	T createNumeric(Number number);

	T createString(String value);

	T createList(Stream<T> input);

	T createMap(Stream<Pair<T, T>> map);

	DataResult<Number> getNumberValue(T input);

	DataResult<String> getStringValue(T input);

	DataResult<Stream<T>> getStream(T input);

	DataResult<Stream<Pair<T, T>>> getMapValues(T input);

	T remove(T input, String key);

	default T createByte(byte value) {
		return this.createNumeric(value);
	}

	default T createShort(short value) {
		return this.createNumeric(value);
	}

	default T createInt(int value) {
		return this.createNumeric(value);
	}

	default T createLong(long value) {
		return this.createNumeric(value);
	}

	default T createFloat(float value) {
		return this.createNumeric(value);
	}

	default T createDouble(double value) {
		return this.createNumeric(value);
	}

	default T createBoolean(boolean value) {
		return this.createByte((byte) (value ? 1 : 0));
	}

	default DataResult<Boolean> getBooleanValue(T input) {
		return this.getNumberValue(input).map(n -> n.byteValue() != 0);
	}

	default T createMap(Map<T, T> map) {
		List<Pair<T, T>> pairs = new ArrayList<Pair<T, T>>();
		for (Map.Entry<T, T> e : map.entrySet()) pairs.add(Pair.of(e.getKey(), e.getValue()));
		return this.createMap(pairs.stream());
	}

	/**
	 * mergeToList and mergeToMap are abstract in the library, so each ops class decides; these
	 * defaults rebuild the whole list or map and add the new entry.
	 */
	default DataResult<T> mergeToList(T list, T value) {
		DataResult<Stream<T>> stream = this.getStream(list);
		if (!stream.result().isPresent() && list != this.empty()) return DataResult.error("mergeToList called with not a list: " + list, list);
		List<T> out = new ArrayList<T>();
		if (stream.result().isPresent()) out.addAll(stream.result().get().collect(Collectors.<T>toList()));
		out.add(value);
		return DataResult.success(this.createList(out.stream()));
	}

	default DataResult<T> mergeToMap(T map, T key, T value) {
		DataResult<Stream<Pair<T, T>>> values = this.getMapValues(map);
		if (!values.result().isPresent() && map != this.empty()) return DataResult.error("mergeToMap called with not a map: " + map, map);
		Map<T, T> out = new LinkedHashMap<T, T>();
		if (values.result().isPresent()) values.result().get().forEach(p -> out.put(p.getFirst(), p.getSecond()));
		out.put(key, value);
		return DataResult.success(this.createMap(out));
	}

	/**
	 * Also abstract in the library; this default tries number, string, map and list in that order
	 * and gives outOps.empty() for anything else.
	 */
	default <U> U convertTo(DynamicOps<U> outOps, T input) {
		DataResult<Number> n = this.getNumberValue(input);
		if (n.result().isPresent()) return outOps.createNumeric(n.result().get());
		DataResult<String> s = this.getStringValue(input);
		if (s.result().isPresent()) return outOps.createString(s.result().get());
		DataResult<Stream<Pair<T, T>>> m = this.getMapValues(input);
		if (m.result().isPresent()) return outOps.createMap(m.result().get().map(p -> Pair.of(this.convertTo(outOps, p.getFirst()), this.convertTo(outOps, p.getSecond()))));
		DataResult<Stream<T>> l = this.getStream(input);
		if (l.result().isPresent()) return outOps.createList(l.result().get().map(e -> this.convertTo(outOps, e)));
		return outOps.empty();
	}
}
