// Stand-in for Minecraft 1.16.5: IRangeArgument, a number range typed as "n", "a..b", "..b" or "a..".
package net.minecraft.command.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.advancements.criterion.MinMaxBounds;
import net.minecraft.command.CommandSource;

/**
 * Reads an integer range in which one number n means n..n and at least one bound is required, and
 * rejects a minimum above the maximum.
 */
public interface IRangeArgument<T extends MinMaxBounds<?>> extends ArgumentType<T> {
	SimpleCommandExceptionType EMPTY = new SimpleCommandExceptionType(new LiteralMessage("Expected value or range of values"));
	SimpleCommandExceptionType SWAPPED = new SimpleCommandExceptionType(new LiteralMessage("Min cannot be bigger than max"));
	DynamicCommandExceptionType INVALID_INT = new DynamicCommandExceptionType(text -> new LiteralMessage("Invalid integer '" + text + "'"));

	/** intRange */
	static IntRange func_211371_a() {
		return new IntRange();
	}

	class IntRange implements IRangeArgument<MinMaxBounds.IntBound> {
		/** getIntRange */
		public static MinMaxBounds.IntBound func_211372_a(CommandContext<CommandSource> context, String name) {
			return context.getArgument(name, MinMaxBounds.IntBound.class);
		}

		@Override
		public MinMaxBounds.IntBound parse(StringReader reader) throws CommandSyntaxException {
			int start = reader.getCursor();
			Integer min = readBound(reader);
			Integer max;
			if (reader.canRead(2) && reader.peek() == '.' && reader.peek(1) == '.') {
				reader.skip();
				reader.skip();
				max = readBound(reader);
				if (min == null && max == null) {
					reader.setCursor(start);
					throw EMPTY.createWithContext(reader);
				}
			} else {
				if (min == null) {
					reader.setCursor(start);
					throw EMPTY.createWithContext(reader);
				}
				max = min;
			}
			if (min != null && max != null && min > max) {
				reader.setCursor(start);
				throw SWAPPED.createWithContext(reader);
			}
			return new MinMaxBounds.IntBound(min, max);
		}

		private static Integer readBound(StringReader reader) throws CommandSyntaxException {
			int start = reader.getCursor();
			while (reader.canRead() && (Character.isDigit(reader.peek()) || reader.peek() == '-')) {
				reader.skip();
			}
			String text = reader.getString().substring(start, reader.getCursor());
			if (text.isEmpty()) {
				return null;
			}
			try {
				return Integer.parseInt(text);
			} catch (NumberFormatException e) {
				reader.setCursor(start);
				throw INVALID_INT.createWithContext(reader, text);
			}
		}

		@Override
		public Collection<String> getExamples() {
			return Arrays.asList("0..5", "0", "-5", "-100..", "..100");
		}
	}
}
