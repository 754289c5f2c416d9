// Stand-in for Minecraft Forge 1.16.5: INBTSerializable, an object that writes itself to NBT and reads itself back.
package net.minecraftforge.common.util;

import net.minecraft.nbt.INBT;

public interface INBTSerializable<T extends INBT> {
	T serializeNBT();

	void deserializeNBT(T nbt);
}
