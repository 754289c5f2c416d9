// Stand-in for Minecraft 1.16.5: StringTextComponent (literal text).
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
	public static final ITextComponent field_240750_d_ = new StringTextComponent("");
	public static final ITextComponent EMPTY = field_240750_d_;

	private final String text;

	public StringTextComponent(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}

	@Override
	public String func_150261_e() {
		return this.text;
	}

	@Override
	public StringTextComponent func_230531_f_() {
		return new StringTextComponent(this.text);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof StringTextComponent)) return false;
		return this.text.equals(((StringTextComponent) o).text) && super.equals(o);
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + this.text.hashCode();
	}

	@Override
	public String toString() {
		return "TextComponent{text='" + this.text + "', siblings=" + this.field_150264_a + ", style=" + this.func_150256_b() + "}";
	}
}
