// Stand-in for Minecraft 1.16.5: IPalette (ids for the values of a paletted container).
package net.minecraft.util.palette;

import javax.annotation.Nullable;

public interface IPalette<T> {
	/** idFor */
	int func_186041_a(T value);

	/** contains a value matching */
	boolean func_222626_b_(java.util.function.Predicate<T> filter);

	/** get(id) */
	@Nullable
	T func_186039_a(int id);

	/** getPaletteSize */
	int func_186040_a();
}
