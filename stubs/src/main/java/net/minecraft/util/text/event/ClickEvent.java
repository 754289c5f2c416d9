// Stand-in for Minecraft 1.16.5: ClickEvent (what clicking a text does).
package net.minecraft.util.text.event;

import java.util.Objects;

public class ClickEvent {
	private final ClickEvent.Action action;
	private final String value;

	public ClickEvent(ClickEvent.Action action, String value) {
		this.action = action;
		this.value = value;
	}

	/** getAction */
	public ClickEvent.Action func_150669_a() {
		return this.action;
	}

	/** getValue */
	public String func_150668_b() {
		return this.value;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ClickEvent)) return false;
		ClickEvent c = (ClickEvent) o;
		return this.action == c.action && Objects.equals(this.value, c.value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.action, this.value);
	}

	public enum Action {
		OPEN_URL("open_url"),
		OPEN_FILE("open_file"),
		RUN_COMMAND("run_command"),
		SUGGEST_COMMAND("suggest_command"),
		CHANGE_PAGE("change_page"),
		COPY_TO_CLIPBOARD("copy_to_clipboard");

		private final String canonicalName;

		Action(String name) {
			this.canonicalName = name;
		}

		/** getCanonicalName */
		public String func_150673_b() {
			return this.canonicalName;
		}

		/** getValueByCanonicalName */
		public static ClickEvent.Action func_150672_a(String name) {
			for (Action a : values()) {
				if (a.canonicalName.equals(name)) return a;
			}
			return null;
		}
	}
}
