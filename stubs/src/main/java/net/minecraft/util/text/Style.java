// Stand-in for Minecraft 1.16.5: Style (immutable text style: colour, bold, italic, ... events).
package net.minecraft.util.text;

import java.util.Objects;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style {
	public static final ResourceLocation field_240708_a_ = new ResourceLocation("minecraft", "default");
	public static final Style field_240709_b_ = new Style(null, null, null, null, null, null, null, null, null, null);
	public static final Style EMPTY = field_240709_b_;

	@Nullable
	private final Color color;
	@Nullable
	private final Boolean bold;
	@Nullable
	private final Boolean italic;
	@Nullable
	private final Boolean underlined;
	@Nullable
	private final Boolean strikethrough;
	@Nullable
	private final Boolean obfuscated;
	@Nullable
	private final ClickEvent clickEvent;
	@Nullable
	private final HoverEvent hoverEvent;
	@Nullable
	private final String insertion;
	@Nullable
	private final ResourceLocation fontId;

	private Style(@Nullable Color color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underlined, @Nullable Boolean strikethrough,
			@Nullable Boolean obfuscated, @Nullable ClickEvent clickEvent, @Nullable HoverEvent hoverEvent, @Nullable String insertion, @Nullable ResourceLocation fontId) {
		this.color = color;
		this.bold = bold;
		this.italic = italic;
		this.underlined = underlined;
		this.strikethrough = strikethrough;
		this.obfuscated = obfuscated;
		this.clickEvent = clickEvent;
		this.hoverEvent = hoverEvent;
		this.insertion = insertion;
		this.fontId = fontId;
	}

	/** getColor */
	@Nullable
	public Color func_240711_a_() {
		return this.color;
	}

	/** getFontId */
	public ResourceLocation func_240729_k_() {
		return this.fontId != null ? this.fontId : field_240708_a_;
	}

	/** setColor(Color) */
	public Style func_240718_a_(@Nullable Color c) {
		return new Style(c, bold, italic, underlined, strikethrough, obfuscated, clickEvent, hoverEvent, insertion, fontId);
	}

	/** setColor(TextFormatting) */
	public Style func_240723_c_(@Nullable TextFormatting f) {
		return this.func_240718_a_(f != null ? Color.func_240744_a_(f) : null);
	}

	/** setBold */
	public Style func_240713_a_(@Nullable Boolean b) {
		return new Style(color, b, italic, underlined, strikethrough, obfuscated, clickEvent, hoverEvent, insertion, fontId);
	}

	/** setItalic */
	public Style func_240722_b_(@Nullable Boolean b) {
		return new Style(color, bold, b, underlined, strikethrough, obfuscated, clickEvent, hoverEvent, insertion, fontId);
	}

	/** Forge: setUnderlined */
	public Style setUnderlined(@Nullable Boolean b) {
		return new Style(color, bold, italic, b, strikethrough, obfuscated, clickEvent, hoverEvent, insertion, fontId);
	}

	/** Forge: setStrikethrough */
	public Style setStrikethrough(@Nullable Boolean b) {
		return new Style(color, bold, italic, underlined, b, obfuscated, clickEvent, hoverEvent, insertion, fontId);
	}

	/** Forge: setObfuscated */
	public Style setObfuscated(@Nullable Boolean b) {
		return new Style(color, bold, italic, underlined, strikethrough, b, clickEvent, hoverEvent, insertion, fontId);
	}

	/** setClickEvent */
	public Style func_240715_a_(@Nullable ClickEvent e) {
		return new Style(color, bold, italic, underlined, strikethrough, obfuscated, e, hoverEvent, insertion, fontId);
	}

	/** setInsertion */
	public Style func_240714_a_(@Nullable String s) {
		return new Style(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent, hoverEvent, s, fontId);
	}

	/** applyFormatting: adds one formatting to this style */
	public Style func_240712_a_(TextFormatting f) {
		Color c = this.color;
		Boolean b = this.bold, i = this.italic, s = this.strikethrough, u = this.underlined, o = this.obfuscated;
		switch (f) {
		case OBFUSCATED: o = true; break;
		case BOLD: b = true; break;
		case STRIKETHROUGH: s = true; break;
		case UNDERLINE: u = true; break;
		case ITALIC: i = true; break;
		case RESET: return field_240709_b_;
		default: c = Color.func_240744_a_(f);
		}
		return new Style(c, b, i, u, s, o, clickEvent, hoverEvent, insertion, fontId);
	}

	/** forceFormatting: a colour clears the fancy flags */
	public Style func_240721_b_(TextFormatting f) {
		Color c = this.color;
		Boolean b = this.bold, i = this.italic, s = this.strikethrough, u = this.underlined, o = this.obfuscated;
		switch (f) {
		case OBFUSCATED: o = true; break;
		case BOLD: b = true; break;
		case STRIKETHROUGH: s = true; break;
		case UNDERLINE: u = true; break;
		case ITALIC: i = true; break;
		case RESET: return field_240709_b_;
		default:
			o = false;
			b = false;
			s = false;
			u = false;
			i = false;
			c = Color.func_240744_a_(f);
		}
		return new Style(c, b, i, u, s, o, clickEvent, hoverEvent, insertion, fontId);
	}

	/** createStyleFromFormattings */
	public Style func_240720_a_(TextFormatting... formats) {
		Style st = this;
		for (TextFormatting f : formats) st = st.func_240712_a_(f);
		return st;
	}

	/** mergeStyle: this style's set values over the given parent */
	public Style func_240717_a_(Style parent) {
		if (this == field_240709_b_) return parent;
		if (parent == field_240709_b_) return this;
		return new Style(this.color != null ? this.color : parent.color, this.bold != null ? this.bold : parent.bold, this.italic != null ? this.italic : parent.italic,
				this.underlined != null ? this.underlined : parent.underlined, this.strikethrough != null ? this.strikethrough : parent.strikethrough,
				this.obfuscated != null ? this.obfuscated : parent.obfuscated, this.clickEvent != null ? this.clickEvent : parent.clickEvent,
				this.hoverEvent != null ? this.hoverEvent : parent.hoverEvent, this.insertion != null ? this.insertion : parent.insertion,
				this.fontId != null ? this.fontId : parent.fontId);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Style)) return false;
		Style s = (Style) o;
		// Compares the raw fields, so an unset flag differs from false and an unset font from the
		// default font in this stub; Minecraft compares through its getters, where each of those
		// pairs counts as equal.
		return Objects.equals(color, s.color) && Objects.equals(bold, s.bold) && Objects.equals(italic, s.italic) && Objects.equals(underlined, s.underlined)
				&& Objects.equals(strikethrough, s.strikethrough) && Objects.equals(obfuscated, s.obfuscated) && Objects.equals(clickEvent, s.clickEvent)
				&& Objects.equals(hoverEvent, s.hoverEvent) && Objects.equals(insertion, s.insertion) && Objects.equals(fontId, s.fontId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent, hoverEvent, insertion);
	}

	@Override
	public String toString() {
		return "Style{ color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined + ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated
				+ ", clickEvent=" + clickEvent + ", hoverEvent=" + hoverEvent + ", insertion=" + insertion + ", font=" + func_240729_k_() + "}";
	}

	/** JSON form of a style, used by ITextComponent.Serializer */
	public static class Serializer {
		/**
		 * Reads only colour, the five flags, insertion and click event in this stub, so the
		 * hoverEvent and font keys are ignored, while Minecraft's style serializer reads both.
		 */
		static Style read(JsonObject o) {
			Style s = field_240709_b_;
			if (o.has("color")) s = s.func_240718_a_(Color.func_240745_a_(o.get("color").getAsString()));
			if (o.has("bold")) s = s.func_240713_a_(o.get("bold").getAsBoolean());
			if (o.has("italic")) s = s.func_240722_b_(o.get("italic").getAsBoolean());
			if (o.has("underlined")) s = s.setUnderlined(o.get("underlined").getAsBoolean());
			if (o.has("strikethrough")) s = s.setStrikethrough(o.get("strikethrough").getAsBoolean());
			if (o.has("obfuscated")) s = s.setObfuscated(o.get("obfuscated").getAsBoolean());
			if (o.has("insertion")) s = s.func_240714_a_(o.get("insertion").getAsString());
			if (o.has("clickEvent")) {
				JsonObject c = o.getAsJsonObject("clickEvent");
				ClickEvent.Action a = ClickEvent.Action.func_150672_a(c.get("action").getAsString());
				if (a != null && c.has("value")) s = s.func_240715_a_(new ClickEvent(a, c.get("value").getAsString()));
			}
			return s;
		}

		/**
		 * Writes no hoverEvent or font key in this stub, though Minecraft's style serializer
		 * writes both when they are set.
		 */
		static void write(Style s, JsonObject o) {
			if (s.color != null) o.addProperty("color", s.color.func_240747_b_());
			if (s.bold != null) o.addProperty("bold", s.bold);
			if (s.italic != null) o.addProperty("italic", s.italic);
			if (s.underlined != null) o.addProperty("underlined", s.underlined);
			if (s.strikethrough != null) o.addProperty("strikethrough", s.strikethrough);
			if (s.obfuscated != null) o.addProperty("obfuscated", s.obfuscated);
			if (s.insertion != null) o.addProperty("insertion", s.insertion);
			if (s.clickEvent != null) {
				JsonObject c = new JsonObject();
				c.addProperty("action", s.clickEvent.func_150669_a().func_150673_b());
				c.addProperty("value", s.clickEvent.func_150668_b());
				o.add("clickEvent", c);
			}
		}
	}
}
