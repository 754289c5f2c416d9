// Stand-in for Minecraft 1.16.5: INBTType (reader and names of one kind of tag).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.IOException;

public interface INBTType<T extends INBT> {
	/** read the payload */
	T func_225649_b_(DataInput input, int depth, NBTSizeTracker accounter) throws IOException;

	/** getName */
	String func_225648_a_();

	/** getTagName */
	String func_225650_b_();

	/** isPrimitive */
	default boolean func_225651_c_() {
		// Always false for types built by of, while Minecraft's number tag types report true.
		return false;
	}

	static <T extends INBT> INBTType<T> of(final String name, final String tagName, final Reader<T> reader) {
		return new INBTType<T>() {
			@Override
			public T func_225649_b_(DataInput input, int depth, NBTSizeTracker accounter) throws IOException {
				return reader.read(input, depth, accounter);
			}

			@Override
			public String func_225648_a_() {
				return name;
			}

			@Override
			public String func_225650_b_() {
				return tagName;
			}

			@Override
			public String toString() {
				return name;
			}
		};
	}

	interface Reader<T extends INBT> {
		T read(DataInput input, int depth, NBTSizeTracker accounter) throws IOException;
	}
}
