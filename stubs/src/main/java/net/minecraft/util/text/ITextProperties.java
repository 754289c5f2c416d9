// Stand-in for Minecraft 1.16.5: ITextProperties (a piece of text, possibly styled).
package net.minecraft.util.text;

public interface ITextProperties {
	ITextProperties field_240651_c_ = func_240652_a_("");

	/** the plain text */
	String getString();

	/** getTextComponentOrEmpty: plain text */
	static ITextProperties func_240652_a_(final String text) {
		return new ITextProperties() {
			@Override
			public String getString() {
				return text;
			}

			@Override
			public String toString() {
				return text;
			}
		};
	}

	/** styled plain text */
	static ITextProperties func_240653_a_(final String text, final Style style) {
		return func_240652_a_(text);
	}

	/** func_240654_a_: concatenation */
	static ITextProperties func_240654_a_(final java.util.List<ITextProperties> parts) {
		StringBuilder sb = new StringBuilder();
		for (ITextProperties p : parts) sb.append(p.getString());
		return func_240652_a_(sb.toString());
	}
}
