// Stand-in for Minecraft 1.16.5: ObjectIntIdentityMap (two-way map between objects and int ids, by identity).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;

public class ObjectIntIdentityMap<T> implements IObjectIntIterable<T> {
	private int nextId;
	private final IdentityHashMap<T, Integer> identityMap;
	private final List<T> objectList;

	public ObjectIntIdentityMap() {
		this(512);
	}

	public ObjectIntIdentityMap(int expectedSize) {
		this.objectList = new ArrayList<T>(expectedSize);
		this.identityMap = new IdentityHashMap<T, Integer>(expectedSize);
	}

	/** put */
	public void func_148746_a(T key, int value) {
		this.identityMap.put(key, value);
		while (this.objectList.size() <= value) this.objectList.add(null);
		this.objectList.set(value, key);
		if (this.nextId <= value) this.nextId = value + 1;
	}

	@Override
	public int func_148757_b(T key) {
		Integer i = this.identityMap.get(key);
		return i == null ? -1 : i;
	}

	@Override
	@Nullable
	public final T func_148745_a(int value) {
		return value >= 0 && value < this.objectList.size() ? this.objectList.get(value) : null;
	}

	@Override
	public Iterator<T> iterator() {
		return Iterators.filter(this.objectList.iterator(), Predicates.notNull());
	}

	/** size */
	public int func_186804_a() {
		return this.identityMap.size();
	}

	public int size() {
		return func_186804_a();
	}

	@Override
	public String toString() {
		return "ObjectIntIdentityMap" + this.objectList;
	}
}
