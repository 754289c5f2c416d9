// Stand-in for Brigadier, Mojang's command library: CommandDispatcher, holds the command tree, parses a typed line against it and runs the matching command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
	public static final char ARGUMENT_SEPARATOR_CHAR = ' ';

	private final RootCommandNode<S> root;

	public CommandDispatcher() {
		this(new RootCommandNode<S>());
	}

	public CommandDispatcher(RootCommandNode<S> root) {
		this.root = root;
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	/** Adds a top-level command; one with a name already registered is merged into the existing node. */
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> build = command.build();
		root.addChild(build);
		CommandNode<S> registered = root.getChild(build.getName());
		return registered instanceof LiteralCommandNode ? (LiteralCommandNode<S>) registered : build;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		return execute(parse(input, source));
	}

	/**
	 * Runs a parsed command. Input left unparsed is an error (the parse's own error when it met one,
	 * else an unknown command or argument at the cursor); a line that ends on a node without a
	 * command is an unknown or incomplete command.
	 */
	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		StringReader reader = parse.getReader();
		if (reader.canRead()) {
			CommandSyntaxException furthest = null;
			for (CommandSyntaxException e : parse.getExceptions().values()) {
				if (furthest == null || e.getCursor() > furthest.getCursor()) {
					furthest = e;
				}
			}
			if (furthest != null) {
				throw furthest;
			} else if (parse.getContext().getNodes().isEmpty()) {
				throw BuiltInExceptions.DISPATCHER_UNKNOWN_COMMAND.createWithContext(reader);
			} else {
				throw BuiltInExceptions.DISPATCHER_UNKNOWN_ARGUMENT.createWithContext(reader);
			}
		}
		String command = reader.getString();
		CommandContext<S> context = parse.getContext().build(command);
		if (context.getCommand() == null) {
			throw BuiltInExceptions.DISPATCHER_INCOMPLETE_COMMAND.createWithContext(reader);
		}
		return context.getCommand().run(context);
	}

	public ParseResults<S> parse(String command, S source) {
		return parse(new StringReader(command), source);
	}

	public ParseResults<S> parse(StringReader command, S source) {
		CommandContextBuilder<S> context = new CommandContextBuilder<>(this, source, root, command.getCursor());
		return parseNodes(root, command, context);
	}

	/**
	 * Tries each child the next word may mean (whose requirement the source meets), and goes on
	 * into its children after a space. The best outcome wins: all input read first, then one
	 * without errors, then the one that read furthest.
	 */
	private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContextBuilder<S> contextSoFar) {
		S source = contextSoFar.getSource();
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		ParseResults<S> best = null;
		for (CommandNode<S> child : node.getRelevantNodes(original)) {
			if (!child.canUse(source)) {
				continue;
			}
			CommandContextBuilder<S> context = contextSoFar.copy();
			StringReader reader = new StringReader(original);
			try {
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ARGUMENT_SEPARATOR_CHAR) {
					throw BuiltInExceptions.DISPATCHER_EXPECTED_ARGUMENT_SEPARATOR.createWithContext(reader);
				}
			} catch (CommandSyntaxException e) {
				errors.put(child, e);
				continue;
			} catch (RuntimeException e) {
				errors.put(child, new CommandSyntaxException(null, new LiteralMessage(String.valueOf(e.getMessage())), reader.getString(), reader.getCursor()));
				continue;
			}
			context.withCommand(child.getCommand());
			ParseResults<S> result;
			if (reader.canRead(2)) {
				reader.skip();
				result = parseNodes(child, reader, context);
			} else {
				result = new ParseResults<>(context, reader, Collections.<CommandNode<S>, CommandSyntaxException>emptyMap());
			}
			if (best == null || isBetter(result, best)) {
				best = result;
			}
		}
		if (best != null) {
			return best;
		}
		return new ParseResults<>(contextSoFar, original, errors);
	}

	private boolean isBetter(ParseResults<S> a, ParseResults<S> b) {
		boolean aDone = !a.getReader().canRead();
		boolean bDone = !b.getReader().canRead();
		if (aDone != bDone) {
			return aDone;
		}
		boolean aClean = a.getExceptions().isEmpty();
		boolean bClean = b.getExceptions().isEmpty();
		if (aClean != bClean) {
			return aClean;
		}
		return a.getReader().getCursor() > b.getReader().getCursor();
	}

	/**
	 * Completions for the word at the end of the parsed line: the last word typed (when the line
	 * does not end in a space) or the next one, offered by the children of the node before it.
	 */
	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
		String input = parse.getReader().getString();
		CommandContextBuilder<S> builder = parse.getContext();
		List<ParsedCommandNode<S>> nodes = builder.getNodes();
		CommandNode<S> parent = root;
		int start;
		ParsedCommandNode<S> last = nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
		if (last != null && !parse.getReader().canRead() && last.getRange().getEnd() == input.length()) {
			parent = nodes.size() > 1 ? nodes.get(nodes.size() - 2).getNode() : root;
			start = last.getRange().getStart();
		} else {
			if (last != null) {
				parent = last.getNode();
			}
			StringReader reader = parse.getReader();
			start = reader.getCursor();
			if (reader.canRead() && reader.peek() == ARGUMENT_SEPARATOR_CHAR && (last == null || start == last.getRange().getEnd())) {
				start++;
			}
		}
		CommandContext<S> context = builder.build(input);
		List<Suggestions> all = new ArrayList<>();
		for (CommandNode<S> child : parent.getChildren()) {
			if (!child.canUse(builder.getSource())) {
				continue;
			}
			try {
				all.add(child.listSuggestions(context, new SuggestionsBuilder(input, start)).join());
			} catch (CommandSyntaxException | RuntimeException e) {
				// a provider that cannot answer offers nothing
			}
		}
		return CompletableFuture.completedFuture(Suggestions.merge(input, all));
	}

	/** The usage lines of a node's children for this source, e.g. "give <coin_type> <amount>". */
	public String[] getAllUsage(CommandNode<S> node, S source, boolean restricted) {
		List<String> result = new ArrayList<>();
		collectUsage(node, source, result, "", restricted);
		return result.toArray(new String[0]);
	}

	private void collectUsage(CommandNode<S> node, S source, List<String> result, String prefix, boolean restricted) {
		if (restricted && !node.canUse(source)) {
			return;
		}
		if (node.getCommand() != null && !prefix.isEmpty()) {
			result.add(prefix);
		}
		for (CommandNode<S> child : node.getChildren()) {
			collectUsage(child, source, result, prefix.isEmpty() ? child.getUsageText() : prefix + ARGUMENT_SEPARATOR_CHAR + child.getUsageText(), restricted);
		}
	}
}
