// Stand-in for Minecraft 1.16.5: HoverEvent (what hovering over a text shows).
package net.minecraft.util.text.event;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.util.text.ITextComponent;

public class HoverEvent {
	private final HoverEvent.Action<?> action;
	private final Object value;

	public <T> HoverEvent(HoverEvent.Action<T> action, T value) {
		this.action = action;
		this.value = value;
	}

	/** getAction */
	public HoverEvent.Action<?> func_150701_a() {
		return this.action;
	}

	/** getParameter */
	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T func_240662_a_(HoverEvent.Action<T> action) {
		return this.action == action ? (T) this.value : null;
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
		public static final HoverEvent.Action<ITextComponent> field_230550_a_ = new HoverEvent.Action<ITextComponent>("show_text");
		public static final HoverEvent.Action<ITextComponent> SHOW_TEXT = field_230550_a_;

		private final String name;

		public Action(String name) {
			this.name = name;
		}

		/** getCanonicalName */
		public String func_150685_b() {
			return this.name;
		}

		@Override
		public String toString() {
			return "<action " + this.name + ">";
		}
	}
}
