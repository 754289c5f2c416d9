// Stand-in for Minecraft 1.16.5: EntityDataManager (an entity's registered data entries with get/set; setting notifies the entity).
package net.minecraft.network.datasync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
	private static final Map<Class<?>, Integer> NEXT_ID_MAP = new HashMap<Class<?>, Integer>();
	private final Entity entity;
	/**
	 * Nothing guards this map here, while Minecraft's manager takes a read-write lock around reads
	 * and writes of its entries.
	 */
	private final Map<Integer, EntityDataManager.DataEntry<?>> entries = new LinkedHashMap<Integer, EntityDataManager.DataEntry<?>>();
	private boolean dirty;

	public EntityDataManager(Entity entityIn) {
		this.entity = entityIn;
	}

	/** A new key for the class: one above the highest id used by the class or any superclass. */
	public static <T> DataParameter<T> func_187226_a(Class<?> clazz, IDataSerializer<T> serializer) {
		synchronized (NEXT_ID_MAP) {
			int id;
			if (NEXT_ID_MAP.containsKey(clazz)) {
				id = NEXT_ID_MAP.get(clazz) + 1;
			} else {
				int base = 0;
				Class<?> c = clazz;
				while (c != Entity.class && c != null) {
					c = c.getSuperclass();
					if (NEXT_ID_MAP.containsKey(c)) {
						base = NEXT_ID_MAP.get(c) + 1;
						break;
					}
				}
				id = base;
			}
			if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
			NEXT_ID_MAP.put(clazz, id);
			return serializer.func_187161_a(id);
		}
	}

	public static <T> DataParameter<T> createKey(Class<?> clazz, IDataSerializer<T> serializer) {
		return func_187226_a(clazz, serializer);
	}

	public <T> void func_187214_a(DataParameter<T> key, T value) {
		int id = key.func_187155_a();
		if (this.entries.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		this.entries.put(id, new EntityDataManager.DataEntry<T>(key, value));
	}

	public <T> void register(DataParameter<T> key, T value) {
		func_187214_a(key, value);
	}

	@SuppressWarnings("unchecked")
	private <T> EntityDataManager.DataEntry<T> getEntry(DataParameter<T> key) {
		EntityDataManager.DataEntry<T> entry = (EntityDataManager.DataEntry<T>) this.entries.get(key.func_187155_a());
		if (entry == null) throw new IllegalArgumentException("Unregistered data parameter " + key + " for " + (this.entity == null ? "?" : this.entity.getClass().getSimpleName()));
		return entry;
	}

	public <T> T func_187225_a(DataParameter<T> key) {
		return this.getEntry(key).func_187206_b();
	}

	public <T> T get(DataParameter<T> key) {
		return func_187225_a(key);
	}

	public <T> void func_187227_b(DataParameter<T> key, T value) {
		EntityDataManager.DataEntry<T> entry = this.getEntry(key);
		T old = entry.func_187206_b();
		if (old == null ? value != null : !old.equals(value)) {
			entry.func_187210_a(value);
			entry.func_187208_a(true);
			this.dirty = true;
			if (this.entity != null) this.entity.func_184206_a(key);
		}
	}

	public <T> void set(DataParameter<T> key, T value) {
		func_187227_b(key, value);
	}

	public <T> void func_187217_b(DataParameter<T> key) {
		this.getEntry(key).func_187208_a(true);
		this.dirty = true;
	}

	public boolean func_187223_a() {
		return this.dirty;
	}

	public boolean func_187228_d() {
		return this.entries.isEmpty();
	}

	public List<EntityDataManager.DataEntry<?>> func_187231_c() {
		// The live entries come back here, and an empty list when there are none; Minecraft's
		// getAll gives a copy of each entry, and null when there are none.
		return new ArrayList<EntityDataManager.DataEntry<?>>(this.entries.values());
	}

	/** getDirty: copies of the entries set since the last call (null when none), which are clean after it */
	public List<EntityDataManager.DataEntry<?>> func_187221_b() {
		if (!this.dirty) return null;
		List<EntityDataManager.DataEntry<?>> list = new ArrayList<EntityDataManager.DataEntry<?>>();
		for (EntityDataManager.DataEntry<?> entry : this.entries.values()) {
			if (entry.func_187209_c()) {
				entry.func_187208_a(false);
				list.add(entry.func_192735_d());
			}
		}
		this.dirty = false;
		return list;
	}

	/** setEntryValues: what the server sent replaces the entries of the same ids, and the entity is told of each */
	public void func_187218_a(List<EntityDataManager.DataEntry<?>> entriesIn) {
		for (EntityDataManager.DataEntry<?> entry : entriesIn) {
			EntityDataManager.DataEntry<?> mine = this.entries.get(entry.func_187205_a().func_187155_a());
			if (mine != null) {
				this.setEntryValue(mine, entry);
				if (this.entity != null) this.entity.func_184206_a(entry.func_187205_a());
			}
		}
	}

	@SuppressWarnings("unchecked")
	private <T> void setEntryValue(EntityDataManager.DataEntry<T> target, EntityDataManager.DataEntry<?> source) {
		// No serializer check here: Minecraft throws IllegalStateException when the incoming
		// entry's serializer differs from the registered one, while this unchecked cast lets a
		// mismatched value in.
		target.func_187210_a((T) source.func_187206_b());
	}

	public static class DataEntry<T> {
		private final DataParameter<T> key;
		private T value;
		private boolean dirty;

		public DataEntry(DataParameter<T> keyIn, T valueIn) {
			this.key = keyIn;
			this.value = valueIn;
			this.dirty = true;
		}

		public DataParameter<T> func_187205_a() {
			return this.key;
		}

		public void func_187210_a(T valueIn) {
			this.value = valueIn;
		}

		public T func_187206_b() {
			return this.value;
		}

		public boolean func_187209_c() {
			return this.dirty;
		}

		public void func_187208_a(boolean dirtyIn) {
			this.dirty = dirtyIn;
		}

		/** copy: the entry with a copy of its value, as the packet carries it */
		public EntityDataManager.DataEntry<T> func_192735_d() {
			return new EntityDataManager.DataEntry<T>(this.key, this.key.func_187156_b().func_192717_a(this.value));
		}
	}
}
