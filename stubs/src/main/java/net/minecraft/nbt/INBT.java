// Stand-in for Minecraft 1.16.5: INBT (a named-binary-tag value: id, copy, string form, binary write).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public interface INBT {
	/** write the payload */
	void func_74734_a(DataOutput output) throws IOException;

	/** getId */
	byte func_74732_a();

	/** getType */
	INBTType<?> func_225647_b_();

	/** copy */
	INBT func_74737_b();

	/** getString: the value of a string tag, the text form of any other */
	default String func_150285_a_() {
		return this.toString();
	}

	default String getString() {
		return func_150285_a_();
	}

	/** toFormattedComponent */
	default ITextComponent func_197637_c() {
		return new StringTextComponent(this.toString());
	}
}
