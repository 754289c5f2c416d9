// Stand-in for Brigadier, Mojang's command library: IntegerArgumentType, a int with optional lower and upper bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Keeps getExamples at the empty default and has no equals or hashCode, so two with equal bounds
 * compare unequal, unlike Brigadier's class.
 */
public class IntegerArgumentType implements ArgumentType<Integer> {
	private final int minimum;
	private final int maximum;

	private IntegerArgumentType(final int minimum, final int maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static IntegerArgumentType integer() {
		return integer(Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	public static IntegerArgumentType integer(final int min) {
		return integer(min, Integer.MAX_VALUE);
	}

	public static IntegerArgumentType integer(final int min, final int max) {
		return new IntegerArgumentType(min, max);
	}

	public static int getInteger(final CommandContext<?> context, final String name) {
		return context.getArgument(name, int.class);
	}

	public int getMinimum() {
		return minimum;
	}

	public int getMaximum() {
		return maximum;
	}

	/** Reads the number; one below the minimum or above the maximum is an error at its start. */
	@Override
	public Integer parse(final StringReader reader) throws CommandSyntaxException {
		final int start = reader.getCursor();
		final int result = reader.readInt();
		if (result < minimum) {
			reader.setCursor(start);
			throw BuiltInExceptions.INTEGER_TOO_SMALL.createWithContext(reader, result, minimum);
		}
		if (result > maximum) {
			reader.setCursor(start);
			throw BuiltInExceptions.INTEGER_TOO_BIG.createWithContext(reader, result, maximum);
		}
		return result;
	}

	/**
	 * Always prints both bounds, while Brigadier's toString leaves out bounds that are at their
	 * defaults.
	 */
	@Override
	public String toString() {
		return "integer(" + minimum + ", " + maximum + ")";
	}
}
