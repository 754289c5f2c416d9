// Stand-in for Minecraft 1.16.5: BedPart (the two halves of a bed).
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

public enum BedPart implements IStringSerializable {
	HEAD("head"),
	FOOT("foot");

	private final String name;

	BedPart(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}

	@Override
	public String func_176610_l() {
		return this.name;
	}
}
