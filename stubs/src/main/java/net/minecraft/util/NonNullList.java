// Stand-in for Minecraft 1.16.5: NonNullList (a list that refuses nulls, optionally fixed-size with a default).
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> delegate;
	@Nullable
	private final E defaultElement;

	protected NonNullList(List<E> delegate, @Nullable E defaultElement) {
		this.delegate = delegate;
		this.defaultElement = defaultElement;
	}

	/** create: empty and growable */
	public static <E> NonNullList<E> func_191196_a() {
		return new NonNullList<E>(new ArrayList<E>(), null);
	}

	public static <E> NonNullList<E> create() {
		return func_191196_a();
	}

	/** withSize: fixed size, filled with the default */
	public static <E> NonNullList<E> func_191197_a(int size, E fill) {
		Validate.notNull(fill);
		Object[] a = new Object[size];
		Arrays.fill(a, fill);
		@SuppressWarnings("unchecked")
		List<E> list = (List<E>) Arrays.asList(a);
		return new NonNullList<E>(list, fill);
	}

	public static <E> NonNullList<E> withSize(int size, E fill) {
		return func_191197_a(size, fill);
	}

	/** from(default, elements...) */
	@SafeVarargs
	public static <E> NonNullList<E> func_193580_a(E defaultElement, E... elements) {
		return new NonNullList<E>(Arrays.asList(elements), defaultElement);
	}

	@Override
	public E get(int index) {
		return this.delegate.get(index);
	}

	@Override
	public E set(int index, E value) {
		Validate.notNull(value);
		return this.delegate.set(index, value);
	}

	@Override
	public void add(int index, E value) {
		Validate.notNull(value);
		this.delegate.add(index, value);
	}

	@Override
	public E remove(int index) {
		return this.delegate.remove(index);
	}

	@Override
	public int size() {
		return this.delegate.size();
	}

	@Override
	public void clear() {
		if (this.defaultElement == null) {
			super.clear();
		} else {
			for (int i = 0; i < this.size(); i++) this.set(i, this.defaultElement);
		}
	}
}
