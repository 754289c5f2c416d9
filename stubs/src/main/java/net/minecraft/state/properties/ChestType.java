// Stand-in for Minecraft 1.16.5: ChestType (single or double chest side).
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

public enum ChestType implements IStringSerializable {
	SINGLE("single"),
	LEFT("left"),
	RIGHT("right");

	private final String name;

	ChestType(String name) {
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
