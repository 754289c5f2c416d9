// Stand-in for Minecraft 1.16.5: IStringSerializable (an enum value's serialized name).
package net.minecraft.util;

public interface IStringSerializable {
	/** getString: the serialized name. */
	String func_176610_l();
}
