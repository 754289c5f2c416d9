// Stand-in for Brigadier, Mojang's command library: SimpleCommandExceptionType, an error kind with a fixed message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class SimpleCommandExceptionType {
	private final Message message;

	public SimpleCommandExceptionType(Message message) {
		this.message = message;
	}

	public CommandSyntaxException create() {
		return new CommandSyntaxException(this, message);
	}

	public CommandSyntaxException createWithContext(StringReader reader) {
		return new CommandSyntaxException(this, message, reader.getString(), reader.getCursor());
	}

	@Override
	public String toString() {
		return message.getString();
	}
}
