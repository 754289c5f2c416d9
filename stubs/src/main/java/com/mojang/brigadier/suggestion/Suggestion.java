// Stand-in for Brigadier, Mojang's command library: Suggestion, one completion text for a range of the input.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.context.StringRange;

public class Suggestion {
	private final StringRange range;
	private final String text;
	private final Message tooltip;

	public Suggestion(StringRange range, String text) {
		this(range, text, null);
	}

	public Suggestion(StringRange range, String text, Message tooltip) {
		this.range = range;
		this.text = text;
		this.tooltip = tooltip;
	}

	public StringRange getRange() {
		return range;
	}

	public String getText() {
		return text;
	}

	public Message getTooltip() {
		return tooltip;
	}

	/** The input with this suggestion's range replaced by its text. */
	public String apply(String input) {
		return input.substring(0, Math.min(range.getStart(), input.length())) + text
			+ (range.getEnd() < input.length() ? input.substring(range.getEnd()) : "");
	}

	@Override
	public String toString() {
		return text;
	}
}
