// Stand-in for Minecraft 1.16.5: IObjectIntIterable (values with int ids).
package net.minecraft.util;

import javax.annotation.Nullable;

public interface IObjectIntIterable<T> extends Iterable<T> {
	/** getId */
	int func_148757_b(T value);

	/** getByValue (by id) */
	@Nullable
	T func_148745_a(int id);
}
