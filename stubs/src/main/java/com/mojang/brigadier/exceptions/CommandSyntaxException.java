// Stand-in for Brigadier, Mojang's command library: CommandSyntaxException, a command error with its message and, when known, the input and cursor position.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
	/** Characters of input shown before the cursor in getMessage(). */
	public static final int CONTEXT_AMOUNT = 10;

	private final Object type;
	private final Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(Object type, Message message) {
		super(message.getString(), null, false, false);
		this.type = type;
		this.message = message;
		this.input = null;
		this.cursor = -1;
	}

	public CommandSyntaxException(Object type, Message message, String input, int cursor) {
		super(message.getString(), null, false, false);
		this.type = type;
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	/** The problem, then (when the input is known) "at position N: ...text<--[HERE]". */
	@Override
	public String getMessage() {
		String text = message.getString();
		String context = getContext();
		if (context != null) {
			text += " at position " + cursor + ": " + context;
		}
		return text;
	}

	public Message getRawMessage() {
		return message;
	}

	public Object getType() {
		return type;
	}

	public String getContext() {
		if (input == null || cursor < 0) {
			return null;
		}
		int at = Math.min(input.length(), cursor);
		StringBuilder builder = new StringBuilder();
		if (at > CONTEXT_AMOUNT) {
			builder.append("...");
		}
		builder.append(input, Math.max(0, at - CONTEXT_AMOUNT), at);
		builder.append("<--[HERE]");
		return builder.toString();
	}

	public String getInput() {
		return input;
	}

	public int getCursor() {
		return cursor;
	}
}
