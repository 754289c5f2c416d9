// Stand-in for Minecraft 1.16.5: TranslationTextComponent (a language key with format arguments).
package net.minecraft.util.text;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslationTextComponent extends TextComponent {
	private static final Object[] NO_ARGS = new Object[0];
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

	private final String key;
	private final Object[] formatArgs;

	public TranslationTextComponent(String key) {
		this(key, NO_ARGS);
	}

	public TranslationTextComponent(String key, Object... args) {
		this.key = key;
		this.formatArgs = args == null ? NO_ARGS : args;
	}

	/** getKey */
	public String func_150268_i() {
		return this.key;
	}

	public String getKey() {
		return this.key;
	}

	/** getFormatArgs */
	public Object[] func_150271_j() {
		return this.formatArgs;
	}

	public Object[] getFormatArgs() {
		return this.formatArgs;
	}

	/** the translated text with its arguments filled in */
	@Override
	public String func_150261_e() {
		String pattern = LanguageMap.func_74808_a().func_230503_a_(this.key);
		StringBuffer sb = new StringBuffer();
		Matcher m = FORMAT.matcher(pattern);
		int next = 0;
		while (m.find()) {
			String type = m.group(2);
			String rep;
			if ("%".equals(type)) {
				rep = "%";
			} else if ("s".equals(type) || "d".equals(type)) {
				int idx = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
				// An index past the end gives an empty string here; Minecraft treats the pattern
				// as broken and shows the translated text unreplaced.
				rep = idx >= 0 && idx < this.formatArgs.length ? argString(this.formatArgs[idx]) : "";
			} else {
				// Other types stay as written here, and %d is filled like %s; Minecraft accepts
				// only %s and %%, and treats anything else as a broken pattern.
				rep = m.group();
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(rep));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	private static String argString(Object o) {
		if (o instanceof ITextComponent) return ((ITextComponent) o).getString();
		return String.valueOf(o);
	}

	@Override
	public TranslationTextComponent func_230531_f_() {
		return new TranslationTextComponent(this.key, this.formatArgs);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TranslationTextComponent)) return false;
		TranslationTextComponent t = (TranslationTextComponent) o;
		return Arrays.equals(this.formatArgs, t.formatArgs) && this.key.equals(t.key) && super.equals(o);
	}

	@Override
	public int hashCode() {
		return 31 * (31 * super.hashCode() + this.key.hashCode()) + Arrays.hashCode(this.formatArgs);
	}

	@Override
	public String toString() {
		return "TranslatableComponent{key='" + this.key + "', args=" + Arrays.toString(this.formatArgs) + ", siblings=" + this.field_150264_a + ", style=" + this.func_150256_b() + "}";
	}
}
