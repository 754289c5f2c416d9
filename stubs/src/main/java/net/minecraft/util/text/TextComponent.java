// Stand-in for Minecraft 1.16.5: TextComponent (base component with a style and siblings).
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class TextComponent implements IFormattableTextComponent {
	protected final List<ITextComponent> field_150264_a = new ArrayList<ITextComponent>();
	private Style style = Style.field_240709_b_;

	@Override
	public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
		this.field_150264_a.add(sibling);
		return this;
	}

	@Override
	public String func_150261_e() {
		return "";
	}

	@Override
	public List<ITextComponent> func_150253_a() {
		return this.field_150264_a;
	}

	@Override
	public IFormattableTextComponent func_230530_a_(Style style) {
		this.style = style;
		return this;
	}

	@Override
	public Style func_150256_b() {
		return this.style;
	}

	@Override
	public abstract TextComponent func_230531_f_();

	@Override
	public final IFormattableTextComponent func_230532_e_() {
		TextComponent c = this.func_230531_f_();
		// Each sibling is copied again here, so the copy shares no sibling objects; Minecraft adds
		// the same sibling objects to the copy.
		for (ITextComponent s : this.field_150264_a) c.field_150264_a.add(s.func_230532_e_());
		c.func_230530_a_(this.style);
		return c;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TextComponent)) return false;
		TextComponent t = (TextComponent) o;
		return this.field_150264_a.equals(t.field_150264_a) && Objects.equals(this.style, t.style);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.style, this.field_150264_a);
	}

	@Override
	public String toString() {
		return "BaseComponent{style=" + this.style + ", siblings=" + this.field_150264_a + "}";
	}
}
