// Stand-in for Minecraft Forge 1.16.5: CapabilityDispatcher, the capabilities attached to one object: asks each in turn and saves the serializable ones.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public final class CapabilityDispatcher implements ICapabilitySerializable<CompoundNBT> {
	private final ICapabilityProvider[] caps;
	private final INBTSerializable<INBT>[] writers;
	private final String[] names;
	private final List<Runnable> listeners;

	@SuppressWarnings("unchecked")
	public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list, List<Runnable> listeners, ICapabilityProvider parent) {
		List<ICapabilityProvider> lstCaps = new ArrayList<>();
		List<INBTSerializable<INBT>> lstWriters = new ArrayList<>();
		List<String> lstNames = new ArrayList<>();
		if (parent != null) {
			lstCaps.add(parent);
			if (parent instanceof INBTSerializable) {
				lstWriters.add((INBTSerializable<INBT>) parent);
				lstNames.add("Parent");
			}
		}
		for (Map.Entry<ResourceLocation, ICapabilityProvider> e : list.entrySet()) {
			lstCaps.add(e.getValue());
			if (e.getValue() instanceof INBTSerializable) {
				lstWriters.add((INBTSerializable<INBT>) e.getValue());
				lstNames.add(e.getKey().toString());
			}
		}
		this.caps = lstCaps.toArray(new ICapabilityProvider[0]);
		this.writers = lstWriters.toArray(new INBTSerializable[0]);
		this.names = lstNames.toArray(new String[0]);
		this.listeners = listeners;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider c : caps) {
			LazyOptional<T> ret = c.getCapability(cap, side);
			if (ret == null) {
				throw new IllegalStateException("Provider " + c.getClass() + " returned null from getCapability; return LazyOptional.empty()");
			}
			if (ret.isPresent()) {
				return ret;
			}
		}
		return LazyOptional.empty();
	}

	@Override
	public CompoundNBT serializeNBT() {
		CompoundNBT nbt = new CompoundNBT();
		for (int i = 0; i < writers.length; i++) {
			nbt.func_218657_a(names[i], writers[i].serializeNBT());
		}
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundNBT nbt) {
		for (int i = 0; i < writers.length; i++) {
			if (nbt.func_74764_b(names[i])) {
				writers[i].deserializeNBT(nbt.func_74781_a(names[i]));
			}
		}
	}

	public boolean areCompatible(CapabilityDispatcher other) {
		if (other == null) {
			return writers.length == 0;
		}
		if (writers.length == 0) {
			return other.writers.length == 0;
		}
		return serializeNBT().equals(other.serializeNBT());
	}

	public void invalidate() {
		for (Runnable r : listeners) {
			r.run();
		}
	}
}
