// Stand-in for Minecraft 1.16.5: ISuggestionProvider, a command source's completion helpers (offer the given strings that start with what was typed).
package net.minecraft.command;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public interface ISuggestionProvider {
	/** suggest(Iterable): offers each string that starts with the typed text, ignoring case. */
	static CompletableFuture<Suggestions> func_197005_b(Iterable<String> strings, SuggestionsBuilder builder) {
		String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
		for (String s : strings) {
			if (matches(typed, s)) {
				builder.suggest(s);
			}
		}
		return builder.buildFuture();
	}

	/** suggest(Stream) */
	static CompletableFuture<Suggestions> func_197013_a(Stream<String> strings, SuggestionsBuilder builder) {
		String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
		strings.filter(s -> matches(typed, s)).forEach(builder::suggest);
		return builder.buildFuture();
	}

	/** True when the typed text starts the candidate, or starts one of its parts after '_', ':' or '.'. */
	static boolean matches(String typed, String candidate) {
		String lower = candidate.toLowerCase(Locale.ROOT);
		if (lower.startsWith(typed)) {
			return true;
		}
		for (int i = 0; i < lower.length(); i++) {
			char c = lower.charAt(i);
			if ((c == '_' || c == ':' || c == '.') && lower.startsWith(typed, i + 1)) {
				return true;
			}
		}
		return false;
	}
}
