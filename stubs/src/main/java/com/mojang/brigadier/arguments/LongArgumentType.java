// Stand-in for Brigadier, Mojang's command library: LongArgumentType, a long with optional lower and upper bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Keeps getExamples at the empty default and has no equals or hashCode, so two with equal bounds
 * compare unequal, unlike Brigadier's class.
 */
public class LongArgumentType implements ArgumentType<Long> {
	private final long minimum;
	private final long maximum;

	private LongArgumentType(final long minimum, final long maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static LongArgumentType longArg() {
		return longArg(Long.MIN_VALUE, Long.MAX_VALUE);
	}

	public static LongArgumentType longArg(final long min) {
		return longArg(min, Long.MAX_VALUE);
	}

	public static LongArgumentType longArg(final long min, final long max) {
		return new LongArgumentType(min, max);
	}

	public static long getLong(final CommandContext<?> context, final String name) {
		return context.getArgument(name, long.class);
	}

	public long getMinimum() {
		return minimum;
	}

	public long getMaximum() {
		return maximum;
	}

	/** Reads the number; one below the minimum or above the maximum is an error at its start. */
	@Override
	public Long parse(final StringReader reader) throws CommandSyntaxException {
		final int start = reader.getCursor();
		final long result = reader.readLong();
		if (result < minimum) {
			reader.setCursor(start);
			throw BuiltInExceptions.LONG_TOO_SMALL.createWithContext(reader, result, minimum);
		}
		if (result > maximum) {
			reader.setCursor(start);
			throw BuiltInExceptions.LONG_TOO_BIG.createWithContext(reader, result, maximum);
		}
		return result;
	}

	/**
	 * Always prints both bounds, while Brigadier's toString leaves out bounds that are at their
	 * defaults.
	 */
	@Override
	public String toString() {
		return "longArg(" + minimum + ", " + maximum + ")";
	}
}
