package com.evravan.nightmarecraft.capabilities;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Storage for capabilities that keep nothing: nothing is written and reading ignores its input.
 */
public class NoStorage<T> implements Capability.IStorage<T> {

	@Override
	public INBT writeNBT(Capability<T> capability, T instance, Direction side) {
		return null;
	}

	@Override
	public void readNBT(Capability<T> capability, T instance, Direction side, INBT nbt) {
	}
}
