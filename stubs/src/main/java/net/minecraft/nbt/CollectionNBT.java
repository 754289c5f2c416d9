// Stand-in for Minecraft 1.16.5: CollectionNBT (base of list and array tags).
package net.minecraft.nbt;

import java.util.AbstractList;

public abstract class CollectionNBT<T extends INBT> extends AbstractList<T> implements INBT {
	@Override
	public abstract T set(int index, T value);

	@Override
	public abstract void add(int index, T value);

	@Override
	public abstract T remove(int index);

	/** setNBTByIndex */
	public abstract boolean func_218659_a(int index, INBT value);

	/** addNBTByIndex */
	public abstract boolean func_218660_b(int index, INBT value);

	/** getTagType: the id of the elements */
	public abstract byte func_230528_d__();
}
