// Stand-in for Minecraft 1.16.5: DoubleBlockHalf (the halves of a two-block-tall block).
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

public enum DoubleBlockHalf implements IStringSerializable {
	UPPER("upper"),
	LOWER("lower");

	private final String name;

	DoubleBlockHalf(String name) {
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
