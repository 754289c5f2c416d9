// Stand-in for Brigadier, Mojang's command library: Suggestions, the completions offered for one range of the input.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
	private static final Suggestions EMPTY = new Suggestions(StringRange.at(0), Collections.<Suggestion>emptyList());

	private final StringRange range;
	private final List<Suggestion> suggestions;

	public Suggestions(StringRange range, List<Suggestion> suggestions) {
		this.range = range;
		this.suggestions = suggestions;
	}

	public StringRange getRange() {
		return range;
	}

	public List<Suggestion> getList() {
		return suggestions;
	}

	public boolean isEmpty() {
		return suggestions.isEmpty();
	}

	public static CompletableFuture<Suggestions> empty() {
		return CompletableFuture.completedFuture(EMPTY);
	}

	/** Puts several sets of suggestions for one input together, without repeats, sorted by text. */
	public static Suggestions merge(String command, Collection<Suggestions> input) {
		// Always rebuilds through create. Brigadier returns EMPTY for no input and returns a
		// single set unchanged.
		Set<Suggestion> all = new LinkedHashSet<>();
		for (Suggestions suggestions : input) {
			all.addAll(suggestions.getList());
		}
		return create(command, all);
	}

	public static Suggestions create(String command, Collection<Suggestion> suggestions) {
		if (suggestions.isEmpty()) {
			return EMPTY;
		}
		int start = Integer.MAX_VALUE;
		int end = Integer.MIN_VALUE;
		for (Suggestion suggestion : suggestions) {
			start = Math.min(start, suggestion.getRange().getStart());
			end = Math.max(end, suggestion.getRange().getEnd());
		}
		StringRange range = StringRange.between(start, end);
		List<Suggestion> list = new ArrayList<>();
		Set<String> seen = new LinkedHashSet<>();
		for (Suggestion suggestion : suggestions) {
			String prefix = command.substring(start, suggestion.getRange().getStart());
			String text = prefix + suggestion.getText();
			// Repeats are dropped by text alone, so the first tooltip wins. Brigadier compares
			// range, text and tooltip, so the same text with different tooltips is kept twice
			// there.
			if (seen.add(text)) {
				list.add(new Suggestion(range, text, suggestion.getTooltip()));
			}
		}
		list.sort((a, b) -> a.getText().compareToIgnoreCase(b.getText()));
		return new Suggestions(range, list);
	}

	@Override
	public String toString() {
		return "Suggestions{range=" + range + ", suggestions=" + suggestions + "}";
	}
}
