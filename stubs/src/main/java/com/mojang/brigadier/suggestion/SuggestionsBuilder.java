// Stand-in for Brigadier, Mojang's command library: SuggestionsBuilder, collects completions for the text typed from a start position.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.context.StringRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
	private final String input;
	private final int start;
	private final String remaining;
	private final List<Suggestion> result = new ArrayList<>();

	public SuggestionsBuilder(String input, int start) {
		this.input = input;
		this.start = start;
		this.remaining = input.substring(start);
	}

	public String getInput() {
		return input;
	}

	public int getStart() {
		return start;
	}

	/** What has been typed of the token being completed. */
	public String getRemaining() {
		return remaining;
	}

	public String getRemainingLowerCase() {
		return remaining.toLowerCase(Locale.ROOT);
	}

	public Suggestions build() {
		return Suggestions.create(input, result);
	}

	public CompletableFuture<Suggestions> buildFuture() {
		return CompletableFuture.completedFuture(build());
	}

	public SuggestionsBuilder suggest(String text) {
		if (!text.equals(remaining)) {
			result.add(new Suggestion(StringRange.between(start, input.length()), text));
		}
		return this;
	}

	public SuggestionsBuilder suggest(String text, Message tooltip) {
		if (!text.equals(remaining)) {
			result.add(new Suggestion(StringRange.between(start, input.length()), text, tooltip));
		}
		return this;
	}

	public SuggestionsBuilder suggest(int value) {
		// Goes through suggest(String), so a value equal to the typed text is skipped and numbers
		// sort as text. Brigadier adds an IntegerSuggestion that is not skipped and sorts by
		// value.
		return suggest(Integer.toString(value));
	}

	public SuggestionsBuilder add(SuggestionsBuilder other) {
		result.addAll(other.result);
		return this;
	}

	public SuggestionsBuilder createOffset(int start) {
		return new SuggestionsBuilder(input, start);
	}

	public SuggestionsBuilder restart() {
		return new SuggestionsBuilder(input, start);
	}
}
