// Stand-in for Brigadier, Mojang's command library: FloatArgumentType, a float with optional lower and upper bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Keeps getExamples at the empty default and has no equals or hashCode, so two with equal bounds
 * compare unequal, unlike Brigadier's class.
 */
public class FloatArgumentType implements ArgumentType<Float> {
	private final float minimum;
	private final float maximum;

	private FloatArgumentType(final float minimum, final float maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static FloatArgumentType floatArg() {
		return floatArg(-Float.MAX_VALUE, Float.MAX_VALUE);
	}

	public static FloatArgumentType floatArg(final float min) {
		return floatArg(min, Float.MAX_VALUE);
	}

	public static FloatArgumentType floatArg(final float min, final float max) {
		return new FloatArgumentType(min, max);
	}

	public static float getFloat(final CommandContext<?> context, final String name) {
		return context.getArgument(name, float.class);
	}

	public float getMinimum() {
		return minimum;
	}

	public float getMaximum() {
		return maximum;
	}

	/** Reads the number; one below the minimum or above the maximum is an error at its start. */
	@Override
	public Float parse(final StringReader reader) throws CommandSyntaxException {
		final int start = reader.getCursor();
		final float result = reader.readFloat();
		if (result < minimum) {
			reader.setCursor(start);
			throw BuiltInExceptions.FLOAT_TOO_SMALL.createWithContext(reader, result, minimum);
		}
		if (result > maximum) {
			reader.setCursor(start);
			throw BuiltInExceptions.FLOAT_TOO_BIG.createWithContext(reader, result, maximum);
		}
		return result;
	}

	/**
	 * Always prints both bounds, while Brigadier's toString leaves out bounds that are at their
	 * defaults.
	 */
	@Override
	public String toString() {
		return "floatArg(" + minimum + ", " + maximum + ")";
	}
}
