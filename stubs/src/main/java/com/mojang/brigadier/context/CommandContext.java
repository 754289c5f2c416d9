// Stand-in for Brigadier, Mojang's command library: CommandContext, the source and parsed arguments handed to a command or suggestion provider.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, ParsedArgument<S, ?>> arguments;
	private final Command<S> command;
	private final CommandNode<S> rootNode;
	private final List<ParsedCommandNode<S>> nodes;
	private final StringRange range;

	/**
	 * Takes no child context, redirect modifier or fork flag, which Brigadier's constructor also
	 * takes, so this stub has no getChild or fork handling.
	 */
	public CommandContext(S source, String input, Map<String, ParsedArgument<S, ?>> arguments, Command<S> command,
			CommandNode<S> rootNode, List<ParsedCommandNode<S>> nodes, StringRange range) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
		this.command = command;
		this.rootNode = rootNode;
		this.nodes = nodes;
		this.range = range;
	}

	/**
	 * Always builds a new context, even when the given source is the same object as the current
	 * one; Brigadier's copyFor returns this context unchanged in that case.
	 */
	public CommandContext<S> copyFor(S source) {
		return new CommandContext<>(source, input, arguments, command, rootNode, nodes, range);
	}

	public S getSource() {
		return source;
	}

	/**
	 * The value parsed for the named argument. An argument that was not typed, or a value of another
	 * class, is an IllegalArgumentException.
	 */
	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		ParsedArgument<S, ?> argument = arguments.get(name);
		if (argument == null) {
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		}
		Object result = argument.getResult();
		if (!wrap(clazz).isInstance(result)) {
			throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName() + ", not " + clazz);
		}
		return (V) result;
	}

	private static Class<?> wrap(Class<?> clazz) {
		if (!clazz.isPrimitive()) {
			return clazz;
		}
		if (clazz == int.class) return Integer.class;
		if (clazz == long.class) return Long.class;
		if (clazz == float.class) return Float.class;
		if (clazz == double.class) return Double.class;
		if (clazz == boolean.class) return Boolean.class;
		if (clazz == short.class) return Short.class;
		if (clazz == byte.class) return Byte.class;
		if (clazz == char.class) return Character.class;
		return Void.class;
	}

	public boolean hasArgument(String name) {
		return arguments.containsKey(name);
	}

	public Command<S> getCommand() {
		return command;
	}

	public String getInput() {
		return input;
	}

	public CommandNode<S> getRootNode() {
		return rootNode;
	}

	public List<ParsedCommandNode<S>> getNodes() {
		return Collections.unmodifiableList(nodes);
	}

	public boolean hasNodes() {
		return !nodes.isEmpty();
	}

	public StringRange getRange() {
		return range;
	}
}
