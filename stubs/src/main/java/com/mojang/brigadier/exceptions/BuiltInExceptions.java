// Stand-in for Brigadier, Mojang's command library: BuiltInExceptions, the errors the reader, the argument types and the dispatcher raise.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

/**
 * Brigadier exposes these errors as methods of a BuiltInExceptionProvider reached through
 * CommandSyntaxException.BUILT_IN_EXCEPTIONS (for example doubleTooLow()). Here they are static
 * constants, and the dispatcher's parse-error type is absent.
 */
public final class BuiltInExceptions {
	private BuiltInExceptions() {
	}

	public static final Dynamic2CommandExceptionType DOUBLE_TOO_SMALL = tooSmall("Double");
	public static final Dynamic2CommandExceptionType DOUBLE_TOO_BIG = tooBig("Double");
	public static final Dynamic2CommandExceptionType FLOAT_TOO_SMALL = tooSmall("Float");
	public static final Dynamic2CommandExceptionType FLOAT_TOO_BIG = tooBig("Float");
	public static final Dynamic2CommandExceptionType INTEGER_TOO_SMALL = tooSmall("Integer");
	public static final Dynamic2CommandExceptionType INTEGER_TOO_BIG = tooBig("Integer");
	public static final Dynamic2CommandExceptionType LONG_TOO_SMALL = tooSmall("Long");
	public static final Dynamic2CommandExceptionType LONG_TOO_BIG = tooBig("Long");

	public static final DynamicCommandExceptionType LITERAL_INCORRECT = dynamic("Expected literal ", "");

	public static final SimpleCommandExceptionType READER_EXPECTED_START_OF_QUOTE = simple("Expected quote to start a string");
	public static final SimpleCommandExceptionType READER_EXPECTED_END_OF_QUOTE = simple("Unclosed quoted string");
	public static final DynamicCommandExceptionType READER_INVALID_ESCAPE = dynamic("Invalid escape sequence '", "' in quoted string");
	public static final DynamicCommandExceptionType READER_INVALID_BOOL = dynamic("Invalid bool, expected true or false but found '", "'");
	public static final DynamicCommandExceptionType READER_INVALID_INT = dynamic("Invalid integer '", "'");
	public static final SimpleCommandExceptionType READER_EXPECTED_INT = simple("Expected integer");
	public static final DynamicCommandExceptionType READER_INVALID_LONG = dynamic("Invalid long '", "'");
	public static final SimpleCommandExceptionType READER_EXPECTED_LONG = simple("Expected long");
	public static final DynamicCommandExceptionType READER_INVALID_DOUBLE = dynamic("Invalid double '", "'");
	public static final SimpleCommandExceptionType READER_EXPECTED_DOUBLE = simple("Expected double");
	public static final DynamicCommandExceptionType READER_INVALID_FLOAT = dynamic("Invalid float '", "'");
	public static final SimpleCommandExceptionType READER_EXPECTED_FLOAT = simple("Expected float");
	public static final SimpleCommandExceptionType READER_EXPECTED_BOOL = simple("Expected bool");
	public static final DynamicCommandExceptionType READER_EXPECTED_SYMBOL = dynamic("Expected '", "'");

	public static final SimpleCommandExceptionType DISPATCHER_UNKNOWN_COMMAND = simple("Unknown command");
	public static final SimpleCommandExceptionType DISPATCHER_INCOMPLETE_COMMAND = simple("Unknown or incomplete command");
	public static final SimpleCommandExceptionType DISPATCHER_UNKNOWN_ARGUMENT = simple("Incorrect argument for command");
	public static final SimpleCommandExceptionType DISPATCHER_EXPECTED_ARGUMENT_SEPARATOR = simple("Expected whitespace to end one argument, but found trailing data");

	private static SimpleCommandExceptionType simple(String text) {
		return new SimpleCommandExceptionType(new LiteralMessage(text));
	}

	private static DynamicCommandExceptionType dynamic(String before, String after) {
		return new DynamicCommandExceptionType(value -> new LiteralMessage(before + value + after));
	}

	private static Dynamic2CommandExceptionType tooSmall(String kind) {
		return new Dynamic2CommandExceptionType((found, min) -> new LiteralMessage(kind + " must not be less than " + min + ", found " + found));
	}

	private static Dynamic2CommandExceptionType tooBig(String kind) {
		return new Dynamic2CommandExceptionType((found, max) -> new LiteralMessage(kind + " must not be more than " + max + ", found " + found));
	}
}
