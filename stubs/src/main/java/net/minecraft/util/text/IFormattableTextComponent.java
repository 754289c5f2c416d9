// Stand-in for Minecraft 1.16.5: IFormattableTextComponent (a text component whose style and siblings can change).
package net.minecraft.util.text;

import java.util.function.UnaryOperator;

public interface IFormattableTextComponent extends ITextComponent {
	/** setStyle */
	IFormattableTextComponent func_230530_a_(Style style);

	/** appendString */
	default IFormattableTextComponent func_240702_b_(String text) {
		return this.func_230529_a_(new StringTextComponent(text));
	}

	/** append */
	IFormattableTextComponent func_230529_a_(ITextComponent sibling);

	/** modifyStyle */
	default IFormattableTextComponent func_240700_a_(UnaryOperator<Style> modifier) {
		this.func_230530_a_(modifier.apply(this.func_150256_b()));
		return this;
	}

	/** mergeStyle(Style) */
	default IFormattableTextComponent func_240703_c_(Style style) {
		this.func_230530_a_(style.func_240717_a_(this.func_150256_b()));
		return this;
	}

	/** mergeStyle(formats...) */
	default IFormattableTextComponent func_240701_a_(TextFormatting... formats) {
		this.func_230530_a_(this.func_150256_b().func_240720_a_(formats));
		return this;
	}

	/** mergeStyle(format) */
	default IFormattableTextComponent func_240699_a_(TextFormatting format) {
		this.func_230530_a_(this.func_150256_b().func_240712_a_(format));
		return this;
	}
}
