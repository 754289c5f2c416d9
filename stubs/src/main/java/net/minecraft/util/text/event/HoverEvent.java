// Stand-in for Minecraft 1.16.5: HoverEvent (what hovering over a text shows).
package net.minecraft.util.text.event;

import java.util.Objects;

public class HoverEvent {
	private final HoverEvent.Action<?> action;
	private final Object value;

	public <T> HoverEvent(HoverEvent.Action<T> action, T value) {
		this.action = action;
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof HoverEvent)) return false;
		HoverEvent h = (HoverEvent) o;
		return this.action == h.action && Objects.equals(this.value, h.value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.action, this.value);
	}

	public static class Action<T> {

		private final String name;

		public Action(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return "<action " + this.name + ">";
		}
	}
}
