// Stand-in for Minecraft 1.16.5: Commands, the server's command dispatcher, the literal/argument builders for CommandSource, and running a typed line.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.util.text.StringTextComponent;

public class Commands {
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

	/** The host's own commands that the stand-in has: /kill. */
	public Commands() {
		net.minecraft.command.impl.KillCommand.register(this.dispatcher);
	}

	/** literal */
	public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	/** argument */
	public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSource> getDispatcher() {
		return dispatcher;
	}

	/**
	 * handleCommand: runs one typed line (a leading '/' is dropped) for the source and returns the
	 * command's result. A syntax error, a CommandException or any other failure is sent to the
	 * source as an error message, and the result is then 0.
	 */
	public int handleCommand(CommandSource source, String command) {
		StringReader reader = new StringReader(command);
		if (reader.canRead() && reader.peek() == '/') {
			reader.skip();
		}
		try {
			return dispatcher.execute(dispatcher.parse(reader, source));
		} catch (CommandException e) {
			source.func_197021_a(e.func_197003_a());
		} catch (CommandSyntaxException e) {
			source.func_197021_a(new StringTextComponent(e.getMessage()));
		} catch (RuntimeException e) {
			e.printStackTrace();
			source.func_197021_a(new StringTextComponent("An unexpected error occurred trying to execute that command: " + e));
		}
		return 0;
	}
}
