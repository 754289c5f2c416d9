// Stand-in for Minecraft 1.16.5: ClassInheritanceMultiMap (values found by any of their classes).
package net.minecraft.util;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;

public class ClassInheritanceMultiMap<T> extends AbstractCollection<T> {
	private final Map<Class<?>, List<T>> map = new HashMap<Class<?>, List<T>>();
	/** baseClass */
	private final Class<T> field_180217_c;
	private final List<T> values = new ArrayList<T>();

	public ClassInheritanceMultiMap(Class<T> baseClass) {
		this.field_180217_c = baseClass;
		this.map.put(baseClass, this.values);
	}

	@Override
	public boolean add(T value) {
		boolean flag = false;
		for (Map.Entry<Class<?>, List<T>> e : this.map.entrySet()) {
			if (e.getKey().isInstance(value)) flag |= e.getValue().add(value);
		}
		return flag;
	}

	@Override
	public boolean remove(Object value) {
		boolean flag = false;
		for (Map.Entry<Class<?>, List<T>> e : this.map.entrySet()) {
			if (e.getKey().isInstance(value)) flag |= e.getValue().remove(value);
		}
		return flag;
	}

	@Override
	public boolean contains(Object value) {
		return this.func_219790_a(value.getClass()).contains(value);
	}

	/** getByClass */
	@SuppressWarnings("unchecked")
	public <S> Collection<S> func_219790_a(Class<S> type) {
		if (!this.field_180217_c.isAssignableFrom(type)) {
			throw new IllegalArgumentException("Don't know how to search for " + type);
		}
		List<T> list = this.map.get(type);
		if (list == null) {
			list = new ArrayList<T>();
			for (T t : this.values) {
				if (type.isInstance(t)) list.add(t);
			}
			this.map.put(type, list);
		}
		return (Collection<S>) Collections.unmodifiableCollection(list);
	}

	@Override
	public Iterator<T> iterator() {
		return this.values.isEmpty() ? Collections.<T>emptyIterator() : Iterators.unmodifiableIterator(this.values.iterator());
	}

	/** getValues */
	public List<T> func_241289_a_() {
		return ImmutableList.copyOf(this.values);
	}

	@Override
	public int size() {
		return this.values.size();
	}
}
