// Stand-in for Brigadier, Mojang's command library: StringRange, a start and end cursor in the typed input.
package com.mojang.brigadier.context;

/**
 * Lacks Brigadier's encompassing and getLength, so callers build the union of two ranges
 * themselves.
 */
public class StringRange {
	private final int start;
	private final int end;

	public StringRange(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public static StringRange at(int pos) {
		return new StringRange(pos, pos);
	}

	public static StringRange between(int start, int end) {
		return new StringRange(start, end);
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public boolean isEmpty() {
		return start == end;
	}

	public String get(String input) {
		return input.substring(start, end);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StringRange && ((StringRange) o).start == start && ((StringRange) o).end == end;
	}

	@Override
	public int hashCode() {
		return start * 31 + end;
	}

	@Override
	public String toString() {
		return "StringRange{start=" + start + ", end=" + end + "}";
	}
}
