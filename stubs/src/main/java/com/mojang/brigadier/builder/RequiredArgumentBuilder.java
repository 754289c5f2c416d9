// Stand-in for Brigadier, Mojang's command library: RequiredArgumentBuilder, builds a node reading a named value, with optional own completions (suggests).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;

/**
 * Builds nodes with no redirect, redirect modifier or fork, all of which Brigadier's builder hands
 * to the node, so only the name, type, command, requirement and suggestion provider carry over.
 */
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<T> type;
	private SuggestionProvider<S> suggestionsProvider = null;

	private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
		this.name = name;
		this.type = type;
	}

	public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) {
		this.suggestionsProvider = provider;
		return getThis();
	}

	public SuggestionProvider<S> getSuggestionsProvider() {
		return suggestionsProvider;
	}

	@Override
	protected RequiredArgumentBuilder<S, T> getThis() {
		return this;
	}

	public ArgumentType<T> getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	@Override
	public ArgumentCommandNode<S, T> build() {
		ArgumentCommandNode<S, T> node = new ArgumentCommandNode<>(name, type, getCommand(), getRequirement(), suggestionsProvider);
		for (CommandNode<S> argument : getArguments()) {
			node.addChild(argument);
		}
		return node;
	}
}
